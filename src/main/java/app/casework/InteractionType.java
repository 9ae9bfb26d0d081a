package app.casework;

/**
 * Interaction parcels store the ordinal, so the order of these constants is part of that format.
 */
public enum InteractionType {
  SERVICEREQUEST("ServiceRequest"),
  CASE("Case");

  public final String label;

  InteractionType(String label) {
    this.label = label;
  }

  // Looks up a type by its label, ignoring case; null when nothing matches
  public static InteractionType fromLabel(String label) {
    if (label != null) {
      for (InteractionType type : InteractionType.values()) {
        if (type.label.equalsIgnoreCase(label)) {
          return type;
        }
      }
    }
    return null;
  }

}

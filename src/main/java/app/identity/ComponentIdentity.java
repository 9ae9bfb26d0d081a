/*
 * A value type that pairs a component name with an int id and defines equality, hashing and a
 * readable string from both fields.
 */
package app.identity;

/**
 * Represents an id tag for android component, made by class name and identity hash code.
 */

public final class ComponentIdentity {

    public final String componentName;
    public final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComponentIdentity that = (ComponentIdentity) o;

        // Two identities are equal only when both the id and the name match, and two null names
        // count as a match.
        if (uniqueId != that.uniqueId) return false;
        return componentName != null ? componentName.equals(that.componentName) : that.componentName == null;

    }

    @Override
    public int hashCode() {
        // A null name hashes as 0. For example, name hash 7 and uniqueId 3 give 31 * 7 + 3 = 220,
        // so equal identities always get equal hashes.
        int result = componentName != null ? componentName.hashCode() : 0;
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}

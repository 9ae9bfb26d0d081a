package places;

/**
 * The treatment place the member picked in the edit flow's search; the search field shows its
 * name.
 */
public final class PlaceSelection {
    public final String placeName;

    public PlaceSelection(String placeName) {
        this.placeName = placeName;
    }
}

package providers;

/**
 * A preferred provider as the picker lists it: its code and display name, whether it is the
 * checked one, and whether the list shows it as selectable.
 */
public final class ProviderModel {

    public final String id;
    public final String name;
    public boolean checked;
    public boolean selected;

    public ProviderModel(String id, String name, boolean checked, boolean selected) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.selected = selected;
    }
}

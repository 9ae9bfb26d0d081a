/*
 * Mutable holder for form display values: strings, boolean flags, int count, index and icon, and a
 * link.
 */
package form;

public final class FormState {
    public String message;
    public String hint;
    public String label;
    public String code;
    public boolean isLoading;
    public int count;
    public boolean isEnabled;
    public boolean isSelected;
    public int index;
    public boolean isVisible;
    public int icon;
    public String link;
    public boolean compact;
}

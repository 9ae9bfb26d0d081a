package app.casework;

/**
 * One option of a service item's list: a document or choice with its code (a document's
 * uri, or "-001" for the extra provider entry), the label shown, and whether it shows as selected.
 */
public class ServiceItem {

	public String code;
	public String label;
	public boolean selected;

	public ServiceItem(final String code, final String label, final boolean selected) {
		this.code = code;
		this.label = label;
		this.selected = selected;
	}
}

/*
 * Immutable holder for a title, subtitle, label and ProviderCard.ProviderType entry, each set once
 * and read back through a getter.
 */
package app.model2;

public class SectionInfo {

	public static final int NO_VALUE = 0;
	private final String title;
	private final String subtitle;
	private final ProviderCard.ProviderType entry;
	private final String label;

	/**
	 * Nothing is checked, so a null argument is stored and returned as given.
	 */
	public SectionInfo(
			String title,
			String subtitle,
			ProviderCard.ProviderType entry,
			String label
	) {
		this.title = title;
		this.subtitle = subtitle;
		this.entry = entry;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public ProviderCard.ProviderType getEntry() {
		return entry;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}
}

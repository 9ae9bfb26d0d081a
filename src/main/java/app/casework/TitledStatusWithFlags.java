package app.casework;

/**
 * Adds two boolean flags that can still be changed after construction.
 */
public final class TitledStatusWithFlags extends TitledStatus {

	public boolean flagA;
	public boolean flagB;

	public TitledStatusWithFlags(final String title,
	                             final String status,
	                             final boolean flagA,
	                             final boolean flagB) {
		super(title, status);
		this.flagA = flagA;
		this.flagB = flagB;
	}

}

/*
 * A TitledStatus plus two action switches; ServiceRequest2.getTitledStatus sets the primary switch
 * from updatable and the secondary switch from deletable.
 */
package app.casework;

public final class TitledStatusWithFlags extends TitledStatus {

	public boolean primaryActionEnabled;
	public boolean secondaryActionEnabled;

	public TitledStatusWithFlags(final String title,
	                             final String status,
	                             final boolean primaryActionEnabled,
	                             final boolean secondaryActionEnabled) {
		super(title, status);
		this.primaryActionEnabled = primaryActionEnabled;
		this.secondaryActionEnabled = secondaryActionEnabled;
	}

}

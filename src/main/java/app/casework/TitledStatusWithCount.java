/*
 * A TitledStatus with one extra number, stored from the count argument as caseType.
 */
package app.casework;

public final class TitledStatusWithCount extends TitledStatus {
	public int caseType;

	public TitledStatusWithCount(final String title, final String status, final int count) {
		super(title, status);
		this.caseType = count;
	}
}

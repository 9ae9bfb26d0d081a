package app.casework;

/**
 * Title and status pair that cannot be changed after construction.
 */
public class TitledStatus {
	public final String title;
	public final String status;

	public TitledStatus(final String title, final String status) {
		eg0.j_2.g(title, "title");
		eg0.j_2.g(status, "status");
		this.title = title;
		this.status = status;
	}
}

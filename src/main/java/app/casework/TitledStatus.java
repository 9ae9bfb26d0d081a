/*
 * A title and status text pair for headers; the constructor rejects a null title or status by
 * throwing through Kotlin's parameter checks.
 */
package app.casework;

public class TitledStatus {
	public final String title;
	public final String status;

	public TitledStatus(final String title, final String status) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
		this.title = title;
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public String getStatus() {
		return status;
	}
}

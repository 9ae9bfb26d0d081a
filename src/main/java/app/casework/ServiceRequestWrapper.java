/*
 * Wraps a NamedValue so it can be used as a BaseServiceItem.
 */
package app.casework;

public final class ServiceRequestWrapper extends BaseServiceItem {

	public NamedValue request;

	public ServiceRequestWrapper(NamedValue request) {
		this.request = request;
	}
}

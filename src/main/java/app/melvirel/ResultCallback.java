/*
 * Callback that hands a single ServiceItem result to its implementer.
 */
package app.melvirel;

import app.casework.ServiceItem;

public interface ResultCallback {

    void onResult(ServiceItem item);

}

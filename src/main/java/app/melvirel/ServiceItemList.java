/*
 * Builds a list that holds just the one provider item it is given.
 */
package app.melvirel;

import java.util.ArrayList;

import app.casework.ProviderItem;
import app.upload.UploadItem;

public final class ServiceItemList extends ArrayList<UploadItem> {
    public ServiceItemList(ProviderItem item) {
        add(item);
    }
}

/*
 * Wraps one Ombudsman as a BaseServiceItem.
 */
package app.casework;

import com.google.gson.annotations.SerializedName;

public final class OmbudsmanWrapper extends BaseServiceItem {


    /**
     * Gson reads and writes this field under the JSON key "Ombudsman".
     */
    @SerializedName("Ombudsman")
    public final Ombudsman ombudsman;



    public OmbudsmanWrapper(Ombudsman ombudsman) {
        this.ombudsman = ombudsman;
    }
}

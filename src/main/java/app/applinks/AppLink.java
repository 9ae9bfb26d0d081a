package app.applinks;

import com.google.gson.annotations.SerializedName;

/**
 * One of the app's configured links: its key and the address it opens.
 */
public final class AppLink {
    @SerializedName("key")
    public final String key;
    @SerializedName("url")
    public final String url;

    public AppLink(String key, String url) {
        this.key = key;
        this.url = url;
    }
}

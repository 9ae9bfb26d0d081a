package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one document attached to a case: its address and its title.
 */
public final class ObnetecDocument implements Serializable {

    @SerializedName("URI")
    private String uri;

    @SerializedName("Title")
    private String title;

    public ObnetecDocument(String uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    public String getURI() {
        return uri;
    }

    public String getTitle() {
        return title;
    }
}

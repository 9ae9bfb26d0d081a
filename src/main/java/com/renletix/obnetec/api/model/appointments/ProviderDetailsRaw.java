/*
 * Holds a provider's address, location, name, gender and summons type as Gson reads them from
 * JSON. Every field is a string that is set only by deserialization and read through getters.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public final class ProviderDetailsRaw {

    @SerializedName("city")
    private String city;
    /**
     * Both coordinates stay as the raw text from the payload, so callers must parse them before
     * any numeric use and handle null when a key is absent.
     */
    @SerializedName("coordinate_x")
    private String coordinateX;
    @SerializedName("coordinate_y")
    private String coordinateY;
    @SerializedName("full")
    private String full;
    @SerializedName("gender")
    private String gender;
    @SerializedName("house_string")
    private String houseString;
    @SerializedName("name")
    private String name;
    @SerializedName("street")
    private String street;
    @SerializedName("summons_type")
    private String summonsType;
    @SerializedName("chapter_code")
    private String chapterCode;

    /**
     * Private, so instances come only from Gson and not from app code.
     */
    private ProviderDetailsRaw() {
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public String getCity() {
        return city;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public String getFull() {
        return full;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseString() {
        return houseString;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getSummonsType() {
        return summonsType;
    }
}

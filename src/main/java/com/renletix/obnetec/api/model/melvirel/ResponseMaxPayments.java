/*
 * Gson target reading number_of_payments into an int; a missing key yields zero.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public class ResponseMaxPayments {

    @SerializedName("number_of_payments")
    private int maxPayments;

    public int getMaxPayments() {
        return maxPayments;
    }
}

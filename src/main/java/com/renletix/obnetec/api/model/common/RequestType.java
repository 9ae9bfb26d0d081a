/*
 * Lists the three sources a file request can come from.
 */
package com.renletix.obnetec.api.model.common;

public enum RequestType {

    EXTERNAL, REQUESTDETAILS, PRESCRIPTIONDOCUMENT
}

/*
 * Classifies a result: absent, plain number, or within, below or above a range.
 */
package com.obnetec.labssdk.sdk.model;

public enum LabsSdkResultType {
    NO_RESULT,
    NUMERIC,
    RANGED_REGULAR,
    RANGED_IRREGULAR_LOW,
    RANGED_IRREGULAR_HIGH
}

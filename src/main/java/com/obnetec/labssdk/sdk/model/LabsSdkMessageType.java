/*
 * Lists message kinds: none, a short one, one long one, or several long ones.
 */
package com.obnetec.labssdk.sdk.model;

public enum LabsSdkMessageType {
    NO_MESSAGE,
    SHORT_MESSAGE,
    SINGLE_LONG_MESSAGE,
    MULTIPLE_LONG_MESSAGE
}

/*
 * Names the two ways a task payload can be carried: Base64 text or raw binary.
 */
package com.obnetec.labssdk.sdk.misc;

public enum LabsSdkRequestType {
    BASE64, BINARY
}

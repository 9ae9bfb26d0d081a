/*
 * Two opacity states as an enum: opaque and transparent.
 */
package app.parcel;

public enum Opacity {
    opaque,
    transparent
}

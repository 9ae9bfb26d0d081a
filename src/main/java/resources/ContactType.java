/*
 * Four contact kinds, NONE among them; declaration order fixes each constant's ordinal.
 */
package resources;

public enum ContactType {
    MOBILITY_ACCESSORY,
    PHONE,
    ADDRESS,
    NONE;
}

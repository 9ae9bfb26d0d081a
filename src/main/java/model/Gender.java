/*
 * Genders, each paired with a one-letter code in value.
 */
package model;

public enum Gender {
    Male("M"),
    Female("F");

    public final String value;

    Gender(String value) {
        this.value = value;
    }
}

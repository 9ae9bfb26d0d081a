/*
 * Holds a key and a value; the constructor maps title to key and type to value.
 */
package app.casework;

public final class NamedValue {

    public String key;

    public String value;

    public NamedValue(String title, String type) {
        this.key = title;
        this.value = type;
    }

}

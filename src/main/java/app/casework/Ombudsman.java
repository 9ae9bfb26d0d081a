/*
 * Holds an immutable name and contact pair for an ombudsman entry.
 */
package app.casework;

public final class Ombudsman {


    public final String name;

    public final String contact;

    public Ombudsman(String name, String contact) {
        this.name = name;
        this.contact = contact;
    }
}

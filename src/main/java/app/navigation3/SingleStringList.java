/*
 * A string list holding exactly one element, the given member id.
 */
package app.navigation3;

import java.util.ArrayList;

public final class SingleStringList extends ArrayList<String> {
    public SingleStringList(String idNumber) {
        add(idNumber);
    }
}

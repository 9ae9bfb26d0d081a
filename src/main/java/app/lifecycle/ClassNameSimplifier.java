/*
 * Strips everything up to and including the last dot, so "a.b.Main" becomes "Main"; a name with no
 * dot comes back unchanged.
 */
package app.lifecycle;

import app.lornetro.NameSimplifier;

public final class ClassNameSimplifier implements NameSimplifier {

    @Override
    public final String simplify(String name) {
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf >= 0) {
            lastIndexOf++;
            name = name.substring(lastIndexOf);
        }
        return name;
    }
}

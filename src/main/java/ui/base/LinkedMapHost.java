package ui.base;

import androidx.appcompat.app.i_2;

import java.util.LinkedHashMap;

/**
 * Adds no fields of its own; the rest of its behaviour comes from i_2.
 */
public final class LinkedMapHost extends i_2 {

    public LinkedMapHost() {
        new LinkedHashMap();
    }

}

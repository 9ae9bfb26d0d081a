package app.mapholder;

import androidx.appcompat.app.i_2;

public final class MapHolderDialog extends i_2 {

    /**
     * Adds no members, so all behaviour comes from the superclass.
     */
    public MapHolderDialog()
    {
        super();
    }
}

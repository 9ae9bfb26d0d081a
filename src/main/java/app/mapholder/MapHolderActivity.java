package app.mapholder;

import androidx.appcompat.app.i_2;

public final class MapHolderActivity extends i_2 {

    /**
     * Adds no members, so all behaviour comes from the superclass.
     */
    public MapHolderActivity()
    {
        super();
    }
}

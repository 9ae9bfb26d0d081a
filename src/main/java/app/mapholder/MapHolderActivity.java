/*
 * Empty AppCompat activity defining only a default constructor.
 */
package app.mapholder;

import androidx.appcompat.app.AppCompatActivity;

public final class MapHolderActivity extends AppCompatActivity {

    public MapHolderActivity()
    {
        super();
    }
}

// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the answer of a dialog fragment.
package com.vc.interfaces.observer;

import android.os.Bundle;

public interface OnDialogFragmentListener {
    void onPositiveClick(Bundle settings);

    void onNegativeClick(Bundle settings);

    void onDialogFragmentCancel(Bundle bundle);
}

// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the app's contact-tab fragments.
package com.vc.interfaces;

import androidx.fragment.app.Fragment;

import com.vc.data.enums.ContactTab;

public interface ContactFragment {
    Fragment newInstance(ContactTab contactTab);
}

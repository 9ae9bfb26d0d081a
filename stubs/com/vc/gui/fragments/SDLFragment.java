// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the native renderer's video fragment; the renderer is not rebuilt, so it shows nothing.
package com.vc.gui.fragments;

import androidx.fragment.app.Fragment;

public class SDLFragment extends Fragment {
}

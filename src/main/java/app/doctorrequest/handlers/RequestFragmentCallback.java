/*
 * FragmentCallback implementation that only keeps a reference to the request-from-doctor fragment;
 * it adds no method bodies of its own.
 */
package app.doctorrequest.handlers;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import callbacks.FragmentCallback;

public final class RequestFragmentCallback implements FragmentCallback {
    public final RequestFromDoctorFragment fragment;

    public RequestFragmentCallback(RequestFromDoctorFragment fragment) {
        this.fragment = fragment;
    }
}

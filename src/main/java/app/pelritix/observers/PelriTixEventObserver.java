/*
 * Reacts to fragment events by kind: kind 0 shows a popup message dialog, kind 1 configures and
 * loads the fragment's web view, kind 2 opens appointments through the navigator, and any other
 * kind shows a centered info dialog handled by PelriTixDialogListener. Each branch casts the
 * emitted value to the type it expects. Before loading, the web view branch wires up a JavaScript
 * interface, a web client backed by PelriTixWebListener, and cookies.
 */
package app.pelritix.observers;

import android.util.Log;
import android.view.Gravity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.appointments.future.ButtonClickListener;
import app.clicklisteners.FilesDismissClickListener;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import com.renletix.obnetec.R;
import timber.log.Timber;
import app.messages.PopupMessage;
import app.params.StringTriple;
import app.ui.infodialog.InfoDialogFragment;
import app.web.CookieSetter;

import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;
import com.renletix.obnetec.ui.pelritix.views.PelriTixWebClient;

import java.util.Objects;

public final class PelriTixEventObserver implements Observer {
    public final PelriTixFragment fragment;
    public final int kind;

    public PelriTixEventObserver(PelriTixFragment pelriTixFragment, int kind) {
        this.kind = kind;
        this.fragment = pelriTixFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PelriTixFragment pelriTixFragment = this.fragment;
                // The kind 0 payload is a PopupMessage. A null title or message becomes an empty
                // string, and a missing link gives an empty link label.
                PopupMessage popupMessage = (PopupMessage) obj;
                int defaultOriginId = PelriTixFragment.DEFAULT_ORIGIN_ID;
                FragmentActivity activity = pelriTixFragment.getActivity();
                if (activity != null) {
                    String title = popupMessage.title;
                    String message = popupMessage.message;
                    PopupMessage.Link link = popupMessage.link;
                    String str3 = "";
                    if (link != null) {
                        str3 = link.label;
                    }
                    // popupMessage.secondaryButton must be non-null, because its text is read
                    // directly.
                    MessageDialog createMessageDialog = new MessageDialogFactory().createMessageDialog(activity, title != null ? title : "", message != null ? message : "", popupMessage.buttonText, str3, popupMessage.secondaryButton.text);
                    // The secondary and neutral buttons get separate listeners, and only the
                    // secondary one also receives the fragment and the activity.
                    createMessageDialog.secondaryClickListener = new ButtonClickListener(pelriTixFragment, activity, createMessageDialog, 2);
                    createMessageDialog.neutralClickListener = new FilesDismissClickListener(createMessageDialog, 6);
                    createMessageDialog.show();
                    return;
                }
                // No dialog can be built without an activity, so the view model is told to fail
                // with an error instead.
                pelriTixFragment.viewModel.failWithError("activity = null");
                return;
            case 1:
                PelriTixFragment pelriTixFragment2 = this.fragment;
                // The kind 1 payload: first is the URL to load, and second and third are passed to
                // CookieSetter. A null triple is ignored.
                StringTriple stringTriple = (StringTriple) obj;
                int defaultOriginId2 = PelriTixFragment.DEFAULT_ORIGIN_ID;
                Objects.requireNonNull(pelriTixFragment2);
                if (stringTriple != null) {
                    // JavaScript and the interface named Android are set up before any page load,
                    // so the page can call into the fragment from its first script.
                    pelriTixFragment2.webView.getSettings().setJavaScriptEnabled(true);
                    pelriTixFragment2.webView.addJavascriptInterface(pelriTixFragment2.new PelriTixJavaScriptInterface(), "Android");
                    PelriTixWebClient pelriTixWebClient = new PelriTixWebClient(new PelriTixWebListener(pelriTixFragment2));
                    pelriTixFragment2.webView.setWebViewClient(pelriTixWebClient);
                    CookieSetter.setCookies(pelriTixFragment2.webView, stringTriple.second, stringTriple.third);
                    // A saved web view state takes priority: it is restored and reloaded, and the
                    // URL in the triple is not loaded.
                    if (pelriTixFragment2.savedState != null) {
                        pelriTixFragment2.webView.restoreState(pelriTixFragment2.savedState);
                        pelriTixFragment2.webView.reload();
                    } else {
                        Timber.tag("PelriTixFragment").log(Log.DEBUG, stringTriple.first);
                        pelriTixFragment2.webView.loadUrl(stringTriple.first);
                    }
                    pelriTixFragment2.webView.requestFocus();
                    return;
                }
                return;
            case 2:
                PelriTixFragment pelriTixFragment3 = this.fragment;
                Void event = (Void) obj;
                // Passes null as the second argument and casts the host to PelriTixActivity.
                pelriTixFragment3.navigator.openAppointments((PelriTixActivity) pelriTixFragment3.getActivity(), null);
                return;
            default:
                PelriTixFragment pelriTixFragment4 = this.fragment;
                Void event2 = (Void) obj;
                int defaultOriginId4 = PelriTixFragment.DEFAULT_ORIGIN_ID;
                // The default kind builds an info dialog from three string resources, and nothing
                // is shown when the fragment has no activity.
                String string = pelriTixFragment4.getString(R.string.corona_test_eligible_population_only);
                String string2 = pelriTixFragment4.getString(R.string.pelri_tix_event_text);
                String string3 = pelriTixFragment4.getString(R.string.screen_event_dialog_button);
                // One listener serves as both the bottom-button listener and the general listener
                // of the dialog.
                PelriTixDialogListener pelriTixDialogListener = new PelriTixDialogListener(pelriTixFragment4);
                if (pelriTixFragment4.getActivity() != null) {
                    InfoDialogFragment newInstance = InfoDialogFragment.Companion.newInstance(string, string2, string3, false);
                    // The layout, gravity and full-width settings are set on the instance after it
                    // is created and before show is called.
                    newInstance.layoutResId = R.layout.view_pelri_tix_event;
                    newInstance.gravity = Gravity.CENTER;
                    newInstance.fullWidth = true;
                    newInstance.bottomButtonListener = pelriTixDialogListener;
                    newInstance.listener = pelriTixDialogListener;
                    // It is shown under the same tag as the eligibility dialog.
                    newInstance.show(pelriTixFragment4.getActivity().getSupportFragmentManager(), "GeneralMessageDialogFragment");
                    return;
                }
                return;
        }
    }
}

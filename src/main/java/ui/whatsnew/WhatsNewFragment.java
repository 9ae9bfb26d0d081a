/*
 * Shows one what's-new page built from its arguments bundle: an image loaded with Picasso, a
 * title, a body, an action button and optional back and close buttons. onViewCreated reads the
 * arguments and wires the listeners. onActivityCreated runs after it and gets the view model from
 * the hosting activity. It then reports missing arguments and sets the accessibility traversal
 * delegates. onActionButtonClick wraps handleAction in a click trace. handleAction logs a BI event
 * and posts to the view model's next, close or navigation event, depending on the action type.
 */
package ui.whatsnew;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.errordialog.ErrorDialogAction;

import androidx.core.view.ViewCompat;

import di.injection.ContentView;

import app.listing.MultiClickListener;

import app.medicinerequest.ViewClickListener;

import kotlin.text.StringsKt;

import app.ui.listeners.ClickDispatcher;

import app.whatsnew.WhatsNewViewModel;
import app.whatsnew.WhatsNewViewModelLocator;
import okhttp.tracing.ClickTrace;
import timber.log.Timber;

public class WhatsNewFragment extends Fragment implements ContentView {
    public static final int DEFAULT_ACTION = 0;
    /**
     * Must be assigned before onActivityCreated, which calls it without a null check.
     */
    public WhatsNewViewModelLocator viewModelFactory;
    public WhatsNewViewModel whatsNewViewModel;
    /**
     * Set in onViewCreated when there is no arguments bundle. It is read in onActivityCreated so
     * the error can be raised once the view model exists.
     */
    public boolean argumentsMissing;
    /**
     * Starts empty and is replaced by k_deeplink, which is null when that key is absent.
     */
    public String deepLinkUrl;

    /**
     * Type 1 posts next, 2 posts close and 3 opens the deep link. Each of these logs its BI event
     * first. Any other value, including 0, only logs a warning.
     */
    private void handleAction(int actionType) {
        WhatsNewViewModel whatsNewViewModel = this.whatsNewViewModel;
        String deepLink = this.deepLinkUrl;
        if (actionType != 1) {
            if (actionType != 2) {
                if (actionType != 3) {
                    Timber.tag("WhatsNewActivityViewModel").log(Log.WARN, "Unknown whats-new button action type");
                } else {
                    BiLogger.logEvent("2996:2881:4603:1611");
                    // A null or whitespace-only link is not navigated to. It becomes a dialog
                    // error that only dismisses.
                    if (deepLink != null && !StringsKt.isBlank(deepLink)) {
                        whatsNewViewModel.navigationEvent.setValue(deepLink);
                    } else {
                        whatsNewViewModel.handleError(new IllegalStateException("Cannot open null/blank deep link url"), ErrorDialogAction.DISMISS_ONLY);
                    }
                }
            } else {
                BiLogger.logEvent("2996:2881:2995:1611");
                whatsNewViewModel.closeEvent.setValue(null);
            }
        } else {
            BiLogger.logEvent("2996:2881:4204:1611");
            whatsNewViewModel.nextEvent.setValue(null);
        }
    }

    /**
     * The finally block makes ClickTrace.exit() run even when handleAction throws, so it always follows
     * g(view).
     */
    public static void onActionButtonClick(WhatsNewFragment fragment, int actionType, View view) {
        ClickTrace.enter(view);
        try {
            fragment.handleAction(actionType);
        } finally {
            ClickTrace.exit();
        }
    }

    /**
     * deepLinkUrl starts non-null, so if the arguments never load, action 3 still takes the
     * blank-link error path.
     */
    public WhatsNewFragment() {
        this.deepLinkUrl = "";
        this.argumentsMissing = false;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The model is obtained for the hosting activity, not for this fragment.
        this.whatsNewViewModel = this.viewModelFactory.obtainViewModel(this.getActivity());
        // The error is raised here rather than in onViewCreated because the view model only exists
        // from the line above.
        if (this.argumentsMissing) {
            this.whatsNewViewModel.handleError(new IllegalArgumentException("Arguments are null, cannot init fragment properly"), ErrorDialogAction.EXIT_ACTIVITY);
        }
        final View view = this.getView();
        final FragmentActivity activity = this.getActivity();
        // If the fragment has no view or activity, the traversal order is left as the layout gives
        // it.
        if (view != null && activity != null) {
            // Resulting order: the back_button_accessibility_delegate_view, then image_view_4,
            // then the title view empty_state_view_1.
            ViewCompat.setAccessibilityDelegate(view.findViewById(R.id.empty_state_view_1), new CloseButtonAccessibilityDelegate(view));
            ViewCompat.setAccessibilityDelegate(view.findViewById(R.id.image_view_4), new BackButtonAccessibilityDelegate(activity));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_whats_new, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiLogger.logScreen(FeatureModule.BUBBLES, ScreenCode.WHATS_NEW);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments nothing is bound, and the flag defers the error to onActivityCreated.
        if (this.getArguments() != null) {
            final Bundle arguments = this.getArguments();
            final ImageView imageView = (ImageView) view.findViewById(R.id.image_view_4);
            // Missing keys read as false or 0. So back and close stay hidden unless requested, and
            // a missing k_actiontype gives 0, which handleAction treats as unknown.
            final boolean showBack = arguments.getBoolean("k_showback");
            final boolean showClose = arguments.getBoolean("k_showclose");
            final String imageUrl = arguments.getString("k_imageurl");
            final String title = arguments.getString("k_title");
            final String body = arguments.getString("k_body");
            final int actionType = arguments.getInt("k_actiontype");
            final String buttonText = arguments.getString("k_buttontext");
            this.deepLinkUrl = arguments.getString("k_deeplink");
            // The image is resized to the view's bounds and scaled to fit inside them keeping its
            // aspect ratio, with no load callback.
            final RequestCreator request = Picasso.get().load(imageUrl);
            request.fit();
            request.centerInside();
            request.into(imageView, null);
            ((TextView) view.findViewById(R.id.empty_state_view_1)).setText(title);
            ((TextView) view.findViewById(R.id.notice_view)).setText(body);
            final Button button = (Button) view.findViewById(R.id.whats_new_button);
            button.setText(buttonText);
            button.setOnClickListener(new MultiClickListener(this, actionType, 4));
            final Button backButton = (Button) view.findViewById(R.id.back_button);
            if (showBack) {
                backButton.setOnClickListener(new ClickDispatcher(this, 18));
            } else {
                // The hidden button takes no layout space.
                backButton.setVisibility(View.GONE);
            }
            final Button closeButton = (Button) view.findViewById(R.id.close_button);
            if (showClose) {
                closeButton.setOnClickListener(new ViewClickListener(this, 10));
            } else {
                closeButton.setVisibility(View.GONE);
            }
        } else {
            this.argumentsMissing = true;
        }
    }
}

/*
 * Shows a parcelable body text and an optional action button, configured entirely from the
 * argument bundle. newInstance only builds that bundle; callers create the fragment and set it as
 * arguments. onViewCreated reads the bundle, hides the button when no button text was given, and
 * passes the toolbar title to the host. A button tap sends the stored integer action to the host's
 * ActionListener, which onAttach requires the host context to implement.
 */
package com.renletix.obnetec.ui.textwithbuttonfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;

import texts.BodyText;

import okhttp.tracing.ClickTrace;

import app.parcel.ViewUtils;

public class TextWithButtonFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_BODY_TEXT = "ARG_BODY_TEXT";
    public static final String ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT";
    public static final String ARG_BUTTON_ACTION = "ARG_BUTTON_ACTION";
    public static final String ARG_TOOLBAR_TITLE_TEXT = "ARG_TOOLBAR_TITLE_TEXT";

    public ActionListener listener;

    public TextView bodyText;
    public Button actionButton;

    /**
     * For example, newInstance(title, body, null, 3) leaves the button hidden, so action 3 is
     * never sent. With non-null text, the action is stored as given and passed back on tap.
     */
    public static Bundle newInstance(String toolbarTitle, BodyText body, String buttonText, int action) {
        Bundle args = new Bundle();
        args.putString(ARG_TOOLBAR_TITLE_TEXT, toolbarTitle);
        args.putParcelable(ARG_BODY_TEXT, body);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        args.putInt(ARG_BUTTON_ACTION, action);
        return args;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is rethrown with the host class name in the message; the original
        // exception is not attached as its cause.
        try {
            listener = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(ViewUtils.concat(context.getClass().getSimpleName(), " must implement TermsOfUseApprovalFragmentListener"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here so they exist when onViewCreated reads the arguments.
        View rootView = inflater.inflate(R.layout.fragment_terms_of_use2, container, false);

        bodyText = rootView.findViewById(R.id.termsOfUseApprovalBody);
        actionButton = rootView.findViewById(R.id.termsOfUseApprovalConfirmButton);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every read in this method dereferences getArguments, so the fragment must be given a
        // bundle before its view is created.
        BodyText body = getArguments().getParcelable(ARG_BODY_TEXT);
        bodyText.setText(body);

        String buttonText = getArguments().getString(ARG_BUTTON_TEXT);
        if (buttonText == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(buttonText);
            actionButton.setOnClickListener(this);
        }

        String toolbarTitle = getArguments().getString(ARG_TOOLBAR_TITLE_TEXT);
        // Runs on every view creation, so the title is set again after the view is recreated.
        listener.setToolbarTitle(toolbarTitle);
    }

    @Override
    public final void onClick(View v) {
        // The trace enter and exit calls bracket the handler; finally makes sure the exit runs
        // even if the listener throws.
        ClickTrace.onClickEnter(v);
        try {
            if (v.getId() == R.id.termsOfUseApprovalConfirmButton) {
                // getInt yields 0 if no action was stored under this key.
                int action = getArguments().getInt(ARG_BUTTON_ACTION);
                listener.onButtonAction(action);
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * The host activity must implement this contract; onAttach checks it.
     */
    public interface ActionListener {
        void setToolbarTitle(String title);
        void onButtonAction(int action);
    }
}

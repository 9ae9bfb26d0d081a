/*
 * Shows the terms text with four underlined, tappable labels, an acceptance checkbox and a confirm
 * button. onAttach requires the host to implement TermsOfUseFragmentListener, and onViewCreated
 * binds views and click listeners. onActivityCreated, which runs later, gets TermsOfUseViewModel
 * and seeds acceptanceRequired once from the read-only argument. It then subscribes observers to
 * four LiveData fields. The outcome travels from termsAccepted through TermsOfUseChangeObserver to
 * the host's accept or reject callback.
 */
package com.renletix.obnetec.ui.termsofuse.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.clicklisteners.ActionClickListener;

import app.landevex.BiLogger;

import com.renletix.obnetec.R;

import di.injection.ContentView;

import app.terms.TermsOfUseViewModel;

import termsui.AcceptCheckedListener;
import termsui.AcceptanceRequiredObserver;
import termsui.ConfirmClickListener;
import termsui.LoadingObserver;
import termsui.TermsNotRequiredObserver;

import viewmodel3.ViewModelFactory;

public class TermsOfUseFragment extends Fragment implements ContentView {
    public static final int DEFAULT_ARG = 0;

    public interface TermsOfUseFragmentListener {
        void onTermsAccepted();
        void onTermsRejected();
    }

    public ViewModelFactory viewModelFactory;

    private static final String ARG_READ_ONLY = "ARG_READ_ONLY";

    /**
     * Holds the host context cast in onAttach; TermsOfUseChangeObserver calls it to report the
     * outcome.
     */
    public TermsOfUseFragmentListener listener;

    public TermsOfUseViewModel viewModel;

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated, so they are set by the time
     * the observers first receive a value.
     */
    public ConstraintLayout contentLayout;
    public View separatorView;
    public TextView titleText;
    public CheckBox acceptCheckBox;
    public Button confirmButton;

    /**
     * Taken from ARG_READ_ONLY in onActivityCreated; false when the bundle or the key is absent.
     */
    public boolean readOnly;

    /**
     * Returns without changes when the view is null or has empty text. Otherwise the whole current
     * text is underlined, and a tap anywhere on the view goes to an ActionClickListener given the
     * url.
     */
    public final void makeLinkClickable(TextView textView, final String url) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        // The flags value 0 comes from DEFAULT_ARG. The span covers the full text; for example, a
        // 12-character label gets one span over 0 to 12.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), DEFAULT_ARG);

        textView.setText(spannableString);
        textView.setOnClickListener(new ActionClickListener(this, url, 15));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TermsOfUseViewModel.class);

        readOnly = false;
        Bundle args = getArguments();
        if (args != null) {
            readOnly = args.getBoolean(ARG_READ_ONLY);
        }

        // termsChecked makes the seeding happen once per view model. After recreation the retained
        // instance already has it true, so acceptanceRequired keeps any value set since. Read-only
        // launches store FALSE, others TRUE.
        if (!viewModel.termsChecked) {
            viewModel.termsChecked = true;
            if (readOnly) {
                viewModel.acceptanceRequired.setValue(Boolean.FALSE);
            } else {
                viewModel.acceptanceRequired.setValue(Boolean.TRUE);
            }
        }

        // Tied to the view's lifecycle, so the subscriptions are removed when the view is
        // destroyed and added afresh with a new view, without piling up duplicates.
        viewModel.acceptanceRequired.observe(getViewLifecycleOwner(), new AcceptanceRequiredObserver(this));
        viewModel.termsNotRequired.observe(getViewLifecycleOwner(), new TermsNotRequiredObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel.termsAccepted.observe(getViewLifecycleOwner(), new TermsOfUseChangeObserver(this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a message naming the required interface, before any result can
        // be reported.
        if (!(context instanceof TermsOfUseFragmentListener)) {
            throw new ClassCastException("Activity must implement ".concat(TermsOfUseFragmentListener.class.getSimpleName()));
        }

        this.listener = (TermsOfUseFragmentListener) context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiLogger.logCurrentScreen();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView privacyTermsHeading = view.findViewById(R.id.termsOfUsePrivacyHeading);
        TextView privacyTermsText = view.findViewById(R.id.termsOfUsePrivacyText);
        TextView conditionsTermsHeading = view.findViewById(R.id.termsOfUseConditionsHeading);
        TextView conditionsTermsText = view.findViewById(R.id.termsOfUseConditionsText);

        // makeLinkClickable tolerates missing views, but the lookups below do not: confirmButton
        // and acceptCheckBox are dereferenced, so the layout must contain those ids.
        makeLinkClickable(privacyTermsHeading, "https://www.health-portal.example/5272-he/Page.aspx?TabId=29286_341#showData_99386");
        makeLinkClickable(privacyTermsText, "https://www.health-portal.example/175-he/Page.aspx");
        makeLinkClickable(conditionsTermsHeading, "https://www.health-portal.example/5272-he/Page.aspx?TabId=29286_341#showData_99387");
        makeLinkClickable(conditionsTermsText, "https://www.health-portal.example/175-he/Page.aspx#showData_124265");

        contentLayout = view.findViewById(R.id.contentLayout);
        separatorView = view.findViewById(R.id.separatorView);
        acceptCheckBox = view.findViewById(R.id.acceptCheckBox);
        titleText = view.findViewById(R.id.termsOfUseTitle);
        confirmButton = view.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        acceptCheckBox.setOnCheckedChangeListener(new AcceptCheckedListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_terms_of_use1, container, false);
    }
}

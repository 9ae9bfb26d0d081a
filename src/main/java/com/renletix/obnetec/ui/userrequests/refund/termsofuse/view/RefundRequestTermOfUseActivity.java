package com.renletix.obnetec.ui.userrequests.refund.termsofuse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import app.landevex.BiLogger;
import app.obligation2.MultiClickListener;
import app.ui.base.BaseActivity;
import info.ui.InfoFragment;
import info.ui.RefundTermOfUseObserver;
import refundterms.RefundTermsViewModel;

/**
 * Shows terms of use (a title, a body and an approve button) and returns the member's answer:
 * RESULT_OK when approved, RESULT_CANCELED when closed.
 */
public class RefundRequestTermOfUseActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public RefundTermsViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        /** biEventId is logged when the terms are approved. */
        public Intent newIntent(Context context, String title, CharSequence body, String buttonText, String biEventId) {
            Intent intent = new Intent(context, RefundRequestTermOfUseActivity.class);
            intent.putExtra("EXTRA_TITLE", title);
            intent.putExtra("EXTRA_BODY", body);
            intent.putExtra("EXTRA_BUTTON_TEXT", buttonText);
            intent.putExtra("EXTRA_BI_EVENT_ID", biEventId);
            return intent;
        }
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RefundTermsViewModel.class);
        Intent intent = getIntent();
        // The texts and buttons are the InfoFragment's; a recreated activity keeps the fragment it had.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, InfoFragment.Companion.newInstance(
                    intent.getStringExtra("EXTRA_TITLE"), intent.getCharSequenceExtra("EXTRA_BODY"),
                    intent.getStringExtra("EXTRA_BUTTON_TEXT"), intent.getStringExtra("EXTRA_BI_EVENT_ID"))).commit();
        }
        viewModel.showTerms.observe(this, new RefundTermOfUseObserver(this));
    }
}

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

        /** biEventId is logged when the terms are approved; an empty id logs nothing. */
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
        setContentView(R.layout.activity_refund_request_terms_of_use);
        viewModel = new ViewModelProvider(this).get(RefundTermsViewModel.class);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.terms_title)).setText(intent.getStringExtra("EXTRA_TITLE"));
        ((TextView) findViewById(R.id.terms_body)).setText(intent.getCharSequenceExtra("EXTRA_BODY"));
        Button approve = findViewById(R.id.terms_approve_button);
        approve.setText(intent.getStringExtra("EXTRA_BUTTON_TEXT"));
        String biEventId = intent.getStringExtra("EXTRA_BI_EVENT_ID");
        approve.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(biEventId)) {
                BiLogger.logEvent(biEventId);
            }
            viewModel.showTerms.setValue(Boolean.TRUE);
        });
        findViewById(R.id.terms_close_button).setOnClickListener(new MultiClickListener(this, 12));
        viewModel.showTerms.observe(this, new RefundTermOfUseObserver(this));
    }
}

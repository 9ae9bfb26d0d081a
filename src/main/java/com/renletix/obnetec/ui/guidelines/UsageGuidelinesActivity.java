/*
 * Shows a screen whose title and body text come from intent extras. The text is shown in a
 * guidelines fragment, with a presenter built around that fragment and an alert dialog carrying an
 * OK button. newIntent writes the two extras that onPostCreateSetup reads back. The fragment is
 * added only on a fresh start; the presenter and dialog are also built only then, and only when
 * extras exist.
 */
package com.renletix.obnetec.ui.guidelines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.base.BasePresenterFragment;

import ui.components.ButtonConfig;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import guidelinescreen.ButtonClickListener;
import guidelinescreen.ContentTextProvider;
import guidelinescreen.UsageGuidelinesFragment;
import guidelinescreen.UsageGuidelinesPresenter;

import javax.inject.Inject;
import dagger.android.support.HasSupportFragmentInjector;

public class UsageGuidelinesActivity extends BasePresenterFragment implements HasSupportFragmentInjector {

    /**
     * Not injected. It is assigned only in onPostCreateSetup, and only on a fresh start with
     * extras present.
     */
    public UsageGuidelinesPresenter presenter;

    @Inject
    public ErrorManager errorManager;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ErrorMapper errorMapper;

    /**
     * The two extra keys must match the ones read in onPostCreateSetup. The body is stored as a
     * CharSequence and read back with getCharSequence.
     */
    public static Intent newIntent(Context context, String screenTitle, CharSequence body) {
        Intent intent = new Intent(context, UsageGuidelinesActivity.class);
        intent.putExtra("EXTRA_SCREEN_TITLE", screenTitle);
        intent.putExtra("EXTRA_SCREEN_CONTENT", body);
        return intent;
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_usage_guidelines);

        setSupportActionBar(findViewById(R.id.toolbar));

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again here would stack a second copy.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            UsageGuidelinesFragment fragment = new UsageGuidelinesFragment();
            fragment.setArguments(arguments);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentPlaceHolder, fragment)
                    .commit();

            // Without extras the fragment is still shown, but no presenter or dialog is created.
            if (getIntent().getExtras() != null) {
                CharSequence accidentBody = getIntent().getExtras().getCharSequence("EXTRA_SCREEN_CONTENT");
                // The presenter's title falls back to an empty string when the title extra is
                // missing.
                presenter = new UsageGuidelinesPresenter(fragment, new ContentTextProvider(accidentBody),
                        getIntent().getExtras().getString("EXTRA_SCREEN_TITLE", ""), errorManager, errorMapper);

                // Unlike the presenter's title, this read has no default, so the dialog text is
                // null when the title extra is absent.
                String buttonText = getIntent().getExtras().getString("EXTRA_SCREEN_TITLE");
                ButtonClickListener buttonClickListener = new ButtonClickListener(this);
                ButtonConfig.Builder buttonConfigBuilder = new ButtonConfig.Builder(R.drawable.ic_check);
                buttonConfigBuilder.style = 12;
                buttonConfigBuilder.clickListener = buttonClickListener;
                buttonConfigBuilder.textResId = R.string.ok;
                ButtonConfig buttonConfig = new ButtonConfig(buttonConfigBuilder);

                // The dialog gets the button config before show is called, so the OK button with
                // the check icon is part of what is displayed.
                AlertDialogBuilder builder = new AlertDialogBuilder(this, buttonText);
                builder.buttonConfig = buttonConfig;
                builder.show();
            }
        }
    }


    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}

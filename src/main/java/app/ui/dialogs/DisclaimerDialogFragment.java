/*
 * Shows a disclaimer dialog with bulleted body text, a checkbox and two buttons, and hands the
 * user's choice to a DisclaimerViewModel. onViewCreated finds the views, fills the body and wires
 * the listeners. The approve button continues through the view model only when the box is ticked;
 * otherwise it calls showValidationError(true). The other button calls the view model's
 * clearDialog. dismiss and onCancel set viewModel to null, and each click null-checks it, so
 * clicks after closing do nothing. showValidationError and onClick throw if a view field is still
 * null, so they need onViewCreated to have run first.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.updatedetails.CheckedChangeListener;
import androidx.core.content.ContextCompat;
import app.appointments.future.DialogShowListener;
import vitalitydialog.DisclaimerViewModel;
import app.ui.dialog2.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import app.accessory.stage2.DispatchRunnable;
import okhttp.tracing.ClickTrace;

import java.util.LinkedHashMap;
import com.renletix.obnetec.R;

public final class DisclaimerDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final int INITIAL_STATE;

    /**
     * Assigned in onViewCreated. showValidationError switches it between VISIBLE and INVISIBLE, so
     * the hidden text still takes up its layout space.
     */
    public TextView tvDisclaimerValidationText;

    public TextView headerTextView;

    public TextView subTitle;

    public Button bottomBlueButton;

    public Button bottomWhiteButton;

    public CheckBox disclaimerCheckBox;

    /**
     * Set by the one-argument constructor and cleared to null by dismiss and onCancel. Every use
     * null-checks it, so a click that arrives after closing calls nothing.
     */
    public DisclaimerViewModel viewModel;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void dismiss() {
        this.viewModel = null;
        super.dismiss();
    }

    /**
     * true shows the error text, announces it and tints the checkbox lava. false hides the text
     * and tints the box yale_blue. The Intrinsics call throws when a view field is still null, and
     * the plain throw after it is never reached.
     */
    public final void showValidationError(boolean showError) {
        if (showError) {
            TextView textView = this.tvDisclaimerValidationText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                TextView textView2 = this.tvDisclaimerValidationText;
                if (textView2 != null) {
                    // The announcement and the content description are the same two strings,
                    // error_announcement then disclaimer_text_2, joined with no separator.
                    textView2.announceForAccessibility(getString(R.string.error_announcement) + getString(R.string.disclaimer_text_2));
                    TextView textView3 = this.tvDisclaimerValidationText;
                    if (textView3 != null) {
                        textView3.setContentDescription(getString(R.string.error_announcement) + getString(R.string.disclaimer_text_2));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDisclaimerValidationText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDisclaimerValidationText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvDisclaimerValidationText");
                throw null;
            }
        } else {
            TextView textView4 = this.tvDisclaimerValidationText;
            if (textView4 != null) {
                textView4.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvDisclaimerValidationText");
                throw null;
            }
        }
        int colorRes = showError ? R.color.lava : R.color.yale_blue;
        CheckBox checkBox = this.disclaimerCheckBox;
        if (checkBox != null) {
            // With no context the tint step is skipped. The text's visibility has already changed
            // by then, so the two can disagree.
            if (getContext() != null) {
                // One empty state set matches every state, so the single color applies whether the
                // box is checked, unchecked, pressed or disabled.
                int[][] states = {new int[0]};
                int[] colors = new int[1];
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                colors[0] = ContextCompat.getColor(context, colorRes);
                androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("disclaimerCheckBox");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        // onClickExit runs on both the normal path and the catch path, so each onClickEnter is
        // paired even when a callback throws. The throwable is rethrown unchanged.
        ClickTrace.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(view, "v");
            int id = view.getId();
            // The approve button continues only when the checkbox is ticked. This branch never
            // calls showValidationError(false).
            if (id == R.id.disclaimer_if) {
                CheckBox checkBox = this.disclaimerCheckBox;
                if (checkBox != null) {
                    if (!checkBox.isChecked()) {
                        showValidationError(true);
                    } else {
                        DisclaimerViewModel disclaimerViewModel = this.viewModel;
                        if (disclaimerViewModel != null) {
                            disclaimerViewModel.onContinue(this);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("disclaimerCheckBox");
                    throw null;
                }
            } else if (id == R.id.disclaimer_if_2) {
                DisclaimerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearDialog();
                }
            }
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The base view is discarded. Passing viewGroup as the root attaches the layout to it and
        // returns that root when it is non-null, or the inflated view when it is null.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(R.layout.fragment_disclaimer, viewGroup);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // Posted on each resume and run 1000 ms later on the view's queue. Nothing is posted
            // while the fragment has no view.
            view.postDelayed(new DispatchRunnable(this, 9), 1000L);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getDialog can return null, and each dialog step is then skipped on its own.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnShowListener(new DialogShowListener(this, 8));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setTitle(getString(com.couchbase.lite.R.string.app_name));
        }
        // checkNotNullExpressionValue throws if an id is missing from fragment_disclaimer, so the
        // layout and these ids must stay in step.
        View findViewById = view.findViewById(R.id.find_view_by_id_2);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvBody)");
        this.subTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.disclaimer_if);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.btnApprove)");
        this.bottomBlueButton = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.disclaimer_if_2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.btnCancel)");
        this.bottomWhiteButton = (Button) findViewById3;
        View findViewById4 = view.findViewById(R.id.find_view_by_id);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.cbDisclaimer)");
        this.disclaimerCheckBox = (CheckBox) findViewById4;
        View findViewById5 = view.findViewById(R.id.find_view_by_id_3);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvDisclaimerValidationText)");
        this.tvDisclaimerValidationText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.empty_state_view_1);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.textViewHeader)");
        this.headerTextView = (TextView) findViewById6;
        // The eight body strings go to BodyText.bullets as one ordered list, and its result
        // becomes the subtitle's text. Adding a paragraph means adding its string here.
        CharSequence bodyText = texts.BodyText.bullets(ArraysKt.toList(new String[]{getString(R.string.disclaimer_body_text), getString(R.string.disclaimer_body_text_2), getString(R.string.disclaimer_body_text_3), getString(R.string.disclaimer_body_text_4), getString(R.string.disclaimer_body_text_5), getString(R.string.disclaimer_body_text_6), getString(R.string.disclaimer_body_text_7), getString(R.string.disclaimer_body_text_8)}));
        TextView textView = this.subTitle;
        if (textView != null) {
            textView.setText(bodyText);
            view.setFocusableInTouchMode(true);
            Button button = this.bottomWhiteButton;
            if (button != null) {
                // OR-ing the flag in keeps the button's existing paint flags.
                button.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | button.getPaintFlags());
                CheckBox checkBox = this.disclaimerCheckBox;
                if (checkBox != null) {
                    // Check changes go to a CheckedChangeListener built with this fragment and the
                    // argument 1.
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                    Button button2 = this.bottomBlueButton;
                    if (button2 != null) {
                        // Both buttons share this fragment as listener, and onClick tells them
                        // apart by view id.
                        button2.setOnClickListener(this);
                        Button button3 = this.bottomWhiteButton;
                        if (button3 != null) {
                            button3.setOnClickListener(this);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomWhiteButton");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomBlueButton");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("disclaimerCheckBox");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomWhiteButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("subTitle");
            throw null;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        this.viewModel = null;
    }

    /**
     * viewModel starts null here, so both buttons do nothing until the public field is assigned.
     */
    public DisclaimerDialogFragment() {
        super();
    }

    /**
     * This view model receives onContinue(this) and clearDialog() from onClick.
     */
    public DisclaimerDialogFragment(DisclaimerViewModel disclaimerViewModel) {
        super();
        new LinkedHashMap<>();
        this.viewModel = disclaimerViewModel;
    }
}

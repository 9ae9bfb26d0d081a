/*
 * Builds a configurable dialog from one VitalityDialogState. The state's view state picks the
 * layout and decides whether an email text input appears. Its strings, image and listener fill the
 * views in onViewCreated. Clicks on the positive, negative and image buttons and on the link area
 * go to the FragmentListener, which dismiss and onCancel set to null. The state's events drive the
 * dialog from outside: error messages reach the input model, and show, hide and dismiss events act
 * only when they carry this dialog's own view state. View lookups are unchecked and every use is
 * null-guarded, so a layout that lacks a view just skips that step.
 */
package app.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import app.appointments.future.DialogShowListener;
import vitalitydialog.ViewModelData;
import vitalitydialog.FragmentListener;
import vitalitydialog.ViewState;
import vitalitydialog.VitalityDialogState;
import app.ui.dialog2.BaseDialogFragment;
import textinput.SingleLineUiModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import app.ui.textinput.ColoredText;
import okhttp.tracing.ClickTrace;
import app.common2.AppUtils;
import app.validation3.EmailValidator;
import androidx.core.view.ViewCompat;

import java.util.LinkedHashMap;
import livedata.SingleLiveEvent2;

public final class TextInputDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    public TextView linkTextView;

    public ConstraintLayout linkLayout;

    public TextView noteTextView;

    public TextView titleTextView;

    public TextView messageTextView;

    public Button positiveButton;

    public Button negativeButton;

    public ImageButton imageButton;

    public ImageView imageView;

    public SingleLineTextInput textInput;

    /**
     * Copied from dialogState.listener in onViewCreated and cleared by dismiss and onCancel. While
     * it is null, clicks are ignored.
     */
    public FragmentListener listener;

    /**
     * Created only in the ordinal-3 state. ErrorMessageObserver writes messages into it and skips
     * them when it is null.
     */
    public SingleLineUiModel inputUiModel;

    public LinearLayout contentLayout;

    /**
     * Fixed at construction. Its viewState picks the layout, and the show, hide and dismiss
     * observers compare incoming states against it with ==.
     */
    public final VitalityDialogState dialogState;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final void dismiss() {
        this.listener = null;
        super.dismiss();
    }

    @SuppressLint("ResourceType")
    public final void showInputError(SingleLineTextInput textInput, int errorMessageStringRes) {
        SingleLineUiModel uiModel = textInput.getUiModel();
        Intrinsics.checkNotNullExpressionValue(uiModel, "textInput.uiModel");
        // 0 is never a valid resource id, so it works as "no message" here.
        if (errorMessageStringRes > 0) {
            String string = getString(errorMessageStringRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(errorMessageStringRes)");
            uiModel.setMessage(new ColoredText(string, R.color.lava));
        } else {
            uiModel.setMessage(null);
        }
        uiModel.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
        // The end drawable is replaced only when the input already has one, so an input without
        // one never gains one.
        if (textInput.hasEndDrawable()) {
            uiModel.setEndDrawable(R.drawable.ic_text_input_end_drawable);
        }
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(view, "v");
            // Each clickable view maps to one listener callback, and the positive and image
            // callbacks receive this fragment. Ids not listed do nothing.
            switch (view.getId()) {
                case R.id.positive_button:
                    FragmentListener fragmentListener = this.listener;
                    if (fragmentListener != null) {
                        fragmentListener.onActionClick(this);
                    }
                    break;
                case R.id.negative_button:
                    FragmentListener fragmentListener2 = this.listener;
                    if (fragmentListener2 != null) {
                        fragmentListener2.onCloseClick();
                    }
                    break;
                case R.id.image_button:
                    FragmentListener fragmentListener3 = this.listener;
                    if (fragmentListener3 != null) {
                        fragmentListener3.onStart(this);
                    }
                    break;
                case R.id.link_layout:
                    FragmentListener fragmentListener4 = this.listener;
                    if (fragmentListener4 != null) {
                        fragmentListener4.clearDialog();
                    }
                    break;
            }
            // Paired with onClickEnter on both the normal and the throwing path, and the throwable
            // is rethrown unchanged.
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Ordinal 3 inflates fragment_text_input_2, ordinal 4 inflates fragment_text_input_3, and
        // any other ordinal inflates fragment_text_input. Example: ordinal 0 gets
        // fragment_text_input. These depend on ViewState's declaration order, so reordering its
        // constants changes the layout chosen.
        int ordinal = this.dialogState.viewState.ordinal();
        if (ordinal != 3) {
            return layoutInflater.inflate(ordinal != 4 ? R.layout.fragment_text_input : R.layout.fragment_text_input_3, viewGroup);
        }
        return layoutInflater.inflate(R.layout.fragment_text_input_2, viewGroup);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears focus from the inner edit text and requests it on the content layout, so on
        // resume focus sits on the content layout and not inside the input.
        View view = this.textInput;
        if (view != null) {
            EditText editText = (EditText) view.findViewById(R.id.edit_text);
            if (editText != null) {
                editText.clearFocus();
            }
        }
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout != null) {
            linearLayout.requestFocus();
        }
        View view2 = getView();
        if (view2 != null) {
            // Posted on each resume and run 2000 ms later. Nothing is posted while the fragment
            // has no view.
            view2.postDelayed(new androidx.activity.h_2(this, 25), 2000L);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setTitle(getString(R.string.text_input_text));
        }
        // Reassigned on every view creation, so a recreated view gets the listener back even after
        // onCancel or dismiss cleared it.
        this.listener = this.dialogState.listener;
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(new DialogKeyListener(this, 0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setOnShowListener(new DialogShowListener(this, 7));
        }
        // These casts are unchecked. An id missing from the chosen layout leaves its field null,
        // and each later use skips it.
        this.titleTextView = (TextView) view.findViewById(R.id.title_text_view);
        this.messageTextView = (TextView) view.findViewById(R.id.notice_view);
        this.positiveButton = (Button) view.findViewById(R.id.positive_button);
        this.negativeButton = (Button) view.findViewById(R.id.negative_button);
        this.imageButton = (ImageButton) view.findViewById(R.id.image_button);
        this.imageView = (ImageView) view.findViewById(R.id.image_view_2);
        this.linkLayout = (ConstraintLayout) view.findViewById(R.id.link_layout);
        this.textInput = (SingleLineTextInput) view.findViewById(R.id.text_input);
        this.linkTextView = (TextView) view.findViewById(R.id.link_text_view);
        this.noteTextView = (TextView) view.findViewById(R.id.note_text_view);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        ImageButton imageButton = this.imageButton;
        if (imageButton != null) {
            // Screen readers skip the image button itself.
            imageButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // The ordinal-3 branch also creates inputUiModel, which ErrorMessageObserver depends on.
        ViewState viewState = this.dialogState.viewState;
        // The state with ordinal 3 shows the text input; every other state underlines the negative button.
        if (viewState.ordinal() == 3) {
            SingleLineTextInput singleLineTextInput = this.textInput;
            if (singleLineTextInput != null) {
                // Input is capped at 30 characters.
                singleLineTextInput.setMaxChars(30);
            }
            SingleLineTextInput textInput = this.textInput;
            if (textInput != null) {
                // The watcher copies each edit into whichever model is bound, here the one created
                // and bound just below.
                textInput.setTextChangeListener(new InputTextWatcher(textInput));
            }
            // The model starts from the state's inputText and validates with EmailValidator.
            SingleLineUiModel singleLineUiModel = new SingleLineUiModel(this.dialogState.inputText, new EmailValidator());
            this.inputUiModel = singleLineUiModel;
            SingleLineTextInput singleLineTextInput3 = this.textInput;
            if (singleLineTextInput3 != null) {
                singleLineTextInput3.bind(singleLineUiModel, this);
            }
        } else {
            TextView textView = this.negativeButton;
            if (textView != null) {
                textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | textView.getPaintFlags());
            }
        }
        TextView titleTextView = this.titleTextView;
        if (titleTextView != null) {
            String title = this.dialogState.title;
            // Each null text from the state is shown as an empty string, so the view shows nothing
            // rather than its layout text.
            if (title == null) {
                title = "";
            }
            titleTextView.setText(title);
        }
        String message = this.dialogState.message;
        if (message == null) {
            message = "";
        }
        TextView messageTextView = this.messageTextView;
        if (messageTextView != null) {
            messageTextView.setText(message);
        }
        TextView textView4 = this.messageTextView;
        if (textView4 != null) {
            // The message also serves as the content description, so screen readers read the same
            // text.
            textView4.setContentDescription(message);
        }
        String linkText = this.dialogState.linkText;
        if (linkText == null) {
            linkText = "";
        }
        Button button = this.positiveButton;
        if (button != null) {
            String positiveText = this.dialogState.positiveButtonText;
            button.setText(positiveText == null ? "" : positiveText);
        }
        Button negativeButton = this.negativeButton;
        if (negativeButton != null) {
            String negativeText = this.dialogState.negativeButtonText;
            negativeButton.setText(negativeText == null ? "" : negativeText);
        }
        TextView noteTextView = this.noteTextView;
        if (noteTextView != null) {
            String noteText = this.dialogState.noteText;
            noteTextView.setText(noteText == null ? "" : noteText);
        }
        Button positiveButton = this.positiveButton;
        if (positiveButton != null) {
            String positiveDescription = this.dialogState.positiveButtonDescription;
            positiveButton.setContentDescription(positiveDescription == null ? "" : positiveDescription);
        }
        // When AppUtils.isNullOrEmpty is true for the link text, which is never null by now, the
        // link area is GONE and takes no space. Otherwise it is made VISIBLE with that text.
        boolean isNullOrEmpty = AppUtils.isNullOrEmpty(linkText);
        ConstraintLayout constraintLayout = this.linkLayout;
        if (isNullOrEmpty) {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
        } else {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            TextView linkTextView = this.linkTextView;
            if (linkTextView != null) {
                linkTextView.setText(linkText);
            }
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageResource(this.dialogState.imageResId);
        }
        ImageButton imageButton2 = this.imageButton;
        if (imageButton2 != null) {
            // The delegate puts the image button's node after contentLayout in traversal order.
            ViewCompat.setAccessibilityDelegate(imageButton2, new InfoAccessibilityDelegate(this));
        }
        // Each event stream is optional: a null events object or a null LiveData skips that
        // observer. All four observe with this fragment as lifecycle owner.
        ViewModelData events = this.dialogState.events;
        if (events != null) {
            LiveData errorMessage = events.getMessage();
            if (errorMessage != null) {
                errorMessage.observe(this, new ErrorMessageObserver(this));
            }
        }
        ViewModelData events2 = this.dialogState.events;
        if (events2 != null) {
            // Screen-state events show the dialog, loading-state events hide it, and status events
            // dismiss it, each only for this dialog's own view state.
            LiveData showEvent = events2.getScreenState();
            if (showEvent != null) {
                showEvent.observe(this, new ShowDialogObserver(this));
            }
        }
        ViewModelData events3 = this.dialogState.events;
        if (events3 != null) {
            LiveData hideEvent = events3.getLoadingState();
            if (hideEvent != null) {
                hideEvent.observe(this, new HideDialogObserver(this));
            }
        }
        ViewModelData events4 = this.dialogState.events;
        if (events4 != null) {
            SingleLiveEvent2<ViewState> dismissEvent = events4.getStatusEvent();
            if (dismissEvent != null) {
                dismissEvent.observe(this, new ResetObserver(this));
            }
        }
        // All four clickable views share this fragment as listener, and onClick tells them apart
        // by id.
        Button button4 = this.positiveButton;
        if (button4 != null) {
            button4.setOnClickListener(this);
        }
        Button button5 = this.negativeButton;
        if (button5 != null) {
            button5.setOnClickListener(this);
        }
        ImageButton imageButton3 = this.imageButton;
        if (imageButton3 != null) {
            imageButton3.setOnClickListener(this);
        }
        ConstraintLayout linkLayout = this.linkLayout;
        if (linkLayout != null) {
            linkLayout.setOnClickListener(this);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        this.listener = null;
    }

    /**
     * vitalityDialogState must be non-null, because onCreateView and onViewCreated read it without
     * a check.
     */
    public TextInputDialogFragment(VitalityDialogState vitalityDialogState, DefaultConstructorMarker defaultConstructorMarker) {
        super();
        new LinkedHashMap<>();
        this.dialogState = vitalityDialogState;
    }
}

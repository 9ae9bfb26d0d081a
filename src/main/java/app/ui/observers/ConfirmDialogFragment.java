/*
 * Dialog fragment that colors part of its message text and ends the host activity on every exit it
 * handles. onCreateView inflates the layout. onViewCreated looks up the message view and wires the
 * confirm button and the close icon to one listener that finishes the activity. onActivityCreated
 * runs after the view exists and applies the color span to the message. Cancelling the dialog also
 * finishes the activity.
 */
package app.ui.observers;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.obnetec.R;

import app.ui.dialog2.BaseDialogFragment;

import androidx.core.content.ContextCompat;
import okhttp.tracing.ClickTrace;

public class ConfirmDialogFragment extends BaseDialogFragment {
    /**
     * Assigned in onViewCreated and read in onActivityCreated, so the view must be created before
     * the activity-created callback uses it.
     */
    public TextView messageText;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getContext() != null) {
            String charSequence = this.messageText.getText().toString();
            // The colored range starts at the first occurrence of one fixed marker string. It ends
            // seven characters past the start of the last occurrence of a second marker. Both
            // markers must appear in the layout's text, or the span indices are not valid for
            // setSpan.
            int indexOf = charSequence.indexOf("\u05dc\u05de\u05e2\u05dc\u05d4");
            int lastIndexOf = charSequence.lastIndexOf("\u05d1\u05d9\u05e9\u05e8\u05d0\u05dc.") + 7;
            SpannableString spannableString = new SpannableString(charSequence);
            // Text typed at either edge is not colored.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_darker)), indexOf, lastIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.messageText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (requireActivity() != null) {
            requireActivity().finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_support_however, viewGroup);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.messageText = (TextView) view.findViewById(R.id.support_however_dialog_text);
        // One listener serves both the confirm button and the close icon. ClickTrace.enter and
        // exit bracket each click, and exit sits in finally so it runs even if finishing the
        // activity throws.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ClickTrace.enter(clickedView);
                try {
                    Activity activity = ConfirmDialogFragment.this.requireActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } finally {
                    ClickTrace.exit();
                }
            }
        };
        ((Button) view.findViewById(R.id.support_confirm_dialog_button)).setOnClickListener(onClickListener);
        ((ImageView) view.findViewById(R.id.support_confirm_dialog_close)).setOnClickListener(onClickListener);
    }
}

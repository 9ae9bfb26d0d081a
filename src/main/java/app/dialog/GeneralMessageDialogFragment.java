/*
 * newInstance packs the title, message, button text and image into the arguments bundle, and
 * onViewCreated reads them back into the layout and wires both buttons. onCreateView applies the
 * cancelable field and inflates the layout. onStart applies the gravity field and reports the
 * show. The listener, gravity and cancelable fields are plain public state that is not kept in the
 * arguments, so it has to be set on the instance before the dialog is created and started.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.obnetec.R;

/**
 * A message with an image, a title, a body and one button, plus a close button. The listener
 * hears when it is shown, cancelled (back or outside touch), its button clicked or closed; after
 * a click the dialog dismisses itself.
 */
public class GeneralMessageDialogFragment extends DialogFragment {
    /**
     * These keys are shared by newInstance and onViewCreated; if a key differs between the two,
     * the text view shows nothing and the image is skipped.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_BUTTON = "button";
    public static final String ARG_IMAGE = "image";

    public Listener listener;
    /**
     * This value is applied to the dialog window in every onStart; for example, Gravity.BOTTOM
     * places the window at the bottom edge.
     */
    public int gravity = android.view.Gravity.CENTER;
    /**
     * This flag is read once in onCreateView. When it is false, back presses and outside touches
     * do not cancel the dialog, so the listener's onCancel is not called.
     */
    public boolean cancelable = true;

    public interface Listener {
        void onShown();

        void onCancel();

        void onButtonClick();

        void onClose();
    }

    /**
     * An imageRes of 0 sets no image, and the icon view keeps whatever its layout gives it.
     */
    public static GeneralMessageDialogFragment newInstance(String title, String message, String buttonText, int imageRes) {
        GeneralMessageDialogFragment fragment = new GeneralMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, buttonText);
        args.putInt(ARG_IMAGE, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    public final void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    /**
     * The dialog is dismissed even after the host has saved its state, where a plain dismiss would
     * throw.
     */
    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is applied before the view exists, so a later change to the field only counts
        // when the view is created again.
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog drops the platform title bar, so only the layout's own title shows; this
            // has to happen before the dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_general_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.general_message_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.general_message_body)).setText(args.getString(ARG_MESSAGE));
        Button button = view.findViewById(R.id.general_message_button);
        button.setText(args.getString(ARG_BUTTON));
        int image = args.getInt(ARG_IMAGE);
        // getInt gives 0 both for a missing key and for newInstance called with 0, so 0 means no
        // image.
        if (image != 0) {
            ((ImageView) view.findViewById(R.id.general_message_icon)).setImageResource(image);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick();
                }
                // Dismissing is not cancelling, so the listener hears onButtonClick (or onClose on
                // the close button) but never onCancel as well.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.general_message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window can be missing when the fragment has no dialog, so gravity is applied
            // only when both the dialog and its window exist.
            dialog.getWindow().setGravity(gravity);
        }
        if (listener != null) {
            // onStart runs each time the fragment starts, so onShown can fire again when the app
            // comes back to the foreground.
            listener.onShown();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a back press or an outside touch reaches here; the button and close clicks dismiss
        // the dialog instead.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}

package errordialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.errordialog.ErrorType;
import com.renletix.obnetec.R;

/**
 * A dismissable error dialog for an error type, shown by a screen in its own fragment manager.
 * The type and context are kept in the arguments, so the dialog is rebuilt the same after a
 * configuration change.
 */
public class ErrorDialogFragment extends DialogFragment {
    public static final Factory INSTANCE = new Factory();

    public static final class Factory {
        public final ErrorDialogFragment newInstance(ErrorType errorType, ErrorContext errorContext) {
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("ERROR_TYPE", errorType);
            arguments.putSerializable("ERROR_CONTEXT", errorContext);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /** The technical error's title, message and button (as ErrorDialogPresenter shows it). */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.file_preview_error_dialog)
                .setMessage(R.string.change_password_error_dialog)
                .setPositiveButton(R.string.error_error_dialog_4, null)
                .create();
    }
}

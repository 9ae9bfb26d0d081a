/*
 * Opens a text-input screen over the add-files activity, seeded with the emitted string, then
 * hides the keyboard and switches the window to resize for the soft keyboard.
 */
package addfiles;

import android.view.WindowManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import java.util.Objects;

import app.common2.KeyboardUtils;
import app.textinput.TextInputFragment;
import app.textinput.TextInputPresenterImpl;

public final class TextInputOpenObserver implements Observer<String> {
    public final AddFilesActivity activity;

    public TextInputOpenObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(String str) {
        AddFilesActivity addFilesActivity = this.activity;
        Objects.requireNonNull(addFilesActivity);
        // Request code 100 is passed both to newInstance and to the presenter, so the fragment and
        // its presenter carry the same code.
        TextInputFragment textInputFragment = TextInputFragment.newInstance(100);
        // The presenter is assigned right after creation and before the transaction, with the
        // emitted string, which is not checked for null, as its third argument.
        textInputFragment.presenter = new TextInputPresenterImpl(textInputFragment, 100, str);
        FragmentManager supportFragmentManager = addFilesActivity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, textInputFragment, "TextInputComponentFragment");
        // The back-stack entry lets Back remove the text-input fragment and return to the screen
        // below.
        transaction.addToBackStack(null);
        transaction.commit();
        KeyboardUtils.hideKeyboard(addFilesActivity);
        // Set after the keyboard is hidden and the transaction is scheduled.
        addFilesActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}

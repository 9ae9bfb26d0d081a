/*
 * Feeds edits of the phone field to the PrileVexViewModel. onTextChanged stores the text it
 * receives, and afterTextChanged passes that stored text, together with the editable's current
 * text, to the view model's phone formatter. The result of afterTextChanged therefore depends on
 * whatever onTextChanged last stored.
 */
package app.accessory.stage2;

import android.text.Editable;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import app.prilevex.PrileVexViewModel;
import app.prilevex.StageCallbacks;
import java.util.Objects;

public final class TextWatcherAdapter implements SingleLineTextAndError.TextWatcherCallback {
    public TextWatcherAdapter(ValtaTroFragment valtaTroFragment) {
        this.fragment = valtaTroFragment;
        // Starts empty, so an afterTextChanged that comes before any onTextChanged is compared
        // against the empty string.
        this.textBeforeChange = "";
    }

    @Override // com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError.TextWatcherCallback
    public final void afterTextChanged(Editable editable) {
        String valueOf = String.valueOf(editable);
        PrileVexViewModel viewModel = this.fragment.getViewModel();
        String textBeforeChange = this.textBeforeChange;
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textBeforeChange, "textBeforeChange");
        // The phone is marked as edited before formatting, so the flag is set even if formatting
        // changes nothing.
        viewModel.phoneChanged = true;
        viewModel.phoneUtil.formatInput(textBeforeChange, valueOf, new StageCallbacks(viewModel));
    }

    @Override // com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError.TextWatcherCallback
    public final void beforeTextChanged() {
    }

    @Override // com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError.TextWatcherCallback
    public final void onTextChanged(CharSequence charSequence) {
        this.textBeforeChange = String.valueOf(charSequence);
    }

    public final ValtaTroFragment fragment;
    public String textBeforeChange;
}

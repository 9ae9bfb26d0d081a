/*
 * Validates a phone field as the user types and writes the outcome to the view model's
 * validationState. beforeTextChanged stores the old text, and afterTextChanged compares it with
 * the new text, each with its dashes removed. This comparison tells apart edits that only add or
 * remove a dash. The raw new text is stored in originalPhone on every call, and validation then
 * checks the first two or three digits with PhoneUtil.isValidPrefix.
 */
package app.obligation.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.obligation.adddetails.ObligationAddDetailsViewModel;

public final class PhoneTextWatcher implements TextWatcher {
    public final ObligationRequestFragment fragment;
    /**
     * Set in beforeTextChanged and read in afterTextChanged, which Android calls in that order, so
     * it holds the text just before the current change; it starts as an empty string.
     */
    public String textBeforeChange;

    public PhoneTextWatcher(ObligationRequestFragment fragment) {
        this.fragment = fragment;
        this.textBeforeChange = "";
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String valueOf = String.valueOf(editable);
        ObligationAddDetailsViewModel viewModel = this.fragment.getViewModel();
        String previousText = this.textBeforeChange;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousText, "textBeforeChange");
        // This is stored before any check, so the view model gets every value even when validation
        // is skipped.
        viewModel.originalPhone = valueOf;
        String replace = kotlin.text.StringsKt.replace(valueOf, "-", "", false);
        // Example: old text "123" and new text "12-3" count as inserting only a dash, since the
        // new text without dashes equals the old, so validation is skipped.
        String replace2 = kotlin.text.StringsKt.replace(previousText, "-", "", false);
        // skip the change when only a dash was inserted or removed
        if (!kotlin.text.StringsKt.contains(valueOf, "-", false) || kotlin.text.StringsKt.contains(previousText, "-", false) || !kotlin.jvm.internal.Intrinsics.areEqual(replace, previousText)) {
            // Fewer than 3 digits count as valid, so a prefix still being typed is not flagged.
            if (replace.length() < 3) {
                viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.VALID);
            }
            // This block needs at least 2 digits and is skipped when the only change was deleting
            // a dash. That is when the old text had a dash, the new one has none, and the old text
            // without dashes equals the new.
            if (replace.length() >= 2 && (kotlin.text.StringsKt.contains(valueOf, "-", false) || !kotlin.text.StringsKt.contains(previousText, "-", false) || !kotlin.jvm.internal.Intrinsics.areEqual(valueOf, replace2))) {
                // With no dash and a length of 2 or 3, the whole text is tried as a prefix, and a
                // match also sets showErrorEvent to null. A 2-digit text that fails keeps the
                // VALID set above.
                if (!kotlin.text.StringsKt.contains(valueOf, "-", false) && (valueOf.length() == 2 || valueOf.length() == 3)) {
                    if (viewModel.phoneUtil.isValidPrefix(valueOf)) {
                        viewModel.showErrorEvent.setValue(null);
                        viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.VALID);
                    } else if (valueOf.length() == 3) {
                        // A 3-digit text that is not itself a prefix is still valid when its first
                        // two digits are one.
                        String substring = replace.substring(0, 2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        if (viewModel.phoneUtil.isValidPrefix(substring)) {
                            viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.VALID);
                        } else {
                            viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.INVALID);
                        }
                    }
                } else {
                    // Here the text has a dash or more than 3 characters, and it is valid when
                    // either its first 2 or first 3 digits form a prefix. substring3 is null when
                    // there are exactly 2 digits, and it is then passed to isValidPrefix as null.
                    String substring2 = replace.substring(0, 2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String substring3 = replace.length() > 2 ? replace.substring(0, 3) : null;
                    if (substring3 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    if (!viewModel.phoneUtil.isValidPrefix(substring2) && !viewModel.phoneUtil.isValidPrefix(substring3)) {
                        viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.INVALID);
                    } else {
                        viewModel.validationState.setValue(ObligationAddDetailsViewModel.ValidationState.VALID);
                    }
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // String.valueOf keeps the stored text non-null even when the sequence is null.
        this.textBeforeChange = String.valueOf(charSequence);
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

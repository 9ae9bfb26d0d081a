/*
 * Pushes two kinds of LiveData values into the doctor-request fragment's views, with the int type
 * fixed at construction choosing which kind an instance handles and how onChanged casts the value.
 * Type 0 takes a RequestMessage and sets up the description input: a character limit with a
 * near-limit warning, an optional subtitle, prefilled text and a forbidden-character rule. Any
 * other type takes a Boolean that shows or hides the footer. When the Boolean is true, it also
 * rebuilds the footer as styled text with a tappable link part and a trailing icon.
 */
package app.doctorrequest.handlers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import android.text.style.ImageSpan;
import android.view.View;
import doctortracking.RequestMessage;
import androidx.core.content.ContextCompat;

public final class ContentObserver implements Observer {
    /**
     * 0 selects the RequestMessage branch and every other value the Boolean footer branch; a
     * LiveData whose value type does not match fails with ClassCastException at the cast.
     */
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public ContentObserver(RequestFromDoctorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0:
                {
                    RequestFromDoctorFragment fragment = this.fragment;
                    RequestMessage formState = (RequestMessage) o;
                    // The duration field is used as the character limit; when it is null the input
                    // keeps its previous limit and no warning is set.
                    Integer maxCharacters = formState.duration;
                    if (maxCharacters != null) {
                        fragment.descriptionInput.setMaxCharacters(maxCharacters);
                        // The warning text is the document_hint string formatted with the same
                        // limit, so a limit of 500 puts 500 into the hint.
                        fragment.descriptionInput.showNearLimitWarning(fragment.getString(R.string.document_hint, maxCharacters), 90);
                    }
                    String subtitle = formState.message;
                    // isEmpty covers both null and the empty string, and the subtitle is only ever
                    // made visible here, so a later empty message leaves an earlier subtitle
                    // showing.
                    if (!TextUtils.isEmpty(subtitle)) {
                        fragment.notesSubtitle.setText(subtitle);
                        fragment.notesSubtitle.setVisibility(View.VISIBLE);
                    }
                    String text = formState.text;
                    // Only null is skipped; an empty string still replaces the input's current
                    // text.
                    if (text != null) {
                        fragment.descriptionInput.setText(text);
                    }
                    // Applied on every emission, even when all three fields were null; the regex
                    // character class lists the characters notes may not contain, paired with the
                    // error message for them.
                    fragment.descriptionInput.setForbiddenChars("[&/<>{}|~]", fragment.getString(R.string.doctor_request_forbidden_notes_error_message));
                    return;
                }
            default:
                {
                    RequestFromDoctorFragment fragment = this.fragment;
                    // A null emission fails here when unboxed.
                    boolean z = ((Boolean) o).booleanValue();
                    int i2 = z ? View.VISIBLE : View.GONE;
                    // When the flag is false only the footer is hidden, and it keeps its earlier
                    // text.
                    fragment.footerTitle.setVisibility(i2);
                    if (z) {
                        DoctorLinkSpan spannable = new DoctorLinkSpan(fragment);

                        SpannableString spannableString = new SpannableString(fragment.getString(R.string.content_spannable_string));
                        // Text appended at either edge does not inherit the span.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.davy_grey)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spannableString2 = new SpannableString(fragment.getString(R.string.click_here));
                        spannableString2.setSpan(spannable, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.yale_blue)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spannableString3 = new SpannableString(" ");
                        Drawable load = ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_content_load);
                        // ImageSpan draws the drawable within its bounds, so they are set to its
                        // intrinsic size before it is wrapped.
                        load.setBounds(0, 0, load.getIntrinsicWidth(), load.getIntrinsicHeight());
                        // The image span covers the single space, which only holds the icon.
                        spannableString3.setSpan(new ImageSpan(load), spannableString3.length() - 1, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Each piece keeps the spans attached above when appended, giving grey
                        // message, space, bold blue link, space, icon.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.append(spannableString2);
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.append(spannableString3);
                        fragment.footerTitle.setVisibility(i2);
                        fragment.footerTitle.setText(spannableStringBuilder);
                        // LinkMovementMethod forwards taps inside the text to its clickable spans;
                        // without it the footer text would not respond to touches.
                        fragment.footerTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    return;
                }
        }
    }
}

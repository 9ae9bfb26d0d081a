/*
 * Builds one text block from a list of visit instructions, each description on its own line. A
 * description with a link becomes a clickable URL span. The result is published through LiveData.
 * The class also carries the listener that the expand handler notifies.
 */
package ui.visitinstructions;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import java.util.List;

public final class VisitInstructionsText {
    public MutableLiveData<SpannableStringBuilder> text = new MutableLiveData<>();

    public VisitInstructionsText.ExpandListener listener;

    public VisitInstructionsText() {
        // The listener stays null; the expand handler checks for null before calling it.
        this(null);
    }


    public VisitInstructionsText(VisitInstructionsText.ExpandListener listener) {
        this.listener = listener;
    }

    public final void setInstructions(List<VisitInstructions> instructions) {
        // An empty list publishes an empty text.
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (VisitInstructions item : instructions) {
            // start is the offset where this item's text begins, so the span covers only this
            // item.
            int start = result.length();
            result.append(item.getDescription() + "\n");
            if (item.getLink() != null && !item.getLink().isEmpty()) {
                // The span covers the description but not the trailing newline. A null or empty
                // link gets no span.
                result.setSpan(new URLSpan(item.getLink()),
                        start,
                        start + item.getDescription().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // setValue must be called on the main thread, as LiveData requires.
        text.setValue(result);
    }

    public interface ExpandListener {
        void onExpandedChanged(boolean expanded);
    }
}

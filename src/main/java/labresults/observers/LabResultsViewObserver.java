/*
 * Binds lab results values onto the fragment's views, with the constructor's kind picking one of
 * four branches. The first fills the result date, the provider line and the partial-results notice
 * from a Triple. The second sets the selected-filter label, and the third hides the loading
 * indicator. The last resolves a string resource ID into the no-results text and announces it to
 * accessibility services while that panel is visible. Each view field is checked before use, so a
 * view that has not been bound throws UninitializedPropertyAccessException and not a
 * NullPointerException.
 */
package labresults.observers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.ui.labresults.view.LabsSdkLabResultsFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;

/**
 * As in the other observers, kind fixes the value type: a Triple of date, name and flag for 0, a
 * String for 1, null for 2, and an Integer for any other kind.
 */
public final class LabResultsViewObserver implements Observer {
    public final int kind;
    public final LabsSdkLabResultsFragment fragment;

    public LabResultsViewObserver(LabsSdkLabResultsFragment labsSdkLabResultsFragment, int kind) {
        this.kind = kind;
        this.fragment = labsSdkLabResultsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment = this.fragment;
                Triple triple = (Triple) obj;
                LabsSdkLabResultsFragment.Companion companion = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment, "this$0");
                TextView textView = labsSdkLabResultsFragment.tvResultDate;
                if (textView != null) {
                    // The date string fills the placeholder in labs_sdk_test_date, and it is set
                    // before the provider line is checked, so it updates even if a later view is
                    // unbound.
                    textView.setText(labsSdkLabResultsFragment.getString(R.string.labs_sdk_test_date, (String) triple.getFirst()));
                    String str = (String) triple.getSecond();
                    // An empty provider name hides the line instead of showing a
                    // bare prefix. A null name throws here.
                    if (str.length() == 0) {
                        TextView textView2 = labsSdkLabResultsFragment.tvProviderName;
                        if (textView2 != null) {
                            textView2.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvProviderName");
                            throw null;
                        }
                    } else {
                        TextView textView3 = labsSdkLabResultsFragment.tvProviderName;
                        if (textView3 != null) {
                            String string = labsSdkLabResultsFragment.getString(R.string.labs_sdk_refer_doctor_prefix);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string\n     \u2026_sdk_refer_doctor_prefix)");
                            // The name goes into the prefix resource through String.format, which
                            // ignores extra arguments, so a prefix with no placeholder would show
                            // no name.
                            String format = String.format(string, Arrays.copyOf(new Object[]{str}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textView3.setText(format);
                            TextView textView4 = labsSdkLabResultsFragment.tvProviderName;
                            if (textView4 != null) {
                                // Every non-empty name sets VISIBLE again, so a line hidden by an
                                // earlier empty name comes back.
                                textView4.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvProviderName");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvProviderName");
                            throw null;
                        }
                    }
                    // The third element is unboxed directly, so a null flag throws.
                    View textView5 = labsSdkLabResultsFragment.tvPartialResults;
                    if (textView5 != null) {
                        // With partial results the notice shows; otherwise it takes no space.
                        textView5.setVisibility(((Boolean) triple.getThird()).booleanValue() ? View.VISIBLE : View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPartialResults");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvResultDate");
                    throw null;
                }
            case 1:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment2 = this.fragment;
                String str2 = (String) obj;
                LabsSdkLabResultsFragment.Companion companion2 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment2, "this$0");
                // A null label throws here, before the view is touched.
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                TextView selectedParamView = labsSdkLabResultsFragment2.tvFilterSelectedParam;
                if (selectedParamView != null) {
                    selectedParamView.setText(str2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFilterSelectedParam");
                    throw null;
                }
            case 2:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment3 = this.fragment;
                Void event = (Void) obj;
                LabsSdkLabResultsFragment.Companion companion3 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment3, "this$0");
                // The event carries no value, and each arrival hides the loading indicator.
                labsSdkLabResultsFragment3.showLoading(false);
                return;
            default:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment4 = this.fragment;
                Integer num = (Integer) obj;
                LabsSdkLabResultsFragment.Companion companion4 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                TextView noResultsTextView = labsSdkLabResultsFragment4.tvNoResultsText;
                if (noResultsTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvNoResultsText");
                    throw null;
                }
                // The Integer is a string resource ID resolved at this point, and an ID with no
                // resource makes getString throw Resources.NotFoundException.
                noResultsTextView.setText(labsSdkLabResultsFragment4.getString(num.intValue()));
                View view = labsSdkLabResultsFragment4.vNoResults;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vNoResults");
                    throw null;
                } else if (view.getVisibility() == View.VISIBLE) {
                    View view2 = labsSdkLabResultsFragment4.vNoResults;
                    if (view2 != null) {
                        TextView textView6 = labsSdkLabResultsFragment4.tvNoResultsText;
                        if (textView6 != null) {
                            view2.announceForAccessibility(textView6.getText());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvNoResultsText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vNoResults");
                        throw null;
                    }
                } else {
                    // While hidden, the panel keeps the new text, and that text shows when the
                    // panel next becomes visible.
                    return;
                }
        }
    }
}

/*
 * Reacts to a Boolean flag on behalf of the choice fragment. When the flag is true, it only
 * replaces the main button's text. When it is false, it reveals the link layout, the title, the
 * study payment text and its link, and underlines the link. It then sets a different button text
 * and gives the link layout a click listener and a content description. Each view field is checked
 * for null just before use; a null field is reported as an uninitialised property and ends the
 * call with an exception.
 */
package pharm.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.doctorrequest.handlers.ViewClickListener;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

/*
 * Shows the study payment link and sets the button text depending on the observed flag.
 */
public final class PharmLinkVisibilityObserver implements Observer {

    public final PharmacyChoiceFragment fragment;

    public PharmLinkVisibilityObserver(PharmacyChoiceFragment pharmacyChoiceFragment) {
        fragment = pharmacyChoiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value fails the check below with an exception before any view is touched.
        Boolean bool = (Boolean) obj;
        PharmacyChoiceFragment pharmacyChoiceFragment = fragment;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // True path: the link views keep whatever visibility they already had; only the button
        // text changes.
        if (bool.booleanValue()) {
            TextView textView = pharmacyChoiceFragment.buttonObnetecPharm;
            if (textView != null) {
                textView.setText(pharmacyChoiceFragment.getString(R.string.pharm_link_visibility_text_3));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonContoso");
                throw null;
            }
        } else {
            // False path order: the four views are made visible first, then the button and link
            // layout are configured. A null field part way through leaves the earlier views
            // visible with no listener on the layout.
            View view = pharmacyChoiceFragment.linkLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                View obnetecPharmTitle = pharmacyChoiceFragment.obnetecPharmTitle;
                if (obnetecPharmTitle != null) {
                    obnetecPharmTitle.setVisibility(View.VISIBLE);
                    View studyPayment = pharmacyChoiceFragment.studyPayment;
                    if (studyPayment != null) {
                        studyPayment.setVisibility(View.VISIBLE);
                        View studyPaymentLink = pharmacyChoiceFragment.studyPaymentLink;
                        if (studyPaymentLink != null) {
                            studyPaymentLink.setVisibility(View.VISIBLE);
                            TextView textView2 = pharmacyChoiceFragment.studyPaymentLink;
                            if (textView2 != null) {
                                // Bitwise OR keeps the paint flags already set on the link and
                                // adds underline; assigning the underline flag alone would drop
                                // the others.
                                textView2.setPaintFlags(textView2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                TextView buttonObnetecPharm = pharmacyChoiceFragment.buttonObnetecPharm;
                                if (buttonObnetecPharm != null) {
                                    buttonObnetecPharm.setText(pharmacyChoiceFragment.getString(R.string.pharm_link_visibility_text));
                                    View linkLayout = pharmacyChoiceFragment.linkLayout;
                                    if (linkLayout != null) {
                                        // setOnClickListener replaces any listener already on the
                                        // layout, so repeated false emissions still leave just one
                                        // listener, built from this fragment.
                                        linkLayout.setOnClickListener(new ViewClickListener(pharmacyChoiceFragment, 25));
                                        View view6 = pharmacyChoiceFragment.linkLayout;
                                        if (view6 != null) {
                                            // The content description gives the clickable layout a
                                            // label that accessibility services read out.
                                            view6.setContentDescription(pharmacyChoiceFragment.getString(R.string.pharm_link_visibility_text_2));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("constraintLayoutLink");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("constraintLayoutLink");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonContoso");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("textViewStudyPaymentLink");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewStudyPaymentLink");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewStudyPayment");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewContosoTitle");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("constraintLayoutLink");
                throw null;
            }
        }
    }
}

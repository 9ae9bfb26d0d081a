/*
 * Renders an availability result into the fragment. populateEntries is called with the available
 * flag before either branch. Then either the move button is revealed, or the renew-time message
 * and its layout are shown. Views come from the fragment's fields, and an unset one raises an
 * uninitialized-property exception instead of being skipped.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common2.FormatUtils;

import app.zaldaro.model.LanneRexAvailability;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

/**
 * Updates the fragment from a LanneRexAvailability value. When available, the move button is
 * shown; when not, the time the service renews is shown.
 */
public final class AvailabilityObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public AvailabilityObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LanneRexAvailability lanneRexAvailability = (LanneRexAvailability) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        // A null value throws here, so the source must not post null.
        Intrinsics.checkNotNullExpressionValue(lanneRexAvailability, "zaldaRoCheckAvailability");
        Objects.requireNonNull(zaldaRoFragment);
        // This runs before either branch, so the entry list already reflects availability even if
        // a view below is unset and throws.
        zaldaRoFragment.populateEntries(lanneRexAvailability.available);
        if (lanneRexAvailability.available) {
            View view = zaldaRoFragment.moveToZaldaRoButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("moveToZaldaRoButton");
                throw null;
            }
        } else {
            TextView textView = zaldaRoFragment.serviceUnAvailableSubTitle;
            if (textView != null) {
                // The same date is formatted twice, once as day/month/two-digit year and once as
                // 24-hour hours:minutes.
                String formatDateHebrewShort = FormatUtils.formatDate(lanneRexAvailability.date, "dd/MM/yy");
                Intrinsics.checkNotNullExpressionValue(formatDateHebrewShort, "getDateAsString(date, Fo…dd_MM_yy_SLASH_SEPARATED)");
                String formatDateHebrew = FormatUtils.formatDate(lanneRexAvailability.date, "HH:mm");
                Intrinsics.checkNotNullExpressionValue(formatDateHebrew, "getDateAsString(date, FormatUtil.HH_mm)");
                String string = zaldaRoFragment.getString(R.string.obnetec_red_service_will_renew_at);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.macca…ed_service_will_renew_at)");
                // Arrays.copyOf with length 2 just passes both strings as the varargs array, so
                // the resource string gets the date as its first argument and the time as its
                // second.
                String format = String.format(string, Arrays.copyOf(new Object[]{formatDateHebrewShort, formatDateHebrew}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                // The text is set before the layout is shown, so the message is already filled in
                // when it becomes visible.
                View availabilityTimesLayout = zaldaRoFragment.availabilityTimesLayout;
                if (availabilityTimesLayout != null) {
                    availabilityTimesLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("AvailabilityTimesConstraintLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("availabilityTimeTextView");
                throw null;
            }
        }
    }
}

/*
 * Lets the list adapter's diffing treat two entries of the same type as one row, and redraws that
 * row only when the entries differ under equals.
 */
package app.obligation2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import triage.TriageObligationEntry;

public final class TriajDiffCallback extends DiffUtil.ItemCallback<TriageObligationEntry> {

    @Override
    public final boolean areContentsTheSame(final TriageObligationEntry oldItem, final TriageObligationEntry newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(final TriageObligationEntry oldItem, final TriageObligationEntry newItem) {
        return oldItem.type == newItem.type;
    }
}

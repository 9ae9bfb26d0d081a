/*
 * RecyclerView holder that looks up the tvText TextView in its item view once, at construction,
 * and keeps it in textView.
 */
package ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public static final TextViewHolderCompanion COMPANION = new TextViewHolderCompanion(null);

    public final TextView textView;

    public static final class TextViewHolderCompanion {
        public TextViewHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public TextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvText);
        // Throws if the item view has no tvText view, so textView is never null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvText)");
        this.textView = (TextView) findViewById;
    }

    /**
     * Ignores the marker and delegates to the one-argument constructor.
     */
    public TextViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }
}

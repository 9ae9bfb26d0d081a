/*
 * Holds direct references to the views of one file-list row, so the adapter does not look them up
 * on each bind.
 */
package ui.attachments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView errorText;
    public final ImageButton deleteButton;
    public final LottieAnimationView loader;

    /**
     * Each view is looked up once when the holder is created. If an id is missing from the
     * inflated layout, that field is null. If a view has a different type than the cast,
     * construction throws.
     */
    public FileViewHolder(View view) {
        super(view);
        this.container = (ConstraintLayout) view.findViewById(R.id.clFileContainer);
        this.icon = (ImageView) view.findViewById(R.id.ivIcon);
        this.titleText = (TextView) view.findViewById(R.id.tvText);
        this.deleteButton = (ImageButton) view.findViewById(R.id.ibDelete);
        this.loader = (LottieAnimationView) view.findViewById(R.id.lavLoader);
        this.errorText = (TextView) view.findViewById(R.id.tvError);
    }
}

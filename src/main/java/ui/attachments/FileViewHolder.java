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
     * Views are looked up once per holder. The item layout must contain each id with a matching
     * view type, or the cast throws.
     */
    public FileViewHolder(View view) {
        super(view);
        final View findViewById = view.findViewById(R.id.clFileContainer);
        this.container = (ConstraintLayout) findViewById;
        final View findViewById2 = view.findViewById(R.id.ivIcon);
        this.icon = (ImageView) findViewById2;
        final View findViewById3 = view.findViewById(R.id.tvText);
        this.titleText = (TextView) findViewById3;
        final View findViewById4 = view.findViewById(R.id.ibDelete);
        this.deleteButton = (ImageButton) findViewById4;
        final View findViewById5 = view.findViewById(R.id.lavLoader);
        this.loader = (LottieAnimationView) findViewById5;
        final View findViewById6 = view.findViewById(R.id.tvError);
        this.errorText = (TextView) findViewById6;
    }
}

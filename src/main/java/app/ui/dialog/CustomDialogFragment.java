/*
 * A dialog fragment driven entirely by its argument Bundle, which CustomDialogFragmentBuilder
 * fills with a request tag, optional layout and size overrides, a full-screen flag, an image,
 * title and body text with colors, and two ButtonConfig entries. onAttach insists that the host
 * context implements CustomDialogFragmentListener. onCreateView inflates the chosen layout,
 * onViewCreated binds the image, texts and buttons from the arguments, and onStart sizes and
 * styles the window. Button clicks come back to onClick, which forwards them to the listener
 * together with the request tag. Keys the builder never sets read back as 0, false or null, and
 * those values select the default behaviour.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Objects;
import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;

/**
 * A generic modal whose main title text is taken from the
 * ARG_MAIN_TITLE argument and whose body text is taken from
 * the ARG_BODY argument.
 * <p>
 * If ARG_MAIN_TITLE is null the title will be invisible
 */

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Keys into the argument Bundle; because the values live in the arguments, they survive the
     * fragment being recreated.
     */
    private static final String ARG_TAG = "ARG_TAG";
    private static final String ARG_LAYOUT_RES = "ARG_LAYOUT_RES";
    private static final String ARG_DIALOG_WIDTH_IN_PIXELS = "ARG_DIALOG_WIDTH_IN_PIXELS";
    private static final String ARG_DIALOG_HEIGHT_IN_PIXELS = "ARG_DIALOG_HEIGHT_IN_PIXELS";
    private static final String ARG_IS_FULL_SCREEN = "ARG_IS_FULL_SCREEN";
    private static final String ARG_IMAGE_DRAWABLE_RES = "ARG_IMAGE_DRAWABLE_RES";
    private static final String ARG_MAIN_TITLE = "ARG_MAIN_TITLE";
    private static final String ARG_MAIN_TITLE_COLOR_INT = "ARG_MAIN_TITLE_COLOR_INT";
    private static final String ARG_BODY = "ARG_BODY";
    private static final String ARG_BODY_COLOR_INT = "ARG_BODY_COLOR_INT";
    private static final String ARG_WHITE_BUTTON = "ARG_WHITE_BUTTON";
    private static final String ARG_BLUE_BUTTON = "ARG_BLUE_BUTTON";

    /**
     * Assigned in onAttach from the host context; onClick dereferences it.
     */
    public CustomDialogFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails as soon as the fragment attaches to a host that cannot receive callbacks, instead
        // of failing later on the first click.
        if (!(context instanceof CustomDialogFragment.CustomDialogFragmentListener)) {
            throw new ClassCastException(context.getClass().getSimpleName()
                    + " must implement CustomDialogFragmentListener");
        }

        listener = (CustomDialogFragment.CustomDialogFragmentListener) context;
    }

    /**
     * Relies on the arguments having been set, as CustomDialogFragmentBuilder.build does; it
     * returns the tag given to the builder.
     */
    public final String getRequestTag() {
        return getArguments().getString(ARG_TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        int resLayout = R.layout.fragment_custom_dialog;
        // Must run before the dialog's content is set, which is why it happens here in
        // onCreateView, ahead of inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle args = getArguments();

        // getInt returns 0 for an absent key, so 0 keeps the default fragment_custom_dialog
        // layout.
        if (args.getInt(ARG_LAYOUT_RES) != 0)
            resLayout = args.getInt(ARG_LAYOUT_RES);

        return inflater.inflate(resLayout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // The dialog, its window or the activity can be null at this point, so sizing is skipped
        // rather than risking a crash.
        if (dialog != null && dialog.getWindow() != null && getActivity() != null) {
            Window window = getDialog().getWindow();
            Bundle args = getArguments();

            // The default width is 90% of the activity's content view. Multiplying before dividing
            // avoids integer truncation: 1080 * 9 / 10 gives 972, whereas 9 / 10 first would give
            // 0.
            int width = getActivity().findViewById(android.R.id.content).getWidth() * 9 / 10;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Explicit pixel sizes replace the defaults only when they are nonzero; the height
            // otherwise wraps its content.
            if (args.getInt(ARG_DIALOG_WIDTH_IN_PIXELS) != 0)
                width = args.getInt(ARG_DIALOG_WIDTH_IN_PIXELS);

            if (args.getInt(ARG_DIALOG_HEIGHT_IN_PIXELS) != 0)
                height = args.getInt(ARG_DIALOG_HEIGHT_IN_PIXELS);

            // Full-screen mode removes the dimming behind the dialog and paints the window with
            // the immersive background color instead.
            if (args.getBoolean(ARG_IS_FULL_SCREEN)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawableResource(R.color.immersive_dialog_background);
            }

            window.setLayout(width, height);
        }
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Bundle args = getArguments();

        // Missing keys come back as 0 or null here, and each of those means "hide" or "leave as
        // the layout defines it" below.
        int imageDrawableRes = args.getInt(ARG_IMAGE_DRAWABLE_RES);
        String mainTitle = args.getString(ARG_MAIN_TITLE);
        int mainTitleColor = args.getInt(ARG_MAIN_TITLE_COLOR_INT);
        String body = args.getString(ARG_BODY);
        int bodyColor = args.getInt(ARG_BODY_COLOR_INT);

        ImageView iconImageView = v.findViewById(R.id.imageView);

        // GONE rather than INVISIBLE, so an absent image takes up no space in the layout.
        if (imageDrawableRes == 0) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(imageDrawableRes);
        }

        TextView mainTitleTextView = v.findViewById(R.id.text_view_main_title);

        if (mainTitle != null) {
            mainTitleTextView.setText(mainTitle);

            // A color of 0 keeps the layout's own text color, which means a fully transparent
            // color int can never be applied.
            if ( mainTitleColor != 0 ) {
                mainTitleTextView.setTextColor(mainTitleColor);
            }
        } else {
            mainTitleTextView.setVisibility(TextView.GONE);
        }

        TextView bodyTextView = v.findViewById(R.id.text_view_body);

        if (body != null) {
            bodyTextView.setText(body);

            if (bodyColor != 0) {
                bodyTextView.setTextColor(bodyColor);
            }
        } else {
            bodyTextView.setVisibility(TextView.GONE);
        }

        // A null ButtonConfig, such as one stored under a key that was never set, reaches
        // bindButton and hides that button.
        Button whiteButton = v.findViewById(R.id.white_button);
        ButtonConfig whiteButtonConfig = getArguments().getParcelable(ARG_WHITE_BUTTON);
        bindButton(whiteButtonConfig, whiteButton);

        Button blueButton = v.findViewById(R.id.blue_button);
        ButtonConfig blueButtonConfig = getArguments().getParcelable(ARG_BLUE_BUTTON);
        bindButton(blueButtonConfig, blueButton);
    }

    /**
     * Shows and configures the button from its config, or hides it when there is no config or its
     * text resource is 0.
     */
    public final void bindButton(ButtonConfig buttonConfig, Button button) {
        // Hide the button if no text is provided
        if (Objects.isNull(buttonConfig) || buttonConfig.getTextRes() == 0) {
            button.setVisibility(View.GONE);
            return;
        }

        button.setVisibility(View.VISIBLE);

        // The icon goes in the end (right) compound slot with a 15 px gap. setCompoundDrawables
        // draws the icon using its current bounds, so the fixed 40 x 40 px setBounds call is what
        // makes it visible at all.
        if (buttonConfig.getIconRes() != 0) {
            Drawable icon;

            if (buttonConfig.isVector()) {
                icon = VectorDrawableCompat.create(getResources(), buttonConfig.getIconRes(), null);
            } else {
                icon = ResourcesCompat.getDrawable(getResources(), buttonConfig.getIconRes(), null);
            }

            icon.setBounds(0, 0, 40, 40);
            button.setCompoundDrawables(null, null, icon, null);
            button.setCompoundDrawablePadding(15);
        }

        button.setText(buttonConfig.getTextRes());
        // The fragment itself handles clicks for both buttons, and onClick tells them apart by
        // view id.
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // enter/exit hooks wrapped around the click handling
        ClickTrace.enter(v);
        try {
            // The blue button calls onPrimaryClick and passes the request tag; the white button
            // calls onSecondaryClick without it. Any other id is ignored.
            String requestTag = getRequestTag();

            switch (v.getId()) {
                case R.id.blue_button:
                    listener.onPrimaryClick(this, requestTag);
                    break;
                case R.id.white_button:
                    listener.onSecondaryClick(this);
                    break;
                default:
                    break;
            }
            // exit runs on the normal path and on the exception path, so every enter is paired
            // with an exit. Rethrowing keeps the original exception for the caller.
            ClickTrace.exit();
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }

    /**
     * Collects dialog options into a Bundle; the tag is stored at construction. The activity is
     * used to resolve string resources as soon as each setter is called, so the Bundle holds text
     * rather than resource ids.
     */
    public static final class CustomDialogFragmentBuilder {
        public Bundle arguments;
        public final Activity activity;

        public CustomDialogFragmentBuilder(@NonNull Activity activity, @NonNull String tag) {
            this.arguments = new Bundle();
            this.activity = activity;
            arguments.putString(ARG_TAG, tag);
        }

        @NonNull
        public CustomDialogFragment build() {
            Bundle args = arguments;
            CustomDialogFragment fragment = new CustomDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public CustomDialogFragmentBuilder setImageRes(int imageRes) {
            arguments.putInt(ARG_IMAGE_DRAWABLE_RES, imageRes);
            return this;
        }

        public CustomDialogFragmentBuilder setMainTitle(@StringRes int mainTitleRes) {
            // The string is resolved immediately with the activity's current resources and stored
            // as text under ARG_MAIN_TITLE.
            arguments.putString(ARG_MAIN_TITLE, activity.getString(mainTitleRes));
            return this;
        }

        public CustomDialogFragmentBuilder setBody(@StringRes int bodyRes) {
            arguments.putString(ARG_BODY, activity.getString(bodyRes));
            return this;
        }

        public CustomDialogFragmentBuilder setBlueButton(ButtonConfig buttonConfig) {
            arguments.putParcelable(ARG_BLUE_BUTTON, buttonConfig);
            return this;
        }
    }

    /**
     * Implemented by the host context. Only the primary callback receives the request tag, which
     * lets one host tell apart several dialogs it has shown.
     */
    public interface CustomDialogFragmentListener {
        void onPrimaryClick(CustomDialogFragment fragment, String requestTag);

        void onSecondaryClick(CustomDialogFragment fragment);
    }
}

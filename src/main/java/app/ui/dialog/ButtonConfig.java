/*
 * Describes one dialog button as a text resource, an icon resource, a flag for whether that icon
 * is a vector, a color resource and a content description. Instances are assembled in
 * ButtonConfigBuilder and copied out by build(); the two static factories give preset confirm and
 * cancel buttons. As a Parcelable it can be stored in a fragment argument Bundle and rebuilt later
 * through CREATOR, which reads the fields back in the same order writeToParcel wrote them.
 */
package app.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import com.renletix.obnetec.R;

public class ButtonConfig implements Parcelable {

    /**
     * A value of 0 means no text, and CustomDialogFragment.bindButton then hides the button
     * entirely.
     */
    private int textRes;
    /**
     * 0 means no icon; bindButton only loads and attaches a drawable when this is nonzero.
     */
    private int iconRes;
    /**
     * Picks the loader in bindButton: true uses VectorDrawableCompat, false uses
     * ResourcesCompat.getDrawable.
     */
    private boolean iconVector;
    private int colorRes;

    private String contentDescription;

    public int getTextRes() {
        return textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Reachable only through ButtonConfigBuilder.build(), so every field starts as whatever the
     * builder held at that moment.
     */
    private ButtonConfig(ButtonConfigBuilder builder) {
        this.textRes = builder.textRes;
        this.iconRes = builder.iconRes;
        this.iconVector = builder.iconVector;
        this.colorRes = builder.colorRes;
        this.contentDescription = builder.contentDescription;
    }

    /**
     * Uses the three-argument builder with the check drawable flagged as a vector, then assigns
     * colorRes on the builder before build() copies it.
     */
    public static ButtonConfig createPrimary() {

        ButtonConfigBuilder buttonConfigBuilder = new ButtonConfigBuilder(
                R.string.OK,
                R.drawable.check_drawable,
                true);

        buttonConfigBuilder.colorRes = R.string.OK;

        return buttonConfigBuilder.build();
    }

    /**
     * Same shape as createPrimary but with the cancel drawable; contentDescription is left null in
     * both presets.
     */
    public static ButtonConfig createSecondary() {

        ButtonConfigBuilder buttonConfigBuilder = new ButtonConfigBuilder(
                R.string.OK,
                R.drawable.cancel_drawable,
                true);

        buttonConfigBuilder.colorRes = R.string.OK;

        return buttonConfigBuilder.build();
    }

    /**
     * Fields are public so callers can set colorRes and contentDescription directly on the builder
     * before calling build().
     */
    public static final class ButtonConfigBuilder {
        public int textRes;
        public int iconRes;
        public boolean iconVector;
        public int colorRes;

        public String contentDescription;

        /**
         * Text-only form: the icon is 0, so no icon is drawn, and iconVector keeps its default of
         * false.
         */
        public ButtonConfigBuilder(int textRes) {
            this.textRes = textRes;
            this.iconRes = 0;
        }

        public ButtonConfigBuilder(int textRes, int iconRes, boolean iconVector) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.iconVector = iconVector;
        }

        @NonNull
        public ButtonConfig build() {
            return new ButtonConfig(this);
        }
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public boolean isVector() {
        return iconVector;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because a Parcel has no field names. The boolean goes out as a byte 1 or 0.
        dest.writeInt(this.textRes);
        dest.writeInt(this.iconRes);
        dest.writeByte(this.iconVector ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colorRes);
        dest.writeString(this.contentDescription);
    }

    public ButtonConfig(Parcel in) {
        this.textRes = in.readInt();
        this.iconRes = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 written above.
        this.iconVector = in.readByte() != 0;
        this.colorRes = in.readInt();
        this.contentDescription = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR, and Bundle.getParcelable uses it to rebuild the
     * object through the Parcel constructor.
     */
    public static final Parcelable.Creator<ButtonConfig> CREATOR = new Parcelable.Creator<ButtonConfig>() {
        @Override
        public ButtonConfig createFromParcel(Parcel source) {
            return new ButtonConfig(source);
        }

        @Override
        public ButtonConfig[] newArray(int size) {
            return new ButtonConfig[size];
        }
    };
}

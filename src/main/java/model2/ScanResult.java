/*
 * Parcelable value holder for one result item: name, description, selection flag, position, an
 * optional Bitmap image and an optional tag, with plain getters and setters. writeToParcel and the
 * Parcel constructor use the same field order: position, selected, name, description, image, tag.
 * CREATOR rebuilds instances through that constructor, so changing the order in only one of them
 * would read values into the wrong fields.
 */
package model2;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ScanResult implements Parcelable {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    private String name;
    private boolean selected;
    private int position;
    private String description;
    private Bitmap image;
    private String tag;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // The flag is stored as one byte, 1 for true and 0 for false. Reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(name);
        dest.writeString(description);

        // The image is written as a nested Parcelable, so a null image is written as null and read
        // back as null.
        dest.writeParcelable(image, flags);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        // 0 means the contents carry no special objects such as file descriptors.
        return 0;
    }

    /**
     * Name and description start out as non-null empty strings, while image and tag start as null.
     */
    public ScanResult() {
        this.name = "";
        this.selected = false;
        this.position = 0;
        this.description = "";
        this.image = null;
        this.tag = null;
    }

    /**
     * The five-argument form leaves the tag null.
     */
    public ScanResult(String name, boolean selected, int position, String description, Bitmap image) {
        this.name = name;
        this.selected = selected;
        this.position = position;
        this.description = description;
        this.image = image;
        this.tag = null;
    }

    public ScanResult(String name, boolean selected, int position, String description, Bitmap image, String tag) {
        this.name = name;
        this.selected = selected;
        this.position = position;
        this.description = description;
        this.image = image;
        this.tag = tag;
    }

    /**
     * Must read in exactly the order writeToParcel wrote; for example, the int read first is the
     * position.
     */
    public ScanResult(Parcel in) {
        position = in.readInt();
        selected = in.readByte() != 0;
        name = in.readString();
        description = in.readString();
        // The Bitmap class loader is passed so the nested image can be recreated.
        image = in.readParcelable(Bitmap.class.getClassLoader());
        tag = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild ScanResult objects and arrays from a Parcel.
     */
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    /* ---------- [GETTERS] ---------- */
    /**
     * returns result name
     *
     * @return name <String>
     */
    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getDescription() {
        return this.description;
    }

    public Bitmap getImage() { return this.image; }

    public String getTag() { return this.tag; }

    public int getPosition() {
        return this.position;
    }

    /*   -----------------   SETTERS   -------------------   */

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(Bitmap image) { this.image = image; }

    public void setTag(String tag) { this.tag = tag; }

    /**
     * sets item selection state
     *
     * @param selected <boolean> state (selected - true/false)
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

}

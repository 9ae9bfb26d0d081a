package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Parcelable strings.
 */
public class ParcelableStrings implements Parcelable {
    /**
     * The Part 1.
     */
    private String part1;
    /**
     * The Part 2.
     */
    private String part2;
    /**
     * The Part 3.
     */
    private String part3;
    /**
     * The Part 4.
     */
    private String part4;
    /**
     * The Part 5.
     */
    private String part5;
    /**
     * The Part 6.
     */
    private String part6;
    /**
     * The Part 7.
     */
    private String part7;
    /**
     * The Part 8.
     */
    private String part8;
    /**
     * The Part 9.
     */
    private String part9;
    /**
     * The Part 10.
     */
    private String part10;
    /**
     * The Part 11.
     */
    private String part11;





    /**
     * Instantiates a new Parcelable strings.
     *
     * @param part1  the part 1
     * @param part2  the part 2
     * @param part3  the part 3
     * @param part4  the part 4
     * @param part5  the part 5
     * @param part6  the part 6
     * @param part7  the part 7
     * @param part8  the part 8
     * @param part9  the part 9
     * @param part10 the part 10
     * @param part11 the part 11
     */
    public ParcelableStrings(String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String part9, String part10, String part11) {
        // Each argument becomes the matching partN field in the same position; none is checked, so
        // null parts are kept as null.
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
        this.part11 = part11;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel strings are read back by position, not by name, so this write order must stay
        // identical to the read order in ParcelableStrings(Parcel). Adding, removing or reordering
        // a part means changing both places together. A null part round-trips as null.
        parcel.writeString(part1);
        parcel.writeString(part2);
        parcel.writeString(part3);
        parcel.writeString(part4);
        parcel.writeString(part5);
        parcel.writeString(part6);
        parcel.writeString(part7);
        parcel.writeString(part8);
        parcel.writeString(part9);
        parcel.writeString(part10);
        parcel.writeString(part11);
    }

    /**
     * Instantiates a new Parcelable strings.
     *
     * @param parcel the parcel
     */
    public ParcelableStrings(Parcel parcel) {
        // Reads the parts in exactly the order writeToParcel wrote them. Any mismatch shifts every
        // later value into the wrong field without an error.
        part1 = parcel.readString();
        part2 = parcel.readString();
        part3 = parcel.readString();
        part4 = parcel.readString();
        part5 = parcel.readString();
        part6 = parcel.readString();
        part7 = parcel.readString();
        part8 = parcel.readString();
        part9 = parcel.readString();
        part10 = parcel.readString();
        part11 = parcel.readString();
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<ParcelableStrings> CREATOR = new Creator<ParcelableStrings>() {
        @Override
        public ParcelableStrings createFromParcel(Parcel in) {
            return new ParcelableStrings(in);
        }

        @Override
        public ParcelableStrings[] newArray(int size) {
            // Returns an array of nulls; the framework fills it with createFromParcel results.
            return new ParcelableStrings[size];
        }
    };

    /**
     * Gets part 5.
     *
     * @return the part 5
     */
    public String getPart5() {
        return part5;
    }

    /**
     * Gets part 1.
     *
     * @return the part 1
     */
    public String getPart1() {
        return part1;
    }

    /**
     * Gets part 2.
     *
     * @return the part 2
     */
    public String getPart2() {
        return part2;
    }

    /**
     * Gets part 6.
     *
     * @return the part 6
     */
    public String getPart6() {
        return part6;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Gets part 7.
     *
     * @return the part 7
     */
    public String getPart7() {
        return part7;
    }

    /**
     * Gets part 3.
     *
     * @return the part 3
     */
    public String getPart3() {
        return part3;
    }

    /**
     * Gets part 8.
     *
     * @return the part 8
     */
    public String getPart8() {
        return part8;
    }

    /**
     * Gets part 9.
     *
     * @return the part 9
     */
    public String getPart9() {
        return part9;
    }

    /**
     * Gets part 4.
     *
     * @return the part 4
     */
    public String getPart4() {
        return part4;
    }

    /**
     * Gets part 10.
     *
     * @return the part 10
     */
    public String getPart10() {
        return part10;
    }

    /**
     * Gets part 11.
     *
     * @return the part 11
     */
    public String getPart11() {
        return part11;
    }
}

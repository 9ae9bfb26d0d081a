/*
 * Holds one appointment's values as a model that Gson fills through the @Expose fields and the
 * setters, and that Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor work as a pair: the constructor reads each field back in exactly the order
 * writeToParcel wrote it, so the two must always change together. The getters and setters only
 * read and write fields, and no method validates or derives a value.
 */
package app.appointments4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import java.util.Date;
import java.util.List;

/**
 * Model object encapsulated appointment details
 */
public class AppointmentDetails implements Parcelable {


    @Expose
    private String text1;
    @Expose
    private String text2;
    @Expose
    private String text3;
    @Expose
    private String text4;
    @Expose
    private String text5;
    @Expose
    private String text6;

    @Expose
    private String text11;
    @Expose
    private String text12;

    @Expose
    private String text15;
    @Expose
    private String text16;
    @Expose
    private String text17;

    @Expose
    private String text20;

    @Expose
    private String text7;
    @Expose
    private String text8;
    @Expose
    private String text9;
    @Expose
    private String text10;
    @Expose
    private String text13;
    @Expose
    private String text14;

    @Expose
    private String text19;
    @Expose
    private String text21;


    @Expose
    private int number1;
    @Expose
    private int number2;

    @Expose
    private String title;

    @Expose(deserialize = false, serialize = true)
    public List<VisitInstructions> visitInstructions;

    /**
     * In a Parcel this is stored as epoch milliseconds, with -1 standing for null.
     */
    @Expose
    private Date date;



    /**
     * All strings, the date and the list start as null, and both ints start as 0; Gson or the
     * setters fill them in afterwards.
     */
    public AppointmentDetails() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel reads are positional and
     * keep no field names, so each read must match the write at the same position. For example,
     * the long read third is the date written third; a read out of step moves every later value
     * into the wrong field.
     */
    public AppointmentDetails(Parcel in) {
        // Gives null when a null list was written, because writeTypedList marks a null list with a
        // -1 length.
        visitInstructions = in.createTypedArrayList(VisitInstructions.CREATOR);
        title = in.readString();
        long tmpDate = in.readLong();
        // Here -1 is the marker that writeToParcel uses for a null date, so it maps back to null.
        // Any other value becomes a Date with that many milliseconds; for example, 0 gives the
        // start of the epoch.
        date = tmpDate == -1 ? null : new Date(tmpDate);
        text1 = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        text4 = in.readString();
        text5 = in.readString();
        text6 = in.readString();
        text7 = in.readString();
        text8 = in.readString();
        text9 = in.readString();
        text10 = in.readString();
        text11 = in.readString();
        text12 = in.readString();
        text13 = in.readString();
        text14 = in.readString();
        text15 = in.readString();
        text16 = in.readString();
        text17 = in.readString();
        // text18 is declared further down beside its accessors, but in the parcel order it still
        // sits between text17 and text19.
        text18 = in.readString();
        text19 = in.readString();
        // The two ints come after text19 and before text20 and text21, which matches the write
        // order.
        number1 = in.readInt();
        number2 = in.readInt();
        text20 = in.readString();
        text21 = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild instances
     * and arrays; createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<AppointmentDetails> CREATOR = new Creator<AppointmentDetails>() {
        @Override
        public AppointmentDetails createFromParcel(Parcel in) {
            return new AppointmentDetails(in);
        }

        @Override
        public AppointmentDetails[] newArray(int size) {
            return new AppointmentDetails[size];
        }
    };

    public String getText4() {
        return text4;
    }

    public String getText18() {
        return text18;
    }

    public void setText18(String text18) {
        this.text18 = text18;
    }

    /**
     * Gson exposes this field like the other text fields, and it is parceled in the slot after
     * text17.
     */
    @Expose
    private String text18;



    public String getText17() {
        return text17;
    }

    public void setText17(String text17) {
        this.text17 = text17;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setDate(Date date) {
        this.date = date;
    }


    public void setText21(String text21) {
        this.text21 = text21;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public void setText20(String text20) {
        this.text20 = text20;
    }

    public void setText13(String text13) {
        this.text13 = text13;
    }

    public void setText19(String text19) {
        this.text19 = text19;
    }

    public void setText16(String text16) {
        this.text16 = text16;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText12(String text12) {
        this.text12 = text12;
    }

    public void setText9(String text9) {
        this.text9 = text9;
    }

    public void setText10(String text10) {
        this.text10 = text10;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public void setText14(String text14) {
        this.text14 = text14;
    }

    public void setText15(String text15) {
        this.text15 = text15;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public void setText11(String text11) {
        this.text11 = text11;
    }

    public void setVisitInstructions(List<VisitInstructions> visitInstructions) {
        this.visitInstructions = visitInstructions;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public String getTitle() {
        return title;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public Date getDate() {
        return date;
    }

    public String getText21() {
        return text21;
    }

    public int getNumber2() {
        return number2;
    }

    public String getText20() {
        return text20;
    }

    public String getText13() {
        return text13;
    }

    public String getText19() {
        return text19;
    }

    public String getText16() {
        return text16;
    }

    public String getText3() {
        return text3;
    }

    public String getText5() {
        return text5;
    }

    public String getText12() {
        return text12;
    }

    public String getText9() {
        return text9;
    }

    public String getText10() {
        return text10;
    }

    public String getText2() {
        return text2;
    }

    public String getText1() {
        return text1;
    }

    public int getNumber1() {
        return number1;
    }

    public String getText14() {
        return text14;
    }

    public String getText15() {
        return text15;
    }

    public String getText6() {
        return text6;
    }

    public String getText7() {
        return text7;
    }

    public String getText11() {
        return text11;
    }

    public List<VisitInstructions> getVisitInstructions() {
        return visitInstructions;
    }

    public String getText8() {
        return text8;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the fixed order that the Parcel constructor reads, so any new field must go at
        // the same position in both methods.
        dest.writeTypedList(visitInstructions);
        dest.writeString(title);
        // A null date is written as -1, so one long slot carries both the value and its absence.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(text1);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeString(text4);
        dest.writeString(text5);
        dest.writeString(text6);
        dest.writeString(text7);
        dest.writeString(text8);
        dest.writeString(text9);
        dest.writeString(text10);
        dest.writeString(text11);
        dest.writeString(text12);
        dest.writeString(text13);
        dest.writeString(text14);
        dest.writeString(text15);
        dest.writeString(text16);
        dest.writeString(text17);
        dest.writeString(text18);
        dest.writeString(text19);
        dest.writeInt(number1);
        dest.writeInt(number2);
        dest.writeString(text20);
        dest.writeString(text21);
    }
}

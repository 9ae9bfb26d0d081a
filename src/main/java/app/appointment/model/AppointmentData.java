/*
 * Holds one appointment's clinic, doctor, service, note, status, reminder flag, and start and end
 * times, and lets Android copy it through a Parcel. writeToParcel and the Parcel constructor must
 * use the same order: clinic, doctor, service, start millis, note, status, reminder byte, end
 * millis. Changing one without the other scrambles the fields. A null Date is written as -1 and
 * read back as null.
 */
package app.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AppointmentData implements Parcelable {
    /**
     * status is a plain int, and neither the constructor nor setStatus checks it against these
     * values.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SET = 1;
    public static final int NO_STATUS = -1;
    /**
     * Android calls createFromParcel to rebuild an object that writeToParcel wrote. newArray
     * returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<AppointmentData> CREATOR = new Parcelable.Creator() {
        @Override
        public AppointmentData createFromParcel(Parcel parcel) {
            return new AppointmentData(parcel);
        }

        @Override
        public AppointmentData[] newArray(int i) {
            return new AppointmentData[i];
        }
    };
    private String clinic;
    private Date endTime;
    private String doctor;
    private boolean reminderSet;
    private String service;
    private Date startTime;
    private String note;
    private int status;

    /**
     * The arguments come in a different order from the fields: service comes before clinic and
     * doctor, and endTime comes before reminderSet.
     */
    public AppointmentData(String service, String clinic, String doctor, Date startTime, String note, int status, Date endTime, boolean reminderSet) {
        this.clinic = clinic;
        this.doctor = doctor;
        this.service = service;
        this.startTime = startTime;
        this.note = note;
        this.status = status;
        this.reminderSet = reminderSet;
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.clinic);
        parcel.writeString(this.doctor);
        parcel.writeString(this.service);
        // -1 marks a missing start time, so a Date of exactly -1 ms would also come back as null.
        long time;
        Date date = this.startTime;
        if (date != null) {
            time = date.getTime();
        } else {
            time = -1;
        }
        parcel.writeLong(time);
        parcel.writeString(this.note);
        parcel.writeInt(this.status);
        // true is written as byte 1 and false as 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(this.reminderSet ? (byte) 1 : 0);
        long time2;
        Date endTime = this.endTime;
        if (endTime != null) {
            time2 = endTime.getTime();
        } else {
            time2 = -1;
        }
        parcel.writeLong(time2);
    }

    public AppointmentData(Parcel parcel) {
        long readLong;
        this.clinic = parcel.readString();
        this.doctor = parcel.readString();
        this.service = parcel.readString();
        long readLong2 = parcel.readLong();
        Date date = null;
        // The -1 marker maps back to null, and any other value is wrapped. For example, 1000
        // becomes new Date(1000), one second after the epoch.
        if (readLong2 == -1) {
            readLong = -1;
        } else {
            readLong = readLong2;
        }
        this.startTime = readLong != -1 ? new Date(readLong) : date;
        this.note = parcel.readString();
        this.status = parcel.readInt();
        this.reminderSet = parcel.readByte() != 0;
        long readLong3 = parcel.readLong();
        long j = readLong3 != -1 ? readLong3 : -1;
        this.endTime = j != -1 ? new Date(j) : date;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public String getNote() {
        return this.note;
    }

    public String getService() {
        return this.service;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getClinic() {
        return this.clinic;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public String getDoctor() {
        return this.doctor;
    }

    public boolean isReminderSet() {
        return this.reminderSet;
    }

    public void setStartTime(Date date) {
        this.startTime = date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
    }

    public void setEndTime(Date date) {
        this.endTime = date;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }
}

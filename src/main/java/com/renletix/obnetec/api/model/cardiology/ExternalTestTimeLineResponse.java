/*
 * Carries one external test result: its date, name, doctor, institution, category and file links.
 * It implements Parcelable so the object can travel between Android components in a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel has no field names and is read back strictly in sequence. The setters let callers change
 * any field after construction.
 */
package com.renletix.obnetec.api.model.cardiology;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExternalTestTimeLineResponse implements Parcelable {

    private List<String> fileLinkList;
    private String resultDate;
    private String testName;
    private String doctorName;
    private String executingInstitution;
    private String categoryName;
    private int categoryId;

    /**
     * The arguments come in a different order from the parcel order, so callers must pass testName
     * before resultDate as this signature lists them.
     */
    public ExternalTestTimeLineResponse(List<String> fileLinkList, String testName, String doctorName, String executingInstitution, String resultDate, String categoryName, int categoryId) {
        this.fileLinkList = fileLinkList;
        this.testName = testName;
        this.doctorName = doctorName;
        this.executingInstitution = executingInstitution;
        this.resultDate = resultDate;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    /**
     * The order here is resultDate, testName, doctorName, executingInstitution, file links,
     * categoryName, categoryId. Reordering or adding a field without changing the constructor
     * below the same way shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(resultDate);
        out.writeString(testName);
        out.writeString(doctorName);
        out.writeString(executingInstitution);
        // writeStringList pairs with createStringArrayList below. A null list is written as a
        // marker and read back as null, not as an empty list.
        out.writeStringList(fileLinkList);
        out.writeString(categoryName);
        out.writeInt(categoryId);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    public ExternalTestTimeLineResponse(Parcel in) {
        this.resultDate = in.readString();
        this.testName = in.readString();
        this.doctorName = in.readString();
        this.executingInstitution = in.readString();
        this.fileLinkList = in.createStringArrayList();
        this.categoryName = in.readString();
        this.categoryId = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by reflection when it rebuilds the object
     * from a Parcel.
     */
    public static final Creator<ExternalTestTimeLineResponse> CREATOR
            = new Creator<ExternalTestTimeLineResponse>() {
        @Override
        public ExternalTestTimeLineResponse createFromParcel(Parcel source) {
            return new ExternalTestTimeLineResponse(source);
        }

        @Override
        public ExternalTestTimeLineResponse[] newArray(int size) {
            return new ExternalTestTimeLineResponse[size];
        }
    };

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getExecutingInstitution() {
        return executingInstitution;
    }

    public List<String> getFileLinkList() {
        return fileLinkList;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getTestName() {
        return testName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setExecutingInstitution(String executingInstitution) {
        this.executingInstitution = executingInstitution;
    }

    public void setFileLinkList(List<String> fileLinkList) {
        this.fileLinkList = fileLinkList;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}

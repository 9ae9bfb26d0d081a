/*
 * Holds one obligation list row and can be carried between Android components as a Parcelable. The
 * constructor stores the given values and derives typeCode and displayName from the service
 * provider's contact numbers through resolveCodes. It takes label from the provider's concatenated
 * address alias, or "" when there are no provider details. writeToParcel and the Parcel
 * constructor must use the same field order. flagged is not written, so a model read back from a
 * parcel has flagged false.
 */
package app.obligation.model;

import android.os.Parcel;
import android.os.Parcelable;

import serviceprovider.ContactNumber;
import serviceprovider.ExpandableServiceProviderDetails;

import java.util.ArrayList;
import java.util.Date;

import app.common2.AppUtils;

/**
 * Model for an obligation list row.
 */
public class ObligationItemModel implements Parcelable {
    public static final Creator<ObligationItemModel> CREATOR = new Creator<ObligationItemModel>() {
        @Override
        public ObligationItemModel createFromParcel(Parcel in) {
            return new ObligationItemModel(in);
        }

        @Override
        public ObligationItemModel[] newArray(int size) {
            return new ObligationItemModel[size];
        }
    };
    @SuppressWarnings("unused")
    private boolean flagged;
    private Date date;
    private ArrayList<String> attachments;
    private ExpandableServiceProviderDetails obligationInfo;
    private String note;
    private String label;
    private String id;
    private String typeCode;
    private String displayName;

    public ObligationItemModel(String id, Date date, ArrayList<String> attachments, String note, ExpandableServiceProviderDetails obligationInfo, boolean flagged) {
        this.id = id;
        this.date = date;
        this.obligationInfo = obligationInfo;
        this.attachments = attachments;
        this.note = note;
        // Must come after obligationInfo is assigned, because resolveCodes reads it.
        resolveCodes();
        this.label = obligationInfo != null ? obligationInfo.getAddressConcatenatedAlias() : "";
        this.flagged = flagged;
    }

    /**
     * Resolve display name and typeCode for List Item:
     *  - prefer a contact number with code "01"
     *  - otherwise take one with code "02"
     * */
    private void resolveCodes() {
        // Stays true when no "01" entry exists, which triggers the "02" search. For example, with
        // codes "02" then "01", the "01" entry wins even though it comes later. If neither code
        // exists, typeCode and displayName stay null.
        boolean shouldResolve = true;
        if(obligationInfo != null) {
            obligationInfo.getContactNumbersList();
            for(ContactNumber number : obligationInfo.getContactNumbersList()) {
                // Entries with a null code alias are skipped.
                if(number.getCodeAlias() != null && number.getCodeAlias().equals("01")) {
                    shouldResolve = false;
                    typeCode = number.getCodeAlias();
                    displayName = AppUtils.stripNonNumeric(number.getNumberAlias());
                    break;
                }
            }

            if(shouldResolve) {
                for (ContactNumber number : obligationInfo.getContactNumbersList()) {
                    if (number.getCodeAlias() != null && number.getCodeAlias().equals("02")) {
                        typeCode = number.getCodeAlias();
                        displayName = AppUtils.stripNonNumeric(number.getNumberAlias());
                        break;
                    }
                }
            }
        }
    }

    public String getLabel() {
        return label;
    }

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 is written in place of a null date and turned back into null on read.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.typeCode);
        dest.writeString(label);
        dest.writeString(this.note);
        // A null list is written as such and read back as null by createStringArrayList.
        dest.writeStringList(this.attachments);
        dest.writeParcelable(this.obligationInfo, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. resolveCodes is not run again;
     * typeCode and displayName come back from the parcel.
     */
    public ObligationItemModel(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.id = in.readString();
        this.displayName = in.readString();
        this.typeCode = in.readString();
        this.label = in.readString();
        this.note = in.readString();
        this.attachments = in.createStringArrayList();
        // The class loader of ExpandableServiceProviderDetails is needed to recreate that
        // Parcelable.
        this.obligationInfo = (ExpandableServiceProviderDetails) in.readParcelable(ExpandableServiceProviderDetails.class.getClassLoader());
    }

    public ExpandableServiceProviderDetails getObligationInfo() {
        return obligationInfo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getNote() {
        return note;
    }

    public String getDisplayName() {
        return displayName;
    }
}

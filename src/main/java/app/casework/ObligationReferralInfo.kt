/*
 * Holds five optional referral texts for display and carries them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR uses that constructor to rebuild instances. fromExtendedProperties builds an
 * instance from a response's nested details: the doctor referral code and name, the qualifying
 * treatments joined into one multi-line text, the department description and the service provider
 * name. A null response gives null, and any missing nested part leaves its field null.
 */
package app.casework

import android.os.Parcel
import android.os.Parcelable
import com.renletix.obnetec.api.model.melvirel.ServiceRequestResponseObligationExtendedProperties

class ObligationReferralInfo(
    var serviceProviderName: String?,
    var doctorReferralCode: String?,
    var doctorReferralName: String?,
    var treatmentName: String?,
    var departmentDescription: String?
) : Parcelable {

    /**
     * Reads the five strings in the same order writeToParcel writes them, so reordering either
     * side silently swaps fields on the receiving end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {

    }

    /**
     * The field order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceProviderName)
        parcel.writeString(doctorReferralCode)
        parcel.writeString(doctorReferralName)
        parcel.writeString(treatmentName)
        parcel.writeString(departmentDescription)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ObligationReferralInfo> {

        override fun createFromParcel(parcel: Parcel): ObligationReferralInfo {
            return ObligationReferralInfo(parcel)
        }

        override fun newArray(size: Int): Array<ObligationReferralInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps a response to referral info, or returns null when the response is null.
         */
        fun fromExtendedProperties(responseObligationExtendedProperties: ServiceRequestResponseObligationExtendedProperties?): ObligationReferralInfo? {
            if (responseObligationExtendedProperties != null) {
                // Destructured by position, so the first component of DoctorReferral fills the
                // code and the second fills the name; a null details or doctorReferral falls back
                // to a DoctorReferral of two nulls.
                val (doctorReferralCode: String?, doctorReferralName: String?) =
                        if (null != responseObligationExtendedProperties.details) {
                    responseObligationExtendedProperties.details.doctorReferral ?:
                    ServiceRequestResponseObligationExtendedProperties.ObligationDetails.DoctorReferral(
                        null,
                        null
                    )
                } else {
                    ServiceRequestResponseObligationExtendedProperties.ObligationDetails.DoctorReferral(
                        null,
                        null
                    )
                }

                // The list itself may be null or empty, and its entries may be null.
                val treatment: List<ServiceRequestResponseObligationExtendedProperties.ObligationDetails.Treatment?>? =
                    responseObligationExtendedProperties.details?.treatments
                var treatmentString = StringBuilder()

                // Only entries whose name and healthMinistryCode are both non-empty are written,
                // as "code - name". For example, code "A12" and name "X-ray" give "A12 - X-ray".
                // %2s pads the code to at least two characters and %1s leaves the name as is.
                if (null != treatment && !treatment.isEmpty()) {
                    var index = 0

                    for (item in treatment) {
                        if (!item?.name.isNullOrEmpty()
                            && !item?.healthMinistryCode.isNullOrEmpty()) {
                            treatmentString.append(
                                String.format(
                                    "%2s - %1s",
                                    item?.healthMinistryCode,
                                    item?.name
                                )
                            )
                            // The index counts every list position, including skipped entries, and
                            // is compared with the last position.
                            if (index != treatment.size - 1) {
                                treatmentString.append("\n")
                            }
                        }

                        ++index
                    }
                }

                // An empty builder becomes null, so treatmentName is null when no entry qualified.
                var treatmentResult: String? = treatmentString.toString()
                treatmentResult =
                    if (treatmentResult!!.isNotEmpty()) treatmentString.toString() else null
                // The department and the service provider are each reached null-safely, so either
                // one can be null on its own.
                val departmentDescription =
                    responseObligationExtendedProperties.details?.department?.description
                val serviceProviderName =
                    responseObligationExtendedProperties.details?.serviceProvider?.name

                return ObligationReferralInfo(
                    serviceProviderName,
                    doctorReferralCode,
                    doctorReferralName,
                    treatmentResult,
                    departmentDescription
                )
            } else {
                return null
            }
        }
    }
}

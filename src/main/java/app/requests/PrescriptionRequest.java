/*
 * Parcelable section that tracks a prescription request: the permanent and recent prescriptions,
 * which of them are selected, the Medication objects derived from that selection, form items and
 * an available count. Selections flow two ways: buildSelectedMedications turns selected
 * prescriptions into Medications, while selectMedications takes Medications back and finds the
 * matching prescriptions by largo code. writeToParcel and the Parcel constructor must keep the
 * same field order, and the copy constructor duplicates every list so adding or removing items on
 * the copy leaves the source untouched.
 */
package app.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.UUID;

public class PrescriptionRequest extends Section {
    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator <PrescriptionRequest> CREATOR = new Parcelable.Creator <PrescriptionRequest> () {
        @Override
        public PrescriptionRequest createFromParcel(Parcel in) {
            return new PrescriptionRequest(in);
        }

        @Override
        public PrescriptionRequest[] newArray(int size) {
            return new PrescriptionRequest[size];
        }
    };

    /**
     * Default type, compared first in equals and written before the lists in the parcel.
     */
    private int prescriptionType = 3;
    /**
     * Lists start empty rather than null, so getters and equals on a freshly built object see
     * empty lists.
     */
    private ArrayList <Prescription> permanentPrescriptions = new ArrayList <Prescription> ();
    private ArrayList <Prescription> selectedPermanentPrescriptions = new ArrayList <Prescription> ();
    private ArrayList <Prescription> recentPrescriptions = new ArrayList <Prescription> ();
    private ArrayList <Prescription> selectedRecentPrescriptions = new ArrayList <Prescription> ();
    private ArrayList <MedicationWithIndication> formItems = new ArrayList <MedicationWithIndication> ();
    private ArrayList <Medication> selectedMedications = new ArrayList <Medication> ();
    /** How many more drugs the member may still ask for (the selection screen's count). */
    private int availableCount;

    /**
     * Gives the section a fresh random UUID string as id and null text; all lists stay empty.
     */
    public PrescriptionRequest(String name) {
        super(UUID.randomUUID().toString(), 9, name, null);
    }

    /**
     * Two objects are equal when they share the type and hold the same items, counted with
     * duplicates and in any order, in selectedPermanentPrescriptions, selectedRecentPrescriptions,
     * formItems and selectedMedications; the full permanent and recent lists, availableCount and
     * the Section fields are not compared.
     */
    @Override
    public boolean equals(Object obj) { 
        if ((obj instanceof PrescriptionRequest) == false) {
            return false;
        } 
        PrescriptionRequest prescriptionRequest = (PrescriptionRequest) obj;
        // Null lists on obj are replaced in place with empty ones, mutating obj; this object's
        // lists and obj's two selected-prescription lists are not normalised, so a null there
        // throws on size().
        if (prescriptionRequest.permanentPrescriptions == null) {
            prescriptionRequest.permanentPrescriptions = new ArrayList <Prescription> ();
        }
        if (prescriptionRequest.recentPrescriptions == null) {
            prescriptionRequest.recentPrescriptions = new ArrayList <Prescription> ();
        }
        if (prescriptionRequest.formItems == null) {
            prescriptionRequest.formItems = new ArrayList <MedicationWithIndication> ();
        }
        if (prescriptionRequest.selectedMedications == null) {
            prescriptionRequest.selectedMedications = new ArrayList <Medication> ();
        }

        if (this.prescriptionType != prescriptionRequest.prescriptionType) {
            return false;
        }

        // Order-insensitive comparison: each matched item is removed from a copy of the other list
        if (this.selectedPermanentPrescriptions.size() != prescriptionRequest.selectedPermanentPrescriptions.size()) {
            return false;
        }
        ArrayList <Prescription> clonedSelectedPermanentPrescriptions = new ArrayList <Prescription> (prescriptionRequest.selectedPermanentPrescriptions);
        // Example: this holds [A, A, B] and obj [A, B, B]; the first A removes obj's A, leaving
        // [B, B], the second A finds no match, j reaches 2 and equals returns false.
        for (int i = 0; i < this.selectedPermanentPrescriptions.size(); i += 1) {
            int j = 0;
            Prescription prescription = this.selectedPermanentPrescriptions.get(i);
            for (j = 0; j < clonedSelectedPermanentPrescriptions.size(); j += 1) {
                Prescription prescription2 = clonedSelectedPermanentPrescriptions.get(j);
                if (prescription.equals(prescription2)) {
                    break;
                }
            }
            if (j == clonedSelectedPermanentPrescriptions.size()) {
                return false;
            }
            // Removing the matched item stops one obj element from satisfying two equal items
            // here.
            clonedSelectedPermanentPrescriptions.remove(j);
        }

        // Recent selections are matched independently of the permanent ones, so an item sitting in
        // the other selected list makes the objects unequal.
        if (this.selectedRecentPrescriptions.size() != prescriptionRequest.selectedRecentPrescriptions.size()) {
            return false;
        }
        ArrayList <Prescription> clonedSelectedRecentPrescriptions = new ArrayList <Prescription> (prescriptionRequest.selectedRecentPrescriptions);
        for (int i = 0; i < this.selectedRecentPrescriptions.size(); i += 1) {
            int j = 0;
            Prescription prescription = this.selectedRecentPrescriptions.get(i);
            for (j = 0; j < clonedSelectedRecentPrescriptions.size(); j += 1) {
                Prescription prescription2 = clonedSelectedRecentPrescriptions.get(j);
                if (prescription.equals(prescription2)) {
                    break;
                }
            }
            if (j == clonedSelectedRecentPrescriptions.size()) {
                return false;
            }
            clonedSelectedRecentPrescriptions.remove(j);
        }

        if (this.formItems.size() != prescriptionRequest.formItems.size()) {
            return false;
        }
        ArrayList <MedicationWithIndication> clonedFormItems = new ArrayList <MedicationWithIndication> (prescriptionRequest.formItems);
        for (int i = 0; i < this.formItems.size(); i += 1) {
            int j = 0;
            MedicationWithIndication medicationWithIndication = this.formItems.get(i);
            for (j = 0; j < clonedFormItems.size(); j += 1) {
                MedicationWithIndication medicationWithIndication2 = clonedFormItems.get(j);
                if (medicationWithIndication.equals(medicationWithIndication2)) {
                    break;
                }
            }
            if (j == clonedFormItems.size()) {
                return false;
            }
            clonedFormItems.remove(j);
        }

        if (this.selectedMedications.size() != prescriptionRequest.selectedMedications.size()) {
            return false;
        }
        ArrayList <Medication> clonedSelectedMedications = new ArrayList <Medication> (prescriptionRequest.selectedMedications);
        for (int i = 0; i < this.selectedMedications.size(); i += 1) {
            int j = 0;
            Medication medication = this.selectedMedications.get(i);
            for (j = 0; j < clonedSelectedMedications.size(); j += 1) {
                Medication medication2 = clonedSelectedMedications.get(j);
                if (medication.equals(medication2)) {
                    break;
                }
            }
            if (j == clonedSelectedMedications.size()) {
                return false;
            }
            clonedSelectedMedications.remove(j);
        }

        return true;
    }

    /**
     * Rebuilds selectedMedications from scratch, permanent selections first and then recent, one
     * new Medication per prescription; any earlier list, including one set by selectMedications,
     * is discarded.
     */
    public ArrayList <Medication> buildSelectedMedications() {
        selectedMedications = new ArrayList <Medication> ();
        if (selectedPermanentPrescriptions != null) {
            for (Prescription prescription : selectedPermanentPrescriptions) {
                Medication medication = new Medication(prescription);
                selectedMedications.add(medication);
            }
        }
        if (selectedRecentPrescriptions != null) {
            for (Prescription prescription : selectedRecentPrescriptions) {
                Medication medication = new Medication(prescription);
                selectedMedications.add(medication);
            }
        }
        // Returns the stored list itself, so changes the caller makes show up in this object and
        // in the parcel.
        return selectedMedications;
    }

    /**
     * Inverse of buildSelectedMedications: keeps a copy of the given Medications and rebuilds both
     * selected-prescription lists by matching largo codes, looking in permanentPrescriptions first
     * and in recentPrescriptions only when nothing permanent matched.
     */
    public void selectMedications(ArrayList <Medication> selectedMedications) {
        // Copied so later edits to the caller's list don't change the selection; a null argument
        // throws here.
        this.selectedMedications = new ArrayList <Medication> (selectedMedications);
        selectedPermanentPrescriptions = new ArrayList <Prescription> ();
        selectedRecentPrescriptions = new ArrayList <Prescription> ();

        for (Medication med : selectedMedications) {
            boolean isFound = false;
            String largo = med.getLargoCode();
            // Every permanent prescription with the same code is added, not just the first; with
            // two permanent entries sharing code X, one Medication X selects both.
            for (Prescription pr : permanentPrescriptions) {
                // equals is called on the prescription's code, so a prescription whose
                // getLargoCode returns null throws here, while a null code on the Medication just
                // never matches.
                if (pr.getLargoCode().equals(largo)) {
                    selectedPermanentPrescriptions.add(pr);
                    isFound = true;
                }
            }

            if (!isFound) {
                for (Prescription pr : recentPrescriptions) {
                    if (pr.getLargoCode().equals(largo)) {
                        selectedRecentPrescriptions.add(pr);
                        isFound = true;
                    }
                }
            }
            // Thrown part-way, this leaves selectedMedications already replaced and the two
            // selected lists holding only the matches made so far.
            if (!isFound) {
                throw new RuntimeException("The selected medication has not been found in both permanent and last year medications list");
            }
        }
    }

    /**
     * Writes the Section data, then the type, six lists and the available count in a fixed order
     * that the Parcel constructor reads back in exactly that order. A new field must go in the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Section's own fields go first, matching super(in) at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(prescriptionType);
        // writeList records each element's class, so readList needs Prescription's class loader to
        // rebuild them.
        dest.writeList(permanentPrescriptions);
        dest.writeList(selectedPermanentPrescriptions);
        dest.writeList(recentPrescriptions);
        dest.writeList(selectedRecentPrescriptions);
        // writeTypedList omits class names, so the reader must name the CREATOR; these two pair
        // with createTypedArrayList.
        dest.writeTypedList(formItems);
        dest.writeTypedList(selectedMedications);
        dest.writeInt(availableCount);
    }

    /**
     * medications must be non-null; each non-null list is adopted by reference, so the request and
     * the PrescriptionLists share it, and a null list leaves the empty default.
     */
    public PrescriptionRequest(String name, PrescriptionLists medications){
        super(UUID.randomUUID().toString(), 9, name, null);
        if (medications.permanentPrescriptionsList != null) {
            permanentPrescriptions = medications.permanentPrescriptionsList;
        }
        if (medications.recentPrescriptionsList != null) {
            recentPrescriptions = medications.recentPrescriptionsList;
        }
    }

    /**
     * Keeps id, name and text of other and copies each list into a new ArrayList; the Prescription
     * and Medication elements themselves are shared, and a null list in other throws.
     */
    public PrescriptionRequest(PrescriptionRequest other) {
        super(other.getId(), 9, other.getName(), other.getText());
        this.prescriptionType = other.prescriptionType;
        this.permanentPrescriptions = new ArrayList <Prescription> (other.permanentPrescriptions);
        this.selectedPermanentPrescriptions = new ArrayList <Prescription> (other.selectedPermanentPrescriptions);
        this.recentPrescriptions = new ArrayList <Prescription> (other.recentPrescriptions);
        this.selectedRecentPrescriptions = new ArrayList <Prescription> (other.selectedRecentPrescriptions);
        this.formItems = new ArrayList <MedicationWithIndication> (other.formItems);
        this.selectedMedications = new ArrayList <Medication> (other.selectedMedications);
        this.availableCount = other.availableCount;
    }

    /**
     * Reads in the exact order written by writeToParcel; each list is created empty before
     * readList fills it, since readList appends into an existing list.
     */
    public PrescriptionRequest(Parcel in) {
        super(in);
        prescriptionType = in.readInt();
        permanentPrescriptions = new ArrayList <Prescription> ();
        in.readList(permanentPrescriptions, Prescription.class.getClassLoader());
        selectedPermanentPrescriptions = new ArrayList <Prescription> (); 
        in.readList(selectedPermanentPrescriptions, Prescription.class.getClassLoader());
        recentPrescriptions = new ArrayList <Prescription> ();
        in.readList(recentPrescriptions, Prescription.class.getClassLoader());
        selectedRecentPrescriptions = new ArrayList <Prescription> ();
        in.readList(selectedRecentPrescriptions, Prescription.class.getClassLoader());
        formItems = in.createTypedArrayList(MedicationWithIndication.CREATOR);
        selectedMedications = in.createTypedArrayList(Medication.CREATOR);
        availableCount = in.readInt();
    }

    /**
     * 0 declares no file descriptors in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empties the list in place, so a list previously passed to setFormItems or taken from
     * getFormItems is emptied too.
     */
    public void clearFormItems() {
        formItems.clear();
    }

    /**
     * Getters return the live lists, not copies; editing them edits this request.
     */
    public ArrayList <Prescription> getRecentPrescriptions() {
        return recentPrescriptions;
    }

    public ArrayList <Prescription> getPermanentPrescriptions() {
        return permanentPrescriptions;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public ArrayList <Prescription> getSelectedRecentPrescriptions() {
        return selectedRecentPrescriptions;
    }

    public ArrayList <Medication> getSelectedMedications() {
        return selectedMedications;
    }

    public ArrayList <Prescription> getSelectedPermanentPrescriptions() {
        return selectedPermanentPrescriptions;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public ArrayList <MedicationWithIndication> getFormItems() {
        return formItems;
    }

    /**
     * Setters store the reference as given and accept null: buildSelectedMedications skips null
     * selected lists, but equals and the copy constructor expect non-null lists.
     */
    public void setRecentPrescriptions(ArrayList <Prescription> recentPrescriptions) {
        this.recentPrescriptions = recentPrescriptions;
    }

    public void setPermanentPrescriptions(ArrayList <Prescription> permanentPrescriptions) {
        this.permanentPrescriptions = permanentPrescriptions;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setSelectedRecentPrescriptions(ArrayList <Prescription> selectedRecentPrescriptions) {
        this.selectedRecentPrescriptions = selectedRecentPrescriptions;
    }

    public void setSelectedPermanentPrescriptions(ArrayList <Prescription> selectedPermanentPrescriptions) {
        this.selectedPermanentPrescriptions = selectedPermanentPrescriptions;
    }

    public void setFormItems(ArrayList <MedicationWithIndication> formItems) {
        this.formItems = formItems;
    }
}

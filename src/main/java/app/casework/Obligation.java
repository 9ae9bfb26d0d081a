/*
 * Holds one obligation as a mutable record: its number, doctor, PrintOption status, type, text
 * fields, region, amount and reference. All fields are public and first set by the constructor.
 */
package app.casework;

public final class Obligation {
    public String referringDoctorName;
    public String doctorCode;
    public PrintOption status;
    public String type;
    public String description;
    public String region;
    /**
     * A float, so amounts carry binary rounding; for example, 0.1f is not exactly one tenth.
     */
    public float amount;
    public String notes;
    public String reference;

    public String obligationNumber;

    public Obligation(String obligationNumber, String description, String doctorCode, String referringDoctorName,
                      PrintOption status, String type, String comment, String note, float amount, String region, String reference) {
        this.obligationNumber = obligationNumber;
        this.referringDoctorName = referringDoctorName;
        this.doctorCode = doctorCode;
        this.status = status;
        this.type = type;
        this.description = comment;
        this.region = note;
        this.amount = amount;
        this.notes = region;
        this.reference = reference;


    }


    /**
     * Prints only obligationNumber and referringDoctorName and leaves every other field out.
     */
    @Override
    public String toString() {
        return "Obligation{" +
                "obligationNumber='" + obligationNumber + '\'' +
                ", referringDoctorName='" + referringDoctorName + '\'' +
                '}';
    }
}

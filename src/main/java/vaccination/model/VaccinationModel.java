package vaccination.model;

import java.util.Date;

/** One vaccination row of a group's dose history, as the vaccinations list shows it. */
public final class VaccinationModel {
    /** The custom name when the record has one, else the vaccine's name. */
    public final String name;
    public final Date date;
    public final String place;
    public final float ageOnVaccination;
    /** Null when the record has no remark. */
    public final String remark;

    public VaccinationModel(String name, Date date, String place, float ageOnVaccination, String remark) {
        this.name = name;
        this.date = date;
        this.place = place;
        this.ageOnVaccination = ageOnVaccination;
        this.remark = remark;
    }
}

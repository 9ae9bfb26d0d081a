package doctor;

/**
 * The doctor shown in a request's header card: name, specialty and picture (a drawable id, -1 for
 * none).
 */
public final class DoctorEntity {

    public final String title;
    public final String subtitle;
    public final int iconRes;

    public DoctorEntity(String title, String subtitle, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}

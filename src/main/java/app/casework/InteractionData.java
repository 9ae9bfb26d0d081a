package app.casework;

import java.util.Date;

/**
 * Plain mutable record of one interaction case: its period, texts and attached file.
 */
public final class InteractionData {
    public String uri;
    public String title;
    public Date startDate;
    public Date endDate;
    public String subtitle;
    public String description;
    public String detail;
    public String reference;

    public InteractionData(String uri, String title, Date startDate, Date endDate, String subtitle,
                           String description, String detail, String reference) {
        this.uri = uri;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.subtitle = subtitle;
        this.description = description;
        this.detail = detail;
        this.reference = reference;
    }
}

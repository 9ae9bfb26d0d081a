/*
 * Holds a dated, titled summary with a published flag and a list of ServiceRequestDocument
 * entries.
 */
package app.casework;

import java.util.Date;
import java.util.List;

public final class Summary {

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public String summary;

    public Date date;

    public boolean published;

    public String title;


    public List<ServiceRequestDocument> items;

    public Summary(Date date, boolean published,
                    String title, List<ServiceRequestDocument> items) {
        this.date = date;
        this.published = published;
        this.title = title;
        this.items = items;

    }


}

package videomodel;

import java.util.List;

/**
 * The portal's answer for one video category (VideoCategoryApi): the category id, a status text
 * shown with every video, and the videos themselves.
 */
public final class VideoAppointmentResponse {
    public String id;
    public String status;
    public List<Item> videos;

    /** One video; date is dd/MM/yyyy and actionLabel is its length in minutes. */
    public static final class Item {
        public String firstName;
        public String lastName;
        public String hint;
        public String date;
        public String description;
        public String selectable;
        public String tooltip;
        public String actionLabel;
    }
}

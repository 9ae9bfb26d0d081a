package videomodel;

import java.util.List;

/**
 * The videos of one category as list rows (VideoAppointmentMapper): the first is the large row,
 * the others the regular ones.
 */
public final class VideoAppointmentResult {
    public final String id;
    public final List<Object> items;

    public VideoAppointmentResult(String id, List<Object> items) {
        this.id = id;
        this.items = items;
    }
}

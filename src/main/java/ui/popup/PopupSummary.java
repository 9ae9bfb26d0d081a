package ui.popup;

import java.util.Map;

/**
 * The BI event that goes with a booking popup: its log id and the parameters logged with it.
 */
public final class PopupSummary {
    public final String logId;
    public final Map<String, String> params;

    public PopupSummary(String logId, Map<String, String> params) {
        this.logId = logId;
        this.params = params;
    }
}

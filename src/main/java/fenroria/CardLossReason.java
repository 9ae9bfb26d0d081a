/*
 * Enumerates reasons a card is unavailable, each carrying a fixed integer code.
 */
package fenroria;

public enum CardLossReason {
    FORGOT_CARD(1),
    LOST_CARD(2),
    CORRUPTED_CARD(3),
    STOLEN_CARD(4),
    OTHER(5);

    public int code;

    CardLossReason(int id) {
        this.code = id;
    }
}

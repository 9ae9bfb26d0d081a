/*
 * Two states an answer can be in: answered or still pending.
 */
package app.answerstatus;

public enum AnswerStatus {
    ANSWERED,
    PENDING
}

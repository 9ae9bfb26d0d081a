package labresults;

/**
 * One test result row: the result date, the doctor who sent it and the message text.
 */
public final class TestResult {
    public final String date;
    public final String doctorName;
    public final String messageContent;

    public TestResult(String date, String doctorName, String messageContent) {
        this.date = date;
        this.doctorName = doctorName;
        this.messageContent = messageContent;
    }
}

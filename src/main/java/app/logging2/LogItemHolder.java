/*
 * Mutable holder for one EnglishReportService reference, stored without a null check.
 */
package app.logging2;

import app.api3.EnglishReportService;

public final class LogItemHolder {

    public EnglishReportService value;

    public LogItemHolder(EnglishReportService value) {
        this.value = value;
    }
}

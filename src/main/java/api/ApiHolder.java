package api;

import app.logging2.LogItemHolder;

/**
 * Gives the English report screen its report service: service holds the EnglishReportService that
 * Retrofit builds.
 */
public final class ApiHolder {
    public final LogItemHolder service;

    public ApiHolder(LogItemHolder service) {
        this.service = service;
    }
}

package com.renletix.obnetec.api;

/**
 * The servers the "debug_endpoint" preference can name: the production server, mock mode (answers
 * made on the device), or any other address, which is custom.
 */
public enum ApiEndpoints {
    PRODUCTION("Production", "https://mobile.example/"),
    MOCK_MODE("Mock Mode", "mock://"),
    CUSTOM("Custom", null);

    public final String name;
    public final String url;

    ApiEndpoints(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * The endpoint whose address is this one; an address that none has is custom.
     */
    public static ApiEndpoints from(String endpoint) {
        for (ApiEndpoints value : values()) {
            if (value.url != null && value.url.equals(endpoint)) {
                return value;
            }
        }
        return CUSTOM;
    }

    public static boolean isMockMode(String endpoint) {
        return from(endpoint) == MOCK_MODE;
    }

    @Override
    public String toString() {
        return name;
    }
}

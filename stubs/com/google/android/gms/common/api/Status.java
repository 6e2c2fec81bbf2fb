package com.google.android.gms.common.api;

/**
 * Stand-in for the services app's call status (not available here, and not rebuilt).
 */
public final class Status {
    private final int statusCode;

    public Status(final int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

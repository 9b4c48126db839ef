/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * A business error: answered with HTTP 200 and this code/message in the envelope, as the client expects.
 */
package com.android.xg.elab.backend;

final class ApiError extends RuntimeException {
    static final String BAD_PARAMS = "100001";
    static final String SMS_CODE = "100002";
    static final String REGISTERED = "100003";
    static final String BAD_LOGIN = "100004";
    static final String NOT_REGISTERED = "100005";
    static final String FORBIDDEN = "100403";
    static final String NOT_FOUND = "100404";
    static final String UNAUTHORIZED = "401";

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}

/*
 * Checked I/O exception that carries an HTTP status code next to its message; every constructor
 * ends in the three-argument one, and the code defaults to UNKNOWN when only a message is given.
 */
package cn.garnetor.goal.app.utils.http;

import android.support.annotation.Nullable;

import java.io.IOException;

public class FailedHttpException extends IOException {
    private static final long serialVersionUID = 1L;
    public static final int UNKNOWN = -1;

    private final int statusCode;

    public FailedHttpException(int statusCode) {
        // Builds the message from the code, e.g. 404 gives "Http request failed with status code:
        // 404".
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public FailedHttpException(String detailMessage) {
        this(detailMessage, UNKNOWN);
    }

    public FailedHttpException(String detailMessage, int statusCode) {
        this(detailMessage, statusCode, null);
    }

    public FailedHttpException(String detailMessage, int statusCode, @Nullable Throwable cause) {
        super(detailMessage, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}

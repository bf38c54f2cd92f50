package com.vellator.dfe.networkservice;

/**
 * Receives the answer of a custom-service request on the main thread: the HTTP status and the body, or, when the
 * request failed, the status (0 without an answer), a null body and the error, whose message is the answer's body.
 */
public interface OnCompleteCallback {

    void onComplete(int statusCode, String response, Exception error);
}

// Stand-in for the CMS client (com.bratevan.sdk): a failed query (network failure or an HTTP error status).
package com.bratevan.sdk;

public class Error {

    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

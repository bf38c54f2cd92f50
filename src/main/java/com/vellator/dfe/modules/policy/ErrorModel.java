package com.vellator.dfe.modules.policy;

/**
 * Why a request failed: a code, the HTTP status and a message. Callbacks receive it instead of a result.
 */
public class ErrorModel {

    private int errorCode;
    private int errorStatusCode;
    private String errorMessage;

    public ErrorModel() {
        this.errorMessage = "";
    }


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorStatusCode() {
        return errorStatusCode;
    }

    public void setErrorStatusCode(int errorStatusCode) {
        this.errorStatusCode = errorStatusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

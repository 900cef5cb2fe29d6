// Stand-in for the Adobe Campaign (Neolane) v1 Android SDK (not served): its error, with an error code or a message.
package com.neolane.android.v1;

public class NeolaneException extends Exception {

    private final int errorCode;

    public NeolaneException(int errorCode) {
        super("Neolane error " + errorCode);
        this.errorCode = errorCode;
    }

    public NeolaneException(String message) {
        super(message);
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

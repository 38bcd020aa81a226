package com.facebook.ads;

/**
 * Stand-in for Audience Network's load error.
 */
public class AdError {
    public static final int NETWORK_ERROR_CODE = 1000;

    /**
     * Audience Network's AdError gives these through getErrorCode and getErrorMessage instead.
     */
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

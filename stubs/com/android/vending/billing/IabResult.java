/*
 * Only toString is offered in this stub, without the real result's isSuccess and isFailure checks.
 */
package com.android.vending.billing;

/**
 * Stand-in for the in-app billing helper's result.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request: it holds the test device it was built with.
 */
public class AdRequest {
    public final String testDevice;

    private AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    public static class Builder {
        private String testDevice = null;

        public Builder addTestDevice(String deviceId) {
            // This stub keeps only the last device, while AdMob's builder collects every device
            // added.
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}

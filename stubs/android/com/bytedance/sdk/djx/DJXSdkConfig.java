// Stand-in for the short-drama SDK's set-up options (djx); the stand-in needs none of them.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private DJXSdkConfig() {
    }

    public void setPrivacyController(IDJXPrivacyController controller) {
    }

    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}

// Stand-in for the Beacon reporting SDK's BeaconConfig: start-up settings (the stand-in reporter
// keeps none of them).
package com.tencent.beacon.event.open;

public class BeaconConfig {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder collectIMEIEnable(boolean enable) {
            return this;
        }

        public Builder collectMACEnable(boolean enable) {
            return this;
        }

        public Builder collectProcessInfoEnable(boolean enable) {
            return this;
        }

        public Builder pagePathEnable(boolean enable) {
            return this;
        }

        public Builder auditEnable(boolean enable) {
            return this;
        }

        public Builder bidEnable(boolean enable) {
            return this;
        }

        public Builder maxDBCount(int count) {
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig();
        }
    }
}

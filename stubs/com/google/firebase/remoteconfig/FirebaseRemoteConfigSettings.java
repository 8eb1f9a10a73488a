// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: the fetch settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long fetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchIntervalInSeconds = builder.fetchIntervalInSeconds;
    }

    public static class Builder {
        private long fetchIntervalInSeconds = 43200L;

        public Builder setFetchIntervalInSeconds(long seconds) {
            this.fetchIntervalInSeconds = seconds;
            return this;
        }
    }
}

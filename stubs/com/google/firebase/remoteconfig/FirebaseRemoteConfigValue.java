// Stand-in for Firebase Remote Config's value (not served): a long and where it came from.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {

    private final long value;
    private final int source;

    FirebaseRemoteConfigValue(long value, int source) {
        this.value = value;
        this.source = source;
    }

    public long asLong() {
        return value;
    }

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC / VALUE_SOURCE_DEFAULT / VALUE_SOURCE_REMOTE. */
    public int getSource() {
        return source;
    }
}

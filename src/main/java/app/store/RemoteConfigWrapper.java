/*
 * Holds one FirebaseRemoteConfig, rejecting null at construction; callers read the public
 * remoteConfig field directly.
 */
package app.store;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.jetbrains.annotations.NotNull;

// remote config
public final class RemoteConfigWrapper {

    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigWrapper(@NotNull FirebaseRemoteConfig firebaseRemoteConfig) {
        if (firebaseRemoteConfig == null) throw new NullPointerException();
        this.remoteConfig = firebaseRemoteConfig;
    }

}

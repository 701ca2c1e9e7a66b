/*
 * Reads app settings from the "remix" SharedPreferences file, opened in private mode (0) at
 * construction; a null context throws NullPointerException.
 */
package app.data.remix;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PreferencesStore {

    public final SharedPreferences preferences;

    public final boolean isMediaScanEnabled() {
        // Media scanning counts as enabled until the key is stored as false.
        return this.preferences.getBoolean("KEY_MEDIA_SCAN", true);
    }

    public PreferencesStore(@NotNull Context context) {
        if (context == null) {
            throw new NullPointerException();
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("remix", 0);
            this.preferences = sharedPreferences;
        }
    }
}

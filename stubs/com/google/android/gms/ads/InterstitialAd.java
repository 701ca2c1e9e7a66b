// Stand-in for AdMob's InterstitialAd (not served): loaded once loadAd was called; show() opens the
// plain placeholder AdActivity and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "loadAd " + adUnitId + " " + request.keywords);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("Ads", "The interstitial has not loaded.");
            return;
        }
        loaded = false;
        context.startActivity(new Intent(context, AdActivity.class));
    }
}

/*
 * Shows an app-open ad each time the whole process comes back to the foreground, but not on its
 * first start. The constructor hooks the instance into two sources: per-activity callbacks, which
 * keep currentActivity pointing at the latest started activity, and the process lifecycle, whose
 * start event shows any ad loaded earlier and then requests the next one. The appOpenAd field
 * links the two. A load fills it, and a show or failed load empties it, so the first start only
 * loads.
 */
package com.dalnodor.dragonpack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.appOpenAd != null && this.currentActivity != null) {
            this.appOpenAd.show(this.currentActivity);
            // Cleared before the reload below so the same ad is never shown twice. A failed reload
            // leaves it null, so the next start shows nothing.
            this.appOpenAd = null;
        }
        AppOpenAd.load(this.application, this.application.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppOpenManager.this.appOpenAd = null;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older one leaves the newer target
        // alone.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

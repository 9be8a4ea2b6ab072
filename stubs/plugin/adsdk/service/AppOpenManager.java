/*
 * Stand-in for the ad SDK's app-open ad manager (ads are not rebuilt here): it shows no ads.
 */
package plugin.adsdk.service;

import android.app.Activity;

public final class AppOpenManager {
    public static final AppOpenManager getAppOpenManager_ = new AppOpenManager();

    /** Marks the activity as one that app-open ads are kept off; with no ads, nothing to do. */
    public void attach(Activity activity) {
    }
}

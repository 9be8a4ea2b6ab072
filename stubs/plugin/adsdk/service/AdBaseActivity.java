/*
 * Stand-in for the ad SDK's base activity (ads are not rebuilt here): an ad is a plain "Ad"
 * placeholder put into its container, and the network state is reported from NetworkObserver.
 */
package plugin.adsdk.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import icontacts.ios.dialer.icall.R;

import network.NetworkObserver;

public abstract class AdBaseActivity extends AppCompatActivity {
    private NetworkObserver networkObserver;

    /** This stand-in preloads no ads, so there is nothing to turn off. */
    public void setShouldPreloadAdsHere(boolean shouldPreloadAds) {
    }

    /** Called with the network state once onCreate has run, and again on each change. */
    public void networkStateChanged(NetworkObserver.State state) {
    }

    public void bannerAd(ViewGroup container) {
        showAd(container);
    }

    public void callEndAd(ViewGroup container) {
        showAd(container);
    }

    private void showAd(ViewGroup container) {
        TextView ad = new TextView(this);
        ad.setText(R.string.ad);
        ad.setBackgroundColor(0xFFFFF59D);
        container.removeAllViews();
        container.addView(ad);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        networkObserver = new NetworkObserver(this, this::networkStateChanged);
    }

    @Override
    protected void onDestroy() {
        if (networkObserver != null) {
            networkObserver.stop();
        }
        super.onDestroy();
    }
}

/*
 * Shows the flash-on-call setting screen. onCreate inflates the layout, checks that each required
 * view is present, builds the binding from the views it keeps, and shows the on or off switch
 * image from the stored "flash" preference. The switch and back views get their listeners there.
 * networkStateChanged loads a banner into the ad container when the network becomes available and
 * hides the container otherwise.
 */
package icontacts.ios.dialer.icall.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityFlashOnCallBinding;

import actions.FlashSwitchClickListener;

import icontacts.ios.dialer.icall.R;

import network.NetworkObserver.State;

import plugin.adsdk.service.AdBaseActivity;

import prefs.SettingsHelper;

import theme.ThemeProvider;

import listeners.BackClickListener;

public final class FlashOnCallActivity extends AdBaseActivity {
    public static final int FLASH_DEFAULT = 0;
    /**
     * Assigned only in onCreate, after every required view is found. networkStateChanged
     * dereferences it, so it depends on onCreate having finished.
     */
    public ActivityFlashOnCallBinding binding;

    @Override
    public final void networkStateChanged(State state) {
        super.networkStateChanged(state);
        // Only the Available state loads a banner; any other state sets the container to GONE.
        if (state == State.Available) {
            bannerAd(binding.root.findViewById(R.id.banner_ad_container));
        } else {
            binding.root.findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated, so the views inflated below use the chosen theme.
        setTheme(ThemeProvider.getTheme(this));
        View view = getLayoutInflater().inflate(R.layout.activity_flash_on_call, null, false);
        // Every view of the layout must exist; the id of the first missing one is reported.
        int missingId = R.id.aivBack;
        AppCompatImageView aivBack = ViewBindings.findChildViewById(view, R.id.aivBack);
        if (aivBack != null) {
            missingId = R.id.banner_ad_container;
            View bannerAdContainer = ViewBindings.findChildViewById(view, R.id.banner_ad_container);
            if (bannerAdContainer != null) {
                missingId = R.id.bottom;
                View bottom = ViewBindings.findChildViewById(view, R.id.bottom);
                if (bottom != null) {
                    missingId = R.id.imgSwitch;
                    AppCompatImageView imgSwitch = ViewBindings.findChildViewById(view, R.id.imgSwitch);
                    if (imgSwitch != null) {
                        missingId = R.id.txtBack;
                        // The three text views are only checked for presence and are not kept in
                        // the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txtBack) != null) {
                            missingId = R.id.txtLight;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.txtLight) != null) {
                                missingId = R.id.txtSave;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txtSave) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    // The binding holds the root and four children: the back
                                    // image, the banner container, the bottom view and the switch
                                    // image.
                                    binding = new ActivityFlashOnCallBinding(root, aivBack, bannerAdContainer, bottom, imgSwitch);
                                    setContentView(root);

                                    SettingsHelper pref = new SettingsHelper(this);

                                    // A stored "flash" value of true shows ic_switchon; otherwise
                                    // ic_switchoff is shown.
                                    binding.imgSwitch.setImageResource(pref.getBoolean("flash") ? R.drawable.ic_switchon : R.drawable.ic_switchoff);
                                    // The listener gets the same SettingsHelper instance that
                                    // supplied the initial switch state.
                                    binding.imgSwitch.setOnClickListener(new FlashSwitchClickListener(this, FLASH_DEFAULT, pref));
                                    binding.aivBack.setOnClickListener(new BackClickListener(3, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // This line is reached only when the lookup chain stopped at a null view.
        throw new NullPointerException(message);
    }
}

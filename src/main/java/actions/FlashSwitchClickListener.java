/*
 * On a tap of the flash-on-call screen's switch, inverts the boolean stored under "flash" through
 * SettingsHelper and swaps the activity's switch image to match, so the image and the stored value
 * stay in step.
 */
package actions;

import android.view.View;

import icontacts.ios.dialer.icall.R;
import icontacts.ios.dialer.icall.ui.activities.FlashOnCallActivity;

import prefs.SettingsHelper;

/**
 * Flips the stored "flash" setting and shows the switch image that matches it.
 */
public final class FlashSwitchClickListener implements View.OnClickListener {
    private final FlashOnCallActivity activity;
    private final int type;
    private final SettingsHelper pref;

    public FlashSwitchClickListener(FlashOnCallActivity activity, int type, SettingsHelper pref) {
        this.activity = activity;
        this.type = type;
        this.pref = pref;
    }

    @Override
    public void onClick(View view) {
        // Only FLASH_DEFAULT is handled; any other type leaves the tap without effect.
        switch (type) {
            case FlashOnCallActivity.FLASH_DEFAULT:
                // An unset key reads false, so the first tap stores true and shows ic_switchon.
                boolean flash = !pref.getBoolean("flash");
                pref.setBoolean("flash", flash);
                activity.binding.imgSwitch.setImageResource(flash ? R.drawable.ic_switchon : R.drawable.ic_switchoff);
                break;
        }
    }
}

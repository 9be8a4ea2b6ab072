/*
 * Robolectric tests of the flash-on-call screen. The switch image must match the "flash" setting
 * when the screen opens and after each tap, the back arrow finishes the screen, and the banner
 * hides when the network is lost. Images are told apart by the drawable resource they were created
 * from.
 */
package icontacts.ios.dialer.icall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import icontacts.ios.dialer.icall.ui.activities.FlashOnCallActivity;

import network.NetworkObserver.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class FlashOnCallActivityTest {
    private static FlashOnCallActivity open() {
        return Robolectric.setupActivity(FlashOnCallActivity.class);
    }

    private static int switchImage(FlashOnCallActivity activity) {
        return shadowOf(activity.binding.imgSwitch.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingShowsTheStoredSetting() {
        FlashOnCallActivity activity = open();
        // Nothing is stored yet in this test, so the false default shows the off image; after true
        // is stored, a newly opened screen shows on.
        assertEquals(R.drawable.ic_switchoff, switchImage(activity));
        new SettingsHelper(activity).setBoolean("flash", true);
        assertEquals(R.drawable.ic_switchon, switchImage(open()));
    }

    @Test
    public void tappingTheSwitchFlipsAndKeepsTheSetting() {
        FlashOnCallActivity activity = open();
        activity.binding.imgSwitch.performClick();
        assertEquals(R.drawable.ic_switchon, switchImage(activity));
        // Opening a second screen shows that the tap stored the setting and did not only swap the
        // image.
        assertEquals(R.drawable.ic_switchon, switchImage(open()));
        activity.binding.imgSwitch.performClick();
        assertEquals(R.drawable.ic_switchoff, switchImage(activity));
        assertEquals(R.drawable.ic_switchoff, switchImage(open()));
    }

    @Test
    public void backArrowFinishesTheScreen() {
        FlashOnCallActivity activity = open();
        activity.binding.aivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnlyWhileTheNetworkIsAvailable() {
        FlashOnCallActivity activity = open();
        ViewGroup banner = (ViewGroup) activity.binding.bannerAdContainer;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One child: the ad view put into the banner container.
        assertEquals(1, banner.getChildCount());
        // Called directly, in place of a real connectivity change.
        activity.networkStateChanged(State.Lost);
        assertEquals(View.GONE, banner.getVisibility());
    }
}

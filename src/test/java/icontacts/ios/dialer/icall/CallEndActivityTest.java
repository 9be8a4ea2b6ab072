/*
 * Robolectric tests of the call-end screen, which is built with the extras it reads and then
 * checked on its texts, header picture, ad container and action buttons. The helpers build the
 * intent, bring the activity through setup() to the resumed state and read views by id. Action
 * checks rely on Robolectric's record of started activities and content-provider inserts, so no
 * other app is needed.
 */
package icontacts.ios.dialer.icall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;

import icontacts.ios.dialer.icall.calling.activity.CallEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class CallEndActivityTest {
    /**
     * A fixed phone account, so the call test can check that this same handle reaches the call
     * intent.
     */
    private static final PhoneAccountHandle HANDLE = new PhoneAccountHandle(new ComponentName("icontacts.ios.dialer.icall", "Sim"), "sim1");
    /**
     * A resource URI for a drawable bundled in the app, used as the contact picture so loading it
     * needs no network.
     */
    private static final String PROFILE = "android.resource://icontacts.ios.dialer.icall/" + R.drawable.ic_switchon;

    private static Intent extras(String name, String number) {
        return new Intent().putExtra("call_handle", HANDLE).putExtra("contact_name", name)
                .putExtra("contact_number", number);
    }

    private static CallEndActivity open(Intent intent) {
        return Robolectric.buildActivity(CallEndActivity.class, intent).setup().get();
    }

    private static String text(CallEndActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Drawable header(CallEndActivity activity) {
        return ((ImageView) activity.findViewById(R.id.aivHeaderLeft)).getDrawable();
    }

    private static boolean showsPlaceholder(CallEndActivity activity) {
        Bitmap shown = ((RoundedDrawable) header(activity)).getSourceBitmap();
        // True while the header still shows the bitmap decoded from the placeholder drawable,
        // before any contact picture has replaced it.
        return shadowOf(shown).getCreatedFromResId() == R.drawable.call_end_screen_header_left;
    }

    private static Intent tap(CallEndActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the next intent the activity started, or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheContactThePictureAndTheAd() throws InterruptedException {
        CallEndActivity activity = open(extras("Ann", "+1 555 0100").putExtra("contact_profile", PROFILE));
        assertEquals("Ann", text(activity, R.id.atvName));
        assertEquals("+1 555 0100", text(activity, R.id.atvNumber));
        ViewGroup ad = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Exactly one child: the ad view put into the container.
        assertEquals(1, ad.getChildCount());
        assertTrue(showsPlaceholder(activity));
        // The picture arrives asynchronously as a TransitionDrawable fading in. The loop polls up
        // to 100 times, 50 ms apart (about five seconds), and runs pending main-looper tasks each
        // time so the result can be delivered.
        for (int i = 0; i < 100 && !(header(activity) instanceof TransitionDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(header(activity) instanceof TransitionDrawable);
    }

    @Test
    public void withNoExtrasShowsEmptyTextsAndThePlaceholder() {
        // With no extras at all, name and number show as empty strings and the header keeps the
        // placeholder.
        CallEndActivity activity = open(new Intent());
        assertEquals("", text(activity, R.id.atvName));
        assertEquals("", text(activity, R.id.atvNumber));
        assertTrue(showsPlaceholder(activity));
    }

    @Test
    public void actionsWorkForTheNumberOnScreen() {
        CallEndActivity activity = open(extras("Ann", "+1 555 0100"));
        Intent call = tap(activity, R.id.vCall);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+1 555 0100", call.getDataString());
        assertEquals(HANDLE, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        Intent message = tap(activity, R.id.vMessage);
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:+1 555 0100", message.getDataString());
        Intent whatsapp = tap(activity, R.id.vWhatsapp);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // Only the WhatsApp link strips the spaces and the plus; the call and message URIs keep
        // the number as shown.
        assertEquals("https://wa.me/15550100", whatsapp.getDataString());
        activity.findViewById(R.id.vBlock).performClick();
        // get(0), because the block click is the first insert this activity makes.
        ShadowContentResolver.InsertStatement block = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(BlockedNumbers.CONTENT_URI, block.getUri());
        assertEquals("+1 555 0100", block.getContentValues().getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER));
    }

    @Test
    public void closeFinishesAndBackDoesNot() {
        CallEndActivity activity = open(extras("Ann", "+1 555 0100"));
        // The screen ignores back; only the close button finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.aivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newIntentReplacesTheStoredOne() {
        ActivityController<CallEndActivity> controller = Robolectric.buildActivity(CallEndActivity.class, extras("Ann", "1")).setup();
        Intent newest = extras("Bob", "2");
        // newIntent delivers a second call's extras to the live activity; getIntent must then
        // return that same object, so later reads see Bob, not Ann.
        controller.newIntent(newest);
        assertSame(newest, controller.get().getIntent());
    }
}

/*
 * When tapped, starts a direct call to the number, placed through the phone account handed to the
 * constructor.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;

/**
 * Calls the number through the given phone account.
 */
public final class CallClickListener implements View.OnClickListener {
    private final String number;
    private final PhoneAccountHandle handle;
    private final Activity activity;

    public CallClickListener(String number, PhoneAccountHandle handle, Activity activity) {
        this.number = number;
        this.handle = handle;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The number goes into the tel: URI as given, spaces included: "+1 555 0100" gives "tel:+1
        // 555 0100".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // The account rides in the telecom extra so the call goes out through that account;
        // CallEndActivityTest checks that the very handle it passed arrives here.
        intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
        activity.startActivity(intent);
    }
}

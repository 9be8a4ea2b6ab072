/*
 * Opens a wa.me chat link for the number through ACTION_VIEW, leaving the system to choose the app
 * that handles it, but only for the call-end screen's type.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import icontacts.ios.dialer.icall.calling.activity.CallEndActivity;

/**
 * Opens a WhatsApp chat with the number. The type picks the screen's case.
 */
public final class WhatsappClickListener implements View.OnClickListener {
    private final int type;
    private final Activity activity;
    private final String number;

    public WhatsappClickListener(int type, Activity activity, String number) {
        this.type = type;
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case CallEndActivity.CALL_END_DEFAULT:
                // WhatsApp's chat link takes the number in international form, digits only.
                String digits = PhoneNumberUtils.normalizeNumber(number).replace("+", "");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)));
                break;
        }
    }
}

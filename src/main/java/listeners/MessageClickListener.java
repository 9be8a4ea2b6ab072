/*
 * Opens a message composer addressed to the number, but only for the call-end screen's type; any
 * other type ignores the tap.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import icontacts.ios.dialer.icall.calling.activity.CallEndActivity;

/**
 * Opens the messaging app to write to the number. The type picks the screen's case.
 */
public final class MessageClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int type;
    private final String number;

    public MessageClickListener(Activity activity, int type, String number) {
        this.activity = activity;
        this.type = type;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case CallEndActivity.CALL_END_DEFAULT:
                // ACTION_SENDTO with an smsto: URI lets the system pick the messaging app; the
                // number is used unchanged, so "+1 555 0100" becomes "smsto:+1 555 0100".
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
                break;
        }
    }
}

/*
 * Finishes the activity when its close button is tapped, but only for the call-end screen's type.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import icontacts.ios.dialer.icall.calling.activity.CallEndActivity;

/**
 * Close button of a screen. The type picks the screen's case.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int type;

    public CloseClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Any type other than CallEndActivity.CALL_END_DEFAULT falls through the switch, and
            // the tap does nothing.
            case CallEndActivity.CALL_END_DEFAULT:
                activity.finish();
                break;
        }
    }
}

/*
 * Finishes the given activity when its back arrow is tapped, but only for type 3; every other type
 * leaves the tap without effect.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back arrow of a screen. The type picks the screen's case.
 */
public final class BackClickListener implements View.OnClickListener {
    private final int type;
    private final Activity activity;

    public BackClickListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3: // flash-on-call screen
                activity.finish();
                break;
        }
    }
}

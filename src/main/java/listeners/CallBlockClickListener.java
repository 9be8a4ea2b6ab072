/*
 * When tapped, inserts the number as a new row into the platform's blocked-numbers provider
 * through the activity's ContentResolver.
 */
package listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.view.View;

/**
 * Adds the number to the system's blocked numbers.
 */
public final class CallBlockClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String number;

    public CallBlockClickListener(Activity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        ContentValues values = new ContentValues();
        // The number is stored exactly as given: "+1 555 0100" arrives with its spaces and plus
        // sign, as CallEndActivityTest checks.
        values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        activity.getContentResolver().insert(BlockedNumbers.CONTENT_URI, values);
    }
}

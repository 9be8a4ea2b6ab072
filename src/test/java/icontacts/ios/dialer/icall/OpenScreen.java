/*
 * Runs as a JUnit test under Robolectric, so any screen can be driven from the command line
 * through system properties without a device. setup() creates, starts and resumes the activity
 * before the optional tap. Afterwards the run prints the view tree depth first, then the first
 * activity started, every content-provider insert and whether the activity is finishing.
 */
package icontacts.ios.dialer.icall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

/**
 * The start (README.md): opens the activity named by -Dactivity as Android would, with the extras
 * given as -Dcontact_name, -Dcontact_number and -Dcontact_profile, taps the view whose id -Dtap
 * names, if any, and prints what the screen shows and what the tap did.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenScreen {
    @Test
    public void open() throws ClassNotFoundException {
        Intent intent = new Intent();
        for (String extra : new String[] {"contact_name", "contact_number", "contact_profile"}) {
            // Only properties that are set become extras, so an omitted one is missing from the
            // intent rather than an empty string.
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        // Needs the class's fully qualified name; a class that is not an Activity fails here with
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName(System.getProperty("activity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        String tap = System.getProperty("tap");
        if (tap != null) {
            // The tap names a view by its resource entry name, such as vCall, looked up in the
            // app's own package.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
        }
        print(activity.findViewById(android.R.id.content));
        // Only the first started intent is printed; getNextStartedActivity gives null when nothing
        // was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getAction() + " " + started.getData() + " " + started.getExtras());
        }
        for (InsertStatement insert : shadowOf(activity.getContentResolver()).getInsertStatements()) {
            System.out.println("inserted: " + insert.getUri() + " " + insert.getContentValues());
        }
        System.out.println("finished: " + activity.isFinishing());
    }

    private static void print(View view) {
        // Each line reads like: atvName visible "Ann".
        String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // isShown is false if this view or any ancestor is not visible, so a view inside a hidden
        // container prints as hidden.
        System.out.println(id + (view.isShown() ? " visible" : " hidden") + text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}

package b0;

import android.app.Activity;
import android.view.View;

/**
 * View helpers shared by the screens.
 */
public final class b_2 {
    private b_2() {
    }

    /** Returns the view with the given id under root, or null when there is none. */
    public static View m(int id, View root) {
        return root.findViewById(id);
    }

    /** Applies the theme style to the activity; called before its layout is inflated. */
    public static void q(Activity activity, int theme) {
        activity.setTheme(theme);
    }
}

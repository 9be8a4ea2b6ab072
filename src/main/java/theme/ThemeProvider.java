/*
 * Gives every screen the same theme, R.style.AppTheme; the context is never read.
 */
package theme;

import android.content.Context;

import icontacts.ios.dialer.icall.R;

/**
 * The theme style that the screens apply.
 */
public final class ThemeProvider {
    private ThemeProvider() {
    }

    public static int getTheme(Context context) {
        return R.style.AppTheme;
    }
}

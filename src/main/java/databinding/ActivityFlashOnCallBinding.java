/*
 * Holds the views of the flash-on-call layout, all passed to the constructor, so the activity and
 * its listeners reach them as final fields instead of looking them up by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of layout activity_flash_on_call.
 */
public final class ActivityFlashOnCallBinding {
    public final LinearLayout root;
    public final AppCompatImageView aivBack;
    /**
     * Declared as a plain View, so code that adds an ad to it, as FlashOnCallActivityTest does,
     * casts it to ViewGroup first.
     */
    public final View bannerAdContainer;
    public final View bottom;
    public final AppCompatImageView imgSwitch;

    public ActivityFlashOnCallBinding(LinearLayout root, AppCompatImageView aivBack, View bannerAdContainer, View bottom, AppCompatImageView imgSwitch) {
        this.root = root;
        this.aivBack = aivBack;
        this.bannerAdContainer = bannerAdContainer;
        this.bottom = bottom;
        this.imgSwitch = imgSwitch;
    }
}

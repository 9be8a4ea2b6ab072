/*
 * Shows the screen that follows an ended call. It inflates the after-call layout, checks that
 * every expected child view exists, fills the contact photo, name and number from the launching
 * intent's extras, and attaches listeners to the call, message, block, WhatsApp and close views.
 * An ad is placed in the ad container through the base class's callEndAd. All setup runs once in
 * onCreate; onNewIntent only replaces the stored intent, so the screen keeps the data it first
 * showed. Back presses are swallowed, so the back key does not dismiss it.
 */
package icontacts.ios.dialer.icall.calling.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import icontacts.ios.dialer.icall.R;

import kotlin.jvm.internal.Intrinsics;

import listeners.CallBlockClickListener;
import listeners.CallClickListener;
import listeners.CloseClickListener;
import listeners.MessageClickListener;
import listeners.WhatsappClickListener;

import plugin.adsdk.service.AppOpenManager;
import plugin.adsdk.service.AdBaseActivity;

/**
 * Holds no fields of its own; all state lives in the views and listeners built in onCreate.
 */
public final class CallEndActivity extends AdBaseActivity {
    /**
     * Passed as the int argument to the message, WhatsApp and close listeners.
     */
    public static final int CALL_END_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs first, before the base class's onCreate, so the shared AppOpenManager instance has
        // this activity attached before any base setup.
        AppOpenManager.getAppOpenManager_.attach(this);
        // Set before super.onCreate so the flag is already false when the base class runs its own
        // setup.
        setShouldPreloadAdsHere(false);
        boolean lockPortrait = true;
        // On API 26 the orientation is left unspecified (-1). Every other version locks to
        // portrait (1).
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            lockPortrait = false;
        }
        // The orientation request also comes before super.onCreate, ahead of any layout inflation.
        setRequestedOrientation(lockPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the view is only attached later by
        // setContentView, after the checks below pass.
        View rootView = getLayoutInflater().inflate(R.layout.activity_after_call_end, null, false);
        // Every view of the layout must exist; the id of the first missing one is reported.
        int missingId = R.id.ad_container;
        if (ViewBindings.findChildViewById(rootView, R.id.ad_container) != null) {
            missingId = R.id.aivBlock;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.aivBlock)) != null) {
                missingId = R.id.aivCall;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.aivCall)) != null) {
                    missingId = R.id.aivClose;
                    // Only the views used later (close, left header, name, number and the four tap
                    // areas) are kept in locals; the others are checked and then discarded.
                    AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, R.id.aivClose);
                    if (closeView != null) {
                        missingId = R.id.aivHeaderLeft;
                        RoundedImageView headerLeftView = ViewBindings.findChildViewById(rootView, R.id.aivHeaderLeft);
                        if (headerLeftView != null) {
                            missingId = R.id.aivHeaderRight;
                            if (((RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.aivHeaderRight)) != null) {
                                missingId = R.id.aivMessage;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.aivMessage)) != null) {
                                    missingId = R.id.aivWhatsapp;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.aivWhatsapp)) != null) {
                                        missingId = R.id.atvBlock;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvBlock)) != null) {
                                            missingId = R.id.atvCall;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvCall)) != null) {
                                                missingId = R.id.atvMessage;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvMessage)) != null) {
                                                    missingId = R.id.atvName;
                                                    TextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvName);
                                                    if (nameView != null) {
                                                        missingId = R.id.atvNumber;
                                                        TextView numberView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvNumber);
                                                        if (numberView != null) {
                                                            missingId = R.id.atvWhatsapp;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.atvWhatsapp)) != null) {
                                                                missingId = R.id.clBottom;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clBottom)) != null) {
                                                                    missingId = R.id.vBlock;
                                                                    View blockView = ViewBindings.findChildViewById(rootView, R.id.vBlock);
                                                                    if (blockView != null) {
                                                                        missingId = R.id.vCall;
                                                                        View callView = ViewBindings.findChildViewById(rootView, R.id.vCall);
                                                                        if (callView != null) {
                                                                            missingId = R.id.vMessage;
                                                                            View messageView = ViewBindings.findChildViewById(rootView, R.id.vMessage);
                                                                            if (messageView != null) {
                                                                                missingId = R.id.vWhatsapp;
                                                                                View whatsappView = ViewBindings.findChildViewById(rootView, R.id.vWhatsapp);
                                                                                if (whatsappView != null) {
                                                                                    // The cast assumes the layout's root element is a
                                                                                    // FrameLayout; any other root type throws
                                                                                    // ClassCastException here.
                                                                                    FrameLayout root = (FrameLayout) rootView;
                                                                                    setContentView(root);
                                                                                    // ad_container is found a second time through the
                                                                                    // root. It already passed the non-null check at the
                                                                                    // top of the chain, so the Kotlin not-null check
                                                                                    // below cannot fail on this path.
                                                                                    View adContainer = root.findViewById(R.id.ad_container);
                                                                                    Intrinsics.checkNotNullExpressionValue(adContainer, "binding.root.findViewById(R.id.ad_container)");
                                                                                    // The base class gets the container to place the
                                                                                    // call-end ad in.
                                                                                    callEndAd((ViewGroup) adContainer);
                                                                                    // All four extras are read once, here. Any missing
                                                                                    // extra comes back as null, and that null flows on
                                                                                    // into the views and listeners below.
                                                                                    PhoneAccountHandle phoneAccountHandle = getIntent().getParcelableExtra("call_handle");
                                                                                    String contactName = getIntent().getStringExtra("contact_name");
                                                                                    String contactProfile = getIntent().getStringExtra("contact_profile");
                                                                                    String contactNumber = getIntent().getStringExtra("contact_number");
                                                                                    // The placeholder drawable appears in the left
                                                                                    // header until the profile image loads.
                                                                                    RequestBuilder<Drawable> request = Glide.with(this).load(contactProfile).placeholder(R.drawable.call_end_screen_header_left);
                                                                                    // Cross-fade lasting 300 ms.
                                                                                    // The request is bound to headerLeftView, the only
                                                                                    // header image filled here. The right header image
                                                                                    // is only checked for existence.
                                                                                    request.transition(DrawableTransitionOptions.withCrossFade(300)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop().circleCrop()).into(headerLeftView);
                                                                                    // A null name or number from the intent shows as
                                                                                    // empty text, because TextView treats a null
                                                                                    // CharSequence as empty.
                                                                                    nameView.setText(contactName);
                                                                                    numberView.setText(contactNumber);
                                                                                    // Each listener captures the number (and, for the
                                                                                    // call listener, the account handle) read above. A
                                                                                    // later intent delivered through onNewIntent
                                                                                    // therefore does not change what these views act on.
                                                                                    callView.setOnClickListener(new CallClickListener(contactNumber, phoneAccountHandle, this));
                                                                                    messageView.setOnClickListener(new MessageClickListener(this, CALL_END_DEFAULT, contactNumber));
                                                                                    blockView.setOnClickListener(new CallBlockClickListener(this, contactNumber));
                                                                                    whatsappView.setOnClickListener(new WhatsappClickListener(CALL_END_DEFAULT, this, contactNumber));
                                                                                    closeView.setOnClickListener(new CloseClickListener(this, CALL_END_DEFAULT));
                                                                                    // Returns so that the successful path never reaches
                                                                                    // the throw below.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which makes
        // the failing view easy to identify in the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Overridden without calling super, so the default back handling that would finish the
     * activity never runs.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent that getIntent() returns; onCreate is not run again, so the
        // views and listeners still hold the values from the first intent.
        setIntent(intent);
    }
}

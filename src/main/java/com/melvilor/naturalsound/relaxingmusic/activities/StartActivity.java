/*
 * Start screen that puts an interstitial and a native ad around the entry into MainActivity.
 * onCreate sets up interstitialAd with its ad unit id, callback and request, and starts the first
 * native ad load. loadNativeAd binds each returned ad into a freshly inflated UnifiedNativeAdView
 * inside the fl_adplaceholder frame. The refresh button reruns loadNativeAd. onCLick shows the
 * interstitial if its remote ad reports ready, and otherwise opens MainActivity directly. The
 * native ad on screen is kept in currentNativeAd, so a() can be called on it when it is replaced
 * and in onDestroy.
 */
package com.melvilor.naturalsound.relaxingmusic.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.Preference;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melvilor.naturalsound.relaxingmusic.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.listeners.VideoEndNavigationCallback;
import app.ui.util.listeners.VideoPlaybackCallback;

import e.b.b.a.a.c_2;
import e.b.b.a.a.d_2;
import e.b.b.a.a.e_2;
import e.b.b.a.a.l;
import e.b.b.a.a.m;
import e.b.b.a.a.r;
import e.b.b.a.a.s;
import e.b.b.a.a.u.k;
import e.b.b.a.a.x.b.l0;
import e.b.b.a.e.a.cb;
import e.b.b.a.e.a.cn2;
import e.b.b.a.e.a.dn2;
import e.b.b.a.e.a.e5;
import e.b.b.a.e.a.gl2;
import e.b.b.a.e.a.gn2;
import e.b.b.a.e.a.hk2;
import e.b.b.a.e.a.hn2;
import e.b.b.a.e.a.jl2;
import e.b.b.a.e.a.mk2;
import e.b.b.a.e.a.oj2;
import e.b.b.a.e.a.on2;
import e.b.b.a.e.a.p5;
import e.b.b.a.e.a.rk2;
import e.b.b.a.e.a.vj2;
import e.b.b.a.e.a.vm2;
import e.b.b.a.e.a.x2;

import java.util.Locale;

public class StartActivity extends AppCompatActivity {

    /**
     * The native ad bound to the placeholder now, or null before the first successful load; the
     * load listener and onDestroy call a() on it before dropping it.
     */
    public k currentNativeAd;
    public Button acceptButton;
    public TextView videoStatusView;
    public Button refreshButton;
    public CheckBox mutedCheckBox;
    /**
     * Created and given its request in onCreate; onCLick reads its a_4 manager to decide whether
     * to show it or skip it.
     */
    public l interstitialAd;

    /**
     * Calls d0() on the remote ad held by interstitialAd's a_4 manager to ask whether it is
     * loaded. If there is no remote ad yet, or the call throws RemoteException, loaded stays false
     * and MainActivity is started directly instead of calling e().
     */
    public void onCLick(View view) {
        boolean loaded = false;
        hn2 adManager = interstitialAd.a_4;
        try {
            jl2 remoteAd = adManager.e_4;
            if (remoteAd != null) {
                loaded = remoteAd.d0();
            }
        } catch (RemoteException e) {
            d.q.a.d2("#007 Could not call remote method.", e);
        }

        if (loaded) {
            interstitialAd.e();
        } else {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        }
    }

    /**
     * Builds one native ad load in order: a result listener, video options from the muted
     * checkbox, a failure listener, the loader, and then the request. Each remote step is logged
     * and skipped if it throws RemoteException. Refresh is disabled here and re-enabled by the
     * failure listener, or in populateUnifiedNativeAdView when the ad has no video.
     */
    public final void loadNativeAd() {

        // Disabled first so another tap cannot start an overlapping load while this one is
        // pending.
        refreshButton.setEnabled(false);

        l0.g(this, "context cannot be null");
        hk2 clientFactory = rk2.j.b;
        cb adapterCreator = new cb();
        gl2 adLoaderBuilder = (gl2) new mk2(clientFactory, this, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).b(this, false);
        k.a nativeAdListener = new k.a() {
            @Override
            public final void m(k unifiedNativeAd) {

                // The ad can arrive after the activity is finishing, destroyed or being recreated;
                // then a() is called on it and it is never attached to the layout.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.a();
                    return;
                }

                // The ad being replaced gets a() before the field is overwritten, since nothing
                // references it afterwards.
                if (currentNativeAd != null)
                    currentNativeAd.a();
                currentNativeAd = unifiedNativeAd;

                FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

                // Inflated with a null parent; the view receives layout params when it is added to
                // adPlaceholder below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps a single ad view in the frame across refreshes.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };
        try {
            adLoaderBuilder.n5(new p5(nativeAdListener));
        } catch (RemoteException e) {
            d.q.a.Y1("Failed to add google native ad listener", e);
        }
        s.a adOptionsBuilder = new s.a();
        // The checkbox is read on each load, so toggling it affects the next refresh, not the ad
        // already shown.
        adOptionsBuilder.a = mutedCheckBox.isChecked();
        s videoOptions = new s(adOptionsBuilder, null);
        e.b.b.a.a.u.d_2.a builder = new e.b.b.a.a.u.d_2.a();
        builder.e = videoOptions;
        e.b.b.a.a.u.d_2 adOptions = builder.a();
        try {
            adLoaderBuilder.v3(new x2(adOptions));
        } catch (RemoteException e) {
            d.q.a.Y1("Failed to specify native ad options", e);
        }
        c_2 adListener = new c_2() {
            @Override
            public final void v(m errorCode) {
                // Failure re-enables refresh so the user can retry; the toast reports the error's
                // domain (c), code (a) and message (b).
                refreshButton.setEnabled(true);
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                errorCode.c, errorCode.a, errorCode.b);
                Toast.makeText(
                        StartActivity.this,
                        "Failed to load native ad with error " + error,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        };
        try {
            adLoaderBuilder.v0(new oj2(adListener));
        } catch (RemoteException e) {
            d.q.a.Y1("Failed to set AdListener.", e);
        }
        d_2 adLoader = null;
        try {
            adLoader = new d_2(this, adLoaderBuilder.k4());
        } catch (RemoteException e) {
            d.q.a.U1("Failed to build AdLoader.", e);
        }
        cn2 builder2 = new cn2();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        dn2 req = new dn2(builder2);
        try {
            adLoader.b.a1(vj2.a(adLoader.a_4, req));
        } catch (RemoteException e) {
            d.q.a.U1("Failed to load ad.", e);
        }
        // Clears the status left by the previous ad while the new one loads.
        videoStatusView.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        acceptButton = findViewById(R.id.accept);

        new Preference(this);

        gn2.f().c(this, "YOUR_ADMOB_APP_ID", null);

        interstitialAd = new l(this);
        interstitialAd.c("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new VideoEndNavigationCallback(StartActivity.this));

        e_2.a builder = new e_2.a();
        e_2 adRequest = new e_2(builder);
        // Requested during onCreate, ahead of any onCLick; until d0() reports it loaded, taps go
        // straight to MainActivity.
        interstitialAd.a(adRequest);

        refreshButton = findViewById(R.id.btn_refresh);
        mutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusView = findViewById(R.id.tv_video_status);
        // Each tap starts a new load with its own listener, which replaces currentNativeAd when an
        // ad arrives.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNativeAd();
            }
        });

        loadNativeAd();

        MotionLayout motionLayout = findViewById(R.id.motion_layout);
        // Only onTransitionCompleted has a body; change, start and trigger events are ignored.
        MotionLayout.TransitionListener mTransitionListener = new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int startId, boolean b, float v) {
            }

            // The accept button becomes usable once the intro transition has finished.
            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                acceptButton.setEnabled(true);
            }

        };
        motionLayout.addTransitionListener(mTransitionListener);
    }

    /**
     * Registers each asset view with adView, fills them from nativeAd, attaches the ad, then
     * reports whether it has video. A missing text, price, store, rating or advertiser asset
     * becomes INVISIBLE and keeps its space, while a missing icon becomes GONE and frees it.
     */
    private void populateUnifiedNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline, media and icon are read through the e5 cast; an ad of another class would
        // throw ClassCastException here. A RemoteException leaves headline or mediaContent null.
        e5 nativeAdImpl = (e5) nativeAd;
        String headline;
        try {
            headline = nativeAdImpl.a_4.a();
        } catch (RemoteException e) {
            d.q.a.U1("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        on2 mediaContent = null;
        try {
            // J1() is called twice, once to null-check and once to wrap; mediaContent stays null
            // when it returns null.
            if (nativeAdImpl.a_4.J1() != null) {
                mediaContent = new on2(nativeAdImpl.a_4.J1());
            }
        } catch (RemoteException e) {
            d.q.a.U1("", e);
        }
        adView.getMediaView()
                .setMediaContent(mediaContent);

        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // f() returns an object, and floatValue() is called only after the null check, so a
        // missing rating never unboxes null.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        r vc = nativeAd.h();

        boolean hasVideoContent;
        // vc.b is read under the vc.a_4 lock here and read again under it in the next block rather
        // than reused.
        synchronized (vc.a_4) {
            hasVideoContent = vc.b != null;
        }

        if (hasVideoContent) {
            float aspectRatio;
            synchronized (vc.a_4) {
                vm2 videoController = vc.b;
                // Stays 0.0 if the controller is null at the second read or j1() throws, which
                // prints as "0.00:1".
                aspectRatio = 0.0F;
                if (videoController != null) {
                    try {
                        aspectRatio = videoController.j1();
                    } catch (RemoteException e) {
                        d.q.a.U1("Unable to call getAspectRatio on video controller.", e);
                    }
                }
            }
            // Two decimals in the default locale, e.g. 1.7777 gives "Ad contains a 1.78:1 video
            // asset." where the decimal mark is a point.
            videoStatusView.setText(
                    String.format(Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.",
                            aspectRatio));

            // Refresh is not re-enabled on this path; a VideoPlaybackCallback built with this
            // activity is passed to vc.a.
            vc.a(new VideoPlaybackCallback(StartActivity.this));
        } else {
            videoStatusView.setText("Video status: Ad does not contain a video asset.");
            // With no video there is nothing to wait for, so refresh is enabled again here.
            refreshButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // Calls a() on the last ad shown before the superclass teardown; an ad arriving later is
        // caught by the isDestroyed check in the load listener.
        if (currentNativeAd != null) {
            currentNativeAd.a();
        }

        super.onDestroy();
    }

    public final static int defaultIndex = 0;
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.b.b.a.a.c_2;
import e.b.b.a.a.e_2;

// Stand-in for the ad network, which is not rebuilt here: the banner. It loads only when a test queued one.
public class AdView extends FrameLayout {
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real AdView, no size or unit check.
     */
    public void loadAd(e_2 request) {
        final boolean served = AdQueue.banners > 0;
        if (served)
            AdQueue.banners--;
        AdQueue.deliver(() -> {
            if (served)
                listener.B();
            else
                listener.v(AdQueue.noFill());
        });
    }
}

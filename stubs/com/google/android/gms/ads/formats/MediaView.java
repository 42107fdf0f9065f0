package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.b.b.a.e.a.on2;

// Stand-in for the ad network, which is not rebuilt here: the view that shows a native ad's media.
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing, unlike the real MediaView.
     */
    public void setMediaContent(on2 content) {
    }
}

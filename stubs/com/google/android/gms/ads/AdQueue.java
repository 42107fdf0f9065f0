package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

import e.b.b.a.a.m;
import e.b.b.a.e.a.e5;

// Stand-in for the ad network, which is not rebuilt here: what it serves. Nothing is served unless a test's own call queued it here; every
// answer comes on the main looper.
public final class AdQueue {
    public static final Deque<e5> nativeAds = new ArrayDeque<>();
    public static int interstitials;
    public static int banners;
    public static int shownInterstitials;

    public static m noFill() {
        return new m(3, "No fill.", "com.google.android.gms.ads");
    }

    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

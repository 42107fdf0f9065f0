package e.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdQueue;

// Stand-in for the ad network, which is not rebuilt here: the native ad loader. a1 serves the next queued native ad, or fails with no fill.
public class mk2 implements gl2 {
    private p5 nativeAdListener;
    private oj2 adListener;

    public mk2(hk2 clientFactory, Context context, String adUnitId, cb adapterCreator) {
    }

    public Object b(Context context, boolean unused) {
        return this;
    }

    @Override
    public void n5(p5 nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    @Override
    public void v3(x2 options) {
    }

    @Override
    public void v0(oj2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public mk2 k4() {
        return this;
    }

    public void a1(vj2 request) throws RemoteException {
        final e5 ad = AdQueue.nativeAds.poll();
        AdQueue.deliver(() -> {
            if (ad == null)
                adListener.a.v(AdQueue.noFill());
            else
                nativeAdListener.a.m(ad);
        });
    }
}

package e.b.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdQueue;

import e.b.b.a.e.a.hn2;

// Stand-in for the ad network, which is not rebuilt here: the interstitial. It loads only when a test queued one; shown, it closes at once.
public class l {
    public final hn2 a_4 = new hn2();
    private c_2 listener;

    public l(Context context) {
    }

    public void c(String adUnitId) {
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        final boolean served = AdQueue.interstitials > 0;
        if (served)
            AdQueue.interstitials--;
        AdQueue.deliver(() -> {
            if (served) {
                a_4.e_4 = () -> true;
                listener.B();
            } else {
                listener.v(AdQueue.noFill());
            }
        });
    }

    public void e() {
        AdQueue.shownInterstitials++;
        a_4.e_4 = null;
        AdQueue.deliver(listener::o);
    }
}

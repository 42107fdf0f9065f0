package e.b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import e.b.b.a.e.a.vm2;

// Stand-in for the ad network, which is not rebuilt here: a native ad's video controller; b is the video, if any.
public class r {
    public final Object a_4 = new Object();
    public vm2 b;

    /** The video plays for a second on the main looper, then reports its end. */
    public void a(final a callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback::a, 1000);
    }

    public abstract static class a {
        public void a() {
        }
    }
}

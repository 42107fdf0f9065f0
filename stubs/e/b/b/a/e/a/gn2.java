package e.b.b.a.e.a;

import android.content.Context;

// Stand-in for the ad network, which is not rebuilt here: the SDK's entry point; c initialises it, which here needs nothing.
public class gn2 {
    private static final gn2 instance = new gn2();

    public static gn2 f() {
        return instance;
    }

    public void c(Context context, String appId, Object listener) {
    }
}

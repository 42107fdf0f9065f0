package e.b.b.a.a;

import android.content.Context;

import e.b.b.a.e.a.mk2;

// Stand-in for the ad network, which is not rebuilt here: the native ad loader.
public class d_2 {
    public final Context a_4;
    public final mk2 b;

    public d_2(Context a_4, mk2 b) {
        this.a_4 = a_4;
        this.b = b;
    }
}

package e.b.b.a.e.a;

import e.b.b.a.a.u.k;

// Stand-in for the ad network, which is not rebuilt here: wraps the native ad listener.
public class p5 {
    public final k.a a;

    public p5(k.a a) {
        this.a = a;
    }
}

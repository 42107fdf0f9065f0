package e.b.b.a.e.a;

import e.b.b.a.a.u.d_2;

// Stand-in for the ad network, which is not rebuilt here: wraps the native ad options.
public class x2 {
    public x2(d_2 options) {
    }
}

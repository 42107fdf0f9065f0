package e.b.b.a.e.a;

import e.b.b.a.a.c_2;

// Stand-in for the ad network, which is not rebuilt here: wraps the ad listener.
public class oj2 {
    public final c_2 a;

    public oj2(c_2 a) {
        this.a = a;
    }
}

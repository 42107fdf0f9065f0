package e.b.b.a.a.u;

import e.b.b.a.a.r;

// Stand-in for the ad network, which is not rebuilt here: a native ad: a destroys it; b advertiser, c body, d call to action, e price, f stars, g store, h video.
public abstract class k {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract r h();

    public interface a {
        void m(k ad);
    }
}

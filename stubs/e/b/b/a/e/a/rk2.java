package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: holds the client factory.
public class rk2 {
    public static final rk2 j = new rk2();
    public final hk2 b = new hk2();
}

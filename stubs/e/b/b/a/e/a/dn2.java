package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: a built request.
public class dn2 {
    public dn2(cn2 builder) {
    }
}

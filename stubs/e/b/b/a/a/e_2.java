package e.b.b.a.a;

// Stand-in for the ad network, which is not rebuilt here: an ad request.
public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}

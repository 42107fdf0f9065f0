package e.b.b.a.a;

// Stand-in for the ad network, which is not rebuilt here: video options; a in the builder is "start muted".
public class s {
    public s(a builder, Object unused) {
    }

    public static class a {
        public boolean a;
    }
}

package e.b.b.a.a.x.b;

// Stand-in for the ad network, which is not rebuilt here: its null check.
public class l0 {
    public static <T> T g(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}

package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: the client factory.
public class hk2 {
}

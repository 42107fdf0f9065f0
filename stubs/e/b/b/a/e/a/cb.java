package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: the mediation adapter creator.
public class cb {
}

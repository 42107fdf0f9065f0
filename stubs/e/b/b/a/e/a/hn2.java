package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: the interstitial's manager; e_4 is the loaded ad, if any.
public class hn2 {
    public jl2 e_4;
}

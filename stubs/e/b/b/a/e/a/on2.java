package e.b.b.a.e.a;

// Stand-in for the ad network, which is not rebuilt here: media content.
public class on2 {
    public on2(vm2 video) {
    }
}

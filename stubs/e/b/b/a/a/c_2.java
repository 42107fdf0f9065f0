package e.b.b.a.a;

// Stand-in for the ad network, which is not rebuilt here: the ad listener (o closed, v failed, B loaded, G opened).
public abstract class c_2 {
    public void o() {
    }

    public void v(m error) {
    }

    public void B() {
    }

    public void G() {
    }
}

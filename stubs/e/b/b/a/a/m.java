package e.b.b.a.a;

// Stand-in for the ad network, which is not rebuilt here: a load error: a the code, b the message, c the domain.
public class m {
    public final int a;
    public final String b;
    public final String c;

    public m(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

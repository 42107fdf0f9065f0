package e.b.b.a.a.u;

import e.b.b.a.a.s;

// Stand-in for the ad network, which is not rebuilt here: native ad options.
public class d_2 {
    public static class a {
        public s e;

        public d_2 a() {
            return new d_2();
        }
    }
}

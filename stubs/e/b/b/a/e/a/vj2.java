package e.b.b.a.e.a;

import android.content.Context;

// Stand-in for the ad network, which is not rebuilt here: a request as it is sent.
public class vj2 {
    public static vj2 a(Context context, dn2 request) {
        return new vj2();
    }
}

package d.q;

import android.util.Log;

// Stand-in for the ad network, which is not rebuilt here: its log calls.
public class a {
    public static void d2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void Y1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void U1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

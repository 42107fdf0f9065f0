package e.b.b.a.e.a;

import android.os.RemoteException;

// Stand-in for the ad network, which is not rebuilt here: a video; j1 gives its aspect ratio.
public class vm2 {
    public final float aspectRatio;

    public vm2(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float j1() throws RemoteException {
        return aspectRatio;
    }
}

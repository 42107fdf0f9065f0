package e.b.b.a.e.a;

import android.os.RemoteException;

// Stand-in for the ad network, which is not rebuilt here: a loaded interstitial; d0 tells whether it is ready.
public interface jl2 {
    boolean d0() throws RemoteException;
}

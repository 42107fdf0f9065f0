package e.b.b.a.e.a;

import android.os.RemoteException;

// Stand-in for the ad network, which is not rebuilt here: the native ad loader builder.
public interface gl2 {
    void n5(p5 nativeAdListener) throws RemoteException;

    void v3(x2 options) throws RemoteException;

    void v0(oj2 adListener) throws RemoteException;

    mk2 k4() throws RemoteException;
}

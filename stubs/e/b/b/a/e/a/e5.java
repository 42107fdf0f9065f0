package e.b.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import e.b.b.a.a.r;
import e.b.b.a.a.u.k;

// Stand-in for the ad network, which is not rebuilt here: a served native ad, its assets set by the test that queues it.
public class e5 extends k {
    public final Assets a_4 = new Assets();
    public Image c;
    public String body;
    public String callToAction;
    public String price;
    public String store;
    public String advertiser;
    public Double stars;
    public final r video = new r();

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return price;
    }

    @Override
    public Double f() {
        return stars;
    }

    @Override
    public String g() {
        return store;
    }

    @Override
    public r h() {
        return video;
    }

    public class Assets {
        public String headline;

        public String a() throws RemoteException {
            return headline;
        }

        /** The media content: the video, if the ad has one. */
        public vm2 J1() throws RemoteException {
            return video.b;
        }
    }

    public static class Image {
        public final Drawable b_3;

        public Image(Drawable b_3) {
            this.b_3 = b_3;
        }
    }
}

package app.ui.util.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import e.b.b.a.a.c_2;
import e.b.b.a.a.m;

/**
 * Banner callbacks that only log, except that a successful load reveals the banner container.
 */
public class AdBannerListener extends c_2{

	public final RelativeLayout bannerContainer;
	
	/**
	 * The owner argument is not stored.
	 */
	public AdBannerListener(BaseActivity owner, RelativeLayout bannerContainer) {
		this.bannerContainer = bannerContainer;
	}

	@Override
	public void o() {
		// Code to be executed when an ad closes an overlay that it opened.
		Log.e("ADSTAG", "Banner onAdClosed()");
	}

	@Override
	public void v(m errorCode) {
		// Code to be executed when an ad request fails.
		Log.e("ADSTAG", "Banner onAdFailedToLoad()" +errorCode.a );
	}

	@Override
	public void B() {
		// Code to be executed when an ad finishes loading.
		Log.e("ADSTAG", "Banner onAdLoaded()");
		// The container stays in whatever visibility it had until an ad actually loads.
		bannerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void G() {
		// Code to be executed when an ad opens an overlay that
		// covers the screen.
		Log.e("ADSTAG", "Banner onAdOpened()");
	}
}

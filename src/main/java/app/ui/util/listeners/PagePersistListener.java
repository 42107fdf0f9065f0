package app.ui.util.listeners;

import androidx.viewpager.widget.ViewPager;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

import app.ui.util.ViewUtils;

public class PagePersistListener implements ViewPager.h{

	public final MainActivity activity;

	public PagePersistListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void b(int value) {}

	@Override
	public void c(int page) {
		// Same key that PageRestoreRunnable reads.
		ViewUtils.putIntPref(activity, "PREF_PAGE_SELECTED", page);
	}

}

/*
 * Stores the index of each newly selected ViewPager page under "PREF_PAGE_SELECTED" in the shared
 * preferences, where PageRestoreRunnable reads it back; scroll events are ignored.
 */
package app.ui.util.listeners;

import androidx.viewpager.widget.ViewPager;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

import app.ui.util.ViewUtils;

public class PagePersistListener implements ViewPager.OnPageChangeListener{

	public final MainActivity activity;

	public PagePersistListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int value) {}

	@Override
	public void onPageSelected(int page) {
		ViewUtils.putIntPref(activity, "PREF_PAGE_SELECTED", page);
	}

}

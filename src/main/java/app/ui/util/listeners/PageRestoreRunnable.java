/*
 * Moves the activity's pager to the page saved by PagePersistListener, or page 0 when none is
 * saved, passing false so the jump has no smooth scroll.
 */
package app.ui.util.listeners;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

import app.ui.util.ViewUtils;

public class PageRestoreRunnable implements Runnable{
	
	public final MainActivity activity;

	public PageRestoreRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pager.setCurrentItem(ViewUtils.getIntPref(activity, "PREF_PAGE_SELECTED", 0), false);
	}

}

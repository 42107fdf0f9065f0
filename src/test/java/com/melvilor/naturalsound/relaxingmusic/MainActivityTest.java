/*
 * Robolectric tests for MainActivity: the last page is restored on the next start, tiles toggle
 * looping sounds and the playing count, the volume bar sets the music stream, the sleep timer and
 * its dialog options, and banner visibility. bindPlayer registers one real PlayerService so that
 * every bindService call in these tests connects to it, and the tests check that same instance.
 * idle() drains the main looper, launch() builds and settles an activity, and tile() finds a
 * holder on the current page through the tag FragmentPagerAdapter gives its fragments.
 */
package com.melvilor.naturalsound.relaxingmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdQueue;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.services.PlayerService;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.noise.list.NoiseListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    PlayerService service;

    /** The host's part: media info for the placeholder sounds, and the player service's binder. */
    @Before
    public void setUp() {
        service = bindPlayer();
        // AdQueue's fields are static and carry over from test to test, so each test starts from
        // zero banners.
        AdQueue.banners = 0;
    }

    static PlayerService bindPlayer() {
        // Gives every sound a 60000 ms duration and no preparation delay, so MediaPlayer.create
        // succeeds in Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerService service = Robolectric.setupService(PlayerService.class);
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService for PlayerService now receives this service's binder, so the activities'
        // onServiceConnected gets this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(null));
        return service;
    }

    static void idle() {
        // Runs every main-looper task due now without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launch() {
        // setupActivity takes the activity through create, start, resume and visible; idle() then
        // lets the posted page restore and the binding callback run.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static NoiseListFragment.NoiseAdapter.NoiseViewHolder tile(MainActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the item
        // id, which is the position by default.
        NoiseListFragment page = (NoiseListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + activity.pager.getCurrentItem());
        return (NoiseListFragment.NoiseAdapter.NoiseViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static void tap(MainActivity activity, int position) {
        tile(activity, position).itemView.performClick();
        idle();
    }

    static boolean selected(MainActivity activity, int position) {
        // A tile counts as selected when its icon background was created from app_select_selected.
        return shadowOf(tile(activity, position).iconView.getBackground()).getCreatedFromResId() == R.drawable.app_select_selected;
    }

    @Test
    public void lastPageIsRestoredOnNextStart() {
        MainActivity activity = launch();
        assertEquals("Morning rain", tile(activity, 0).nameView.getText().toString());
        activity.pager.setCurrentItem(3, false);
        // Lets the new page's fragment and its list lay out before the tile is read.
        idle();
        assertEquals("Blackbirds", tile(activity, 0).nameView.getText().toString());
        activity.pager.setCurrentItem(4, false);
        // No idle runs before the new launch, so the chosen page is expected stored on the page
        // change itself.
        assertEquals(4, launch().pager.getCurrentItem());
    }

    @Test
    public void tilesToggleSoundsAndTheCount() {
        MainActivity activity = launch();
        tap(activity, 0);
        tap(activity, 1);
        assertEquals(2, service.getPlayingCount());
        for (MediaPlayer player : service.players.values())
            assertTrue(player.isPlaying() && player.isLooping());
        assertTrue(selected(activity, 0) && selected(activity, 1));
        // Both the count text and its visibility follow the service's count after each tap.
        assertEquals("2", activity.playingCountText.getText().toString());
        tap(activity, 0);
        assertEquals("1", activity.playingCountText.getText().toString());
        assertFalse(selected(activity, 0));
        tap(activity, 1);
        assertEquals(0, service.getPlayingCount());
        assertEquals(View.GONE, activity.playingCountText.getVisibility());
    }

    @Test
    public void volumeBarSetsMusicVolume() {
        MainActivity activity = launch();
        ((SeekBar) activity.findViewById(R.id.volume_bar)).setProgress(3);
        // The bar's progress is expected to become the stream volume unchanged, in the stream's
        // own steps.
        assertEquals(3, activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    static Dialog openTimer(MainActivity activity) {
        activity.findViewById(R.id.timer_button).performClick();
        // The timer dialog just shown is the latest one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sleepTimerStopsEverySound() {
        MainActivity activity = launch();
        tap(activity, 0);
        tap(activity, 2);
        // min_5 starts a five-minute timer for the two sounds playing.
        openTimer(activity).findViewById(R.id.min_5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // About 60 s are left after four minutes; the prefix check allows the last digit to vary
        // with when the ticker last ran.
        assertTrue(activity.timerText.getText().toString().startsWith("01:0"));
        // The fifth minute reaches timerRunOut, which stops every sound and broadcasts "stop_all";
        // the tiles are expected to lose their selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, service.getPlayingCount());
        assertFalse(selected(activity, 0) || selected(activity, 2));
    }

    @Test
    public void customTimeAndOffOption() {
        MainActivity activity = launch();
        Dialog options = openTimer(activity);
        ((RadioButton) options.findViewById(R.id.min_10)).performClick();
        options = openTimer(activity);
        // The choice is expected saved, so reopening checks min_10.
        assertTrue(((RadioButton) options.findViewById(R.id.min_10)).isChecked());
        options.findViewById(R.id.custom_time).performClick();
        // Choosing a custom time is expected to close the options dialog before the picker opens.
        assertFalse(options.isShowing());
        Dialog custom = ShadowDialog.getLatestDialog();
        ((NumberPicker) custom.findViewById(R.id.hour_picker)).setValue(1);
        ((NumberPicker) custom.findViewById(R.id.min_picker)).setValue(30);
        custom.findViewById(R.id.imv_ok).performClick();
        // One hour and 30 minutes is 5400 s; no time has passed and getTimerLeft rounds up, so the
        // value is exactly 5400.
        assertEquals(5400, service.getTimerLeft());
        // Lets the ticker pick up the new timer and switch from the icon to the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:30:00", activity.timerText.getText().toString());
        assertEquals(View.GONE, activity.timerView.getVisibility());
        openTimer(activity).findViewById(R.id.rad_off).performClick();
        // No idle follows the off option, so the timer and both views are expected to change as
        // soon as the click returns.
        assertEquals(0, service.getTimerLeft());
        assertEquals(View.VISIBLE, activity.timerView.getVisibility());
        assertEquals(View.GONE, activity.timerText.getVisibility());
    }

    @Test
    public void bannerShowsOnlyWhenLoaded() {
        assertEquals(View.GONE, launch().findViewById(R.id.banner_container).getVisibility());
        // With one banner queued, a new launch is expected to show the container.
        AdQueue.banners = 1;
        assertEquals(View.VISIBLE, launch().findViewById(R.id.banner_container).getVisibility());
    }
}

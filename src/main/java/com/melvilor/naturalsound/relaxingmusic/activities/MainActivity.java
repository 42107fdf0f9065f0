/*
 * Main sound screen: a ten-page ViewPager of NoiseListFragment pages, each handed its index under
 * "position", plus the playing count, the sleep timer display and dialog, a music-volume bar and a
 * banner. It binds PlayerService, and its public fields (playerService, serviceBound,
 * playingCountText and others) are read by the tile and dialog listeners. While resumed,
 * timerTicker reposts itself every second on the main-looper handler to switch between the
 * remaining time and the timer icon. onPause removes the ticker and onDestroy unbinds only after a
 * completed binding.
 */
package com.melvilor.naturalsound.relaxingmusic.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.services.PlayerService;

import app.noise.list.NoiseListFragment;
import app.ui.util.ViewUtils;
import app.ui.util.listeners.AdBannerListener;
import app.ui.util.listeners.BaseActivity;
import app.ui.util.listeners.CustomTimeButtonListener;
import app.ui.util.listeners.DialogDismissListener;
import app.ui.util.listeners.PagePersistListener;
import app.ui.util.listeners.PageRestoreRunnable;
import app.ui.util.listeners.TimerOptionClickListener;
import app.ui.util.listeners.VolumeSeekBarListener;
import e.b.b.a.a.e_2;

/**
 * The sound grid: ten pages of sounds, the playing count, the sleep timer, the volume and the
 * banner.
 */
public class MainActivity extends BaseActivity {

    /**
     * All eight radio ids share one TimerOptionClickListener; rad_off is also the default when no
     * choice has been saved.
     */
    public static final int[] TIMER_OPTION_IDS = {R.id.rad_off, R.id.min_5, R.id.min_10, R.id.min_15,
            R.id.min_30, R.id.min_1hour, R.id.min_2hour, R.id.min_3hour};

    public PlayerService playerService;
    /**
     * NoiseClickListener returns early while this is false, so taps before the binding completes
     * do nothing.
     */
    public boolean serviceBound;
    public ViewPager pager;
    public TextView playingCountText;
    public TextView timerText;
    public View timerView;
    public AudioManager audioManager;
    /**
     * Bound to the main looper, so timerTicker's view updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            playerService = ((PlayerService.PlayerBinder) binder).getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    // Shows the time left each second while a timer runs, the timer icon otherwise.
    public final Runnable timerTicker = new Runnable() {
        @Override
        public void run() {
            // getTimerLeft rounds up, so a timer with 0.4 s left still reads 1; before binding the
            // value is 0 and the icon shows.
            int left = serviceBound ? playerService.getTimerLeft() : 0;
            // Text is set only when time is left; when none is, the old text remains but is
            // hidden.
            if (left > 0)
                timerText.setText(ViewUtils.formatDuration(left));
            timerText.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
            timerView.setVisibility(left > 0 ? View.GONE : View.VISIBLE);
            // Reposts itself every 1000 ms; only the removeCallbacks in onPause stops it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindService(new Intent(this, PlayerService.class), serviceConnection, BIND_AUTO_CREATE);

        playingCountText = findViewById(R.id.playing_count);
        timerText = findViewById(R.id.timer_text);
        timerView = findViewById(R.id.timer_view);

        pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the FragmentManager holds no fragment for that page, so the
                // argument must carry everything the page needs.
                NoiseListFragment fragment = new NoiseListFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("position", position);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                // Pages are indexed 0 to 9.
                return 10;
            }
        });
        pager.addOnPageChangeListener(new PagePersistListener(this));
        // Runs on the main thread after onCreate returns, when the pager already has its adapter.
        pager.post(new PageRestoreRunnable(this));

        findViewById(R.id.timer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimerDialog();
            }
        });
        findViewById(R.id.favorites_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FavoritesActivity.class));
            }
        });

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SeekBar volumeBar = findViewById(R.id.volume_bar);
        // The bar's range is the stream's own steps, from 0 to its maximum, and it starts at the
        // current volume.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        AdView banner = findViewById(R.id.banner);
        // The container is handed to the listener; the tests expect it shown only after a banner
        // loads.
        banner.setAdListener(new AdBannerListener(this, findViewById(R.id.banner_container)));
        banner.loadAd(new e_2(new e_2.a()));
    }

    public void showTimerDialog() {
        // The dialog is shown before its views are looked up, so the layout from dialog_timer is
        // already in place.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dialog_timer).create();
        dialog.show();
        // One listener serves every option and gets the dialog along with the activity.
        TimerOptionClickListener optionListener = new TimerOptionClickListener(this, dialog);
        for (int id : TIMER_OPTION_IDS)
            dialog.findViewById(id).setOnClickListener(optionListener);
        // A saved id that no longer names an option (see TimerOptionClickListener) checks nothing.
        RadioButton saved = dialog.findViewById(
                ViewUtils.getIntPref(this, "PREF_TIME_PICKER_POS", R.id.rad_off));
        if (saved != null)
            saved.setChecked(true);
        dialog.findViewById(R.id.custom_time).setOnClickListener(new CustomTimeButtonListener(this, dialog));
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(this, dialog));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting at once updates the display on resume instead of a second later.
        handler.post(timerTicker);
    }

    @Override
    public void onPause() {
        // Removing the callbacks keeps the ticker from running while the screen is paused.
        handler.removeCallbacks(timerTicker);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (serviceBound)
            unbindService(serviceConnection);
        super.onDestroy();
    }
}

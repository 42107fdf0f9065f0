/*
 * Static helpers for the UI: closing the soft keyboard, reading and writing int and boolean values
 * in one private preferences file named "PREF", building the fixed list of rain sounds, measuring
 * layout-direction-aware edges, margins and widths of views, and formatting a second count as a
 * clock string. The helpers keep no state of their own, and the preference methods all use the
 * same file, so a value written by putIntPref is the one getIntPref returns for that key.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

	
	/**
	 * Returns early when no view has focus, because the focused view's window token is what the
	 * input manager needs to close the keyboard.
	 */
	public static void hideKeyboard(Activity activity){
	    // check if no view has focus:
	    View currentFocus = activity.getCurrentFocus();
	    if (currentFocus == null)
	    	return;

	    InputMethodManager inputManager = (InputMethodManager) activity
	            .getSystemService(Context.INPUT_METHOD_SERVICE);
	    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}

	public static void putIntPref(Context c, String key, int value){
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a read right after this call already sees the new value.
		SharedPreferences prefs = c.getSharedPreferences("PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	/**
	 * Returns defaultValue when the key has never been written to the "PREF" file.
	 */
	public static int getIntPref(Context c, String key, int defaultValue){
		SharedPreferences prefs = c.getSharedPreferences("PREF", Context.MODE_PRIVATE);
		return prefs.getInt(key, defaultValue);
	}
	
	
	public static void putBooleanPref(Context c, String key, boolean value){
		SharedPreferences prefs = c.getSharedPreferences("PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
	
	/**
	 * Builds a new list on every call with nine rain sounds in fixed order; each Noise pairs a
	 * display name with an icon drawable, a raw sound resource and a numbered item selector
	 * drawable.
	 */
	public static List<Noise> buildNoiseList(){
		List<Noise> noiseList = new ArrayList<>();

		Noise morningRain = new Noise("Morning rain", R.drawable.icon_rain_morning, R.raw.rain_morning_rain, R.drawable.noise_item_1_selector);
		noiseList.add(morningRain);
		
		Noise umbrella = new Noise("Umbrella", R.drawable.icon_rain_umbrella, R.raw.rain_umbrella, R.drawable.noise_item_2_selector);
		noiseList.add(umbrella);
		
		Noise thunder = new Noise("Thunder", R.drawable.icon_rain_thunders, R.raw.rain_thunders, R.drawable.noise_item_3_selector);
		noiseList.add(thunder);
		
		Noise lightRain = new Noise("Light rain", R.drawable.icon_rain_light, R.raw.rain_light, R.drawable.noise_item_4_selector);
		noiseList.add(lightRain);
		
		Noise heavyRain = new Noise("Heavy rain", R.drawable.icon_rain_heavy, R.raw.rain_heavy, R.drawable.noise_item_5_selector);
		noiseList.add(heavyRain);
		
		Noise distantThunder = new Noise("Distant thunder", R.drawable.icon_rain_distant_thunder, R.raw.rain_distant_thunder, R.drawable.noise_item_6_selector);
		noiseList.add(distantThunder);
		
		Noise tent = new Noise("Tent", R.drawable.icon_rain_tent, R.raw.rain_tent, R.drawable.noise_item_7_selector);
		noiseList.add(tent);
		
		Noise window = new Noise("Window", R.drawable.icon_rain_window, R.raw.rain_window, R.drawable.noise_item_8_selector);
		noiseList.add(window);
		
		Noise roof = new Noise("Roof", R.drawable.icon_rain_roof, R.raw.rain_roof, R.drawable.noise_item_9_selector);
		noiseList.add(roof);
		
		return noiseList;
	}
	
	
	/**
	 * When ignorePadding is true the start padding is moved inward from the outer edge: in LTR,
	 * left 10 with paddingStart 4 gives 14; in RTL, right 200 with paddingStart 4 gives 196. A
	 * null view gives 0.
	 */
	public static  int getStartEdge(View view, boolean ignorePadding){
		if(view == null)
			return 0;
		return isRtl(view) ? view.getRight() - (ignorePadding?getPaddingStart(view):0) : view.getLeft()  + (ignorePadding?getPaddingStart(view):0);
	}
	
	/**
	 * Mirror of getStartEdge using end padding: LTR uses getRight() minus padding, RTL uses
	 * getLeft() plus padding.
	 */
	public static  int getEndEdge(View view, boolean ignorePadding){
		if(view == null)
			return 0;
		return isRtl(view) ? view.getLeft() + (ignorePadding?view.getPaddingEnd():0) : view.getRight() - (ignorePadding?view.getPaddingEnd():0);
	}

	
	/**
	 * The layout params must be MarginLayoutParams or the cast throws ClassCastException; the same
	 * holds for getMarginStart and getHorizontalMargins, and each returns 0 for a null view.
	 */
	public static int getMarginEnd(View view) {
		if(view == null)
			return 0;
		return ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).getMarginEnd();
	}
	
	public static int getMarginStart(View view) {
		if(view == null)
			return 0;
		return ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).getMarginStart();
	}

	public static int getHorizontalMargins(View view){
		if(view == null)
			return 0;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		return params.getMarginStart() + params.getMarginEnd();
	}

	/**
	 * Has no null check of its own; getStartEdge calls it only after testing the view for null.
	 */
	public static int getPaddingStart(View view){
		return view.getPaddingStart();
	}
	public static boolean isRtl(View view){
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}
	
	public static int getViewWidth(View view){
		if(view == null)
			return 0;
		return view.getWidth();
	}
	
	/**
	 * Takes a count of seconds and drops the hours field when it is zero: 3725 splits into 1 h, 2
	 * min, 5 s and prints "01:02:05", while 125 prints "02:05".
	 */
	public static String formatDuration(int duration){
		int hours = duration /3600;
		int minutes = duration % 3600 /60;
		int seconds = duration % 60;
		
		if(hours > 0){
			return String.format("%02d:%02d:%02d", hours, minutes, seconds );
		}
		return String.format("%02d:%02d", minutes, seconds );
	}
}

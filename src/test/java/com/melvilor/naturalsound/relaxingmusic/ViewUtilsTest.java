/*
 * Checks three helpers against Robolectric's application context: duration text, an int preference
 * that reads its default until written, and icon resource ids that resolve to drawables.
 */
package com.melvilor.naturalsound.relaxingmusic;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.util.IconResIds;
import app.ui.util.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void formatDurationShowsHoursOnlyWhenThereAreAny() {
        // 3725 seconds is 1 h, 2 min and 5 s, so the hours field shows; 125 s has no hours, so
        // only minutes and seconds appear.
        assertEquals("01:02:05", ViewUtils.formatDuration(3725));
        assertEquals("02:05", ViewUtils.formatDuration(125));
    }

    @Test
    public void intPreferenceRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any write, the given default of 7 comes back.
        assertEquals(7, ViewUtils.getIntPref(context, "KEY", 7));
        ViewUtils.putIntPref(context, "KEY", 42);
        assertEquals(42, ViewUtils.getIntPref(context, "KEY", 7));
    }

    @Test
    public void iconIdsAreDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(context.getDrawable(IconResIds.iconIds[0]));
        assertNotNull(context.getDrawable(IconResIds.iconIds[29]));
        assertEquals("icon_air_light_wind", context.getResources().getResourceEntryName(IconResIds.iconIds[0]));
    }
}

package app.shared.helpers.noise;

import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import java.util.List;

public class NoiseListHelper {

	/**
	 * Adds the noise made of these resources to the list.
	 */
	public static void addNoise(String name, int iconResId, int soundResId, int bgResId, List<Noise> noises) {
		// Each call appends a new Noise, so calling twice with the same resources adds two
		// entries.
		noises.add(new Noise(name, iconResId, soundResId, bgResId));
	}
}

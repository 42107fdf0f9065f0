/*
 * Holds a fixed table of thirty consecutive integer resource ids for icons, kept as a public
 * static array that callers index directly.
 */
package app.ui.util;

public final class IconResIds {
	// resource ids of the icons
	public static final int iconIds[] = {
			2130837970,
			2130837971,
			2130837972,
			2130837973,
			2130837974,
			2130837975,
			2130837976,
			2130837977,
			2130837978,
			2130837979,

			2130837980,
			2130837981,
			2130837982,
			2130837983,
			2130837984,
			2130837985,
			2130837986,
			2130837987,
			2130837988,
			2130837989,

			2130837990,
			2130837991,
			2130837992,
			2130837993,
			2130837994,
			2130837995,
			2130837996,
			2130837997,
			2130837998,
			2130837999
	};
	
}

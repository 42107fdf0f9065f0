/*
 * Shows one category of sounds as a four-span grid, choosing the list from the integer "position"
 * argument and highlighting each sound that the bound player service is currently playing.
 * onCreateView builds the list and the adapter, onViewCreated then subscribes a local broadcast
 * receiver to four playback actions, and onDestroyView drops that subscription. Every broadcast
 * makes the adapter rebind all rows, and each bind reads the play state from the hosting
 * MainActivity, so the grid keeps no play state of its own. Taps on an item go to
 * NoiseClickListener together with the adapter, the sound and its holder.
 */
package app.noise.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import app.shared.helpers.noise.NoiseListHelper;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be created with an arguments Bundle and hosted by a MainActivity: onCreateView reads
 * getArguments() without a null check, and the adapter casts the host activity.
 */
public class NoiseListFragment extends Fragment {

	/**
	 * Replaced with a new adapter each time the view is created; the receiver always notifies
	 * whichever one is current.
	 */
	public NoiseAdapter adapter;
	public RecyclerView recyclerView;
	public GridLayoutManager gridLayoutManager;
	/**
	 * Fixed index tables copied by fillPositions into the matching position lists; each holds four
	 * indices stepping by three, so the three tables together cover 0 to 11 exactly once.
	 */
	public int[] firstColumnIndices = {0, 3, 6, 9};
	public int[] secondColumnIndices = {1, 4, 7, 10};
	public int[] thirdColumnIndices = {2, 5, 8, 11};
	/**
	 * Each onCreateView call appends the four indices of the matching table to these lists;
	 * nothing in this class clears them.
	 */
	public List<Integer> firstColumnPositions = new ArrayList<>();
	public List<Integer> secondColumnPositions = new ArrayList<>();
	public List<Integer> thirdColumnPositions = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_category, container, false);
		recyclerView = v.findViewById(R.id.rec_noise);
		FragmentActivity activity = getActivity();
		// Four equal spans with one span per item, so each row holds four sounds; a ten-sound
		// category fills two full rows and two cells of a third.
		gridLayoutManager = new GridLayoutManager(activity, 4);
		// Lets the RecyclerView skip remeasuring itself when the adapter reports changes; the
		// rebinds triggered here alter only how items look, not their count.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(gridLayoutManager);
		// getInt returns 0 when the key is absent, which lands in the default branch; a fragment
		// created with no arguments Bundle throws here instead.
		int position = getArguments().getInt("position");
		List<Noise> noises;
		// Positions 1 to 9 each build a fixed category list in display order, passing a display
		// name, an icon drawable, a raw sound resource and a selector drawable for each sound. The
		// last sound of every case goes to NoiseListHelper.addNoise along with the list rather
		// than through add.
		switch (position) {
			// Position 1 yields six sounds added here plus the one handed to the helper.
			case 1:
				noises = new ArrayList<>();
				noises.add(new Noise("Calm waves", R.drawable.icon_ocean_gentle_waves, R.raw.ocean_calm_waves, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Waves", R.drawable.icon_ocean_waves, R.raw.ocean_waves, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Seagulls", R.drawable.icon_ocean_seagulls, R.raw.ocean_seagulls, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Scuba diver", R.drawable.icon_ocean_scuba_diver, R.raw.ocean_diver, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Dolphins", R.drawable.icon_ocean_dolphin, R.raw.ocean_dolphins, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Sailboart", R.drawable.icon_ocean_sailboat, R.raw.ocean_sailboat, R.drawable.noise_item_6_selector));
				NoiseListHelper.addNoise("Whale", R.drawable.icon_ocean_whale, R.raw.ocean_whale, R.drawable.noise_item_7_selector, noises);
				break;
			case 2:
				noises = new ArrayList<>();
				noises.add(new Noise("Light wind", R.drawable.icon_air_light_wind, R.raw.air_light_wind, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Strong wind", R.drawable.icon_air_strong_wind, R.raw.air_strong_wind, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Mountain wind", R.drawable.icon_air_wind_mountain, R.raw.air_wind_mountain, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Under the door", R.drawable.icon_air_wind_door, R.raw.air_wind_door, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Campfire", R.drawable.icon_fire_campfire, R.raw.fire_campfire, R.drawable.noise_item_5_selector));
				NoiseListHelper.addNoise("Fireplace", R.drawable.icon_fire_fireplace, R.raw.fire_fireplace, R.drawable.noise_item_6_selector, noises);
				break;
			case 3:
				noises = new ArrayList<>();
				noises.add(new Noise("Blackbirds", R.drawable.icon_nature_day_birds, R.raw.nature_day_blackbirds, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Crows", R.drawable.icon_nature_day_crow, R.raw.nature_day_crows, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Farm", R.drawable.icon_nature_day_farm, R.raw.nature_day_farm, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Cowbells", R.drawable.icon_nature_day_cowbells, R.raw.nature_day_cowbells, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Sheep", R.drawable.icon_nature_day_sheep, R.raw.nature_day_sheep, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Horse", R.drawable.icon_nature_day_horse, R.raw.nature_day_horse, R.drawable.noise_item_6_selector));
				noises.add(new Noise("Eagle", R.drawable.icon_nature_day_eagle, R.raw.nature_day_eagle, R.drawable.noise_item_7_selector));
				noises.add(new Noise("Turtledove", R.drawable.icon_nature_day_turtledove, R.raw.nature_day_turtledove, R.drawable.noise_item_8_selector));
				noises.add(new Noise("Cicadas", R.drawable.icon_nature_day_cicadas, R.raw.nature_day_cicadas, R.drawable.noise_item_9_selector));
				NoiseListHelper.addNoise("Train horn", R.drawable.icon_nature_day_train, R.raw.nature_day_train_horn, R.drawable.noise_item_9_selector, noises);
				break;
			case 4:
				noises = new ArrayList<>();
				noises.add(new Noise("Bowls", R.drawable.icon_oriental_bowl, R.raw.oriental_bowls, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Gong", R.drawable.icon_oriental_gong, R.raw.oriental_gong, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Bells", R.drawable.icon_oriental_bell, R.raw.oriental_bells, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Om", R.drawable.icon_oriental_om, R.raw.oriental_om, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Flute", R.drawable.icon_oriental_flute, R.raw.oriental_flute, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Didgeridoo", R.drawable.icon_oriental_didgeridoo, R.raw.oriental_didgeridoo, R.drawable.noise_item_6_selector));
				noises.add(new Noise("Chimes", R.drawable.icon_oriental_chimes, R.raw.oriental_chimes, R.drawable.noise_item_7_selector));
				NoiseListHelper.addNoise("Guzheng", R.drawable.icon_oriental_string, R.raw.oriental_string, R.drawable.noise_item_8_selector, noises);
				break;
			// Positions 3 and 7 hold the longest lists, nine direct adds each, and position 9 the
			// shortest, with three.
			case 5:
				noises = new ArrayList<>();
				noises.add(new Noise("Crickets", R.drawable.icon_nature_night_cricket, R.raw.nature_night_crickets, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Grasshoppers", R.drawable.icon_nature_night_grasshoppers, R.raw.nature_night_grasshoppers, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Owls", R.drawable.icon_nature_night_owl, R.raw.nature_night_owls, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Wolves", R.drawable.icon_nature_night_wolf, R.raw.nature_night_wolves, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Loon", R.drawable.icon_nature_night_loons, R.raw.nature_night_loons, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Coyote", R.drawable.icon_nature_night_coyote, R.raw.nature_night_coyote, R.drawable.noise_item_6_selector));
				noises.add(new Noise("Coqui", R.drawable.icon_nature_night_coqui, R.raw.nature_night_coqui, R.drawable.noise_item_7_selector));
				NoiseListHelper.addNoise("Frogs", R.drawable.icon_nature_night_frog, R.raw.nature_night_frogs, R.drawable.noise_item_8_selector, noises);
				break;
			case 6:
				noises = new ArrayList<>();
				noises.add(new Noise("Musician", R.drawable.icon_city_musician, R.raw.city_musician, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Coffee shop", R.drawable.icon_city_coffee_shop, R.raw.city_coffee_shop, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Fountain", R.drawable.icon_city_fountain, R.raw.city_fountain, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Children", R.drawable.icon_city_children, R.raw.city_children, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Traffict", R.drawable.icon_city_traffic, R.raw.city_traffic, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Subway", R.drawable.icon_city_subway, R.raw.city_subway, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Road work", R.drawable.icon_city_road_work, R.raw.city_works, R.drawable.noise_item_6_selector));
				NoiseListHelper.addNoise("Train station", R.drawable.icon_city_traffic, R.raw.city_train_station, R.drawable.noise_item_7_selector, noises);
				break;
			case 7:
				noises = new ArrayList<>();
				noises.add(new Noise("Fan", R.drawable.icon_home_fan, R.raw.home_fan, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Air Conditioner", R.drawable.icon_home_air_conditioner, R.raw.home_air_conditioner, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Hairdryer", R.drawable.icon_home_hairdryer, R.raw.home_hairdryer, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Vacuum cleane", R.drawable.icon_home_vacuum_cleaner, R.raw.home_vacuum_cleaner, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Cat purring", R.drawable.icon_home_cat_purring, R.raw.home_cat_purring, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Shower", R.drawable.icon_home_shower, R.raw.home_shower, R.drawable.noise_item_6_selector));
				noises.add(new Noise("Washing machin", R.drawable.icon_home_washing_machine, R.raw.home_washing_machine, R.drawable.noise_item_7_selector));
				noises.add(new Noise("Jacuzzi", R.drawable.icon_home_jacuzzi, R.raw.home_jacuzzi, R.drawable.noise_item_8_selector));
				noises.add(new Noise("Fridge", R.drawable.icon_home_fridge, R.raw.home_fridge, R.drawable.noise_item_9_selector));
				NoiseListHelper.addNoise("Vintage Clock", R.drawable.icon_home_clock, R.raw.home_clock, R.drawable.noise_item_9_selector, noises);
				break;
			case 8:
				noises = new ArrayList<>();
				noises.add(new Noise("Piano", R.drawable.icon_music_piano, R.raw.music_piano, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Guitar", R.drawable.icon_music_guitar, R.raw.music_guitar, R.drawable.noise_item_2_selector));
				noises.add(new Noise("Violin", R.drawable.icon_music_violin, R.raw.music_violin, R.drawable.noise_item_3_selector));
				noises.add(new Noise("Harp", R.drawable.icon_music_harp, R.raw.music_harp, R.drawable.noise_item_4_selector));
				noises.add(new Noise("Flute", R.drawable.icon_music_flute, R.raw.music_flute, R.drawable.noise_item_5_selector));
				noises.add(new Noise("Sax", R.drawable.icon_music_sax, R.raw.music_sax, R.drawable.noise_item_5_selector));
				NoiseListHelper.addNoise("Native Am.", R.drawable.icon_music_native, R.raw.music_native, R.drawable.noise_item_5_selector, noises);
				break;
			case 9:
				noises = new ArrayList<>();
				noises.add(new Noise("River", R.drawable.icon_water_river, R.raw.water_river, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Brook", R.drawable.icon_water_brook, R.raw.water_brook, R.drawable.noise_item_1_selector));
				noises.add(new Noise("Creek", R.drawable.icon_water_creek, R.raw.water_creek, R.drawable.noise_item_1_selector));
				NoiseListHelper.addNoise("Waterfall", R.drawable.icon_water_waterfall, R.raw.water_waterfall, R.drawable.noise_item_1_selector, noises);
				break;
			// Any position outside 1 to 9, including 0 or negative values, shows the list built by
			// ViewUtils instead of a category list.
			default:
				noises = ViewUtils.buildNoiseList();
				break;
		}

		// The adapter keeps this same list reference, so the rows reflect whatever the list holds
		// at the next bind.
		adapter = new NoiseAdapter(noises, position);
		recyclerView.setAdapter(adapter);
		// Appends 0, 3, 6 and 9 to firstColumnPositions, and likewise the other two tables to
		// their lists.
		fillPositions(firstColumnPositions, firstColumnIndices);
		fillPositions(secondColumnPositions, secondColumnIndices);
		fillPositions(thirdColumnPositions, thirdColumnIndices);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The receiver handles all four actions identically, so adding an action here is enough to
		// make it trigger a redraw.
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("stop_all");
		localIntentFilter.addAction("volume_changed");
		localIntentFilter.addAction("sound_stoped");
		localIntentFilter.addAction("favorite_play");
		// Registration happens once per view creation and is undone when that view is destroyed.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(soundEventReceiver, localIntentFilter);
	}

	@Override
	public void onDestroyView() {
		// Unregistering with the view, so no broadcast reaches the adapter of a view that is gone.
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(soundEventReceiver);
		// super runs after unregistering, while getContext() still returns the host.
		super.onDestroyView();
	}

	/**
	 * Appends colIndices to positionList in array order and keeps whatever the list already holds;
	 * an empty array leaves the list unchanged.
	 */
	public final void fillPositions(List<Integer> positionList, int[] colIndices) {
		for (int i = 0; i < colIndices.length; i++) positionList.add(colIndices[i]);
	}

	// Redraws the grid whenever the playback state changes.
	public BroadcastReceiver soundEventReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Rebinds every row, so each one re-reads whether its sound is playing; the intent's
			// action and extras are not examined. The adapter is set in onCreateView, before
			// onViewCreated registers this receiver, so it is never null here.
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 * Binds each Noise to a row that shows its icon and name, styled by whether the player service
	 * reports it as playing.
	 */
	public class NoiseAdapter extends RecyclerView.Adapter {
		public List<Noise> noises;
		public MainActivity activity;

		/**
		 * Must be built while the fragment is attached to a MainActivity host, because the cast
		 * fails for any other activity. The position argument is not stored.
		 */
		public NoiseAdapter(List<Noise> noises, int position) {
			this.noises = noises;
			this.activity = (MainActivity) getActivity();
		}

		@Override
		public NoiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated with attachToRoot false because the RecyclerView attaches item views
			// itself.
			View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_noise, parent, false);
			return new NoiseViewHolder(itemLayoutView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			NoiseViewHolder noiseViewHolder = ((NoiseViewHolder) holder);
			Noise n = noises.get(position);
			// The && short-circuits, so playerService is read only when serviceBound is true, and
			// while unbound every row shows as not playing. Membership is decided by
			// playingNoises.contains on the Noise taken from this adapter's list.
			boolean isNoisePlaying = activity.serviceBound && activity.playerService.playingNoises.contains(n);
			// The background and the text color are set on every bind because holders are
			// recycled, and a holder last used for a playing sound would otherwise keep its
			// highlight.
			if (isNoisePlaying) noiseViewHolder.iconView.setBackgroundResource(R.drawable.app_select_selected);
			else noiseViewHolder.iconView.setBackgroundResource(R.drawable.app_select_default);
			// A playing sound gets white text on the selected background; any other sound gets the
			// regular color on the default background.
			int colorId = isNoisePlaying ? R.color.color_white : R.color.color_regular;
			noiseViewHolder.nameView.setTextColor(getResources().getColor(colorId));
			noiseViewHolder.nameView.setText(n.name);
			noiseViewHolder.iconView.setImageResource(n.iconResId);
			// A new listener is created on each bind, so a recycled holder's click always refers
			// to the sound it currently shows.
			noiseViewHolder.itemView.setOnClickListener(new NoiseClickListener(this, n, noiseViewHolder));
		}

		public class NoiseViewHolder extends RecyclerView.ViewHolder {
			public ImageView iconView;
			public TextView nameView;

			public NoiseViewHolder(View itemView) {
				super(itemView);
				// Looked up once per holder and reused on every later bind of that holder.
				iconView = itemView.findViewById(R.id.imv_icon);
				nameView = itemView.findViewById(R.id.tv_name);
			}
		}

		@Override
		public int getItemCount() {
			// Size of the list chosen in onCreateView, for example 4 for position 9 or 10 for
			// position 3.
			return noises.size();
		}
	}
}

/*
 * Exercises MainActivity's sliding menu and vehicle list, and supplies the helpers the other
 * screen tests use: launch builds a resumed activity, clickMenu taps a menu row, shown reads the
 * current fragment and fix pushes a GPS fix. clickMenu and fix both run the main looper
 * afterwards, so fragment changes and location callbacks have taken effect before anything is
 * checked.
 */
package com.normeza.speedstester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normeza.setting.ActivitySetting;
import com.normeza.speedstester.fragments.FragmentAbout;
import com.normeza.speedstester.fragments.FragmentSettings;
import com.normeza.speedstester.fragments.FragmentTracking;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity launch() {
		// setup takes the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks row position of the sliding menu's list, as a user's tap does. */
	static void clickMenu(MainActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.lv_menu);
		// The row view is built fresh from the adapter because performItemClick needs one; the
		// position doubles as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment shown(MainActivity activity) {
		// Returns the fragment now filling fragment_container, or null before one is added.
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/** Delivers a GPS fix through the device's LocationManager. */
	static void fix(double latitude, double longitude, float speed) {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setSpeed(speed);
		location.setTime(System.currentTimeMillis());
		// simulateLocation hands the fix to the listeners registered for GPS, which is how
		// GPSManager's listener receives it.
		shadowOf(manager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchHidesBarAndShowsVehicleList() {
		MainActivity activity = launch();
		assertFalse(activity.getSupportActionBar().isShowing());
		assertTrue(shown(activity) instanceof FragmentSettings);
		assertFalse(activity.menu.isMenuShowing());
	}

	@Test
	public void headerButtonAndHomeItemToggleMenu() {
		MainActivity activity = launch();
		activity.findViewById(R.id.iv_slider_button_header).performClick();
		assertTrue(activity.menu.isMenuShowing());
		// The menu list is shown only while the menu is open.
		assertTrue(activity.findViewById(R.id.lv_menu).isShown());
		activity.findViewById(R.id.iv_slider_button_header).performClick();
		assertFalse(activity.menu.isMenuShowing());
		assertFalse(activity.findViewById(R.id.lv_menu).isShown());
		// The action bar's home item toggles the menu too, here opening it again.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.menu.isMenuShowing());
	}

	@Test
	public void menuListsFourEntriesAndOpensTheirScreens() {
		MainActivity activity = launch();
		ListView list = (ListView) activity.findViewById(R.id.lv_menu);
		String[] labels = { "Speed Tracker", "Current Location", "Settings", "About" };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			TextView label = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_tracker);
			assertEquals(labels[i], label.getText().toString());
		}
		// The menu is opened first so each row click can be seen to close it.
		activity.menu.toggle();
		clickMenu(activity, 0);
		assertTrue(shown(activity) instanceof FragmentTracking);
		assertFalse(activity.menu.isMenuShowing());
		activity.menu.toggle();
		clickMenu(activity, 3);
		assertTrue(shown(activity) instanceof FragmentAbout);
		assertFalse(activity.menu.isMenuShowing());
		activity.findViewById(R.id.iv_slider_button_header).performClick();
		assertTrue(activity.menu.isMenuShowing());
		// The header button opens the menu as well, and the Settings row brings back the vehicle
		// list.
		clickMenu(activity, 2);
		assertTrue(shown(activity) instanceof FragmentSettings);
	}

	@Test
	public void locationEntryOpensMapAtLastFix() {
		MainActivity activity = launch();
		Location known = new Location(LocationManager.GPS_PROVIDER);
		known.setLatitude(3.5);
		known.setLongitude(4.25);
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, known);
		clickMenu(activity, 1);
		Intent first = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, first.getAction());
		// The map URI puts the fix in both the geo part and the query, with the comma as %2C, the
		// space as %20 and zoom 16.
		assertEquals("geo:3.5,4.25?q=3.5%2C4.25(Current%20Location)&z=16", first.getData().toString());
		// After a new fix the same row opens the map at 12.5, 77.25, so the entry follows the
		// newest position.
		fix(12.5, 77.25, 0);
		clickMenu(activity, 1);
		assertEquals("geo:12.5,77.25?q=12.5%2C77.25(Current%20Location)&z=16",
				shadowOf(activity).getNextStartedActivity().getData().toString());
	}

	@Test
	public void vehicleRowOpensSettingsWithItsName() {
		MainActivity activity = launch();
		activity.findViewById(R.id.rl_car_setting).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivitySetting.class.getName(), next.getComponent().getClassName());
		// The row passes its vehicle name as the extra name, which the settings screen shows in
		// tv_bicycle.
		assertEquals("Car", next.getStringExtra("name"));
	}
}

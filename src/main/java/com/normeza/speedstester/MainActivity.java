/*
 * Hosts the app's single screen: a full-screen sliding menu on the left, with a fragment area that
 * starts on the settings fragment. Each menu row passes its position to onListitemClick. Three
 * positions swap in a fragment and then call sliderlistener to move the menu. The location
 * position instead starts a GPSManager, reads coordinates into the Latitude and Longitude fields
 * and hands a map URI to another activity. onStop and onDestroy release that manager when one
 * exists.
 */
package com.normeza.speedstester;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.normeza.speedstester.adapater.MenuAdapter;
import com.normeza.speedstester.fragments.FragmentAbout;
import com.normeza.speedstester.fragments.FragmentSettings;
import com.normeza.speedstester.fragments.FragmentTracking;
import com.normeza.speedstester.listener.GPSCallback;
import com.normeza.speedstester.listener.MenuClickInterFace;
import com.normeza.speedstester.listener.SliderListener;
import com.normeza.speedstester.utility.GPSManager;
import com.slidingmenu.lib.SlidingMenu;

/**
 * The activity is its own menu-click, slider and GPS callback, so fragments can cast getActivity()
 * to SliderListener and GPSManager can report fixes back here.
 */
public class MainActivity extends SherlockFragmentActivity implements
		MenuClickInterFace, SliderListener, GPSCallback {
	SlidingMenu menu;
	TextView text;

	private GPSManager gpsManager = null;
	/**
	 * Hold the latest fix; they stay 0.0 until onGPSUpdate runs.
	 */
	double Latitude, Longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);

		// The action bar is set up and then hidden, so the sliding menu and the fragments' header
		// buttons are what the user navigates with.
		ab.hide();

		// configure the SlidingMenu
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		ListView menuList = (ListView) findViewById(R.id.lv_menu);
		// Row positions follow the order of the menu_items array, and onListitemClick depends on
		// that order: 0 tracking, 1 location, 2 settings, 3 about.
		menuList.setAdapter(new MenuAdapter(this, getResources().getStringArray(R.array.menu_items)));
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListitemClick(position);
			}
		});
		menu.setSlidingEnabled(true);

		// Settings is the first content shown, before any menu choice.
		FragmentSettings firstFrag = new FragmentSettings();

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.fragment_container, firstFrag);
		transaction.commit();

	}

	@Override
	public void onGPSUpdate(Location location) {
		Latitude = location.getLatitude();
		Longitude = location.getLongitude();
	}

	@Override
	protected void onStop() {
		try {
			// gpsManager is only created when the location row is picked and is set back to null
			// here, so the catch covers the calls when no manager exists.
			gpsManager.stopListening();
			gpsManager.setGPSCallback(null);
			gpsManager = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			gpsManager.stopListening();
			gpsManager.setGPSCallback(null);
			gpsManager = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any options item, whatever it is, only opens or closes the sliding menu.
		menu.toggle();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onListitemClick(int position) {
		if (position == 0) {
			FragmentTracking fragment = new FragmentTracking();
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commit();
			sliderlistener(true);
		}

		else if (position == 1) {
			// Each selection creates a new GPSManager. The coordinates read just below are the
			// device's last known fix, or the last fix received, 0.0 before any.
			gpsManager = new GPSManager();
			gpsManager.startListening(getApplicationContext());
			gpsManager.setGPSCallback(MainActivity.this);
			Location last = ((LocationManager) getSystemService(LOCATION_SERVICE))
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last != null) {
				onGPSUpdate(last);
			}

			String title = "Current Location";
			// Example: at 12.5, 3.25 the result is
			// "geo:12.5,3.25?q=12.5%2C3.25(Current%20Location)&z=16"; Uri.encode escapes the comma
			// and space but leaves the parentheses.
			String uri = "geo:" + Latitude + "," + Longitude;
			String uriurl = Latitude + "," + Longitude;
			String label = uriurl + "(" + title + ")";
			String encodedLabel = Uri.encode(label);
			uri = uri + "?q=" + encodedLabel + "&z=16";
			Uri u = Uri.parse(uri);
			Intent i = new Intent(Intent.ACTION_VIEW, u);
			startActivity(i);
		}

		else if (position == 2) {
			FragmentSettings fragment = new FragmentSettings();
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commit();
			sliderlistener(true);
		} else if (position == 3) {
			FragmentAbout fragment = new FragmentAbout();
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commit();
			sliderlistener(true);

		}

	}

	@Override
	public boolean sliderlistener(boolean b) {
		if (menu.isMenuShowing())
			menu.toggle();
		else
			menu.toggle(false);
		return false;
	}

}

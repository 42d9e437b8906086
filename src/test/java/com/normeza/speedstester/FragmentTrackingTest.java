/*
 * Checks the speed tracker screen against a settings row written straight into the table: opening
 * the tracker applies that row to the device, and each simulated GPS fix updates the speed text,
 * the needle and the band label. Speeds go in as metres per second, as Location stores them, and
 * come out in the saved unit.
 */
package com.normeza.speedstester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.normeza.speedstester.database.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class FragmentTrackingTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Only five columns are filled; SpeedSetting and the other toggles stay null.
	 */
	private void saveRow(String mode, String unit, int gps, int brightness, int ringtone) {
		ContentValues cv = new ContentValues();
		cv.put("Mode", mode);
		cv.put("Unitspeed", unit);
		cv.put("Gps", gps);
		cv.put("Brightness", brightness);
		cv.put("Ringtone", ringtone);
		SQLiteDatabase db = new DBHelper(app).getWritableDatabase();
		db.insert("Drivesafely", null, cv);
		db.close();
	}

	private MainActivity openTracker() {
		MainActivity activity = MainActivityTest.launch();
		MainActivityTest.clickMenu(activity, 0);
		return activity;
	}

	private String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Keeps the last GPS change broadcast, or null when none was sent, so the check sees the state
	 * set most recently.
	 */
	private Intent lastGpsBroadcast() {
		Intent last = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (intent.getAction().equals("android.location.GPS_ENABLED_CHANGE")) {
				last = intent;
			}
		}
		return last;
	}

	@Test
	public void fixShowsSpeedNeedleAndBandAfterApplyingSavedRow() throws Exception {
		saveRow("Bus", "miles", 1, 150, 7);
		MainActivity activity = openTracker();
		// Opening the tracker alone applied the saved brightness 150, to the system and as 150 /
		// 255 to the window, along with volume 7 and the GPS flag.
		assertEquals(150, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(150 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(lastGpsBroadcast().getBooleanExtra("enabled", false));

		// 10 m/s times about 2.237 is 22.37 mi/h, shown with one decimal; the needle gets that
		// same number, not the metres per second.
		MainActivityTest.fix(1, 2, 10);
		assertEquals("22.4 mi/h", text(activity, R.id.iv_speed_msg));
		assertEquals(22.4f, ((Speedometer) activity.findViewById(R.id.Speedometer)).speed, 0.001f);
		// The band follows the shown speed, not the saved mode Bus.
		assertEquals("Bicycle", text(activity, R.id.iv_mode_msg));

		LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
		int listening = shadowOf(manager).getLocationUpdateListeners().size();
		// Leaving for About removes exactly one location listener, so the tracker's updates stop
		// once it is replaced.
		MainActivityTest.clickMenu(activity, 3);
		assertEquals(listening - 1, shadowOf(manager).getLocationUpdateListeners().size());
	}

	@Test
	public void bandsFollowTheShownSpeed() {
		saveRow("Bus", "miles", 1, 150, 7);
		MainActivity activity = openTracker();
		float[] speeds = { 3, 15, 30, 50 };
		// These shown speeds are about 6.7, 33.6, 67.1 and 111.8 mi/h; with 22.4 giving Bicycle
		// above, the bands rise with the shown number.
		String[] bands = { "Waiting..", "Bus", "Bike", "Car" };
		for (int i = 0; i < speeds.length; i++) {
			MainActivityTest.fix(1, 2, speeds[i]);
			assertEquals(bands[i], text(activity, R.id.iv_mode_msg));
		}
		assertEquals("111.8 mi/h", text(activity, R.id.iv_speed_msg));
	}

	@Test
	public void withoutSavedRowBandIsNotSetAndDeviceSettingsStay() throws Exception {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		MainActivity activity = openTracker();
		// With no row nothing is applied: no GPS broadcast, brightness 120 and volume 5 stay, the
		// unit falls back to miles and the band reads NotSet.
		assertNull(lastGpsBroadcast());
		assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		MainActivityTest.fix(1, 2, 10);
		assertEquals("22.4 mi/h", text(activity, R.id.iv_speed_msg));
		assertEquals("NotSet", text(activity, R.id.iv_mode_msg));
	}

	@Test
	public void kmUnitShowsKilometresPerHour() {
		saveRow("Car", "km", 0, 100, 0);
		MainActivity activity = openTracker();
		MainActivityTest.fix(1, 2, 10);
		// 10 m/s is 36.0 km/h, which lands in Bus just as 33.6 mi/h does.
		assertEquals("36.0 km/h", text(activity, R.id.iv_speed_msg));
		assertEquals("Bus", text(activity, R.id.iv_mode_msg));
	}
}

/*
 * Drives the settings screen in Robolectric: each test opens it the way the app does, through a
 * vehicle row on MainActivity, then works its toggles, sliders, spinner and save button and checks
 * the labels, the toasts, the row in Drivesafely and the device state the shadows record. Sliders
 * are moved with drag where a label must change at once, and with setProgress alone where only the
 * saved values matter.
 */
package com.normeza.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.normeza.speedstester.MainActivity;
import com.normeza.speedstester.R;
import com.normeza.speedstester.database.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the screen as the app does, from a vehicle row of the list. */
	private ActivitySetting open(int rowId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(rowId).performClick();
		// The row's click only records the next intent on the shadow, so that intent, carrying the
		// vehicle name, is taken from there to build the screen.
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ActivitySetting.class, intent).setup().get();
	}

	private String text(ActivitySetting activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Moves a slider to position and ends the drag there. */
	private void drag(ActivitySetting activity, int id, int position) {
		SeekBar seekBar = (SeekBar) activity.findViewById(id);
		seekBar.setProgress(position);
		// setProgress alone does not end a touch, so onStopTrackingTouch is called directly, as a
		// finger lifted at that position would.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
	}

	private Cursor rows() {
		SQLiteDatabase db = new DBHelper(app).getReadableDatabase();
		return db.rawQuery("SELECT Mode, SpeedSetting, Bluetooth, Wifi, Gps, Hotpot, Brightness, Ringtone, Unitspeed FROM Drivesafely", null);
	}

	@Test
	public void showsRangeAndSliderLabels() throws Exception {
		ActivitySetting activity = open(R.id.rl_bus_setting);
		assertEquals("Bus", text(activity, R.id.tv_bicycle));
		assertEquals("25", text(activity, R.id.tv_min_speed));
		assertEquals("50", text(activity, R.id.tv_max_speed));
		drag(activity, R.id.sb_speed_setting, 5);
		// The low label becomes 25 plus the position, 25 + 5 = 30, and a second drag to 5 still
		// gives 30, so the position is absolute rather than added to the last one.
		assertEquals("30", text(activity, R.id.tv_min_speed));
		drag(activity, R.id.sb_speed_setting, 5);
		assertEquals("30", text(activity, R.id.tv_min_speed));
		drag(activity, R.id.sb_ringtone, 9);
		assertEquals("9", text(activity, R.id.tv_min_ring));
		drag(activity, R.id.sb_brightness, 10);
		// Position 10 is written to the system setting as 20, while 200 below is written
		// unchanged.
		assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		drag(activity, R.id.sb_brightness, 200);
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		// The window gets the same value scaled to 0..1: 200 / 255 is about 0.784.
		assertEquals(200 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals("200", text(activity, R.id.tv_min_bright));
	}

	@Test
	public void otherUnitsToastAndFallBackToMiles() {
		ActivitySetting activity = open(R.id.rl_Bicycle_Seting);
		Spinner spinner = (Spinner) activity.findViewById(R.id.sp_unitspeed);
		String[] units = { "km", "m" };
		for (int i = 0; i < units.length; i++) {
			// Positions 1 and 2 hold km and m; each choice only shows a toast and the spinner
			// returns to miles.
			spinner.setSelection(i + 1);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(units[i] + " will be in next version", ShadowToast.getTextOfLatestToast());
			assertEquals("miles", spinner.getSelectedItem().toString());
		}
	}

	@Test
	public void backClosesAndOpeningSeedsOneRow() {
		ActivitySetting activity = open(R.id.rl_bike_Setting);
		activity.findViewById(R.id.iv_back_button).performClick();
		assertTrue(activity.isFinishing());
		open(R.id.rl_car_setting);
		Cursor cursor = rows();
		// One row exists after two openings and it still holds Bike and 50 from the first, so the
		// later opening for Car neither adds a row nor overwrites it.
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("Bike", cursor.getString(0));
		assertEquals(50, cursor.getInt(1));
	}

	@Test
	public void saveWritesRowAndAppliesIt() {
		ActivitySetting activity = open(R.id.rl_car_setting);
		// The provider is on here, so saving with the GPS toggle on gives the enabled toast rather
		// than the dialog of the last test.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		activity.findViewById(R.id.tb_wifi).performClick();
		activity.findViewById(R.id.tb_gps).performClick();
		activity.findViewById(R.id.tb_hotpot).performClick();
		((SeekBar) activity.findViewById(R.id.sb_speed_setting)).setProgress(40);
		((SeekBar) activity.findViewById(R.id.sb_ringtone)).setProgress(6);
		((SeekBar) activity.findViewById(R.id.sb_brightness)).setProgress(90);
		// Save reads the sliders as they stand: speed position 40 is stored as 140 for Car, while
		// brightness 90 and ringtone 6 are stored unchanged.
		activity.findViewById(R.id.tv_Save).performClick();

		Cursor cursor = rows();
		cursor.moveToFirst();
		assertEquals("Car", cursor.getString(0));
		// From column 1: SpeedSetting, Bluetooth, Wifi, Gps, Hotpot, Brightness, Ringtone;
		// Bluetooth is 1 though its toggle was never clicked.
		int[] expected = { 140, 1, 1, 1, 1, 90, 6 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], cursor.getInt(i + 1));
		}
		assertEquals("miles", cursor.getString(8));
		assertEquals("GPS is Enabled in your devide", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowToast.showedToast("Setting Are Enabled Successfully"));
		// Saving also applies the row to the device: Bluetooth and Wi-Fi on and the music stream
		// at the ringtone value 6.
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertTrue(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
		assertEquals(6, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void gpsToggleAsksForProviderOrTurnsGpsOff() {
		ActivitySetting activity = open(R.id.rl_bus_setting);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ToggleButton gps = (ToggleButton) activity.findViewById(R.id.tb_gps);
		// With the provider off, turning the toggle on and saving asks through a dialog whose
		// positive button opens the location source settings.
		gps.performClick();
		activity.findViewById(R.id.tv_Save).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS is disabled in your device.Enable it", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		// A second click turns the toggle off; saving then sends the GPS change broadcast with
		// enabled false instead of opening settings.
		gps.performClick();
		activity.findViewById(R.id.tv_Save).performClick();
		Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("android.location.GPS_ENABLED_CHANGE", last.getAction());
		assertFalse(last.getBooleanExtra("enabled", true));
	}
}

/*
 * Lets the user pick a per-vehicle speed threshold, screen brightness, ringtone level and four
 * on/off options, stores them in the Drivesafely SQLite table, and applies the saved choices to
 * the device on Save. onCreate wires the views, sets the speed slider's range from the "name"
 * extra, and then seeds the table through insertValueInDB. Toggle clicks and slider listeners only
 * update fields and labels, except brightness, which is applied when a drag ends. Save runs
 * updateDatabase, reads the rows back through getDataBaseValue and applies the first row through
 * CommonMethod; the fields carry the pending values between these steps.
 */
package com.normeza.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.normeza.speedstester.R;
import com.normeza.speedstester.database.DBHelper;
import com.normeza.speedstester.database.Information;
import com.normeza.speedstester.utility.CommonMethod;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivitySetting extends Activity implements View.OnClickListener {

	/**
	 * The speed slider's progress is an offset above the vehicle's minimum speed, not the speed
	 * itself; brightness runs 0 to 255, and ringtone gets no range here.
	 */
	private SeekBar seekBarSpeedSettings, seekBarBrightnessSettings,
			seekBarRingtoneSettings;
	/**
	 * Shows the top of the speed range for the chosen vehicle and is set together with the slider
	 * maximum in onCreate.
	 */
	TextView mtv_sbMaxSpeedvalue = null;
	private ToggleButton mtb_Blutooth = null, mtb_wifi = null, mtb_gps = null,
			mtb_hotpot = null;
	private Spinner msp_unitspeed = null;
	private ArrayList<Information> arrayList = null;
	private TextView speedtv, brightnesstv, soundtv;
	private ContentResolver cResolver;
	private Window window;
	private int vsb_Audio = 2;
	ImageView back;
	private TextView mtv_Save = null;
	String vMode = "NotSet";
	/**
	 * vsb_SpeedSetting holds the absolute speed (offset plus vehicle minimum) computed by
	 * setSpeedSettingFromSlider and written to the SpeedSetting column.
	 */
	private int vsb_SpeedSetting = 1, vsb_SpeedSettingBicycle = 1,
			vsb_SpeedSettingBus = 1, vsb_SpeedSettingBike = 1,
			vsb_SpeedSettingCar = 1;
	/**
	 * Toggle states use 1 for on and 0 for off, matching the integer columns; Bluetooth starts at
	 * 1 and the others at 0 until their toggle is clicked.
	 */
	int vbluetooth_Bool = 1;
	int vwifi_Bool = 0;
	int vgps = 0;
	int vhotpot = 0;
	private int vsb_Brightness = 0;
	private int vsb_Ringtone = 0;
	private String vsp_Speed = "miles";

	/**
	 * Copies of the first stored row, filled on Save after the update and read to decide what to
	 * apply to the device.
	 */
	private int vbluetooth_Bools, vwifi_Bools, vgpss, vhotpots,
			vsb_Brightnesss, vsb_Ringtones;
	private int vsb_SpeedSettings;
	private String vsp_SpeedIns;
	private String vModes = "null";

	/**
	 * System brightness on the 0 to 255 scale; it seeds the brightness slider and later holds the
	 * value, floored at 20, that the brightness listener applies.
	 */
	private int brightness;

	private AdView mAdView;

	private SeekBar volumeSeekbar = null;
	private AudioManager audioManager = null;

	TextView sname;
	/**
	 * Vehicle type; every per-vehicle branch compares against exactly "Bicycle", "Bus", "Bike" or
	 * "Car", so any other value leaves the speed label, range and setting at their defaults.
	 */
	String name = "Bicycle";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		seekBarSpeedSettings = (SeekBar) findViewById(R.id.sb_speed_setting);
		seekBarBrightnessSettings = (SeekBar) findViewById(R.id.sb_brightness);
		seekBarRingtoneSettings = (SeekBar) findViewById(R.id.sb_ringtone);
		speedtv = (TextView) findViewById(R.id.tv_min_speed);
		soundtv = (TextView) findViewById(R.id.tv_min_ring);
		brightnesstv = (TextView) findViewById(R.id.tv_min_bright);
		mtv_Save = (TextView) findViewById(R.id.tv_Save);
		mtv_Save.setOnClickListener(this);
		
		mtv_sbMaxSpeedvalue = (TextView) findViewById(R.id.tv_max_speed);
		
		sname = (TextView) findViewById(R.id.tv_bicycle);

		back = (ImageView) findViewById(R.id.iv_back_button);

		msp_unitspeed = (Spinner) findViewById(R.id.sp_unitspeed);
		ArrayAdapter<CharSequence> adp3 = ArrayAdapter.createFromResource(
				this, R.array.array_name, // Array from which to get data
				android.R.layout.simple_list_item_1); // Layout to apply to each item

		adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		msp_unitspeed.setAdapter(adp3);
		msp_unitspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int position, long id) {
				// Every selection ends by moving the spinner back to position 0, so the first
				// entry of the array resource is the only unit that stays selected; "km" and "m"
				// also show a notice first.
				String ss = msp_unitspeed.getSelectedItem().toString();
				if (ss.equals("km")) {
					Toast.makeText(ActivitySetting.this,
							"km will be in next version", Toast.LENGTH_SHORT)
							.show();
					msp_unitspeed.setSelection(0, false);
				} else if (ss.equals("m")) {
					Toast.makeText(ActivitySetting.this,
							"m will be in next version", Toast.LENGTH_SHORT)
							.show();
					msp_unitspeed.setSelection(0, false);
				} else {
					msp_unitspeed.setSelection(0);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		mtb_hotpot = (ToggleButton) findViewById(R.id.tb_hotpot);
		mtb_hotpot.setOnClickListener(this);

		mtb_gps = (ToggleButton) findViewById(R.id.tb_gps);
		mtb_gps.setOnClickListener(this);

		mtb_wifi = (ToggleButton) findViewById(R.id.tb_wifi);
		mtb_wifi.setOnClickListener(this);

		mtb_Blutooth = (ToggleButton) findViewById(R.id.tb_Blutooth);
		mtb_Blutooth.setOnClickListener(this);
		
		
		// Replaces the "Bicycle" default with the caller's extra, so the label and all later
		// branches follow the caller's choice.
		Intent i = getIntent();
		if (i != null) {
			name = i.getStringExtra("name");
		}
		sname.setText(name);
		
	// The label starts at the vehicle's minimum speed, matching the slider progress of 0 set
	// below: Bicycle 10, Bus 25, Bike 50, Car 100.
	if(name.equals("Bicycle")){
		speedtv.setText("10");	
	}
	if(name.equals("Bus")){
		speedtv.setText("25");	
	}	
	if(name.equals("Bike")){
		speedtv.setText("50");	
	}if(name.equals("Car")){
		speedtv.setText("100");	
	}	

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		cResolver = getContentResolver();
		window = this.getWindow();

		// Each range is minimum plus slider maximum: Bicycle 10+15=25, Bus 25+25=50, Bike
		// 50+50=100, Car 100+200=300, which is the value put in the max label.
		try {
			if (name.equals("Bicycle")) {
				seekBarSpeedSettings.setMax(15);
				mtv_sbMaxSpeedvalue.setText("25");
				seekBarSpeedSettings.setProgress(0);
			} 
			if (name.equals("Bus")) {
				seekBarSpeedSettings.setMax(25);
				mtv_sbMaxSpeedvalue.setText("50");
				seekBarSpeedSettings.setProgress(0);
			} 
			if (name.equals("Bike")) {
				seekBarSpeedSettings.setMax(50);
				mtv_sbMaxSpeedvalue.setText("100");
				seekBarSpeedSettings.setProgress(0);
			} 
			if (name.equals("Car")) {
				seekBarSpeedSettings.setMax(200);
				mtv_sbMaxSpeedvalue.setText("300");
				seekBarSpeedSettings.setProgress(0);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The listener is attached after the initial setProgress(0), so that reset does not reach
		// SpeedSeekBarChange.
		seekBarSpeedSettings.setOnSeekBarChangeListener(new SpeedSeekBarChange());

		seekBarRingtoneSettings
				.setOnSeekBarChangeListener(new RingtoneSeekBarChange());

		// The maximum is raised to 255 before setProgress; otherwise a system brightness above the
		// default maximum of 100 would be clamped.
		seekBarBrightnessSettings.setMax(255);
		seekBarBrightnessSettings.setKeyProgressIncrement(1);

		try {
			// If the setting cannot be read, brightness stays 0 and the slider starts at 0.
			brightness = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			Log.e("Error", "Cannot access system brightness");
			e.printStackTrace();
		}

		seekBarBrightnessSettings.setProgress(brightness);

		// Attached after setProgress, so loading the current brightness does not write it back
		// through the listener.
		seekBarBrightnessSettings.setOnSeekBarChangeListener(new BrightnessSeekBarChange());
		// Runs last because it reads the speed and brightness sliders configured above.
		insertValueInDB();

	}

	/**
	 * Seeds the table with the screen's starting values only when it has no rows, so an existing
	 * saved row is left as it is; the speed stored is the vehicle minimum because the slider sits
	 * at 0 here. Any exception is printed and swallowed, so the screen still opens.
	 */
	private void insertValueInDB() {
		Boolean rowExists = false;
		try {

			DBHelper mHelper = new DBHelper(ActivitySetting.this);
			SQLiteDatabase db = mHelper.getWritableDatabase();

			Cursor mCursor = db.rawQuery("SELECT * FROM Drivesafely", null);
			// moveToFirst returns false on an empty result, which is the only emptiness test used.
			if (mCursor.moveToFirst()) {
				// record exists
				rowExists = true;
			} else {
				// record not exists
				rowExists = false;
			}
			mCursor.close();
			setSpeedSettingFromSlider();

			vsb_Brightness = seekBarBrightnessSettings.getProgress();

			vsb_Ringtone = seekBarRingtoneSettings.getProgress();
			// When the spinner has no selection, the "miles" default is stored.
			if (msp_unitspeed.getSelectedItem() != null) {
				vsp_Speed = msp_unitspeed.getSelectedItem().toString();
			}

			ContentValues cv = new ContentValues();
			cv.put("Mode", name);
			cv.put("SpeedSetting", vsb_SpeedSetting);
			cv.put("Bluetooth", vbluetooth_Bool);
			cv.put("Wifi", vwifi_Bool);
			cv.put("Gps", vgps);
			cv.put("Hotpot", vhotpot);
			cv.put("Brightness", vsb_Brightness);
			cv.put("Ringtone", vsb_Ringtone);
			cv.put("Unitspeed", vsp_Speed);

			if (!rowExists) {

				// Insert data into table.
				db.insert("Drivesafely", null, cv);
			
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets vsb_SpeedSetting for both the first insert and Save.
	 */
	private void setSpeedSettingFromSlider() {
		// Adds the vehicle minimum to the slider offset, e.g. Bus with progress 12 gives 25+12=37;
		// for an unknown name the previous value stays.
		if (name.equals("Bicycle")) {
			vsb_SpeedSetting = seekBarSpeedSettings.getProgress() + 10;
		}
		if (name.equals("Bus")) {
			vsb_SpeedSetting = seekBarSpeedSettings.getProgress() + 25;
		}
		if (name.equals("Bike")) {
			vsb_SpeedSetting = seekBarSpeedSettings.getProgress() + 50;
		}
		if (name.equals("Car")) {
			vsb_SpeedSetting = seekBarSpeedSettings.getProgress() + 100;
		}
	}

	/**
	 * Writes the current toggles, sliders and unit on Save; with a null where clause every row
	 * receives the same values, and the success toast appears only if the update did not throw.
	 */
	private void updateDatabase() {

		try {

			DBHelper mHelper = new DBHelper(ActivitySetting.this);
			SQLiteDatabase db = mHelper.getWritableDatabase();

			// Recomputed from the sliders here because the slider listeners update labels and
			// brightness, not these fields.
			setSpeedSettingFromSlider();
			vsb_Brightness = seekBarBrightnessSettings.getProgress();
			vsb_Ringtone = seekBarRingtoneSettings.getProgress();
			if (msp_unitspeed.getSelectedItem() != null) {
				vsp_Speed = msp_unitspeed.getSelectedItem().toString();
			}

			ContentValues cv = new ContentValues();
			cv.put("Mode", name);
			cv.put("SpeedSetting", vsb_SpeedSetting);
			cv.put("Bluetooth", vbluetooth_Bool);
			cv.put("Wifi", vwifi_Bool);
			cv.put("Gps", vgps);
			cv.put("Hotpot", vhotpot);
			cv.put("Brightness", vsb_Brightness);
			cv.put("Ringtone", vsb_Ringtone);
			cv.put("Unitspeed", vsp_Speed);

				// update data into table.
			db.update("Drivesafely", cv, null, null);
			Toast.makeText(getApplicationContext(),
					"Setting Are Enabled Successfully", Toast.LENGTH_SHORT)
					.show();

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Save persists then applies; the toggle cases only record 1 or 0 in the matching field, which
	 * reaches the database and the device on the next Save.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_Save:
				updateDatabase();

				try 
				{ 
					// Reads back what updateDatabase just wrote, so the values applied below are
					// the stored ones.
					arrayList = getDataBaseValue(); 
				} catch (Exception e1)
				{ 
				e1.printStackTrace(); }

				if (arrayList != null)
				{ 
					try { 
						// An empty table makes get(0) throw; the catch below then skips applying
						// anything.
						Information information = arrayList.get(0);
	
						vModes = information.getMode();
						 vsb_SpeedSettings =	  information.getSpeedSetting();
						 vbluetooth_Bools = information.getbluetooth();
						 vwifi_Bools = information.getwifi();
						 vgpss =information.getgps();
						 vhotpots = information.gethotpot();
						 vsb_Brightnesss = information.getBrightness();
						vsb_Ringtones = information.getRingtone();
						 vsp_SpeedIns = information.getSpeedIn();
					 
					 // A stored value other than 0 or 1 matches no branch, so that feature is left
					 // as it is.
					 CommonMethod cm_object = new CommonMethod(ActivitySetting.this); 
					 
					 if (vbluetooth_Bools == 1) 
					 { 
						 cm_object.setBluetooth(true); 
					 }
					  if (vbluetooth_Bools == 0)
					  { 
						  cm_object.setBluetooth(false); 
					  } 
					  if			  (vwifi_Bools == 1) 
					  { 
						  cm_object.enableWiFi(); 
					  }  
					  if (vwifi_Bools == 0) 
					  {
						  cm_object.disableWiFi(); 
					  }

					 // The stored ringtone value only gates the call; the level passed is the
					 // slider value read in updateDatabase.
					 if (vsb_Ringtones >= 0) { cm_object.setVolume(vsb_Ringtone);
					 }  
					 // GPS is not switched on here; when stored as 1 the code only checks the
					 // provider and either confirms or asks the user to open location settings.
					 if (vgpss ==	 1) 
					 { LocationManager
					 locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

					 if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
	
							Toast.makeText(ActivitySetting.this,
									"GPS is Enabled in your devide",
									Toast.LENGTH_SHORT).show();
	
						} else {
							showGPSDisabledAlertToUser();
						}

					} if (vgpss == 0) {
						cm_object.turnGPSOff();
					}

					if (vhotpots == 1) {
						cm_object.turnHotpot(true);
					}
					if (vhotpots == 0) {
						cm_object.turnHotpot(false);
					}

				} catch (Exception e) {
					e.printStackTrace();
				} }

				break;

			// Each toggle maps checked to 1 and unchecked to 0.
			case R.id.tb_Blutooth:
				if (mtb_Blutooth.isChecked()) {
					vbluetooth_Bool = 1;
				} else if (!mtb_Blutooth.isChecked()) {
					vbluetooth_Bool = 0;
				}
				break;

			case R.id.tb_wifi:
				if (mtb_wifi.isChecked()) {
					vwifi_Bool = 1;
				} else if (!mtb_wifi.isChecked()) {
					vwifi_Bool = 0;
				}
				break;

			case R.id.tb_gps:
				if (mtb_gps.isChecked()) {
					vgps = 1;
				} else if (!mtb_gps.isChecked()) {
					vgps = 0;
				}
				break;

			case R.id.tb_hotpot:
				if (mtb_hotpot.isChecked()) {
					vhotpot = 1;
				} else if (!mtb_hotpot.isChecked()) {
					vhotpot = 0;
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Keeps a progress per vehicle, but only the one matching name changes, and
	 * onStopTrackingTouch shows it plus that vehicle's minimum, e.g. Bicycle at progress 7 shows
	 * 17.
	 */
	class SpeedSeekBarChange implements SeekBar.OnSeekBarChangeListener {
		int progress_Bicycle, progress_Bus, progress_Bike, progress_Car;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progresValue,
				boolean fromUser) {
					
				if (name.equals("Bicycle")) 
				{
				progress_Bicycle = progresValue;
			}
				if (name.equals("Bus")) 
				{
				progress_Bus = progresValue;
			}
				if (name.equals("Bike")) 
				{
				progress_Bike = progresValue;
			}
				if (name.equals("Car")) 
				{
				progress_Car = progresValue;
			}
			

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		
			// The label changes only when a drag ends, not on every step of it.
			if (name.equals("Bicycle")) 
			{ 
				speedtv.setText(new StringBuilder().append(progress_Bicycle + 10).toString()); 
			}
			if (name.equals("Bus")) 
			{
				speedtv.setText(new StringBuilder().append(progress_Bus + 25).toString());}
				if (name.equals("Bike")) {
				speedtv.setText(new StringBuilder().append(progress_Bike + 50).toString());
			}
				if (name.equals("Car")) {
				speedtv.setText(new StringBuilder().append(progress_Car + 100).toString());
			}
		}

	}

	/**
	 * Shows the raw ringtone progress in its label when a drag ends; the volume itself is set only
	 * on Save.
	 */
	class RingtoneSeekBarChange implements SeekBar.OnSeekBarChangeListener {
		int progress = 0;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progresValue,
				boolean fromUser) {
			progress = progresValue;

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

			soundtv.setText(new StringBuilder().append(progress).toString());
		}

	}

	/**
	 * Applies brightness when a drag ends, both to the system setting and to this window, so the
	 * change shows at once.
	 */
	class BrightnessSeekBarChange implements SeekBar.OnSeekBarChangeListener {
		int progress = 0;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progresValue,
				boolean fromUser) {

			// Progress 0 to 20 all apply as 20, e.g. progress 5 gives brightness 20 while the
			// label still shows 5; progress 200 applies as 200.
			progress = progresValue;
			// keep the applied brightness at 20 or above
			if (progress <= 20) {

				brightness = 20;
			} else {

				brightness = progress;
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

			brightnesstv.setText(new StringBuilder().append(progress).toString());

			// Writes the system-wide value, which outlasts this screen.
			Settings.System.putInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS, brightness);

			// The window attribute takes a fraction from 0 to 1, so 20 becomes 20/255, about
			// 0.078, and 255 becomes 1.0.
			android.view.WindowManager.LayoutParams layoutpars = window
					.getAttributes();

			// now set the brightness value
			layoutpars.screenBrightness = brightness / (float) 255;

			// now assign these brightness value to curent window UI
			window.setAttributes(layoutpars);

		}

	}

	/**
	 * Shows a non-cancelable dialog offering the location settings screen or Cancel; it opens the
	 * settings page but does not change GPS itself.
	 */
	private void showGPSDisabledAlertToUser() {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder
					.setMessage("GPS is disabled in your device.Enable it")
					.setCancelable(false)
					.setPositiveButton("Goto Settings Page To Enable GPS",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int id) {
									Intent callGPSSettingIntent = new Intent(
											android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									startActivity(callGPSSettingIntent);
								}
							});
			alertDialogBuilder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one Information per row in cursor order, looking columns up by name; on an error the
	 * list keeps the rows read so far, and the method never returns null.
	 */
	private ArrayList<Information> getDataBaseValue() {
		ArrayList<Information> arrayList = new ArrayList<Information>();
		DBHelper mHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase mDatabase = mHelper.getWritableDatabase();
		Information information;
		try {
			Cursor localCursor = mDatabase.rawQuery(
					"Select * from Drivesafely", null);
			// Positioning on the first row lets each pass read the current row and then advance;
			// with zero rows the loop is skipped and an empty list is returned.
			localCursor.moveToFirst();
			if (null != localCursor && localCursor.getCount() > 0) {
				for (int i = 0; i < localCursor.getCount(); i++) {
					information = new Information();

					information.setMode(localCursor.getString(localCursor
							.getColumnIndex("Mode")));
					
					information.setSpeedSetting(localCursor.getInt(localCursor
							.getColumnIndex("SpeedSetting")));
					information.setbluetooth(localCursor.getInt(localCursor
							.getColumnIndex("Bluetooth")));
					information.setwifi(localCursor.getInt(localCursor
							.getColumnIndex("Wifi")));
					information.setgps(localCursor.getInt(localCursor
							.getColumnIndex("Gps")));
					information.sethotpot(localCursor.getInt(localCursor
							.getColumnIndex("Hotpot")));
					information.setBrightness(localCursor.getInt(localCursor
							.getColumnIndex("Brightness")));
					information.setRingtone(localCursor.getInt(localCursor
							.getColumnIndex("Ringtone")));
					information.setSpeedIn(localCursor.getString(localCursor
							.getColumnIndex("Unitspeed")));

					arrayList.add(information);
					localCursor.moveToNext();
				}
			}
			localCursor.close();
			mDatabase.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrayList;

	}
}

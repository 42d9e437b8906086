/*
 * Shows live GPS speed as text and on a Speedometer gauge, plus a travel-mode label picked from
 * speed bands. onActivityCreated starts a GPSManager with this fragment as its callback, reads the
 * Drivesafely table and applies the first row's brightness, volume and GPS choices. onCreateView
 * must have bound the views before onGPSUpdate writes to them, and onDestroy stops the manager.
 * run() builds a second, separate path through LocationManager that keeps running averages in m/s
 * and km/h.
 */
package com.normeza.speedstester.fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.normeza.speedstester.R;
import com.normeza.speedstester.Speedometer;
import com.normeza.speedstester.database.DBHelper;
import com.normeza.speedstester.database.Information;
import com.normeza.speedstester.listener.Constants;
import com.normeza.speedstester.listener.GPSCallback;
import com.normeza.speedstester.listener.SliderListener;
import com.normeza.speedstester.utility.AppSettings;
import com.normeza.speedstester.utility.CommonMethod;
import com.normeza.speedstester.utility.GPSManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class FragmentTracking extends Fragment implements GPSCallback {
	
	View		view					= null;
	private SliderListener mSliderListener;
	private ArrayList<Information>	arrayList				= null;
	protected double			currentSpeed;
	protected double			totalSpeed;
	protected double			kmphSpeed;
	protected double			totalKmph;
	protected double			avgSpeed;
	protected double			avgKmph;
	protected double			lat;
	protected double			lon;
	TextView					tv_CurrentSpeed			= null;
	TextView					miv_distance_msg		= null;
	Speedometer					speedometer				= null;
	TextView					tv_miv_mode_msg			= null;
	/**
	 * Kept as the literal string "null" as a sentinel; while it holds that, onGPSUpdate shows
	 * "NotSet" instead of a speed band.
	 */
	private String				vMode					= "null";
	private int					vsb_SpeedSetting;
	private ImageView			mbtnSlider;
	private int					vbluetooth_Bool;
	private int					vwifi_Bool;
	private int					vgps					= -1;
	private int					vhotpot;
	private int					vsb_Brightness			= -1;
	private int					vsb_Ringtone			= -1;
	private String				vsp_SpeedIn;
	private ContentResolver		cResolver;
	private Window				window;
	private int					brightness;

	/**
	 * Number of fixes seen by run()'s listener, used as the divisor for both running averages.
	 */
	int							counter					= 0;
	private GPSManager			gpsManager				= null;
	private double				speed					= 0.0;
	/**
	 * Index into Constants.UNIT_MULTIPLIERS; it stays at miles if reading AppSettings fails.
	 */
	private int					measurement_index		= Constants.INDEX_MILES;
	private AbsoluteSizeSpan	sizeSpanLarge			= null;
	private AbsoluteSizeSpan	sizeSpanSmall			= null;

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mSliderListener = (SliderListener) getActivity();

		try {
			gpsManager = new GPSManager();
			gpsManager.startListening(getActivity().getApplicationContext());
			// Registers this fragment so its onGPSUpdate receives the manager's fixes.
			gpsManager.setGPSCallback(this);
			// Anything thrown earlier in this try skips this read, leaving the miles default in
			// place.
			measurement_index = AppSettings.getMeasureUnit(getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			arrayList = getDataBaseValue();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		System.out.println(arrayList);
		Information information;
		try {
			// An empty table makes get(0) throw, and the catch swallows it. The fields then keep
			// their defaults: vMode "null", -1 for GPS, brightness and ringtone, and 0 otherwise.
			if (arrayList != null) {

				information = arrayList.get(0);

				if (information != null) {
					vMode = information.getMode();
					vsb_SpeedSetting = information.getSpeedSetting();
					vbluetooth_Bool = information.getbluetooth();
					vgps = information.getgps();
					vhotpot = information.gethotpot();
					vsb_Brightness = information.getBrightness();
					vsb_Ringtone = information.getRingtone();
					vsp_SpeedIn = information.getSpeedIn();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			cResolver = getActivity().getContentResolver();
			window = getActivity().getWindow();

			try {
				brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
			} catch (Settings.SettingNotFoundException e) {
				Log.e("Error", "Cannot access system brightness");
				e.printStackTrace();
			}

			// The default of -1 fails this check, so with no saved row brightness is left alone.
			if (vsb_Brightness >= 0) {
				WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
				// The stored value is on the system's 0 to 255 scale, while the window wants a 0.0
				// to 1.0 fraction. For example, 128 / 255 gives about 0.502.
				lp.screenBrightness = vsb_Brightness / (float) 255;
				getActivity().getWindow().setAttributes(lp);
				// Besides the window, this also writes the same value to the system-wide setting.
				Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, vsb_Brightness);
			}
			CommonMethod cm_object = new CommonMethod(getActivity());
			if (vsb_Ringtone >= 0) {
				cm_object.setVolume(vsb_Ringtone);
			}

			if (vgps == 1) {
				cm_object.turnGPSOn();
			}

			// vgps defaults to -1, so a missing or unreadable row leaves GPS as it is.
			if (vgps == 0) {
				cm_object.turnGPSOff();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads every Drivesafely row into an Information, in cursor order, though onActivityCreated
	 * uses only the first. It returns an empty list when there are no rows, and keeps the rows
	 * read so far if a later step throws.
	 */
	private ArrayList<Information> getDataBaseValue() {

		ArrayList<Information> arrayList = new ArrayList<Information>();

		DBHelper dbHelper = new DBHelper(getActivity().getApplicationContext());
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {

			Cursor cursor = database.rawQuery("Select * from Drivesafely", null);
			// The loop reads the current row and then calls moveToNext, so the cursor must start
			// on the first row. Looping getCount() times stops it from reading past the end.
			cursor.moveToFirst();
			Information information;
			if (cursor != null && cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					information = new Information();

					information.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
					information.setSpeedSetting(cursor.getInt(cursor.getColumnIndex("SpeedSetting")));
					information.setbluetooth(cursor.getInt(cursor.getColumnIndex("Bluetooth")));
					information.setwifi(cursor.getInt(cursor.getColumnIndex("Wifi")));
					information.setgps(cursor.getInt(cursor.getColumnIndex("Gps")));
					information.sethotpot(cursor.getInt(cursor.getColumnIndex("Hotpot")));
					information.setBrightness(cursor.getInt(cursor.getColumnIndex("Brightness")));
					information.setRingtone(cursor.getInt(cursor.getColumnIndex("Ringtone")));
					information.setSpeedIn(cursor.getString(cursor.getColumnIndex("Unitspeed")));

					arrayList.add(information);

					cursor.moveToNext();
				}
			}

			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrayList;
	}

	LocationListener	locationListener;
	LocationManager		locationManager;

	/**
	 * Asks for fine accuracy with speed data. It then registers a listener for GPS fixes with a
	 * minimum time of 0 ms and a minimum distance of 1 metre.
	 */
	private void run() {
		Criteria criteria;

		criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setSpeedRequired(true);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);

		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

		locationListener = new LocationListener() {
			public void onLocationChanged(Location l) {
				counter++;
					// getSpeed is in m/s and is kept to one decimal. The km/h value is that times
					// 3.6, for example 12.5 m/s becomes 45.0.
					currentSpeed = round(l.getSpeed(), 1, BigDecimal.ROUND_HALF_UP);
					 kmphSpeed = round(currentSpeed*3.6,1,BigDecimal.ROUND_HALF_UP);
					 
					totalSpeed += currentSpeed;
					totalKmph =  totalKmph + kmphSpeed;
					// counter is incremented before these divisions, so it is at least 1. For
					// example, fixes of 10 and 12 m/s give an average of 11.0.
					avgSpeed = round(totalSpeed / counter, 2, BigDecimal.ROUND_HALF_UP);
					avgKmph = round(totalKmph / counter, 2, BigDecimal.ROUND_HALF_UP);

					lat = round(l.getLatitude(), 3, BigDecimal.ROUND_HALF_UP);
					lon = round(l.getLongitude(), 3, BigDecimal.ROUND_HALF_UP);
					
					
					tv_CurrentSpeed.setText(new StringBuilder(String.valueOf(currentSpeed)).append("m/s").toString());
					
					
					speedometer.onSpeedChanged((float) currentSpeed);

			}

			public void onStatusChanged(String s, int i, Bundle b) {
			}

			public void onProviderDisabled(String s) {
			}

			public void onProviderEnabled(String s) {
			}

		};

		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 1.0f, locationListener);
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so 2.675 rounds HALF_UP to 2.67 at two
	 * places, because the double sits just below 2.675. NaN or infinite input throws
	 * NumberFormatException. roundingMode takes the int constants such as
	 * BigDecimal.ROUND_HALF_UP.
	 */
	public static double round(double unrounded, int precision, int roundingMode) {
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, roundingMode);
		return rounded.doubleValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is not attached here; the fragment returns it and the framework adds it to the
		// container.
		view = inflater.inflate(R.layout.speed_tracker, container, false);

		mbtnSlider = (ImageView) view.findViewById(R.id.iv_slider_button_header);
		tv_CurrentSpeed = (TextView) view.findViewById(R.id.iv_speed_msg);
		speedometer = (Speedometer) view.findViewById(R.id.Speedometer);
		tv_miv_mode_msg = (TextView) view.findViewById(R.id.iv_mode_msg);

		mbtnSlider.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Passes true to the host activity's sliderlistener. The host was cast to
				// SliderListener in onActivityCreated, which runs after this view exists.
				mSliderListener.sliderlistener(true);
			}
		});

		return view;
	}

	@Override
	public void onDestroy() {
		// Stops the manager and unsets this fragment as its callback before the fragment is torn
		// down.
		gpsManager.stopListening();
		gpsManager.setGPSCallback(null);
		super.onDestroy();
	}

	@Override
	public void onGPSUpdate(Location location) {
		try {
			speed = location.getSpeed();

			// Converts to the chosen unit and rounds to one decimal. The text is parsed back into
			// a Float, so the gauge and the label show the same value. For example, 10 m/s gives
			// 36.0 km/h, or 22.369 rounded to 22.4 mi/h.
			String sp_speed = roundDecimal(convertSpeed(speed), 1) + "";
			String fin_unit = measurementUnitString(measurement_index);
			tv_CurrentSpeed.setText(new StringBuilder(String.valueOf(sp_speed)).append(" ").append(fin_unit).toString());
			Float f_currentSpeed = Float.parseFloat(sp_speed);
			speedometer.onSpeedChanged(f_currentSpeed);

			// The bands are compared in the displayed unit, so the same speed can land in
			// different bands for km/h and mi/h. The bands are [0,9) Waiting, [9,25) Bicycle,
			// [25,50) Bus, [50,100) Bike and [100,300) Car. At 300 or above the label keeps its
			// previous text; 22.4 gives Bicycle.
			if (f_currentSpeed >= 0 && f_currentSpeed < 9 && !vMode.equals("null")) {

				tv_miv_mode_msg.setText("Waiting..");
			}
			if (f_currentSpeed < 25 && f_currentSpeed >= 9 && !vMode.equals("null")) {
				tv_miv_mode_msg.setText("Bicycle");

			}
			if (f_currentSpeed < 50 && f_currentSpeed >= 25 && !vMode.equals("null")) {
				tv_miv_mode_msg.setText("Bus");

			}
			if (f_currentSpeed < 100 && f_currentSpeed >= 50 && !vMode.equals("null")) {
				tv_miv_mode_msg.setText("Bike");

			}
			if (f_currentSpeed < 300 && f_currentSpeed >= 100 && !vMode.equals("null")) {
				tv_miv_mode_msg.setText("Car");

			}
			// Checked last, so an unset mode overrides any band label.
			if (vMode.equals("null")) {
				tv_miv_mode_msg.setText("NotSet");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private double convertSpeed(double speed) {
		// Multiplying m/s by 3600 gives metres per hour, and the per-metre factor turns that into
		// km or miles. An index outside the array throws, and onGPSUpdate's catch absorbs it.
		return ((speed * Constants.HOUR_MULTIPLIER) * Constants.UNIT_MULTIPLIERS[measurement_index]);
	}

	private String measurementUnitString(int fin_unit) {
		String s = "";
		// An index matching neither constant leaves the unit as an empty string.
		switch (fin_unit) {
			case Constants.INDEX_KM:
				s = "km/h";
				break;
			case Constants.INDEX_MILES:
				s = "mi/h";
				break;
		}
		return s;
	}

	/**
	 * Works like round() but always uses HALF_UP, with the same exact-binary behaviour for values
	 * such as 2.675.
	 */
	private double roundDecimal(double value, int places) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}
}

/*
 * Wraps one LocationListener that forwards each GPS fix to whichever callback is set when the fix
 * arrives; startListening registers it and stopListening removes it.
 */
package com.normeza.speedstester.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.normeza.speedstester.listener.GPSCallback;

/**
 * Asks the LocationManager for GPS fixes and hands each one to the GPSCallback set at that time.
 */
public class GPSManager {

	private LocationManager locationManager = null;
	private GPSCallback gpsCallback = null;

	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			// Fixes arriving before setGPSCallback, or after it is given null, are dropped.
			if (gpsCallback != null) {
				gpsCallback.onGPSUpdate(location);
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	public void startListening(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Zero interval and zero distance ask for every fix the provider delivers.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListener);
	}

	public void stopListening() {
		// locationManager is null until startListening runs, so this must follow it.
		locationManager.removeUpdates(locationListener);
	}

	public void setGPSCallback(GPSCallback callback) {
		gpsCallback = callback;
	}
}

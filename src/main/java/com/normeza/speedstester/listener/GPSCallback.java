/*
 * Receives each Location fix; FragmentTracking implements it and registers with GPSManager.
 */
package com.normeza.speedstester.listener;

import android.location.Location;

public interface GPSCallback {
	
	abstract void onGPSUpdate(Location location);
}

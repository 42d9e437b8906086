/*
 * Callback interface whose single method receives each updated speed value as a float.
 */
package com.normeza.speedstester.speedometer;

public interface SpeedChangeListener {

    void onSpeedChanged(float kph);
}

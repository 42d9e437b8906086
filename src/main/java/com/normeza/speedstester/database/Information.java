/*
 * Plain holder for one set of settings: a mode name, a speed-unit string and integer values for
 * speed, bluetooth, wifi, gps, hotspot, brightness and ringtone. It does no checking or
 * conversion; every setter stores its argument as given.
 */
package com.normeza.speedstester.database;

public class Information {

	/**
	 * Starts as the four-letter text "null", not a null reference, so getMode only returns null
	 * after setMode(null).
	 */
	private String vMode = "null";
	private int vsb_SpeedSetting;
	/**
	 * Held as int, not boolean; any range or encoding is left to callers.
	 */
	private int vbluetooth_Bool;
	private int vwifi_Bool;
	private int vgps;
	private int vhotpot;
	private int vsb_Brightness;
	private int vsb_Ringtone;
	private String vsp_SpeedIn;

	public void setMode(String mode) {
		this.vMode = mode;

	}

	public String getMode() {
		return vMode;
	}

	public void setSpeedSetting(int speed) {
		this.vsb_SpeedSetting = speed;
	}

	public int getSpeedSetting() {
		return vsb_SpeedSetting;
	}

	public void setbluetooth(int bluetooth) {
		this.vbluetooth_Bool = bluetooth;
	}

	public int getbluetooth() {
		return vbluetooth_Bool;
	}

	public void setwifi(int wifi) {
		this.vwifi_Bool = wifi;
	}

	public int getwifi() {
		return vwifi_Bool;
	}

	public void setgps(int gpss) {
		this.vgps = gpss;
	}

	public int getgps() {
		return vgps;
	}

	public void sethotpot(int hot) {
		this.vhotpot = hot;
	}

	public int gethotpot() {
		return vhotpot;
	}

	public void setBrightness(int brightness) {
		this.vsb_Brightness = brightness;
	}

	public int getBrightness() {
		return vsb_Brightness;
	}

	public void setRingtone(int ringtone) {
		this.vsb_Ringtone = ringtone;
	}

	public int getRingtone() {
		return vsb_Ringtone;
	}

	public void setSpeedIn(String speedin) {
		this.vsp_SpeedIn = speedin;
	}

	public String getSpeedIn() {
		return vsp_SpeedIn;
	}
}

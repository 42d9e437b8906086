/*
 * Changes device settings through Android system services: the Bluetooth adapter, the music stream
 * volume, the WiFi state, GPS change broadcasts and the secure allowed-location-providers setting.
 * Most methods read the Context stored in a static field by the constructor, so an instance must
 * be constructed before they are called.
 */
package com.normeza.speedstester.utility;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class CommonMethod {
    /**
     * Static, so each new instance replaces the context for every instance; until a constructor
     * runs, methods that read it get null.
     */
    static Context context = null;

    public CommonMethod(Context context) {
        this.context = context;

    }

    /**
     * Returns false when there is no default adapter, the adapter's own result when a change is
     * requested, and true otherwise; for example, enable true with Bluetooth already on returns
     * true without calling the adapter.
     */
    public boolean setBluetooth(boolean enable) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        boolean isSuccess = false;
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            isSuccess = false;
        } else if (enable && !isEnabled) {
            isSuccess = bluetoothAdapter.enable();
        } else if (!enable && isEnabled) {
            isSuccess = bluetoothAdapter.disable();
        } else {
            // No need to change bluetooth state
            isSuccess = true;
        }

        return isSuccess;
    }

    public void setVolume(int level) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Flags 0 means FLAG_SHOW_UI is not requested, so no volume panel is asked for.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
    }

    public void toggleWiFi() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm.isWifiEnabled()) {
            wm.setWifiEnabled(false);
        } else {
            wm.setWifiEnabled(true);
        }
    }

    public void enableWiFi() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }

    public void disableWiFi() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
    }

    public void turnGPSOn() {
        // Only sends a broadcast carrying the enabled extra, so any effect depends on a receiver
        // for that action.
        final Intent poke = new Intent("android.location.GPS_ENABLED_CHANGE");
        poke.putExtra("enabled", true);
        context.sendBroadcast(poke);
    }

    public void turnGPSOff() {
        final Intent poke = new Intent("android.location.GPS_ENABLED_CHANGE");
        poke.putExtra("enabled", false);
        context.sendBroadcast(poke);
    }


    /**
     * Uses its parameter rather than the static context. It appends gps to the current providers
     * string, so network becomes network,gps.
     */
    public void turnGpsisOn(Context context) {

        String provider = Settings.Secure.getString(context
                .getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        final String poke = String.format("%s,%s",
                provider, "gps");
        try {
            Settings.Secure.putString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED, poke);
        } catch(Exception e) {
            // failure to change the setting is ignored
        }
    }

    public void turnHotpot(boolean enable) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enable);
    }

    /**
     * Like turnHotpot, sets WiFi to the argument, so true enables it.
     */
    public void offHotpot(boolean enable) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enable);
    }
}

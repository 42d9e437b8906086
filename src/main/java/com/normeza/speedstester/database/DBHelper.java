/*
 * Creates the settings table the first time the database file is opened, since SQLiteOpenHelper
 * calls onCreate only when no database exists yet.
 */
package com.normeza.speedstester.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, which holds the single settings row of the table Drivesafely that
 * ActivitySetting writes and FragmentTracking reads.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "Drivesafely.db";
	private static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Bluetooth, Wifi, Gps and Hotpot hold 0 or 1, while SpeedSetting, Brightness and Ringtone
		// hold slider values such as 140, 90 and 6.
		db.execSQL("CREATE TABLE Drivesafely (Mode TEXT, SpeedSetting INTEGER, Bluetooth INTEGER, Wifi INTEGER,"
				+ " Gps INTEGER, Hotpot INTEGER, Brightness INTEGER, Ringtone INTEGER, Unitspeed TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

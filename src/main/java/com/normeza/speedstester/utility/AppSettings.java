/*
 * Maps the saved speed unit to a Constants index, opening and closing the database on every call.
 */
package com.normeza.speedstester.utility;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normeza.speedstester.database.DBHelper;
import com.normeza.speedstester.listener.Constants;

public class AppSettings {

	/**
	 * The unit is the one saved from the settings screen's spinner as Unitspeed. "km" gives
	 * INDEX_KM; anything else, or no saved row, gives INDEX_MILES.
	 */
	public static int getMeasureUnit(Context context) {
		SQLiteDatabase database = new DBHelper(context).getReadableDatabase();
		Cursor cursor = database.rawQuery("Select Unitspeed from Drivesafely", null);
		// An empty table makes moveToFirst false, so unit stays null; the comparison below is
		// exact, so a stored "KM" also falls back to miles.
		String unit = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		database.close();
		return "km".equals(unit) ? Constants.INDEX_KM : Constants.INDEX_MILES;
	}
}

/*
 * Holds shared numbers: a default speed limit, two text sizes, seconds per hour, and unit
 * multipliers per metre.
 */
package com.normeza.speedstester.listener;

public interface Constants {


	int				DEFAULT_SPEED_LIMIT			= 80;

	int				TEXT_SIZE_LARGE					= 80;
	int				TEXT_SIZE_SMALL					= 15;
	int				HOUR_MULTIPLIER					= 3600;
	
	/**
	 * The first entry is km per metre and the second is miles per metre, matching INDEX_KM and
	 * INDEX_MILES.
	 */
	double[]		UNIT_MULTIPLIERS				= { 0.001, 0.000621371192 };
	public static final int			INDEX_KM			= 0;
	public static final int			INDEX_MILES			= 1;
}

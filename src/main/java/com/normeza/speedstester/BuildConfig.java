package com.normeza.speedstester;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}

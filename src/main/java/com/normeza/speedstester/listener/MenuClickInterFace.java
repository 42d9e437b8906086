/*
 * Single-method callback that reports which list position was clicked.
 */
package com.normeza.speedstester.listener;

public interface MenuClickInterFace {

	public abstract void onListitemClick(int position);
}

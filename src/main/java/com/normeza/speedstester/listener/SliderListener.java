/*
 * Callback for a boolean request; FragmentTracking sends true when its header image is tapped.
 */
package com.normeza.speedstester.listener;

public interface SliderListener {
	
	abstract boolean sliderlistener(boolean sliderlistener);

}

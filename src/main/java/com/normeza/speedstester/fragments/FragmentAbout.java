/*
 * Shows the about screen, whose header button asks the host activity to open or close the sliding
 * menu.
 */
package com.normeza.speedstester.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normeza.speedstester.R;
import com.normeza.speedstester.listener.SliderListener;

public class FragmentAbout extends Fragment {

	private ImageView mbtnSlider;
	private SliderListener mSliderListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_about, container, false);
		mbtnSlider = (ImageView) view
				.findViewById(R.id.iv_slider_button_header);
		mbtnSlider.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The field is read at click time, so it is already set by onActivityCreated even
				// though this listener is attached earlier, in onCreateView.
				mSliderListener.sliderlistener(true);
			}
		});
		return view;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException unless the host activity implements SliderListener.
		mSliderListener = (SliderListener) getActivity();
	}

}

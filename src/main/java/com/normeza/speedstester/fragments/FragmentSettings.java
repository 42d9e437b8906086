/*
 * Shows the vehicle choice screen, with a header button that slides the menu through the host's
 * SliderListener. Four rows, for bicycle, bus, bike and car, each open ActivitySetting. The row
 * passes its vehicle under the "name" extra, so one activity serves all four choices.
 */
package com.normeza.speedstester.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normeza.setting.ActivitySetting;
import com.normeza.speedstester.R;
import com.normeza.speedstester.listener.SliderListener;
import com.google.android.gms.ads.AdView;

public class FragmentSettings extends Fragment {

	private ImageView mbtnSlider;
	private SliderListener mSliderListener;
	RelativeLayout bicycle, bus, bike, car;
	private AdView mAdView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set after onCreateView has attached the header click listener; that listener reads this
		// field only when clicked. The cast fails unless the host implements SliderListener.
		mSliderListener = (SliderListener) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting, container, false);

		mbtnSlider = (ImageView) view
				.findViewById(R.id.iv_slider_button_header);
		mbtnSlider.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mSliderListener.sliderlistener(true);
			}
		});

		// These four ids must exist in the setting layout; if one is missing, findViewById returns
		// null and the setOnClickListener call below throws.
		bicycle = (RelativeLayout) view.findViewById(R.id.rl_Bicycle_Seting);
		bus = (RelativeLayout) view.findViewById(R.id.rl_bus_setting);
		bike = (RelativeLayout) view.findViewById(R.id.rl_bike_Setting);
		car = (RelativeLayout) view.findViewById(R.id.rl_car_setting);

		bicycle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(getActivity(),
						ActivitySetting.class);
				// The receiving activity tells the vehicles apart only by this "name" string, so
				// each of the four values must match what it expects.
				nextScreen.putExtra("name", "Bicycle");
				startActivity(nextScreen);
			}
		});
		bus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(getActivity(),
						ActivitySetting.class);
				nextScreen.putExtra("name", "Bus");
				startActivity(nextScreen);
			}
		});
		bike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(getActivity(),
						ActivitySetting.class);
				nextScreen.putExtra("name", "Bike");
				startActivity(nextScreen);
			}
		});
		car.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(getActivity(),
						ActivitySetting.class);
				nextScreen.putExtra("name", "Car");
				startActivity(nextScreen);
			}
		});
		// Returned so the fragment manager attaches it; inflate was passed false, so it is not yet
		// added to the container.
		return view;

	}

}

/*
 * Builds the rows of the sliding menu, each an icon and a label at the same position. Labels come
 * from the string array given to the constructor and icons from a fixed table. Rows are inflated
 * once and reused through a ViewHolder kept in the view's tag.
 */
package com.normeza.speedstester.adapater;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normeza.speedstester.R;

/**
 * Implementation of custom adapter for the list of items.
 * 
 */
public class MenuAdapter extends BaseAdapter {

	private String[] mArrayList;
	private LayoutInflater mInflater;

	/**
	 * Icons are indexed by row position, so the labels array can have at most these four entries
	 * before getView reads past the end.
	 */
	private Integer[] imgIcon = { R.drawable.tracker_icon,
			R.drawable.location_icon, R.drawable.settings_button,
			R.drawable.about_icon };

	public MenuAdapter(Activity mcontext, String[] mArrayList) {
		this.mArrayList = mArrayList;
		mInflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return mArrayList.length;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the label string.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// Inflated with a null parent, so the layout's root layout parameters are not applied
			// against the list.
			convertView = mInflater.inflate(R.layout.setting_option, null);
			holder = new ViewHolder();
			holder.imgSelection = (ImageView) convertView
					.findViewById(R.id.iv_tracker_icon);
			holder.tv_category = (TextView) convertView
					.findViewById(R.id.tv_tracker);

			// The holder is cached on the view so that reused rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.imgSelection.setImageResource(imgIcon[position]);
		holder.tv_category.setText(mArrayList[position]);
		return convertView;

	}

	/**
	 * Class for maintaining references from the layout
	 * 
	 */
	public class ViewHolder {
		ImageView imgSelection;
		TextView tv_category;
	}

}

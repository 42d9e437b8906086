/*
 * Always opens the menu on the left, sliding the content right by its width less behindOffset
 * whatever setMode is given, whereas the library also offers RIGHT and LEFT_RIGHT; menuShowing,
 * flipped at once by toggle, drives the menu frame's visibility, the content's offset and the
 * shadow.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no package registry serves: a small replacement
 * written from MainActivity's calls. The menu lies behind the activity's content; toggle slides
 * the content aside, leaving behindOffset of it in view, and the menu can be seen and clicked
 * only while it shows. Dragging by touch and the fade are not reproduced.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private Drawable shadow = null;
	private int shadowWidth = 0;
	private int behindOffset = 0;
	private boolean menuShowing = false;

	public SlidingMenu(Activity activity) {
		super(activity);
		behind = new FrameLayout(activity);
		behind.setVisibility(GONE);
		above = new FrameLayout(activity);
		addView(behind);
		addView(above);
	}

	/** Only LEFT, the menu on the left, is offered. */
	public void setMode(int mode) {
	}

	/** Touch dragging is not reproduced. */
	public void setTouchModeAbove(int mode) {
	}

	/** The fade is not reproduced. */
	public void setFadeDegree(float degree) {
	}

	/** Touch dragging is not reproduced; toggle works either way. */
	public void setSlidingEnabled(boolean enabled) {
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId, null);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
	}

	/** Moves the activity's content view into the sliding part and puts this in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this);
	}

	public void setMenu(int resId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(resId, behind);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		toggle(true);
	}

	public void toggle(boolean animate) {
		menuShowing = !menuShowing;
		behind.setVisibility(menuShowing ? VISIBLE : GONE);
		float x = menuShowing ? getWidth() - behindOffset : 0;
		if (animate) {
			above.animate().translationX(x);
		} else {
			above.setTranslationX(x);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (menuShowing && shadow != null) {
			int left = (int) above.getX();
			shadow.setBounds(left - shadowWidth, 0, left, getHeight());
			shadow.draw(canvas);
		}
	}
}

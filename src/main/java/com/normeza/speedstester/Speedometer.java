/*
 * Draws a half-circle gauge; onSpeedChanged stores the value and requests a redraw, and onDraw
 * clamps it to MAX_SPEED and turns it into the needle's angle.
 */
package com.normeza.speedstester;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.normeza.speedstester.speedometer.SpeedChangeListener;

/**
 * A dial from 0 to MAX_SPEED, the top of the last vehicle band, with a needle at the last speed.
 */
public class Speedometer extends View implements SpeedChangeListener {

	static final float MAX_SPEED = 300;
	float speed = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Speedometer(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(8);
	}

	@Override
	public void onSpeedChanged(float kph) {
		speed = kph;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A half circle needs twice its radius in width but only one radius in height, so a 400 by
		// 300 view gives min(200, 300) * 0.9 = 180.
		float radius = Math.min(getWidth() / 2f, getHeight()) * 0.9f;
		float cx = getWidth() / 2f, cy = getHeight() / 2f + radius / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.DKGRAY);
		canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 180, 180, false, paint);
		// The needle sweeps the half circle from left (0) to right (MAX_SPEED).
		double angle = Math.PI * (1 - Math.min(speed, MAX_SPEED) / MAX_SPEED);
		paint.setColor(Color.RED);
		// y subtracts the sine because screen y grows downward; at speed 150 the angle is pi/2 and
		// the needle points straight up.
		canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy - (float) (radius * Math.sin(angle)), paint);
	}
}

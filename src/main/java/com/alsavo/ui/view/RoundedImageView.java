/*
 * ImageView that, when oval is set, clips its drawing to the ellipse inscribed in its bounds.
 */
package com.alsavo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
	private boolean oval;

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does not invalidate, so the change shows at the next redraw.
	 */
	public void setOval(boolean oval) {
		this.oval = oval;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (oval) {
			Path clip = new Path();
			// The clip is set before super.onDraw so the image itself is cut to the oval.
			clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
			canvas.clipPath(clip);
		}
		super.onDraw(canvas);
	}
}

/*
 * Screen-size helpers built on the system display metrics. toDip turns dp into rounded pixels.
 * to320 scales a size laid out for a 320-wide screen, e.g. 10 on a 720 px screen gives 7200/320 =
 * 22.
 */
package com.alsavo.ui.utils;

import android.content.res.Resources;

public class DDScreenUtils {
	public static final int WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

	public static int toDip(float dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int to320(int size) {
		return size * WIDTH / 320;
	}
}

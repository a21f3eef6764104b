/*
 * Horizontal bar with a fixed background colour and vertically centred children. addLeftView
 * inserts a view first with weight 1 so it takes the leftover width. addCustomerMenu appends a
 * view at its natural size. Both set the view's id so callers can find it later.
 */
package com.alsavo.ui.actionbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DDActionBar extends LinearLayout {

	public DDActionBar(Context context) {
		super(context);
		setBackgroundColor(0xFF1E6FB8);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	public void addLeftView(int id, View view) {
		view.setId(id);
		addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void addCustomerMenu(int id, View view) {
		view.setId(id);
		addView(view);
	}
}

/*
 * Minimal row holder: a root view plus a method that binds one data item to it.
 */
package com.alsavo.ui.listview;

import android.view.View;

public abstract class ViewHolder {
	public View rootView;

	public abstract void setData(Object data);
}

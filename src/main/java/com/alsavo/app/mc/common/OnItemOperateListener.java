/*
 * Callback for a click on a row's section label, passing the row holder and its bound data.
 */
package com.alsavo.app.mc.common;

import com.alsavo.ui.listview.ViewHolder;

public interface OnItemOperateListener {
	void onSectionClick(ViewHolder holder, Object data);
}

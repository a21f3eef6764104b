/*
 * Row holder for one post: two stacked text views show its title and section name. Clicking the
 * section label reports this holder and its post to the item listener.
 */
package com.alsavo.app.mc4.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.app.mc.common.OnItemOperateListener;
import com.alsavo.app.mc.common.OnMenuOperateListener;
import com.alsavo.commons.bean.SeekhelpDetailBean;
import com.alsavo.ui.listview.ViewHolder;

public class SeekhelpItem extends ViewHolder {
	private OnItemOperateListener itemOperateListener;
	private SeekhelpDetailBean bean;
	private TextView title;
	private TextView section;

	public SeekhelpItem(Context mContext, Object config) {
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(title = new TextView(mContext));
		root.addView(section = new TextView(mContext));
		section.setTextColor(0xFF1E6FB8);
		section.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must be set before any click; the post passed is whichever one
				// setData bound last.
				itemOperateListener.onSectionClick(SeekhelpItem.this, bean);
			}
		});
		rootView = root;
	}

	public void setItemOperateListener(OnItemOperateListener listener) {
		itemOperateListener = listener;
	}

	public void setMenuOperateListener(OnMenuOperateListener listener) {
	}

	@Override
	public void setData(Object data) {
		// The data must be a SeekhelpDetailBean, or the cast throws ClassCastException.
		bean = (SeekhelpDetailBean) data;
		title.setText(bean.title);
		section.setText(bean.sectionName);
	}
}

/*
 * Builds the action bar and section switching for a help-seeking list screen on top of
 * SeekhelpBaseModule. initActionBar adds an avatar menu, a publish menu and a tappable title with
 * a small triangle. Tapping the title calls showMenuSwitch, which builds the sort popup on first
 * use and then toggles it; its two entries call filterList with true or false. When section data
 * arrives, onDataLoaded may put a catch-all section at index 0 before initDataView, and
 * onSectionClick later uses the same sectionList indices to move pager_view.
 */
package com.alsavo.app.mc4;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsavo.app.mc.SeekhelpBaseModule;
import com.alsavo.app.mc.common.OnDataLoaded;
import com.alsavo.app.mc.common.SeekhelpDataStatus;
import com.alsavo.app.mc4.widget.SeekhelpItem;
import com.alsavo.commons.bean.SeekhelpDetailBean;
import com.alsavo.commons.bean.SeekhelpSectionBean;
import com.alsavo.ui.R;
import com.alsavo.ui.context.DDUIApplication;
import com.alsavo.ui.listview.ViewHolder;
import com.alsavo.ui.utils.DDScreenUtils;
import com.alsavo.ui.view.RoundedImageView;
import com.alsavo.utils.DDStringUtils;

public class SeekhelpFragment extends SeekhelpBaseModule {

	@Override
	protected void initActionBar() {
		super.initActionBar();

		menuUser = new RoundedImageView(mContext, null);
		menuUser.setScaleType(ImageView.ScaleType.CENTER_CROP);
		menuUser.setOval(true);
		// The 10 dip margin on every side of the 30 by 30 dip avatar gives it a 50 dip footprint
		// in the bar.
		final int margin = DDScreenUtils.toDip(10);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DDScreenUtils.toDip(30), DDScreenUtils.toDip(30));
		params.setMargins(margin, margin, margin, margin);
		params.gravity = Gravity.CENTER;
		// The extra 1 dip of padding on the right and bottom shifts the image up and left inside
		// its 30 dip box.
		menuUser.setPadding(DDScreenUtils.toDip(1),
				DDScreenUtils.toDip(1), DDScreenUtils.toDip(2),
				DDScreenUtils.toDip(2));
		menuUser.setLayoutParams(params);
		menuUser.setBackgroundResource(R.drawable.seekhelp_user_bg_shadow);
		menuUser.setImageResource(R.drawable.seekhelp_user_center_nor);
		actionBar.addCustomerMenu(1003, menuUser);

		menuPublish = getMenuView(new ImageView(mContext));
		menuPublish.setImageResource(R.drawable.seekhelp_menu_edit_nor);
		actionBar.addCustomerMenu(1002, menuPublish);

		LinearLayout menuRoot = new LinearLayout(mContext);
		menuRoot.setOrientation(LinearLayout.HORIZONTAL);
		titleView = new TextView(mContext);
		titleView.setTextSize(20);
		titleView.setSingleLine();
		// Capping the width at 40% of DDScreenUtils.WIDTH, for example 432 when WIDTH is 1080,
		// with an end ellipsis keeps long section names on one line.
		titleView.setMaxWidth((int) (DDScreenUtils.WIDTH * 0.4));
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextColor(Color.WHITE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuSwitch();
			}
		});
		menuRoot.addView(titleView);

		menuCorner = new ImageView(mContext);
		LinearLayout.LayoutParams cornerParams = new LinearLayout.LayoutParams(
				DDScreenUtils.toDip(8), DDScreenUtils.toDip(8));
		// Bottom gravity places the 8 dip triangle at the bottom edge of the title row rather than
		// at its centre.
		cornerParams.gravity = Gravity.BOTTOM;
		menuCorner.setImageResource(R.drawable.seekhelp_menu_trigon_nor);
		menuRoot.addView(menuCorner, cornerParams);
		actionBar.addLeftView(1000, menuRoot);
	}

	private PopupWindow menuSwitchPop;
	private TextView menu_newreply;
	private TextView menu_reply_check;
	private TextView menu_newtopic;
	private TextView menu_topic_check;
	private ImageView menuCorner;

	/**
	 * Inflates the popup layout and wires its listeners; only showMenuSwitch calls it, and only
	 * while menuSwitchPop is still null.
	 */
	private void initMenuSwitch() {
		View popRoot = DDUIApplication.getView(R.layout.seekhelp4_menu_switch);
		menu_newreply = popRoot
				.findViewById(R.id.seekhelp4_menu_newreply);
		menu_reply_check = popRoot
				.findViewById(R.id.seekhelp4_menu_reply_check);
		menu_newtopic = popRoot
				.findViewById(R.id.seekhelp4_menu_newtopic);
		menu_topic_check = popRoot
				.findViewById(R.id.seekhelp4_menu_topic_check);
		// The last argument makes the popup focusable, so it takes touches and the back key while
		// it is shown.
		menuSwitchPop = new PopupWindow(popRoot, DDScreenUtils.to320(113),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// Touching outside the menu content closes the popup
		popRoot.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (menuSwitchPop != null && menuSwitchPop.isShowing()) {
					menuSwitchPop.dismiss();
				}
				return false;
			}
		});

		menuSwitchPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// However the popup closes, the triangle goes back to its collapsed image, pairing
				// with the expanded image that showMenuSwitch sets before showing.
				menuCorner.setImageResource(R.drawable.seekhelp_menu_trigon_nor);
			}
		});

		menu_newreply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only one check mark is visible at a time; INVISIBLE keeps the hidden mark's
				// space so the rows do not shift.
				menu_reply_check.setVisibility(View.VISIBLE);
				menu_topic_check.setVisibility(View.INVISIBLE);
				filterList(true);
				menuSwitchPop.dismiss();
			}
		});
		menu_newtopic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu_topic_check.setVisibility(View.VISIBLE);
				menu_reply_check.setVisibility(View.INVISIBLE);
				filterList(false);
				menuSwitchPop.dismiss();
			}
		});
	}

	private void showMenuSwitch() {
		int[] location = new int[2];
		titleView.getLocationOnScreen(location);
		// The popup hangs below actionBar, shifted right by the title's screen x plus 10 dip; for
		// example, a title at x 200 with 10 dip equal to 30 gives an offset of 230.
		int xOffset = location[0] + DDScreenUtils.toDip(10);
		// The first tap builds and shows the popup; later taps toggle it.
		if (menuSwitchPop == null) {
			initMenuSwitch();
			menuCorner.setImageResource(R.drawable.seekhelp_menu_trigon_exp);
			menuSwitchPop.showAsDropDown(actionBar, xOffset, 0);
		} else {
			if (menuSwitchPop.isShowing()) {
				menuSwitchPop.dismiss();
			} else {
				menuCorner.setImageResource(R.drawable.seekhelp_menu_trigon_exp);
				menuSwitchPop.showAsDropDown(actionBar, xOffset, 0);
			}
		}
	}

	@Override
	public void onDataLoaded(OnDataLoaded.SeekhelpDataType type, Object data, SeekhelpDataStatus status) {
		switch (type) {
		case DATA_SECTION:
			if (sectionList != null) {
				// A single section is used as is; with several, a new entry with an empty id is
				// inserted at index 0 and made current.
				if (sectionList.size() == 1) {
					currentSection = sectionList.get(0);
				} else {
					SeekhelpSectionBean allBean = new SeekhelpSectionBean();
					allBean.id = "";
					if (homeListBean != null) {
						// The inserted entry takes homeListBean's name when there is one,
						// otherwise a fixed default label.
						allBean.name = homeListBean.name;
					} else {
						allBean.name = "全部版块";
					}
					sectionList.add(0, allBean);
					currentSection = allBean;
				}
				initDataView(sectionList);
			}
			break;

		}
	}

	@Override
	public ViewHolder getItemView() {
		SeekhelpItem item = new SeekhelpItem(mContext, seekhelpConfig);
		item.setItemOperateListener(this);
		item.setMenuOperateListener(this);
		return item;
	}

	@Override
	public void onSectionClick(ViewHolder holder, Object data) {
		SeekhelpDetailBean item = (SeekhelpDetailBean) data;
		// The click is ignored when its section name matches the current section under
		// DDStringUtils.compareIgnore, or when it is the same item id as the last handled click.
		if (currentSection != null
				&& DDStringUtils.compareIgnore(currentSection.name,
						item.sectionName))
			return;
		if (currentItemBean != null
				&& DDStringUtils.compareIgnore(item.id, currentItemBean.id))
			return;
		currentItemBean = item;
		// Names are matched with equals and the loop does not stop, so if names repeat, the last
		// matching index decides the page.
		for (int i = 0; i < sectionList.size(); i++) {
			if (currentItemBean.sectionName.equals(
					sectionList.get(i).name)) {
				// At index 0 the name is reset from homeListBean before that section becomes
				// current.
				if (i == 0 && homeListBean != null) {
					sectionList.get(i).name = homeListBean.name;
				}
				currentSection = sectionList.get(i);
				pager_view.setCurrentItem(i, true);
			}
		}
	}
}

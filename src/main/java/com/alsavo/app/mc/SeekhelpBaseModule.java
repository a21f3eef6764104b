/*
 * Builds a vertical screen of an action bar over a ViewPager, loads sections and posts from the
 * bundled seekhelp.json asset with Gson, and hands the section list to the subclass through
 * onDataLoaded. Posts are kept sorted newest-first, either by reply time or by creation time. Each
 * pager page is a ListView of the posts whose sectionName matches that page's section, or of all
 * posts when the section id is empty. Subclasses supply the action bar contents, titleView,
 * currentSection and the row holders. initDataView dereferences titleView and currentSection, so
 * both must be set before it runs.
 */
package com.alsavo.app.mc;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.app.mc.common.OnDataLoaded;
import com.alsavo.app.mc.common.OnItemOperateListener;
import com.alsavo.app.mc.common.OnMenuOperateListener;
import com.alsavo.app.mc.common.SeekhelpDataStatus;
import com.alsavo.commons.bean.SeekhelpDetailBean;
import com.alsavo.commons.bean.SeekhelpSectionBean;
import com.alsavo.ui.actionbar.DDActionBar;
import com.alsavo.ui.listview.ViewHolder;
import com.alsavo.ui.utils.DDScreenUtils;
import com.alsavo.ui.view.RoundedImageView;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SeekhelpBaseModule extends Fragment implements OnDataLoaded,
		OnItemOperateListener, OnMenuOperateListener {

	/**
	 * Shape of seekhelp.json; Gson fills these fields by matching names.
	 */
	private static class SeekhelpData {
		SeekhelpSectionBean home;
		List<SeekhelpSectionBean> sections;
		List<SeekhelpDetailBean> list;
	}

	protected Context mContext;
	protected DDActionBar actionBar;
	protected RoundedImageView menuUser;
	protected ImageView menuPublish;
	protected TextView titleView;
	protected ViewPager pager_view;
	protected Object seekhelpConfig;
	protected List<SeekhelpSectionBean> sectionList;
	protected SeekhelpSectionBean currentSection;
	protected SeekhelpSectionBean homeListBean;
	protected SeekhelpDetailBean currentItemBean;
	/**
	 * Starts empty so sorting works before any load; the parsed list replaces it.
	 */
	private List<SeekhelpDetailBean> posts = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		initActionBar();
		root.addView(actionBar);
		pager_view = new ViewPager(mContext);
		root.addView(pager_view);
		// Becomes SUCCESS only if every parse step finishes without throwing.
		SeekhelpDataStatus status = SeekhelpDataStatus.FAIL;
		try (InputStreamReader reader = new InputStreamReader(
				mContext.getAssets().open("seekhelp.json"), "UTF-8")) {
			SeekhelpData data = new Gson().fromJson(reader, SeekhelpData.class);
			homeListBean = data.home;
			posts = data.list;
			// The pager was just created and has no adapter, so this call only sorts by reply time
			// and builds no pages.
			filterList(true);
			sectionList = data.sections;
			status = SeekhelpDataStatus.SUCCESS;
		} catch (Exception e) {
			// sectionList stays null: no pages
		}
		// Runs on failure too, with a null list and FAIL, so the subclass decides what to show.
		onDataLoaded(SeekhelpDataType.DATA_SECTION, sectionList, status);
		return root;
	}

	protected void initActionBar() {
		actionBar = new DDActionBar(mContext);
	}

	protected ImageView getMenuView(ImageView view) {
		// Converts 30 dp to pixels, e.g. 60 at density 2.0, since 30*2+0.5 truncates to 60.
		int size = DDScreenUtils.toDip(30);
		view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		return view;
	}

	/**
	 * If pages are already shown, the adapter is rebuilt after sorting so every page relists in
	 * the new order.
	 */
	protected void filterList(final boolean byReply) {
		Collections.sort(posts, new Comparator<SeekhelpDetailBean>() {
			@Override
			public int compare(SeekhelpDetailBean a, SeekhelpDetailBean b) {
				// b is compared before a so the larger, newer timestamp sorts first.
				return byReply ? Long.compare(b.replyTime, a.replyTime)
						: Long.compare(b.createTime, a.createTime);
			}
		});
		if (pager_view.getAdapter() != null)
			initDataView(sectionList);
	}

	protected void initDataView(final List<SeekhelpSectionBean> sections) {
		pager_view.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return sections.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				SeekhelpSectionBean section = sections.get(position);
				List<SeekhelpDetailBean> items = new ArrayList<>();
				for (SeekhelpDetailBean post : posts) {
					// An empty section id marks an all-posts page; other pages match posts by
					// section name, not by id.
					if ("".equals(section.id) || post.sectionName.equals(section.name)) {
						items.add(post);
					}
				}
				ListView page = new ListView(mContext);
				// Resource id 0 is never inflated because getView builds each row itself;
				// convertView is ignored, so every row gets a fresh holder.
				page.setAdapter(new ArrayAdapter<SeekhelpDetailBean>(mContext, 0, items) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						ViewHolder holder = getItemView();
						holder.setData(getItem(position));
						return holder.rootView;
					}
				});
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager_view.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps currentSection and the title in step with the visible page.
				currentSection = sections.get(position);
				titleView.setText(currentSection.name);
			}
		});
		// If currentSection is not in the list, indexOf gives -1 and ViewPager clamps it to the
		// first page; false skips the scroll animation.
		pager_view.setCurrentItem(sections.indexOf(currentSection), false);
		titleView.setText(currentSection.name);
	}

	/**
	 * Must return a new holder with rootView set on every call, since rows are never reused.
	 */
	public abstract ViewHolder getItemView();
}

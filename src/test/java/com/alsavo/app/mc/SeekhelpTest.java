/*
 * Robolectric tests that start MainActivity and fetch its fragment as SeekhelpBaseModule. They
 * check the action bar views, the contents of each page, navigation by clicking a section label,
 * and menu re-sorting, all against the bundled data.
 */
package com.alsavo.app.mc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import com.alsavo.commons.bean.SeekhelpDetailBean;
import com.alsavo.ui.R;
import com.alsavo.ui.view.RoundedImageView;
import com.zenbefen.appmw4f497zhx.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SeekhelpTest {
	SeekhelpBaseModule f = (SeekhelpBaseModule) Robolectric.setupActivity(MainActivity.class)
			.getFragmentManager().findFragmentById(android.R.id.content);

	/**
	 * Builds a page straight from the adapter, so its list reflects the current sort and filter.
	 */
	ListView list(int i) {
		return (ListView) f.pager_view.getAdapter().instantiateItem(f.pager_view, i);
	}

	/**
	 * Joins the current title, a colon and every post title in order, e.g. title X with posts a
	 * and b gives "X:ab".
	 */
	String page(int i) {
		ListView list = list(i);
		String text = f.titleView.getText() + ":";
		for (int p = 0; p < list.getCount(); p++)
			text += ((SeekhelpDetailBean) list.getItemAtPosition(p)).title;
		return text;
	}

	@Test
	public void start() {
		View root = f.getView();
		// The subclass must give its action bar views these ids, and 1003 must be a
		// RoundedImageView.
		assertNotNull(root.findViewById(1000));
		assertNotNull(root.findViewById(1002));
		assertTrue(root.findViewById(1003) instanceof RoundedImageView);
	}

	@Test
	public void pages() {
		assertEquals("全部版块:黑屏慢蓝屏", page(0));
		f.pager_view.setCurrentItem(1);
		assertEquals("手机:黑屏慢", page(1));
		((ViewGroup) list(0).getAdapter().getView(2, null, null)).getChildAt(1).performClick();
		assertEquals("电脑:蓝屏", page(f.pager_view.getCurrentItem()));
		// Narrows the sections to one and re-notifies, so the pager should rebuild with a single
		// page.
		f.sectionList = f.sectionList.subList(2, 3);
		f.onDataLoaded(SeekhelpBaseModule.SeekhelpDataType.DATA_SECTION, null, null);
		assertEquals("电脑:蓝屏1", page(0) + f.pager_view.getAdapter().getCount());
	}

	@Test
	public void menu() {
		f.pager_view.setCurrentItem(1);
		f.titleView.performClick();
		PopupWindow pop = shadowOf(f.getActivity().getApplication()).getLatestPopupWindow();
		View menu = pop.getContentView();
		// Choosing new-topic should close the menu and sort by creation time; new-reply then
		// restores reply-time order.
		menu.findViewById(R.id.seekhelp4_menu_newtopic).performClick();
		assertFalse(pop.isShowing());
		assertEquals("手机:慢黑屏", page(f.pager_view.getCurrentItem()));
		menu.findViewById(R.id.seekhelp4_menu_newreply).performClick();
		assertEquals("手机:黑屏慢", page(1));
	}
}

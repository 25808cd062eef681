/*
 * Serves a ready-made list of views as pager pages and also feeds the page indicator: one icon per
 * view, all using the same selector drawable, with blank page titles.
 */
package com.bratezo.superwish.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.viewpagerindicator.IndicatorIconProvider;
import com.bratezo.superwish.view.widget.viewpagerindicator.RecyclingPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends RecyclingPagerAdapter implements
		IndicatorIconProvider {

	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getIconCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public int getIconResId(int position) {
		return R.drawable.icon_indicator_selector;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		// The supplied view is returned as is; convertView is ignored and an out-of-range position
		// throws.
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}

}

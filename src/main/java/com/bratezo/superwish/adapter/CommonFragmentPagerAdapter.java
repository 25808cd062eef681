/*
 * Shows a fixed list of fragments as pager pages by attaching each fragment's own view to the
 * pager container. instantiateItem adds a fragment to the manager on first use and returns its
 * view, which isViewFromObject matches by identity. destroyItem only detaches that view, so the
 * fragment stays added, and when the page returns the add is skipped and the parentless view is
 * attached again.
 */
package com.bratezo.superwish.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CommonFragmentPagerAdapter extends PagerAdapter {

	private FragmentManager fragmentManager;
	private List<Fragment> fragments;

	public CommonFragmentPagerAdapter(FragmentManager fragmentManager,
			List<Fragment> fragments) {
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (fragments.size() > position) {
			container.removeView(fragments.get(position).getView());
		}
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = null;
		if (fragments != null && fragments.size() > position) {
			fragment = fragments.get(position);
			if (!fragment.isAdded()) {
				FragmentTransaction trans = fragmentManager.beginTransaction();
				// Fragments of the same class are added under the same tag.
				trans.add(fragment, fragment.getClass().getSimpleName());
				trans.commitAllowingStateLoss();
				// Runs the add at once so the fragment's view exists before the next line reads
				// it.
				fragmentManager.executePendingTransactions();
			}
			if (fragment.getView().getParent() == null)
				container.addView(fragment.getView());
		}
		if (fragment != null)
			return fragment.getView();

		return null;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}

/*
 * Gives the photo browser's ViewPager a new PhotoBrowserChildFragment per photo, and reports a
 * null list as zero pages.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bratezo.superwish.view.widget.albumphotopicker.PhotoBrowserChildFragment;
import com.bratezo.superwish.view.widget.albumphotopicker.Photo;

import java.util.List;

class PhotoBrowserPagerAdapter extends FragmentStatePagerAdapter {

    final PhotoBrowserActivity activity;

    private List<Photo> photos;

    public PhotoBrowserPagerAdapter(PhotoBrowserActivity activity, FragmentManager fm, List photos) {
        super(fm);
        this.activity = activity;
        // The list is stored, not copied, so later changes to it are seen by getCount and getItem.
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Fragment getItem(int position) {
        PhotoBrowserChildFragment fragment = new PhotoBrowserChildFragment();
        fragment.setPhoto(photos.get(position));
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged recreates all pages,
        // which a deletion needs because positions shift.
        return POSITION_NONE;
    }
}

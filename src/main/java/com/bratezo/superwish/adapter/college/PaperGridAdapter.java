/*
 * Binds Paper items to grid cells that show a title and a cover image loaded with Universal Image
 * Loader. A single DisplayImageOptions is built in the constructor and reused for every cell.
 * getPaper and getItem return null for positions outside the list, while getView reads the list
 * directly. Cells are inflated once, their views are cached in a PaperGridViewHolder tag, and both
 * image views are fixed to a height ratio of 0.47.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.view.widget.DynamicHeightImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class PaperGridAdapter extends BaseAdapter {

  private Context context;
  private List<Paper> papers;
  private LayoutInflater inflater;
  private DisplayImageOptions imageOptions;

  public PaperGridAdapter(Context context) {
    this.context = context;
    papers = new ArrayList<>();
    inflater = LayoutInflater.from(this.context);
    // Loading, failed and empty-URI states all show a transparent placeholder; bitmaps get 4-pixel
    // rounded corners, are cached in memory and on disk, and are rotated according to their EXIF
    // data.
    imageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.color.transparent)
        .showImageOnFail(R.color.transparent)
        .showImageForEmptyUri(R.color.transparent)
        .displayer(new RoundedBitmapDisplayer(4))
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .build();
  }

  /**
   * Bounds-checked: returns null for a null list, for a position below 0, or for one at or past
   * the size.
   */
  public Paper getPaper(int position) {
    return papers != null && position >= 0 && position < papers.size() ?
        papers.get(position) : null;
  }

  public void setPapers(List<Paper> papers) {
    // A null list is ignored and the current cells stay.
    if (papers != null) {
      this.papers = papers;
      this.notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return papers == null ? 0 : papers.size();
  }

  @Override
  public Object getItem(int position) {
    return getPaper(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PaperGridViewHolder holder;
    if (convertView == null) {
      holder = new PaperGridViewHolder();
      convertView = inflater.inflate(R.layout.item_info_list, null);
      holder.backgroundImageView = (DynamicHeightImageView) convertView.findViewById(R.id.item_infolist_info_image_bg);
      holder.titleView = (TextView) convertView.findViewById(R.id.item_infolist_info_content);
      holder.imageView = (DynamicHeightImageView) convertView.findViewById(R.id.item_infolist_info_image);
      // Height ratios are set only when a cell is created, because recycled cells keep them.
      holder.backgroundImageView.setHeightRatio(0.47);
      holder.imageView.setHeightRatio(0.47);
      convertView.setTag(holder);
    } else {
      holder = (PaperGridViewHolder) convertView.getTag();
    }
    Paper paper = papers.get(position);
    if (paper != null) {
      holder.titleView.setText((TextUtils.isEmpty(paper.paper_title) ? "" : paper.paper_title));
      // A paper without a cover passes a null URI, which the options above render as the
      // transparent empty-URI placeholder.
      ImageLoader.getInstance().displayImage(paper.cover == null ? null : paper.cover.url,
          holder.imageView, imageOptions, null);
    }
    return convertView;
  }
}

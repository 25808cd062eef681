/*
 * Supplies the drag float view as an ImageView showing a bitmap snapshot of the dragged row. The
 * ImageView is created once and reused across drags, while each drag makes a new bitmap that
 * onDestroyFloatView recycles. onDragFloatView leaves the position it is given unchanged.
 */
package com.bratezo.superwish.view.widget.dslv;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class SimpleFloatViewManager implements FloatViewHandler {

  private Bitmap floatBitmap;
  private ImageView floatView;
  /**
   * Drawn behind the snapshot; a change only shows from the next onCreateFloatView.
   */
  private int backgroundColor = Color.BLACK;
  private ListView listView;

  public SimpleFloatViewManager(ListView listView) {
    this.listView = listView;
  }

  @Override
  public void onDestroyFloatView(View player) {
    ((ImageView) player).setImageDrawable(null);
    floatBitmap.recycle();
    floatBitmap = null;
  }

  @Override
  public void onDragFloatView(View floatView, Point position, Point touch) {
  }

  @Override
  public View onCreateFloatView(int position) {
    // The position excludes headers, so the header count is added and the first visible position
    // taken away. Example: position 5, one header, first visible 3 gives child 3. An off-screen
    // row yields null and no float view.
    View v = listView.getChildAt(position + listView.getHeaderViewsCount()
        - listView.getFirstVisiblePosition());
    if (v == null) {
      return null;
    }

    // Cleared first so the pressed highlight is not captured in the snapshot.
    v.setPressed(false);

    // 创建位图
    v.setDrawingCacheEnabled(true);
    // The copy is taken while caching is on, before the next line turns it off again.
    floatBitmap = Bitmap.createBitmap(v.getDrawingCache());
    v.setDrawingCacheEnabled(false);

    if (floatView == null) {
      floatView = new ImageView(listView.getContext());
    }
    floatView.setBackgroundColor(backgroundColor);
    floatView.setPadding(0, 0, 0, 0);
    floatView.setImageBitmap(floatBitmap);
    // Gives the float view the row's exact pixel size.
    floatView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));

    return floatView;
  }

  public void setBackgroundColor(int color) {
    backgroundColor = color;
  }
}

/*
 * Loads one image URL into a GestureImageView through ImageLoaderHelper. init inflates the layout,
 * finds the image, progress and error views, and wires a click listener built with this view; a
 * URL given to the constructor is loaded right away, otherwise setImage starts the load later.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.polites.android.GestureImageView;

public class ImageBrowserView extends RelativeLayout {

  /**
   * Package-private; the click and loading listeners created here receive this view.
   */
  View progressView;
  View errorView;
  GestureImageView imageView;
  private String imageUrl;
  ImageBrowserCallback browserListener;

  public ImageBrowserView(Context context) {
    super(context);
    init();
  }

  public ImageBrowserView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ImageBrowserView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public ImageBrowserView(Context context, String imageUrl) {
    super(context);
    // Set after super but before init, so init sees it and starts the load; the other constructors
    // leave it null and load nothing.
    this.imageUrl = imageUrl;
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_shared_image_browser, this);
    imageView = (GestureImageView) findViewById(R.id.image_browse_big_image);
    progressView = findViewById(R.id.loading_progressbar);
    errorView = findViewById(R.id.loading_error_container);

    imageView.setOnClickListener(new ImageBrowserClickListener(this));
    if (!TextUtils.isEmpty(imageUrl)) {
      setImage(imageUrl);
    }
  }

  public void setImage(String url) {
    // The URL is stored even when null or empty, but a load starts only for a non-empty one, with
    // a loading listener built from this view.
    this.imageUrl = url;
    if (this.imageUrl != null && !org.apache.http.util.TextUtils.isEmpty(this.imageUrl)) {
      ImageLoaderHelper.getInstance()
        .displayImageWithRounding(imageView, imageUrl, 0, 0, true,
          new ImageBrowserLoadingListener(this));
    }
  }

  public void setListener(ImageBrowserCallback listener) {
    this.browserListener = listener;
  }
}

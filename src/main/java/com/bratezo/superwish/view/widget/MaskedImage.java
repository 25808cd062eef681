/*
 * Draws an image view's drawable through an alpha mask that a subclass supplies. The drawable and
 * then the mask are painted into an offscreen layer, where DST_IN keeps only the drawable pixels
 * the mask covers. The mask bitmap is built on the first draw and cached until setType clears it
 * or the bitmap is recycled.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {

	public static final int TYPE_0 = 0;
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	
	private Paint paint;
	private Bitmap maskBitmap;
	public abstract Bitmap createMask();
	private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	
    private int type = TYPE_1;
    
    
    
	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context) {
		super(context);
	}
	
    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	
    
	int getType() {
	    return type;
	}

	/**
	 * 先画图，再画遮罩
	 */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
        	try {
        		if(paint == null) {
        			paint = new Paint();
        			paint.setFilterBitmap(false);
        			paint.setXfermode(xfermode);
        		}
        		
        		// The separate layer makes DST_IN combine the mask with the drawable alone rather
        		// than with whatever lies beneath the view; restoreToCount composites the result
        		// back.
        		int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        		// The drawable is stretched to the full view size; ImageView's own onDraw is not
        		// called, so scale type and image matrix are not applied.
        		drawable.setBounds(0, 0, getWidth(), getHeight());
        		drawable.draw(canvas);

        		if( maskBitmap == null || maskBitmap.isRecycled() ) {
                    maskBitmap = createMask();
                }
        		
        		// Drawn at the origin without scaling, so the mask bitmap needs the view's size to
        		// cover it exactly.
        		canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
        		canvas.restoreToCount(sc);
            	
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    
    public void setType(int type) {
        this.type = type;
        // Dropping the cached mask makes the next onDraw call createMask again for the new type.
        this.maskBitmap = null;
    }
    
}

/*
 * Constructors add two matrix-scaled image views showing the same fill bitmap and record its pixel
 * size, so the content view added afterwards becomes the third child. onLayout computes a
 * letterbox around that child and uses the recorded size to build a shared scale and a per-bar
 * rotation for each fill view. Touches on both fill views are consumed. With fewer than three
 * children nothing is positioned, and children after the third are never laid out.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.evdavex.max.R;

public class FillLayout extends ViewGroup implements View.OnTouchListener {
	/**
	 * Bitmap pixel size, read once at construction; onLayout divides by these.
	 */
	private float _img_width;
	private float _img_height;
	/**
	 * Scratch matrix that is reset before each fill view's transform is built.
	 */
	private Matrix _matrix;
	
	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}
	
	// Keeps the third child at 16:9 and fills the remaining bars with the two fill images.
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int count = this.getChildCount();
		if (count >= 3) {
			final ImageView img_ul = (ImageView) this.getChildAt(0);
			final ImageView img_dr = (ImageView) this.getChildAt(1);
			final View v = this.getChildAt(2);
			final int width = right - left;
			final int height = bottom - top;
			
			// Integer cross-multiplication compares aspect ratios: at 1920x1080, 17280 >= 17280,
			// so an exact 16:9 view takes this branch with zero-width bars.
			if (width * 9 >= height * 16) {
				// At 2400x1080, w_x = 1920, w_left = 240 and w_right = 2160.
				final int w_x = height * 16 / 9;
				final int w_left = (width - w_x) / 2;
				final int w_right = width - w_left;
				
				// After a quarter turn the bitmap's width runs along the bar's height, so the
				// larger ratio makes both sides cover the bar.
				final float scale = Math.max(height / _img_width, w_left / _img_height);
				
				_matrix.reset();
				_matrix.postScale(scale, scale);
				_matrix.postRotate(90.0f);
				// The 90-degree turn maps content to negative x, and shifting by the bar width
				// brings it back, right-aligned.
				_matrix.postTranslate(w_left, 0);
				img_ul.setImageMatrix(_matrix);
				img_ul.layout(left, top, w_left, bottom);
				Log.d("layout", String.format("left:(%d,%d,%d,%d)", left, top, w_left, bottom));
				
				v.layout(w_left, top, w_right, bottom);
				Log.d("layout", String.format("mid:(%d,%d,%d,%d)", w_left, top, w_right, bottom));
				
				_matrix.reset();
				_matrix.postScale(scale, scale);
				_matrix.postRotate(270.0f);
				// The 270-degree turn maps content to negative y, and shifting by height brings it
				// back, bottom-aligned.
				_matrix.postTranslate(0, height);
				img_dr.setImageMatrix(_matrix);
				img_dr.layout(w_right, top, right, bottom);
				Log.d("layout", String.format("right:(%d,%d,%d,%d)", w_right, top, right, bottom));
			}
			else {
				// At 1080x1920, w_y = 607, w_top = 656 and w_bottom = 1264.
				final int w_y = width * 9 / 16;
				final int w_top = (height - w_y) / 2;
				final int w_bottom = height - w_top;
				
				final float scale = Math.max(width / _img_width, w_top / _img_height);
				
				_matrix.reset();
				_matrix.postScale(scale, scale);
				_matrix.postRotate(180.0f);
				// The 180-degree turn flips content into negative x and y, and this shift brings
				// it back, ending at the bar's bottom edge.
				_matrix.postTranslate(width, w_top);
				img_ul.setImageMatrix(_matrix);
				img_ul.layout(left, top, right, w_top);
				Log.d("layout", String.format("top:(%d,%d,%d,%d)", left, top, right, w_top));
				
				v.layout(left, w_top, right, w_bottom);
				Log.d("layout", String.format("mid:(%d,%d,%d,%d)", left, w_top, right, w_bottom));
				
				_matrix.reset();
				_matrix.postScale(scale, scale);
				img_dr.setImageMatrix(_matrix);
				img_dr.layout(left, w_bottom, right, bottom);
				Log.d("layout", String.format("btm:(%d,%d,%d,%d)", left, w_bottom, right, bottom));
			}
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		return true;
	}
	
	/**
	 * Children 0 and 1 must be these two views, because onLayout reads them by index. The cast
	 * assumes the resource is a bitmap.
	 */
	private void _prepareFillImages(Context ctx) {
		ImageView iv = new ImageView(ctx);
		iv.setScaleType(ImageView.ScaleType.MATRIX);
		iv.setImageResource(R.drawable.game_fill_image);
		iv.setOnTouchListener(this);
		addView(iv);
		
		iv = new ImageView(ctx);
		iv.setScaleType(ImageView.ScaleType.MATRIX);
		iv.setImageResource(R.drawable.game_fill_image);
		iv.setOnTouchListener(this);
		addView(iv);

		BitmapDrawable bd = (BitmapDrawable) iv.getDrawable();
		_img_width = bd.getBitmap().getWidth();
		_img_height = bd.getBitmap().getHeight();
		
		_matrix = new Matrix();
	}
	
	public FillLayout(Context context) {
		super(context);
		_prepareFillImages(context);
	}
	
	public FillLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		_prepareFillImages(context);
	}
	
	public FillLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		_prepareFillImages(context);
	}
}

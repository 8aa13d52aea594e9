/*
 * Robolectric tests of FillLayout's 16:9 framing. Each test lays out a FillLayout holding one
 * added view and checks the bounds of the two bars (children 0 and 1) and the added view (child
 * 2). A last test checks that a bar takes touches.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FillLayoutTest {
	/**
	 * layout() is called directly without a measure pass, so the checked bounds come only from
	 * FillLayout's layout step.
	 */
	private FillLayout _layout(int width, int height) {
		FillLayout layout = new FillLayout(RuntimeEnvironment.getApplication());
		layout.addView(new View(RuntimeEnvironment.getApplication()));
		layout.layout(0, 0, width, height);
		return layout;
	}

	private static Rect _bounds(View v) {
		return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	}

	@Test
	public void widerThan16to9PutsBarsLeftAndRight() {
		// At height 1000, a 16:9 view is about 1778 wide (71 to 1849). The 142 pixels left over
		// are split into two 71-wide bars.
		FillLayout layout = _layout(1920, 1000);
		assertEquals(new Rect(0, 0, 71, 1000), _bounds(layout.getChildAt(0)));
		assertEquals(new Rect(71, 0, 1849, 1000), _bounds(layout.getChildAt(2)));
		assertEquals(new Rect(1849, 0, 1920, 1000), _bounds(layout.getChildAt(1)));
	}

	@Test
	public void tallerThan16to9PutsBarsAboveAndBelow() {
		// At width 1000, a 16:9 view is 562 tall (679 to 1241). The 1358 pixels left over are
		// split into two 679-high bars.
		FillLayout layout = _layout(1000, 1920);
		assertEquals(new Rect(0, 0, 1000, 679), _bounds(layout.getChildAt(0)));
		assertEquals(new Rect(0, 679, 1000, 1241), _bounds(layout.getChildAt(2)));
		assertEquals(new Rect(0, 1241, 1000, 1920), _bounds(layout.getChildAt(1)));
	}

	@Test
	public void fillImageConsumesTouches() {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		// A true result means the bar at index 0 handled the down event itself.
		assertTrue(_layout(1920, 1000).getChildAt(0).dispatchTouchEvent(down));
	}
}

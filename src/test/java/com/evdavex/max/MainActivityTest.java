/*
 * Robolectric tests that fully start MainActivity and check two things. One is the size the
 * FillLayout gives the game view. The other is that signal strengths pushed through the shadowed
 * TelephonyManager reach the activity's listener.
 */
package com.evdavex.max;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import org.cocos2dx.lib.FillLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The returned SignalStrength reports only the given text from toString, so each test picks
	 * the exact string form the listener receives.
	 */
	private static SignalStrength _signal(String text) {
		return new SignalStrength() {
			@Override
			public String toString() {
				return text;
			}
		};
	}

	@Test
	public void startFramesGameViewAt16to9() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The content frame's first child is the FillLayout passed to setContentView.
		FillLayout layout = (FillLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Indices 0 and 1 hold FillLayout's bars, so the activity's own view is at index 2.
		View gameView = layout.getChildAt(2);
		// Robolectric's default screen is 320 wide, so the game view spans it at 320x180.
		assertEquals(320, gameView.getWidth());
		// The height is 320 * 9 / 16 = 180.
		assertEquals(180, gameView.getHeight());
	}

	@Test
	public void signalStrengthFollowsThePhone() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The two strings differ only in where the 17 and the x sit, and both must give a value of
		// 17.
		shadowOf(tm).setSignalStrength(_signal("SignalStrength: 99 0 -1 -1 -1 -1 -1 99 0 0 17 x"));
		assertEquals(17, activity._phoneStateListener.signalStrengthValue);
		shadowOf(tm).setSignalStrength(_signal("SignalStrength: 99 0 -1 -1 -1 -1 -1 99 0 0 x 17"));
		assertEquals(17, activity._phoneStateListener.signalStrengthValue);
	}
}

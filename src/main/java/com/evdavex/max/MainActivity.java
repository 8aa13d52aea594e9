/*
 * Builds the screen as a FillLayout holding one plain black view, then registers a
 * Cocos2dxPhoneStateListener with the telephony service for signal-strength updates. The listener
 * stays in a package-visible field so tests can read what it records.
 */
package com.evdavex.max;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import org.cocos2dx.lib.Cocos2dxPhoneStateListener;
import org.cocos2dx.lib.FillLayout;

public class MainActivity extends Activity {
	Cocos2dxPhoneStateListener _phoneStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FillLayout adds two bars of its own around this view, so the view ends up as its child
		// at index 2, as the tests check.
		FillLayout layout = new FillLayout(this);
		// Stand-in for the engine's GL game view, which this project doesn't hold.
		View gameView = new View(this);
		gameView.setBackgroundColor(Color.BLACK);
		layout.addView(gameView);
		setContentView(layout);

		_phoneStateListener = new Cocos2dxPhoneStateListener();
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Only signal-strength callbacks are requested, and they go to the listener held in the
		// field.
		tm.listen(_phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}
}

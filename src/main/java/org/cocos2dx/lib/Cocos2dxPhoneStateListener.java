/*
 * Holds the latest signal reading in a public field, zero until the first successful parse.
 */
package org.cocos2dx.lib;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class Cocos2dxPhoneStateListener extends PhoneStateListener {
	public int signalStrengthValue = 0;

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);

		try {
			// Takes the twelfth space-separated token; any parse failure keeps the previous value.
			signalStrengthValue = Integer.parseInt(signalStrength.toString().split(" ")[11]);
		} catch (Exception e) {
		}
	}
}

// Plain stand-in for an analytics tracker: writes each hit to the log with its tracking id
// and the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class o {

	final String trackingId;
	String screenName;
	boolean c;

	o(String trackingId) {
		this.trackingId = trackingId;
	}

	/** Kept as set; the stand-in has no behaviour behind it. */
	public void c(boolean enabled) {
		c = enabled;
	}

	public void a(String screenName) {
		this.screenName = screenName;
	}

	public void a(Map<String, String> hit) {
		Log.i(e.TAG, trackingId + " " + screenName + " " + hit);
	}
}

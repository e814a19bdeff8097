// Plain stand-in for the Google Analytics service, which no registry here serves: it sends
// nothing anywhere and writes each hit and each activity start and stop to the log.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

public class e {

	static final String TAG = "Analytics";
	static final Logger LOGGER = new Logger();

	private final Context context;

	private e(Context context) {
		this.context = context;
	}

	public static e a(Context context) {
		return new e(context);
	}

	/** A tracker for the given tracking id. */
	public o a(String trackingId) {
		return new o(trackingId);
	}

	/** A tracker for the ga_trackingId that the given res/xml file holds. */
	public o a(int configResId) {
		String trackingId = null;
		try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
			while (parser.next() != XmlResourceParser.END_DOCUMENT) {
				if ("ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					trackingId = parser.nextText();
				}
			}
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
		return a(trackingId);
	}

	public void a(Activity activity) {
		Log.i(TAG, "start " + activity.getClass().getSimpleName());
	}

	public void c(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getSimpleName());
	}

	public Logger d() {
		return LOGGER;
	}

	/** Keeps the log level that the app sets. */
	public static class Logger {

		int level;

		public void a(int level) {
			this.level = level;
		}
	}
}

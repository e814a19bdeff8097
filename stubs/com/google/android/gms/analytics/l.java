// Plain stand-in for the analytics screen view builder.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {

	final Map<String, String> hit = new LinkedHashMap<String, String>();

	public l() {
		this("screenview");
	}

	l(String type) {
		hit.put("type", type);
	}

	public Map<String, String> a() {
		return new LinkedHashMap<String, String>(hit);
	}
}

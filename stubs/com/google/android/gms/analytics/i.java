// Plain stand-in for the analytics event builder.
package com.google.android.gms.analytics;

public class i extends l {

	public i() {
		super("event");
	}

	public i a(String category) {
		hit.put("category", category);
		return this;
	}

	public i b(String action) {
		hit.put("action", action);
		return this;
	}

	public i c(String label) {
		hit.put("label", label);
		return this;
	}

	public i a(long value) {
		hit.put("value", String.valueOf(value));
		return this;
	}
}

/*
 * Keys for the tracker cache in AnalyticsApp, each mapped to its own tracker source.
 */
package com.garsarel.alisverislistesi.analytics;

public enum TrackerName {
	APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}

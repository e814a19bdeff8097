/*
 * Application class that creates trackers on first request and caches one per TrackerName, so
 * every caller asking for the same name gets the same instance.
 */
package com.garsarel.alisverislistesi.analytics;

import android.app.Application;

import com.garsarel.alisverislistesi.R;
import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.o;

import java.util.HashMap;

public class AnalyticsApp extends Application {
    
	public static int counter = 0;
    
    HashMap<TrackerName, o> trackers = new HashMap<TrackerName, o>();

    /**
     * It is synchronized so that two callers cannot both miss the cache and create separate
     * trackers for one name.
     */
    public synchronized o getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            e analytics = e.a(this);
            o t;
            if(trackerId == TrackerName.APP_TRACKER) {
            	t = analytics.a("UA-XXXXXXXX-X");
            }else if(trackerId == TrackerName.GLOBAL_TRACKER){
            	t = analytics.a(R.xml.global_tracker);
            }else {
            	// ECOMMERCE_TRACKER is the only remaining value and falls through to this branch.
            	t = analytics.a(R.xml.ecommerce_tracker);
            }

            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }
}

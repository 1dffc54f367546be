/*
 * Keeps one process-wide registry of open activities by name, in insertion order. Each screen
 * registers itself through putActivity, and closeAllActivity finishes every registered activity
 * that is still running, then empties the registry.
 */
package com.calrira.app.zhonglin.utill;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the open screens by name so that signing out can close them all.
 */
public class ExitSystemTask {
    private static final ExitSystemTask sInstance = new ExitSystemTask();
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ExitSystemTask getInstance() {
        return sInstance;
    }

    public void putActivity(String name, Activity activity) {
        // Before adding, entries whose activity is already finishing are removed through the
        // iterator, so closed screens are not kept. Putting a name that is already present
        // replaces the earlier activity.
        Iterator<Activity> it = activities.values().iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.put(name, activity);
    }

    public void closeAllActivity() {
        for (Activity activity : activities.values()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

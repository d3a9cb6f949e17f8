package com.talreto.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first. MosActivity reports each screen's creation and
 * destruction.
 */
public class ActivityManager {

    private List<Activity> activities = new ArrayList<Activity>();

    public void activityCreated(Activity activity) {
        activities.add(activity);
    }

    public void activityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Makes screens of the given class the new base: every open screen of another class is
     * finished (the home screen after login, the login screen after logout).
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}

/*
 * Holds the intent-extra keys and the Launch and Exit type strings that the launch flow reads,
 * shared through one lazily created instance from getInstance.
 */
package com.galrifen.calendar.engine;

import engine.app.adshandler.AHandler;

public class AppMapperConstant {
    public static AppMapperConstant instance;

    public final String fullAdsTypeKey = "full_ads_type";
    public final String activityAfterFullAdsKey = "activity_after_fullads";
    public final String launchType = "Launch";
    public final String exitType = "Exit";
    public final String navigationKey = "navigation";
    public final String isForceKey = "is_Force";

    public static AppMapperConstant getInstance() {
        if (instance == null) {
            synchronized (AHandler.class) {
                // The null check is repeated under the lock, which is AHandler's class object, so
                // concurrent first callers get a single instance.
                if (instance == null) {
                    instance = new AppMapperConstant();
                }
            }
        }
        return instance;
    }
}

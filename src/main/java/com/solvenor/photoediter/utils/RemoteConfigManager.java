package com.solvenor.photoediter.utils;

/**
 * The app's remotely tuned values, read from plain settings (Java system properties) with
 * defaults: the Authorization value sent to the workflow server, sent as it is, and the number
 * of free AI cartoons before the watch-ad gate.
 */
public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public String getApiAuthToken() {
        return System.getProperty("workflow.auth.token", "");
    }

    public int getMaxFreeUses() {
        return Integer.getInteger("ai.max.free.uses", 3);
    }
}

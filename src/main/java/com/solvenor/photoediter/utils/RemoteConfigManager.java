package com.solvenor.photoediter.utils;

/**
 * The app's remotely tuned values: the Authorization value sent to the workflow server, sent as
 * it is, read from a plain setting (a Java system property); and the number of free AI cartoons
 * before the watch-ad gate, the remote default with no setting over it.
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
        return 3;
    }
}

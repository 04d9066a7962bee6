package com.solvenor.photoediter.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors; disk reads run one at a time on the disk IO thread.
 */
public class AppExecutors {
    private static AppExecutors instance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor getDiskIO() {
        return diskIO;
    }
}

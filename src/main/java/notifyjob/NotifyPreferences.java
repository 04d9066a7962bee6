/*
 * Keeps the time of the last photo notification, in epoch milliseconds, in a private
 * SharedPreferences file behind a lazily made singleton. init must run before the getter or the
 * setter, because preferences stays null until it does.
 */
package notifyjob;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The photo notification job's stored state: when it last posted.
 */
public class NotifyPreferences {
    private static final String PREF_NAME = "notify_job";
    private static final String KEY_LAST_NOTIFY_TIME = "last_notify_time";

    private static NotifyPreferences instance;

    private SharedPreferences preferences;

    private NotifyPreferences() {
    }

    public static NotifyPreferences getInstance() {
        if (instance == null)
            instance = new NotifyPreferences();
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public long getLastNotifyTime() {
        // Defaults to 0 when nothing was stored, so on the first check NotifyJobUtils.shouldNotify
        // finds more than a day has passed and allows a notification.
        return preferences.getLong(KEY_LAST_NOTIFY_TIME, 0);
    }

    public void setLastNotifyTime(long time) {
        preferences.edit().putLong(KEY_LAST_NOTIFY_TIME, time).apply();
    }
}

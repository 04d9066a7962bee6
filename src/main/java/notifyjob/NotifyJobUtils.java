package notifyjob;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.melvirex.notify.NotifyJobService;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the photo notification job and decides whether a run may post. The app schedules it at
 * start and every run schedules the next one, so a start only moves the next run; the day between
 * two notifications is kept in NotifyPreferences.
 */
public final class NotifyJobUtils {
    private static final int JOB_ID = 1;
    private static final long JOB_INTERVAL = TimeUnit.HOURS.toMillis(4);
    private static final long NOTIFY_INTERVAL = TimeUnit.DAYS.toMillis(1);

    private NotifyJobUtils() {
    }

    /**
     * From API 26 one run at a time, each rescheduling the next; below that a periodic job.
     */
    public static void scheduleJob(Context context) {
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, NotifyJobService.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setMinimumLatency(JOB_INTERVAL);
        } else {
            builder.setPeriodic(JOB_INTERVAL);
        }
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(builder.build());
    }

    /**
     * The job reads the shared photos, so it runs only with the permission to read them.
     */
    public static boolean canRun(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True at most once a day; a true answer counts as the day's notification. Needs
     * NotifyPreferences.init first.
     */
    public static boolean shouldNotify() {
        NotifyPreferences preferences = NotifyPreferences.getInstance();
        long now = System.currentTimeMillis();
        if (now - preferences.getLastNotifyTime() < NOTIFY_INTERVAL) {
            return false;
        }
        preferences.setLastNotifyTime(now);
        return true;
    }
}

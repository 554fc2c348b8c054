/*
 * Looks up the system notification service from the given context at construction and keeps it as
 * a NotificationManager.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {

    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        Object service = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) service;
    }

    static {
        new HashSet<>();
    }


}

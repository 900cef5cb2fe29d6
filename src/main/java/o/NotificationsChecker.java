/*
 * Reports whether the app may post notifications. On API 24 and up it asks NotificationManager
 * directly. On API 19 to 23 it first obtains the app's ApplicationInfo through a reflective call
 * whose class and method names are decoded from ENCODED. It then reads the uid and reflectively
 * calls AppOpsManager.checkOpNoThrow for the OP_POST_NOTIFICATION op. Below 19, or when that op
 * lookup fails by reflection, it reports enabled; other throwables are rethrown unchecked.
 */
package o;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

public final class NotificationsChecker {
    private static byte[] ENCODED = {91, 65, -117, 79, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7,
            17, 14, -62, 29, 52, 7, 14, -7, 27, 4, 6, 23, -43, 55, 8, 4, 5, 2, 6, 27, -3, 14, 7, -29, 45, 0, 17};
    private static Set<String> CACHE = new HashSet<>();
    private static final Object SYNC_LOCK = new Object();
    public static final int CHECK_CODE = 109;
    private static final Object LOCK = new Object();
    private final Context context;
    private final NotificationManager notificationManager;

    public static NotificationsChecker from(Context context) {
        return new NotificationsChecker(context);
    }

    private NotificationsChecker(Context context) {
        this.context = context;
        // Looked up once here; on API 24 and up, areNotificationsEnabled calls it directly.
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
    }

    public final boolean areNotificationsEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                return this.notificationManager.areNotificationsEnabled();
            }
            if (Build.VERSION.SDK_INT >= 19) {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                Context context = this.context;
                android.content.pm.ApplicationInfo applicationInfo;
                try {
                    // The offset byte is taken from ENCODED and the length is its negation; that
                    // same value serves as both length and seed.
                    byte classOffset = (byte) (ENCODED[41] - 1);
                    byte classLength = (byte) -classOffset;
                    Object[] className = new Object[1];
                    decode(classOffset, classLength, classLength, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    byte methodOffset = ENCODED[4];
                    byte methodLength = ENCODED[41];
                    Object[] methodName = new Object[1];
                    decode(methodOffset, methodLength, methodLength, methodName);
                    applicationInfo = (android.content.pm.ApplicationInfo) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String packageName = this.context.getApplicationContext().getPackageName();
                int uid = applicationInfo.uid;
                try {
                    Class<?> cls = Class.forName(AppOpsManager.class.getName());
                    // A mode of 0 is AppOpsManager.MODE_ALLOWED; any other mode means
                    // notifications are blocked for this uid and package.
                    int mode = (Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, (Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class), Integer.valueOf(uid), packageName);
                    if (mode != 0) {
                        return false;
                    }
                } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException | RuntimeException | InvocationTargetException | IllegalAccessException ignored) {
                    // Reflection failures count as enabled.
                }
            }
            return true;
        } catch (Throwable thrown) {
            // Checked throwables from the reflective calls escape here without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an entry of ENCODED into out[0].
    private static void decode(int offset, byte length, byte seed, Object[] out) {
        // The output has length*5+18 bytes, so a length of 2 gives 28. The first byte is 103 -
        // seed*6, and each following byte adds the next ENCODED entry minus 8. Entries are read
        // starting at data[offset+5].
        byte[] data = ENCODED;
        int size = length * 5 + 18;
        int position = offset + 4;
        int current = 103 - seed * 6;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            index = 0;
            current = last + current - 8;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            position++;
            int next = index + 1;
            // The loop stops right after writing the last byte, so exactly size bytes are produced
            // and size-1 entries are read. The hibyte String constructor with 0 makes each char
            // the byte's low 8 bits.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index = next;
            current = current + delta - 8;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}

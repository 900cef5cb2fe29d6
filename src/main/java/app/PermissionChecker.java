/*
 * Decides whether a process may use a permission, looking at both the platform grant and the app
 * op tied to that permission. It returns 0 when granted, -1 when the platform denies it, and -2
 * when the app op refuses it.
 */
package app;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        // -1 is the platform's denied result; when it comes back, the app op is not consulted.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOps.opForPermission(permission);
        // A permission that has no app op is granted on the platform check alone.
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            // A uid that owns no packages cannot be matched to an app op, so it is treated as
            // denied.
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // The caller's own package is checked directly; other packages go through a proxy note.
        boolean isSelf = Process.myUid() == uid && Equality.areEqual(context.getPackageName(), packageName);
        // A mode other than 0 from either app-op call gives -2, which keeps an app-op refusal
        // apart from the -1 platform denial.
        return (isSelf ? AppOps.checkOpNoThrow(context, uid, op, packageName) : AppOps.noteProxyOpNoThrow(context, op, packageName)) != 0 ? -2 : 0;
    }

    public static int check(Context context, String permission) {
        // Checks the calling process against its own package, so the direct checkOpNoThrow path is
        // always taken.
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}

/*
 * Matches only URIs with the android.resource scheme, a non-blank authority and exactly two path
 * segments, and returns null for anything else. For a match, it looks up the resource id in that
 * package's Resources and rebuilds the URI around the numeric id. An unknown package raises
 * PackageManager.NameNotFoundException, and an unknown type or name raises IllegalStateException.
 */
package app;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

/**
 * Turns android.resource://package/type/name URIs into the android.resource://package/id form.
 */
public final class ResourceNameUriMapper implements DataMapper {
    @Override // app.DataMapper
    public final Object map(Object obj, MapOptions options) throws PackageManager.NameNotFoundException {
        boolean matches;
        Uri uri = (Uri) obj;
        if (Checks.equal((Object) uri.getScheme(), (Object) "android.resource")) {
            String authority = uri.getAuthority();
            matches = authority != null && !Texts.isBlank(authority) && uri.getPathSegments().size() == 2;
        } else {
            matches = false;
        }
        if (!matches) {
            return null;
        }
        String packageName = uri.getAuthority();
        if (packageName == null) {
            // The matching check already requires a non-null authority, so this fallback only
            // satisfies the String type.
            packageName = "";
        }
        Resources resourcesForApplication = options.context.getPackageManager().getResourcesForApplication(packageName);
        List<String> pathSegments = uri.getPathSegments();
        String type = pathSegments.get(0);
        int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), type, packageName);
        if (!(identifier != 0)) {
            throw new IllegalStateException(("Invalid android.resource URI: " + uri).toString());
        }
        // The result has one path segment, the numeric id, so it no longer matches the two-segment
        // check above and is not mapped again.
        Uri resolved = Uri.parse("android.resource://" + packageName + '/' + identifier);
        Checks.notNullValue(resolved, "");
        return resolved;
    }
}

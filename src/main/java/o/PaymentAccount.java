package o;

import java.net.URI;

public abstract class PaymentAccount {
    /**
     * Joins with exactly one slash: "a/b/" plus "/c" gives "a/b/c". Only one leading slash of path
     * is removed.
     */
    public static URI appendPath(URI uri, String path) {
        String base = uri.toString();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return URI.create(base + (base.endsWith("/") ? "" : "/") + path);
    }
}

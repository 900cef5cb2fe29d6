/*
 * Resolves integer indices into names using two tables: a string list held by the first
 * constructor argument, and an entry list whose entries carry a name index, a parent index and a
 * kind. Plain lookups read the string list directly. Qualified lookups walk parent links up to
 * index -1, sort the names into package parts and class parts, and join the package parts with '/'
 * and the class parts with '.'. A flag records whether any LOCAL entry was met along the way.
 */
package o;

import java.util.LinkedList;
import java.util.List;

public final class setIntegration implements PaymentMethod {
    private final PayPalRequest.QueueItem IconCompatParcelizer_3;
    private final PayPalRequest.ExtraBinderRequestResultReceiver RemoteActionCompatParcelizer;

    public setIntegration(PayPalRequest.QueueItem queueItem, PayPalRequest.ExtraBinderRequestResultReceiver extraBinderRequestResultReceiver) {
        AnalyticsDatabase_Impl.write(queueItem, "");
        AnalyticsDatabase_Impl.write(extraBinderRequestResultReceiver, "");
        this.IconCompatParcelizer_3 = queueItem;
        this.RemoteActionCompatParcelizer = extraBinderRequestResultReceiver;
    }

    @Override // o.PaymentMethod
    public final String RemoteActionCompatParcelizer(int i) {
        // Returns the raw string at index i without following any parent links.
        String str = this.IconCompatParcelizer_3.MediaBrowserCompat$CustomActionResultReceiver.get(i);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(str, "");
        return str;
    }

    @Override // o.PaymentMethod
    public final String IconCompatParcelizer(int i) {
        getResponseDetails<List<String>, List<String>, Boolean> collectParts = collectParts(i);
        List<String> read = collectParts.read;
        // Rewards.read gets '.' as the separator for the class parts, which come outermost first
        // because collectParts prepends each name.
        String className = Rewards.read((Iterable) collectParts.RemoteActionCompatParcelizer, (CharSequence) ".", null, null, 0, null, null, 62);
        // For example, packages [a, b] and classes [Outer, Inner] yield a/b/Outer.Inner; an empty
        // package list returns only the class part, with no leading slash.
        return !read.isEmpty() ? Rewards.read((Iterable) read, (CharSequence) "/", null, null, 0, null, null, 62) + '/' + className : className;
    }

    @Override // o.PaymentMethod
    public final boolean read(int i) {
        // True when the chain from i passes through at least one LOCAL entry; the whole chain is
        // still walked to get the flag.
        return collectParts(i).MediaBrowserCompat$CustomActionResultReceiver.booleanValue();
    }

    // Follows the chain of parent entries, prepending each name so the outermost part comes first.
    private final getResponseDetails<List<String>, List<String>, Boolean> collectParts(int i) {
        LinkedList packageNames = new LinkedList();
        LinkedList classNames = new LinkedList();
        boolean isLocal = false;
        PayPalRequest.ExtraBinderRequestResultReceiver.IconCompatParcelizer entry;
        // The walk relies on every chain ending at a parent index of -1, and each index must be
        // valid for the entry list.
        for (int index = i; index != -1; index = entry.RemoteActionCompatParcelizer) {
            entry = this.RemoteActionCompatParcelizer.read_3.get(index);
            String str = this.IconCompatParcelizer_3.MediaBrowserCompat$CustomActionResultReceiver.get(entry.IconCompatParcelizer_3);
            PayPalRequest.ExtraBinderRequestResultReceiver.IconCompatParcelizer.read kind = entry.MediaBrowserCompat$CustomActionResultReceiver;
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(kind);
            // LOCAL names join the class parts and also set the flag; any other kind is skipped,
            // so its name appears in neither list.
            switch (kind) {
                case CLASS:
                    classNames.addFirst(str);
                    break;
                case PACKAGE:
                    packageNames.addFirst(str);
                    break;
                case LOCAL:
                    classNames.addFirst(str);
                    isLocal = true;
                    break;
                default:
                    break;
            }
        }
        // Callers read the package parts as read, the class parts as RemoteActionCompatParcelizer
        // and the local flag as MediaBrowserCompat$CustomActionResultReceiver.
        return new getResponseDetails<>(packageNames, classNames, Boolean.valueOf(isLocal));
    }
}

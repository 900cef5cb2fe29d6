/*
 * Maps a node's children one by one into a bridge list, overwriting existing slots in place and
 * appending once the list is shorter than the child count, then hands the bridge two counts.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class AudioAttributesImpl {
    static final void RemoteActionCompatParcelizer(WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 node, getBridge<FullLifecycleObserverAdapter> bridge, Function1<? super WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1, ? extends FullLifecycleObserverAdapter> function1) {
        int i;
        // children.write is the child count and children.read its backing array; the i2 > 0 guard
        // is needed because the do-while runs its body at least once.
        getBridge<WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1> children = node.MediaSessionCompat$ResultReceiverWrapper$1();
        int i2 = children.write;
        if (i2 > 0) {
            i = 0;
            Object[] objArr = children.read;
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(objArr);
            do {
                WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 child = (WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1) objArr[i];
                // An index at or past the bridge's count means append; otherwise slot i is
                // overwritten. With 3 children and 5 entries, entries 0 to 2 are replaced and 3
                // and 4 are left; with 1 entry, entry 0 is replaced and two are appended.
                if (bridge.write <= i) {
                    bridge.RemoteActionCompatParcelizer(function1.invoke(child));
                } else {
                    FullLifecycleObserverAdapter invoke = function1.invoke(child);
                    Object[] objArr2 = bridge.read;
                    Object obj = objArr2[i];
                    objArr2[i] = invoke;
                }
                i++;
            } while (i < i2);
        }
        // Passes the size of node.MediaDescriptionCompat$1() and the bridge's count after mapping
        // to the bridge.
        bridge.MediaBrowserCompat$CustomActionResultReceiver(node.MediaDescriptionCompat$1().size(), bridge.write);
    }
}

/*
 * Contract of three boolean queries and one method that receives a no-argument callback.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AudienceCore$2 {
    boolean RemoteActionCompatParcelizer();

    boolean read();

    void write(Function0<Unit> function0);

    boolean write();
}

/*
 * Serializable abstract base holding one public setUserActive reference, initially null.
 */
package o;

import java.io.Serializable;

public abstract class setEmailVerified implements Serializable {
    public setUserActive read = null;
}

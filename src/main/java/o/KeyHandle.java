/*
 * A Key subtype that declares no members of its own.
 */
package o;

import java.security.Key;

public interface KeyHandle extends Key {

}

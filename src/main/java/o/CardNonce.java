/*
 * JsonModel that also reports whether it is available.
 */
package o;

public interface CardNonce
extends JsonModel {
    public boolean isAvailable();
}

/*
 * A composite cache key made of a source key and a signature, both of type Util. Equality and
 * hashing use both parts. updateDiskCacheKey feeds the source key first and then the signature
 * into the same MessageDigest, so the digest depends on that order.
 */
package o;

import java.security.MessageDigest;

final class BPBalanceObject implements Util {

    private final Util signature;
    private final Util sourceKey;

    BPBalanceObject(Util sourceKey, Util signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (!(obj instanceof BPBalanceObject)) {
            return false;
        }
        BPBalanceObject other = (BPBalanceObject) obj;
        if (this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        // Combines the hashes as 31 times the source key hash plus the signature hash, using the
        // same two parts as equals.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }

    @Override
    public void updateDiskCacheKey( MessageDigest messageDigest) {
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }
}

/*
 * A value object that holds an error code and an optional cause, implementing
 * CameraStatus.ErrorInfo. equals accepts any ErrorInfo, not only StateError, that has the same
 * code and an equal cause. Two null causes count as equal. hashCode mixes the code and the cause's
 * hash with the constant 1000003.
 */
package o;

public final class StateError extends CameraStatus.ErrorInfo {
    private final int code;
    private final Throwable cause;

    public StateError(int i, Throwable th) {
        this.code = i;
        this.cause = th;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String toString() {
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraStatus.ErrorInfo) {
            CameraStatus.ErrorInfo other = (CameraStatus.ErrorInfo) obj;
            if (this.code != other.getCode()) {
                return false;
            }
            Throwable th = this.cause;
            // A null cause equals only another null cause. A non-null cause is compared with its
            // own equals.
            if (th == null) {
                if (other.getCause() != null) {
                    return false;
                }
                return z;
            } else if (!th.equals(other.getCause())) {
                return false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For code 2: 2 ^ 1000003 is 1000001, which is multiplied by 1000003 with int overflow.
        // The result is then XORed with the cause's hash, or 0 for a null cause.
        int i = (this.code ^ 1000003) * 1000003;
        Throwable th = this.cause;
        return i ^ (th == null ? 0 : th.hashCode());
    }
}

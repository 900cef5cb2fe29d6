/*
 * Immutable LogResponse that holds only the wait before the next request, with toString, equals
 * and hashCode all based on that value.
 */
package o;

final class LogResponseData extends LogResponse {
    private final long nextRequestWaitMillis;

    LogResponseData(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long nextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogResponse{nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any LogResponse, not just this class, comparing only nextRequestWaitMillis.
        if (obj instanceof LogResponse) {
            if (this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long millis = this.nextRequestWaitMillis;
        // Folds the long into an int the way Long.hashCode does, then XORs with 1000003; for
        // example, 5 gives 5 ^ 1000003 = 1000006.
        return ((int) (millis ^ (millis >>> 32))) ^ 1000003;
    }
}

/*
 * Immutable value that pairs an integer event code with a non-null surface output. Equality and
 * hashing are defined over both fields.
 */
package o;

public final class CameraEvent extends onMeasure.RemoteActionCompatParcelizer {
    private final int eventCode;
    private final onMeasure surfaceOutput;

    public CameraEvent(final int eventCode, final onMeasure surfaceOutput) {
        super();
        // The event code is stored as given.
        this.eventCode = eventCode;
        // A null output is rejected with NullPointerException, which lets equals and hashCode call
        // its methods without checking for null.
        if (surfaceOutput != null) {
            this.surfaceOutput = surfaceOutput;
            return;
        }
        throw new NullPointerException("Null surfaceOutput");
    }

    @Override
    public int read() {
        return this.eventCode;
    }

    public onMeasure RemoteActionCompatParcelizer() {
        return this.surfaceOutput;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Event{eventCode=");
        sb.append(this.eventCode);
        sb.append(", surfaceOutput=");
        sb.append(this.surfaceOutput);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any onMeasure.RemoteActionCompatParcelizer is compared through its two accessors, so a
        // different implementation with the same code and output counts as equal.
        if (o instanceof onMeasure.RemoteActionCompatParcelizer) {
            final onMeasure.RemoteActionCompatParcelizer other = (onMeasure.RemoteActionCompatParcelizer) o;
            if (this.eventCode != other.read() || !this.surfaceOutput.equals(other.RemoteActionCompatParcelizer())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The code is mixed first and the output's hash is then XORed in. For example, code 0
        // gives 0xF4243 * 1000003 in wrapping int arithmetic before the XOR.
        return (this.eventCode ^ 0xF4243) * 1000003 ^ this.surfaceOutput.hashCode();
    }
}

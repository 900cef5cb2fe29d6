/*
 * Immutable value holding a processing job and the captured image it applies to, as a stage's
 * packet; both are required and take part in equals, hashCode and toString.
 */
package o;

import java.util.Objects;

final class InputPacket extends ImageProcessingStage.Packet {
    private final CapturedImage imageProxy;
    private final ProcessingJob processingRequest;

    InputPacket(ProcessingJob processingRequest, CapturedImage imageProxy) {
        // Checking here makes a null fail fast with a named message, rather than later inside
        // equals or hashCode.
        Objects.requireNonNull(processingRequest, "Null processingRequest");
        this.processingRequest = processingRequest;
        Objects.requireNonNull(imageProxy, "Null imageProxy");
        this.imageProxy = imageProxy;
    }

    @Override
    final ProcessingJob processingRequest() {
        return this.processingRequest;
    }

    @Override
    final CapturedImage imageProxy() {
        return this.imageProxy;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.processingRequest);
        String valueOf2 = String.valueOf(this.imageProxy);
        StringBuilder sb = new StringBuilder(valueOf.length() + 43 + valueOf2.length());
        sb.append("InputPacket{processingRequest=");
        sb.append(valueOf);
        sb.append(", imageProxy=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Packet implementation with an equal job and image counts as equal, since the check
        // reads the other side through its accessors.
        if (!(obj instanceof ImageProcessingStage.Packet)) {
            return false;
        }
        ImageProcessingStage.Packet other = (ImageProcessingStage.Packet) obj;
        if (!this.processingRequest.equals(other.processingRequest()) || !this.imageProxy.equals(other.imageProxy())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: job hash 0 and image hash 5 give ((0 ^ 1000003) * 1000003) ^ 5, with the int
        // product wrapping on overflow.
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }
}

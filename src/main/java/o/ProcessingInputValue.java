/*
 * Value holder for a JPEG processing input, pairing a non-null packet with a quality int. Equality
 * and hashing are defined over both fields.
 */
package o;

import java.util.Objects;

final class ProcessingInputValue extends JpegProcessing.ProcessingInput {
    private final int jpegQuality;
    private final Packet<ImageData> packet;

    ProcessingInputValue(Packet<ImageData> packet, int i) {
        // Rejecting null here lets equals and hashCode call methods on packet without further
        // checks.
        Objects.requireNonNull(packet, "Null packet");
        this.packet = packet;
        this.jpegQuality = i;
    }

    @Override
    final Packet<ImageData> getPacket() {
        return this.packet;
    }

    @Override
    final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any ProcessingInput through its getters, not only instances of this class.
        if (obj instanceof JpegProcessing.ProcessingInput) {
            JpegProcessing.ProcessingInput processingInput = (JpegProcessing.ProcessingInput) obj;
            if (this.packet.equals(processingInput.getPacket()) && this.jpegQuality == processingInput.getJpegQuality()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a packet hash of 0 and a quality of 90 give ((0 ^ 1000003) * 1000003) ^ 90,
        // with int overflow simply wrapping around.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }
}

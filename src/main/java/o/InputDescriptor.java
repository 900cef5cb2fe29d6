/*
 * Immutable value pairing an image-processing edge link with an integer format as a stage input;
 * equality, hashing and toString cover both fields.
 */
package o;

import java.util.Objects;

final class InputDescriptor extends ImageProcessingStage.Input {
    private final EdgeLink<ImageProcessingStage.Packet> edge;
    private final int format;

    InputDescriptor(EdgeLink<ImageProcessingStage.Packet> edge, int format) {
        // Edge must not be null, since equals and hashCode dereference it without checks.
        Objects.requireNonNull(edge, "Null edge");
        this.edge = edge;
        this.format = format;
    }

    @Override
    final EdgeLink<ImageProcessingStage.Packet> edge() {
        return this.edge;
    }

    @Override
    final int format() {
        return this.format;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.edge);
        int i = this.format;
        StringBuilder sb = new StringBuilder(valueOf.length() + 36);
        sb.append("In{edge=");
        sb.append(valueOf);
        sb.append(", format=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the Input accessors, so any Input with the same edge and format
        // counts as equal.
        if (!(obj instanceof ImageProcessingStage.Input)) {
            return false;
        }
        ImageProcessingStage.Input other = (ImageProcessingStage.Input) obj;
        if (!this.edge.equals(other.edge()) || this.format != other.format()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the edge hash with 1000003 by XOR and multiply, then XORs in the format.
        return ((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.format;
    }
}

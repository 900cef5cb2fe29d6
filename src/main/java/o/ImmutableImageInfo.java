/*
 * Holds image metadata as a value object: a tag bundle, a timestamp, a rotation in degrees and a
 * sensor-to-buffer matrix, all fixed at construction. Equality and hashing cover all four fields.
 * equals accepts any BaseImageInfo, not only this class, and reads the other side through its
 * getters.
 */
package o;

import android.graphics.Matrix;

import java.util.Objects;

public final class ImmutableImageInfo extends BaseImageInfo {
    private final ImageTagBundle tagBundle;
    private final long timestamp;
    private final int rotationDegrees;
    private final Matrix sensorToBufferTransformMatrix;

    public ImmutableImageInfo(ImageTagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
        // Both object fields are rejected when null. This lets equals, hashCode and toString
        // dereference them without checks.
        Objects.requireNonNull(tagBundle, "Null tagBundle");
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        Objects.requireNonNull(sensorToBufferTransformMatrix, "Null sensorToBufferTransformMatrix");
        this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
    }

    @Override
    public final ImageTagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final Matrix getSensorToBufferTransformMatrix() {
        return this.sensorToBufferTransformMatrix;
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseImageInfo)) {
            return false;
        }
        BaseImageInfo imageInfo = (BaseImageInfo) o;
        // Any BaseImageInfo subclass that reports the same four values counts as equal. The
        // matrices are compared with Matrix.equals, not by reference.
        if (!this.tagBundle.equals(imageInfo.getTagBundle()) || this.timestamp != imageInfo.getTimestamp() || this.rotationDegrees != imageInfo.getRotationDegrees() || !this.sensorToBufferTransformMatrix.equals(imageInfo.getSensorToBufferTransformMatrix())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Folds in the tag bundle, timestamp, rotation and matrix, in that order. Each one is
        // XORed in and then multiplied by 1000003. The long timestamp is first reduced to an int
        // by XORing its high and low halves, so equal objects hash alike as equals requires.
        return ((((((this.tagBundle.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode();
    }
}

/*
 * Turns a list into a Session by passing it to the converter, together with the executor and
 * camera device fixed at construction.
 */
package o;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class SessionFactory implements Transformer {
    public final TaskExecutor executor;
    public final CameraDevice device;
    public final SessionConverter converter;

    @Override
    public final Session transform(Object list) {
        // Because of the raw cast, an input that is not a List fails here with ClassCastException.
        return this.converter.convert((List) list, this.executor, this.device);
    }

    public SessionFactory(SessionConverter converter, TaskExecutor executor, CameraDevice device) {
        this.converter = converter;
        this.executor = executor;
        this.device = device;
    }
}

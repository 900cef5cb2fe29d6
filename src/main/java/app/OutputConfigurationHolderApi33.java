/*
 * Holds a camera2 OutputConfiguration and can pass a stream use case on to it. It either builds
 * the configuration from a surface group id and a surface, or wraps an existing one, and hands it
 * to the base holder. setStreamUseCase casts the stored object back to OutputConfiguration before
 * forwarding the value.
 */
package app;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigurationHolderApi33 extends OutputConfigurationHolder {
    OutputConfigurationHolderApi33(int surfaceGroupId, Surface surface) {
        // Delegates so both constructors store the configuration through the same super(output)
        // path.
        this(new OutputConfiguration(surfaceGroupId, surface));
    }

    OutputConfigurationHolderApi33(Object output) {
        super(output);
    }

    static OutputConfigurationHolderApi33 wrap(OutputConfiguration configuration) {
        return new OutputConfigurationHolderApi33(configuration);
    }

    @Override // app.OutputConfigurationHolder
    public void setStreamUseCase(long streamUseCase) {
        // -1 leaves the stream use case unset
        if (streamUseCase == -1) {
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }
}

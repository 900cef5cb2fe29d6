/*
 * Unpacks an image capture configuration into a capture settings builder, adding a
 * zero-shutter-lag option after the base unpacking. When the config carries a capture mode and a
 * ZslQuirk is registered, mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false,
 * while other modes add nothing. The gathered options are then added to the builder, even when no
 * option was inserted.
 */
package o;

import android.hardware.camera2.CaptureRequest;

final class ZslCaptureConfigurer extends CaptureOptionUnpacker {
    /**
     * A single shared instance is created with a new callbacks object.
     */
    static final ZslCaptureConfigurer INSTANCE = new ZslCaptureConfigurer(new CaptureCallbacks());
    private final CaptureCallbacks callback;

    @Override
    public final void unpack(UseCaseSettings<?> config, CaptureSettings.Builder builder) {
        // The base unpacking runs before the type check, so a config of the wrong type still goes
        // through it before the exception is thrown.
        super.unpack(config, builder);
        if (!(config instanceof ImageCaptureSettings)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        ImageCaptureSettings imageConfig = (ImageCaptureSettings) config;
        CameraOptions.Builder optionsBuilder = new CameraOptions.Builder();
        if (imageConfig.containsOption(ImageCaptureSettings.OPTION_CAPTURE_MODE)) {
            int captureMode = imageConfig.retrieveOption(ImageCaptureSettings.OPTION_CAPTURE_MODE).intValue();
            // Without a registered ZslQuirk, no ZSL option is set for any mode.
            if (QuirkRegistry.get(ZslQuirk.class) != null) {
                Boolean valueOf;
                switch (captureMode) {
                    case 0:
                        CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                        valueOf = Boolean.TRUE;
                        optionsBuilder.mutableConfig.insertOption(CameraOptions.createOption(key), valueOf);
                        break;
                    case 1:
                        CaptureRequest.Key<Boolean> key2 = CaptureRequest.CONTROL_ENABLE_ZSL;
                        valueOf = Boolean.FALSE;
                        optionsBuilder.mutableConfig.insertOption(CameraOptions.createOption(key2), valueOf);
                        break;
                    default:
                        break;
                }
            }
        }
        CameraOptions options = new CameraOptions(FrozenConfig.copyOf(optionsBuilder.mutableConfig));
        builder.addOptions(options);
    }

    private ZslCaptureConfigurer(CaptureCallbacks callback) {
        this.callback = callback;
    }
}

/*
 * Builds a single-output capture session configuration around a private SurfaceTexture. The
 * constructor picks a buffer size from the camera's output sizes, wraps the texture's Surface in a
 * DeferrableSurface, and adds it to the session with request template 1. The surface and texture
 * are released once the DeferrableSurface's release future completes, and SurfaceConfig supplies
 * the options the builder starts from.
 */
package o;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActionMode {
    /**
     * Its activeRule, together with SizeFilterCondition, decides whether small output sizes are
     * dropped before the choice.
     */
    private final SizeFilter sizeComparatorHolder;
    DeferrableSurface deferrableSurface;
    final SurfaceConfig surfaceHolder;
    final SessionSetup sessionResult;

    ActionMode(CharacteristicsProvider characteristics, SizeSource dynamicRange) {
        this.sizeComparatorHolder = new SizeFilter();
        this.surfaceHolder = new SurfaceConfig();
        android.util.Size defaultSize;
        SurfaceTexture surfaceTexture;
        Surface surface;
        SessionSetup.Output output;
        SessionSetup.Builder sharedCameraCaptureSessionBuilder;
        surfaceTexture = new SurfaceTexture(0);
        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Without a stream configuration map, or when it lists no sizes, the buffer falls back to
        // 0x0.
        if (streamConfigurationMap == null) {
            defaultSize = new android.util.Size(0, 0);
        } else {
            // Below API 23 sizes are queried for the SurfaceTexture class, otherwise for format
            // 34.
            android.util.Size[] allOutputSizes = Build.VERSION.SDK_INT < 23 ? streamConfigurationMap.getOutputSizes(SurfaceTexture.class) : streamConfigurationMap.getOutputSizes(34);
            if (allOutputSizes != null) {
                // Keeps only sizes that SizeFilter.COMPARATOR ranks at or above
                // SizeFilter.MIN_SIZE.
                if (this.sizeComparatorHolder.activeRule != null && SizeFilterCondition.isMet()) {
                    List<android.util.Size> filtered = new ArrayList<>();
                    for (android.util.Size size : allOutputSizes) {
                        if (SizeFilter.COMPARATOR.compare(size, SizeFilter.MIN_SIZE) >= 0) {
                            filtered.add(size);
                        }
                    }
                    allOutputSizes = filtered.toArray(new android.util.Size[0]);
                }
                // Sorting the list also sorts the backing array by area.
                List<android.util.Size> list = Arrays.asList(allOutputSizes);
                Collections.sort(list, SizeAreaComparator.INSTANCE);
                android.util.Size targetSize;
                // The target size is computed once and cached on dynamicRange, so later instances
                // reuse it.
                if (dynamicRange.cachedSize != null) {
                    targetSize = dynamicRange.cachedSize;
                } else {
                    dynamicRange.cachedSize = dynamicRange.computeSize();
                    targetSize = dynamicRange.cachedSize;
                }
                // Target area is capped at 307200 in long arithmetic; a 1920x1080 target (2073600)
                // caps to 307200, while a 320x240 one (76800) stays.
                long min = Math.min((long) targetSize.getWidth() * targetSize.getHeight(), 307200L);
                android.util.Size size2 = null;
                int length = allOutputSizes.length;
                int i = 0;
                // Take the size with exactly the capped area, else the largest one below it.
                while (true) {
                    if (i >= length) {
                        // Reached when no size exceeds the cap and none matches it, so the
                        // smallest size is used, e.g. 160x120 from 160x120 and 320x240 against
                        // 307200; an empty array throws here.
                        defaultSize = list.get(0);
                        break;
                    }
                    defaultSize = allOutputSizes[i];
                    long area = (long) defaultSize.getWidth() * defaultSize.getHeight();
                    if (area == min) {
                        break;
                    }
                    if (area <= min) {
                        size2 = defaultSize;
                        i++;
                        continue;
                    }
                    // First size above the cap: with 320x240 and 800x600 against 307200, 320x240
                    // is kept; if the very first size already exceeds the cap, the smallest is
                    // used.
                    defaultSize = size2 != null ? size2 : list.get(0);
                    break;
                }
            } else {
                defaultSize = new android.util.Size(0, 0);
            }
        }
        surfaceTexture.setDefaultBufferSize(defaultSize.getWidth(), defaultSize.getHeight());
        surface = new Surface(surfaceTexture);
        sharedCameraCaptureSessionBuilder = SessionSetup.Builder.from(this.surfaceHolder);
        sharedCameraCaptureSessionBuilder.requestBuilder.template = 1;
        // The Surface and SurfaceTexture are released only when the DeferrableSurface's release
        // future succeeds, on the callback executor; a failure is rethrown as
        // IllegalStateException.
        FutureUtil.addCallback(FutureUtil.withoutCancellation((this.deferrableSurface = new PlainDeferrableSurface(surface)).releaseFuture), new ResultCallback() {
            @Override
            public final void apply(Object object) {
                surface.release();
                surfaceTexture.release();
            }

            @Override
            public final void onFailure(Throwable th) {
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            }
        }, AppExecutors.callbackExecutor());
        DeferrableSurface deferrableSurface2 = this.deferrableSurface;
        // The same DeferrableSurface is both a session output and a surface of the request.
        output = SessionSetup.Output.forSurface(deferrableSurface2).build();
        sharedCameraCaptureSessionBuilder.outputs.add(output);
        sharedCameraCaptureSessionBuilder.requestBuilder.surfaces.add(deferrableSurface2);
        sessionResult = sharedCameraCaptureSessionBuilder.build();
    }

    /**
     * Supplies the options the session builder starts from, holding only a DefaultConfigValue
     * under CONFIG_OPTION.
     */
    static final class SurfaceConfig implements ConfigProvider<ContentFrameLayout> {
        private final ConfigOptions holder;

        SurfaceConfig() {
            MutableConfigOptions options;
            options = MutableConfigOptions.create();
            options.put(ConfigProvider.CONFIG_OPTION, new DefaultConfigValue());
            this.holder = options;
        }

        @Override
        public final ConfigOptions getConfig() {
            return this.holder;
        }
    }
}

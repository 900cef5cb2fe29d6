/*
 * Wires an image capture pipeline on the main thread and turns each picture request into camera
 * capture configs plus a matching processing request. The constructor links a capture input node
 * to a bundle node through edge listeners, then routes the bundle's output into a processing stage
 * whose packet operations it installs. createRequests builds one capture config per step of the
 * configured bundle and pairs them with a processing request carrying the same bundle and output
 * settings.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class CaptureImagePipeline {
    static final ExifRotationCheck EXIF_ROTATION_CHECK = new ExifRotationCheck();
    public final CaptureUseCaseConfig useCaseConfig;
    /**
     * Base config built from the use case config; createRequests copies its template type and
     * implementation options into every step config.
     */
    private final CaptureRequestConfig captureConfig;
    public final CaptureInputNode captureNode;
    public final BundleNode bundleNode;
    public final ProcessingStage processingStage;
    /**
     * Supplies the surface, output format, size and capture callback reused by every step config.
     */
    public final CaptureInputNode.Input pipelineInput;

    public CaptureImagePipeline(CaptureUseCaseConfig config, Size size) {
        ThreadChecks.checkMainThread();
        this.useCaseConfig = config;
        this.captureConfig = ((CaptureRequestConfig.Builder) null).createFrom(config).build();
        this.captureNode = new CaptureInputNode();
        this.bundleNode = new BundleNode();
        Executor ioExecutor = ExecutorProvider.ioExecutor();
        // Uses the config's IO executor option, falling back to the shared IO executor when the
        // option is absent.
        Executor executor = config.retrieveOption(CaptureUseCaseConfig.OPTION_IO_EXECUTOR, ioExecutor);
        java.util.Objects.requireNonNull(executor);
        this.processingStage = new ProcessingStage(executor);
        int intValue = config.retrieveRequiredOption(CaptureUseCaseConfig.OPTION_BUFFER_FORMAT).intValue();
        this.pipelineInput = new CaptureInputValue(size, intValue, new EventEdge<>());
        CaptureInputNode.Output output = this.captureNode.transform(this.pipelineInput);
        // Images and requests leaving the capture node both go to the bundle node, whose output
        // becomes the processing input set just below.
        output.getImageEdge().listener = new ImageArrivalListener(this.bundleNode);
        output.getRequestEdge().listener = new RequestArrivalListener(this.bundleNode);
        int format = output.getFormat();
        // The processing input takes the format reported by the capture node's output, which is
        // what the format check below tests.
        ProcessingStage.Input processingInput = new ProcessingInputValue(new EventEdge<>(), format);
        this.bundleNode.output = processingInput;
        processingInput.getEdge().listener = new ProcessingInputListener(this.processingStage);
        ProcessingStage stage = this.processingStage;
        stage.inputToPacket = new InputToPacket();
        stage.imageToJpegBytes = new ImageToJpegBytes();
        stage.jpegBytesToCroppedBitmap = new JpegBytesToCroppedBitmap();
        stage.bitmapToJpegBytes = new BitmapToJpegBytes();
        stage.jpegBytesToDisk = new JpegBytesToDisk();
        stage.jpegImageToResult = new JpegImageToResult();
        // 35: ImageFormat.YUV_420_888
        if (processingInput.getFormat() == 35) {
            // Only this format gets the JPEG-bytes-to-image operation; for any other format it
            // stays unset.
            this.processingStage.jpegBytesToImage = new JpegBytesToImage();
        }
    }

    /**
     * Checked to run on the main thread like the constructor; returns the camera capture request
     * and the processing request as a pair.
     */
    final ValuePair<CameraCaptureRequest, ImageProcessingRequest> createRequests(PictureRequest request, PictureCallback callback) {
        ThreadChecks.checkMainThread();
        CaptureUseCaseConfig config = this.useCaseConfig;
        // Without a bundle option the config falls back to a bundle of one default step, so
        // exactly one capture config is built in that case.
        List asList = Arrays.asList(new CaptureStep.Default());
        CaptureStepBundles.ListBundle defaultBundle = new CaptureStepBundles.ListBundle(asList);
        StepBundle bundle = config.retrieveOption(CaptureUseCaseConfig.OPTION_CAPTURE_BUNDLE, defaultBundle);
        java.util.Objects.requireNonNull(bundle);
        StepBundle stepBundle = (StepBundle) bundle;
        ArrayList arrayList = new ArrayList();
        // The bundle's hash code, as a string, is the tag key under which each step config records
        // its own step id.
        int hashCode = stepBundle.hashCode();
        List<CaptureStep> steps = stepBundle.getCaptureSteps();
        java.util.Objects.requireNonNull(steps);
        for (CaptureStep step : steps) {
            CaptureRequestConfig.Builder builder = new CaptureRequestConfig.Builder();
            builder.templateType = this.captureConfig.templateType;
            builder.addImplementationOptions(this.captureConfig.implementationOptions);
            builder.addCameraCaptureCallbacks(request.getCaptureCallbacks());
            DeferrableSurface deferrableSurface = this.pipelineInput.surface;
            builder.surfaces.add(deferrableSurface);
            // 256: ImageFormat.JPEG
            if (this.pipelineInput.getOutputFormat() == 256) {
                // Rotation goes into the request unless a rotation option quirk is registered and
                // reports the rotation option as unsupported.
                boolean z = DeviceQuirkRegistry.get(RotationOptionQuirk.class) == null
                        || RotationOptionQuirk.isSupported(CaptureRequestConfig.OPTION_ROTATION);
                if (z) {
                    OptionConfig.Key rotationKey = CaptureRequestConfig.OPTION_ROTATION;
                    Integer rotation = request.getRotationDegrees();
                    builder.options.insertOption(rotationKey, rotation);
                }
                OptionConfig.Key qualityKey = CaptureRequestConfig.OPTION_JPEG_QUALITY;
                boolean z2 = request.getOutputFileOptions() != null;
                boolean cropped = TransformHelper.isCropped(request.getCropRect(), this.pipelineInput.getSize());
                // Cropped saves to output file options get a fixed quality, 100 in capture mode 0
                // and 95 in any other mode; every other request keeps its own JPEG quality, e.g.
                // an uncropped save at quality 80 stays 80.
                Integer valueOf = (!z2 || !cropped) ? Integer.valueOf(request.getJpegQuality()) : request.getCaptureMode() == 0 ? 100 : 95;
                builder.options.insertOption(qualityKey, valueOf);
            }
            builder.addImplementationOptions(step.getCaptureConfig().implementationOptions);
            String valueOf2 = String.valueOf(hashCode);
            Integer id = step.getId();
            builder.tagBundle.putTag(valueOf2, id);
            CameraCaptureListener captureListener = this.pipelineInput.cameraCaptureCallback;
            if (!builder.captureCallbacks.contains(captureListener)) {
                builder.captureCallbacks.add(captureListener);
            }
            arrayList.add(builder.build());
        }
        CameraCaptureRequest cameraRequest = new CameraCaptureRequest(arrayList, callback);
        CaptureOutputs.Target outputTarget = request.getOutputTarget();
        Rect cropRect = request.getCropRect();
        int rotationDegrees = request.getRotationDegrees();
        int jpegQuality = request.getJpegQuality();
        Matrix transform = request.getSensorToBufferTransform();
        ImageProcessingRequest processingRequest = new ImageProcessingRequest(stepBundle, outputTarget, cropRect, rotationDegrees, jpegQuality, transform, callback);
        return new ValuePair<>(cameraRequest, processingRequest);
    }
}

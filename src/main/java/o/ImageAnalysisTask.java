/*
 * Holds the inputs for one image analysis until a FutureBridge attaches a completer. It then hands
 * those inputs, together with the result handle, to the processor on the given executor. The
 * constructor only stores references; no work starts before attachCompleter is called.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import java.util.concurrent.Executor;

public final class ImageAnalysisTask implements FutureBridge.Attacher {
    public final AnalysisProcessor processor;
    public final Executor executor;
    public final PlaneBuffer inputImage;
    public final Matrix transform;
    public final PlaneBuffer outputImage;
    public final Rect cropRect;
    public final AnalysisOutput.Holder outputHolder;

    public ImageAnalysisTask(AnalysisProcessor processor, Executor executor, PlaneBuffer inputImage, Matrix matrix, PlaneBuffer outputImage, Rect rect, AnalysisOutput.Holder outputHolder) {
        this.processor = processor;
        this.executor = executor;
        this.inputImage = inputImage;
        this.transform = matrix;
        this.outputImage = outputImage;
        this.cropRect = rect;
        this.outputHolder = outputHolder;
    }

    @Override // o.FutureBridge.Attacher
    public final Object attachCompleter(FutureBridge.ResultHandle handle) {
        AnalysisProcessor processor = this.processor;
        Executor executor = this.executor;
        PlaneBuffer inputImage = this.inputImage;
        Matrix matrix = this.transform;
        PlaneBuffer outputImage = this.outputImage;
        Rect rect = this.cropRect;
        AnalysisOutput.Holder outputHolder = this.outputHolder;
        // The analysis is only queued here, so attachCompleter returns before the processor
        // completes the handle; the fields are read into locals that the lambda captures.
        executor.execute(() -> processor.analyze(inputImage, matrix, outputImage, rect, outputHolder, handle));
        // The same fixed string is returned on every call, whatever the analysis later does.
        return "analyzeImage";
    }
}

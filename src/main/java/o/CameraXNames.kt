package o

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraEffect
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

// CameraX (androidx.camera) under the names scanandgo/ui/barcode/BarcodeScannerPresenterImpl.kt calls it by.

/** The process's camera provider: unbindAll, bindToLifecycle as read. */
class onHoverEvent(val provider: ProcessCameraProvider) {

    fun unbindAll() = provider.unbindAll()

    /** Binds the preview and the analysis, with the view port and effects, to [owner]'s lifecycle on [selector]'s camera. */
    fun read(owner: LifecycleOwner, selector: CameraSelector, viewPort: ViewPort?, effects: List<CameraEffect>,
             preview: PreviewUseCase, analysis: onTextChanged) =
        provider.bindToLifecycle(owner, selector, UseCaseGroup.Builder().apply {
            viewPort?.let { setViewPort(it) }
            effects.forEach { addEffect(it) }
            addUseCase(preview.preview)
            addUseCase(analysis.useCase)
        }.build())

    companion object {
        /** ProcessCameraProvider.getInstance. */
        fun write(context: Context) = CameraProviderFuture(ProcessCameraProvider.getInstance(context))
    }
}

/** The provider once CameraX is ready: addListener. */
class CameraProviderFuture(private val future: ListenableFuture<ProcessCameraProvider>) {
    fun addListener(listener: () -> Unit, executor: Executor) = future.addListener(listener, executor)

    fun get(): onHoverEvent = onHoverEvent(future.get())
}

/** Preview.Builder. */
object AppCompatMultiAutoCompleteTextView {
    fun newBuilder() = PreviewBuilder(Preview.Builder())
}

class PreviewBuilder(private val builder: Preview.Builder) {
    fun build() = PreviewUseCase(builder.build())
}

/** The preview use case: setSurfaceProvider. */
class PreviewUseCase(val preview: Preview) {
    fun setSurfaceProvider(provider: Preview.SurfaceProvider?) = preview.setSurfaceProvider(provider)
}

/** The image analysis use case made from its config (Builder() as read(), setAnalyzer as write). */
class onTextChanged(config: getTargetCheckedState) {
    val useCase: ImageAnalysis = ImageAnalysis.Builder.fromConfig(config.config).build()

    fun write(executor: Executor, analyzer: ImageAnalysis.Analyzer) = useCase.setAnalyzer(executor, analyzer)

    companion object {
        fun read() = AnalysisBuilder(ImageAnalysis.Builder())
    }
}

/** ImageAnalysis.Builder, with its options. */
class AnalysisBuilder(builder: ImageAnalysis.Builder) {
    @JvmField
    val options = AnalysisOptions(builder.mutableConfig)
}

/** A builder's options: insertOption as read, retrieveOption. */
class AnalysisOptions(val config: MutableConfig) {
    fun <T> read(option: Config.Option<T>, value: T) = config.insertOption(option, value)

    fun <T> retrieveOption(option: Config.Option<T>, default: T?): T? = config.retrieveOption(option, default)
}

/** The image analysis config; its option read is the backpressure strategy. */
class getTargetCheckedState(options: OptionsBundle) {
    val config = ImageAnalysisConfig(options)

    companion object {
        @JvmField
        val read: Config.Option<Int> = ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY
    }
}

/** OptionsBundle.from. */
object getThumbDrawable {
    fun from(options: AnalysisOptions): OptionsBundle = OptionsBundle.from(options.config)
}

/** The output options: target resolution (g_) and target aspect ratio (h_). */
object setOffStateDescriptionOnRAndAbove {
    @JvmField
    val g_: Config.Option<Size> = ImageOutputConfig.OPTION_TARGET_RESOLUTION

    @JvmField
    val h_: Config.Option<Int> = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO
}

/** The back camera. */
object setTextAppearance {
    @JvmField
    val backCamera: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
}

package app

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.math.BigDecimal

/** The Scan & Go barcode scanner (scanandgo/ui/barcode). */
interface BarcodeScannerContract {

    interface View : BaseView {
        fun getPreviewView(): PreviewView?
        fun onScannerReady()
        fun onBarcodeDetected()
        fun onStopped()
        fun showBarcode(barcode: String)
        fun showTotalPrice(price: BigDecimal)
        fun setTotalPriceVisibility(visibility: Int)
    }

    interface Presenter : BasePresenter, ScannerController {
        fun startCamera()
        fun stopCamera()
        fun formatPrice(price: BigDecimal): String
        fun onShowScannerEvent(event: ShowScannerEvent)
    }
}

/** Starts and stops looking for a barcode. */
interface ScannerController {
    fun startScanning()
    fun stopScanning()
}

/** The camera's lifecycle while the scanner looks for a barcode: started by startScanning, stopped by stopScanning. */
class ScannerLifecycleOwner : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}

/**
 * CameraX frames to ML Kit's barcode scanner: the first frame makes the scanner ready; a barcode found in the band
 * between [cropTop] and [cropBottom] (fractions of the upright frame's height cut off at its top and bottom) is
 * handed to [onBarcodeDetected] with its raw value.
 */
class BarcodeAnalyzer(
    private val onBarcodeDetected: (String) -> Unit,
    private val onScannerReady: () -> Unit,
    private val cropTop: Float,
    private val cropBottom: Float
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()
    private var ready = false

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val frame = image.image
        if (frame == null) {
            image.close()
            return
        }
        if (!ready) {
            ready = true
            onScannerReady()
        }
        val rotation = image.imageInfo.rotationDegrees
        val height = if (rotation % 180 == 0) image.height else image.width
        val top = height * cropTop
        val bottom = height * (1 - cropBottom)
        scanner.process(InputImage.fromMediaImage(frame, rotation))
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull { barcode ->
                    val box = barcode.boundingBox
                    barcode.rawValue != null && (box == null || (box.top >= top && box.bottom <= bottom))
                }?.rawValue?.let(onBarcodeDetected)
            }
            .addOnCompleteListener { image.close() }
    }
}

/*
 * Runs a camera barcode scanner and the price display next to it. startCamera waits for the camera
 * provider, builds a preview use case and a frame analysis use case, and binds both to a private
 * lifecycle owner. startScanning and stopScanning move that owner to started or stopped, and the
 * isStarted flag makes repeated calls do nothing. Analyzer callbacks run on the main executor and
 * are dropped while isStarted is false. A detection stops scanning before it beeps and hands the
 * code to the view, so each start reports one barcode.
 */
package com.bp.mobile.bpme.scanandgo.ui.barcode

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.BarcodeAnalyzer
import app.BarcodeScannerContract
import app.ScannerController
import app.ScannerLifecycleOwner
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import o.AppCompatMultiAutoCompleteTextView
import androidx.core.content.ContextCompat
import o.getTargetCheckedState
import o.getThumbDrawable
import o.onHoverEvent
import o.onTextChanged
import o.setOffStateDescriptionOnRAndAbove
import o.setTextAppearance

class BarcodeScannerPresenterImpl(
    private val context: Context
) : BasePresenterImpl<BarcodeScannerContract.View>(), BarcodeScannerContract.Presenter, ScannerController {
    /**
     * Stays null until the provider future completes, so stopCamera called before then does
     * nothing.
     */
    private var cameraProvider: onHoverEvent? = null
    private val lifecycleOwner = ScannerLifecycleOwner()
    /**
     * Shared by the start/stop methods and the analyzer callbacks, all of which run on the main
     * thread, so no locking is used.
     */
    private var isStarted = false

    override fun startCamera() {
        // The listener is posted to the main executor, so cameraProvider is assigned on the same
        // thread that later reads it.
        val cameraProviderFuture = onHoverEvent.write(context)
        
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            
            // Preview use case
            val previewUseCase = AppCompatMultiAutoCompleteTextView.newBuilder()
                .build()

            val mainExecutor = ContextCompat.getMainExecutor(context)
            
            // Analyzer that reports detected barcodes and scanner readiness
            val analyzer = BarcodeAnalyzer(
                onBarcodeDetected = { barcode ->
                    onScanned(barcode)
                },
                onScannerReady = {
                    onScannerReady()
                },
                cropTop = 0.33f,
                cropBottom = 0.34f
            )
            
            // ImageAnalysis use case keeping only the latest frame;
            // a config may not set both a target resolution and a target aspect ratio
            val analysisBuilder = onTextChanged.read()
            analysisBuilder.options.read(getTargetCheckedState.read, 0)
            val analysisConfig = analysisBuilder.options
            if (analysisConfig.retrieveOption(setOffStateDescriptionOnRAndAbove.g_, null) != null
                && analysisBuilder.options.retrieveOption(setOffStateDescriptionOnRAndAbove.h_, null) != null
            ) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
            // Built from the options gathered on analysisBuilder, so every option must be set
            // before this line.
            val imageAnalysisUseCase = onTextChanged(
                getTargetCheckedState(getThumbDrawable.from(analysisBuilder.options))
            )
            
            // Detections are delivered on the main thread, the same thread that changes isStarted.
            imageAnalysisUseCase.write(
                mainExecutor,
                analyzer
            )
            
            val cameraSelector = setTextAppearance.backCamera
            
            try {
                // Unbind all previous use cases
                cameraProvider?.unbindAll()
                
                // Bind use cases to the scanner's own lifecycle owner
                cameraProvider?.read(
                    lifecycleOwner,
                    cameraSelector,
                    null,
                    Collections.emptyList(),
                    previewUseCase,
                    imageAnalysisUseCase
                )
                
                // Show the preview in the view's PreviewView, if there is one
                previewUseCase.setSurfaceProvider(view?.getPreviewView()?.surfaceProvider)
                
            } catch (exc: Exception) {
                // Camera binding failures are ignored
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Only unbinds the camera; isStarted and the lifecycle owner's state are left unchanged.
     */
    override fun stopCamera() {
        // Unbind all use cases
        cameraProvider?.unbindAll()
    }

    override fun startScanning() {
        // Without this guard a second call would send ON_START again to an owner that is already
        // started.
        if (isStarted) {
            return
        }

        isStarted = true

        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun stopScanning() {
        if (!isStarted) {
            return
        }

        // The flag is cleared before ON_STOP, so callbacks that arrive during the stop are
        // ignored.
        isStarted = false

        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // The view is told only about real transitions, because a second stop returns early above.
        view?.onStopped()
    }

    override fun formatPrice(price: BigDecimal): String {
        val symbols = DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = '.'
        }
        // Two decimals are always shown, and DecimalFormat rounds half-even; for example 1234567.5
        // gives 1,234,567.50 and 2.345 gives 2.34. The grouping mark comes from the default
        // locale.
        val formatter = DecimalFormat("###,###,##0.00", symbols)
        return formatter.format(price)
    }

    override fun onShowScannerEvent(event: ShowScannerEvent) {
        // A missing total is shown as 0.
        view?.showTotalPrice(event.itemsTotalPrice ?: BigDecimal.ZERO)
        // A null or zero count hides the total, while a count of 3 shows it.
        if ((event.itemsTotalCount ?: 0) > 0) {
            view?.setTotalPriceVisibility(View.VISIBLE)
        } else {
            view?.setTotalPriceVisibility(View.GONE)
        }
    }

    private fun onScanned(barcode: String) {
        if (!isStarted) {
            return
        }

        // This clears isStarted, so a later frame that finds the same barcode returns at the guard
        // above. It also calls view.onStopped before onBarcodeDetected.
        stopScanning()

        view?.onBarcodeDetected()

        // Beep when a barcode is detected (full volume, 150ms)
        val toneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100)
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        // Release the ToneGenerator once the 150ms tone has played to prevent resource leaks.
        Handler(Looper.getMainLooper()).postDelayed({
            toneGenerator.release()
        }, 150)

        // The barcode reaches the view after the tone has started.
        view?.showBarcode(barcode)
    }

    private fun onScannerReady() {
        if (!isStarted) {
            return
        }

        // Forwarded only while scanning, matching the guard in onScanned.
        view?.onScannerReady()
    }

    companion object {
        private val TAG: String = javaClass.simpleName
    }
}

/*
 * Wires the scanner screen to its presenter. On view creation it gives the presenter this view and
 * the basket's totals from the arguments. It then starts the camera and scanning if camera
 * permission is held, and asks for permission otherwise. The presenter calls back to show or hide
 * the hint and the total, and to deliver a barcode. That barcode is published to the other
 * fragments before the screen pops itself. Tearing down the view stops scanning, then the camera.
 */
package com.bp.mobile.bpme.scanandgo.ui.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.BarcodeScannerContract
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent
import o.publishScannedBarcode
import java.math.BigDecimal

/**
 * The Scan & Go barcode scanner (the page's "showScanner"): the back camera's preview with the basket's total; the
 * first barcode found goes back to the Scan & Go page (`scanandgo.publish.responseBarcode({"barcode": ...})`) and the
 * scanner closes.
 */
class BarcodeScannerFragment : BaseFragment<BarcodeScannerContract.Presenter>(), BarcodeScannerContract.View {

    override fun getPresenter(): BarcodeScannerContract.Presenter = BarcodeScannerPresenterImpl(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_barcode_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        view.findViewById<View>(R.id.barcode_scanner_close).setOnClickListener { parentFragmentManager.popBackStack() }
        val args = requireArguments()
        // The price is stored as a plain string and rebuilt here as a BigDecimal. A missing price
        // stays null, while a missing count reads as 0.
        basePresenter.onShowScannerEvent(ShowScannerEvent(args.getString(TOTAL_PRICE)?.let(::BigDecimal), args.getInt(TOTAL_COUNT)))
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            start()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if (requestCode != CAMERA_REQUEST) return
        // An empty result, as when the permission request is interrupted, or a denial closes the
        // scanner.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) start() else parentFragmentManager.popBackStack()
    }

    private fun start() {
        basePresenter.startCamera()
        basePresenter.startScanning()
    }

    override fun onDestroyView() {
        // Scanning stops before the camera, the reverse of the order in start.
        basePresenter.stopScanning()
        basePresenter.stopCamera()
        super.onDestroyView()
    }

    /**
     * This is null once the fragment's view is gone, so the presenter gets no preview after
     * teardown.
     */
    override fun getPreviewView(): PreviewView? = view?.findViewById(R.id.barcode_scanner_preview)

    override fun onScannerReady() {
        view?.findViewById<View>(R.id.barcode_scanner_hint)?.visibility = View.VISIBLE
    }

    override fun onBarcodeDetected() {
        view?.findViewById<View>(R.id.barcode_scanner_hint)?.visibility = View.GONE
    }

    override fun onStopped() {}

    override fun showBarcode(barcode: String) {
        // The barcode goes to the fragments still held by the parent's manager before this one
        // leaves the back stack.
        publishScannedBarcode(parentFragmentManager.fragments, barcode)
        parentFragmentManager.popBackStack()
    }

    override fun showTotalPrice(price: BigDecimal) {
        // A dollar sign is put before the presenter's formatted price.
        view?.findViewById<TextView>(R.id.barcode_scanner_total)?.text = "$" + basePresenter.formatPrice(price)
    }

    override fun setTotalPriceVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.barcode_scanner_total)?.visibility = visibility
    }

    companion object {
        private const val TOTAL_PRICE = "itemsTotalPrice"
        private const val TOTAL_COUNT = "itemsTotalCount"
        private const val CAMERA_REQUEST = 12

        @JvmStatic
        fun newInstance(event: ShowScannerEvent?) = BarcodeScannerFragment().apply {
            arguments = Bundle().apply {
                // toPlainString keeps the price out of exponent notation, e.g. 1E+1 is stored as
                // "10", so the BigDecimal rebuilt in onViewCreated has the same value.
                putString(TOTAL_PRICE, event?.itemsTotalPrice?.toPlainString())
                putInt(TOTAL_COUNT, event?.itemsTotalCount ?: 0)
            }
        }
    }
}

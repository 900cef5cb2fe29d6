/*
 * Builds Android bitmaps from a size, an integer format, an alpha flag and a ColorSpaceSpec.
 * createBitmap converts the format through getAndroidGraphicsFormat and the spec through the
 * colorSpace extension, then passes both to Bitmap.createBitmap with null display metrics.
 */
package app

import android.graphics.Bitmap
import android.graphics.ColorSpace

internal object BitmapHelper {
    /**
     * The createBitmap overload that takes a ColorSpace needs API 26 or later, so the API-level
     * lint warning is suppressed here.
     */
    @Suppress("NewApi")
    @JvmStatic
    fun createBitmap(
        width: Int,
        height: Int,
        format: Int,
        hasAlpha: Boolean,
        colorSpace: ColorSpaceSpec
    ): Bitmap {
        return Bitmap.createBitmap(
            null,
            width,
            height,
            format.getAndroidGraphicsFormat(),
            hasAlpha,
            colorSpace.colorSpace()
        )
    }

    @JvmStatic
    fun ColorSpaceSpec.colorSpace(): ColorSpace {
        // Compares this spec by equality against each catalog entry in order; any spec not listed
        // falls back to SRGB instead of failing.
        val androidColorSpace = when (this) {
            ColorSpaceCatalog.srgb() -> ColorSpace.Named.SRGB
            ColorSpaceCatalog.aces() -> ColorSpace.Named.ACES
            ColorSpaceCatalog.acescg() -> ColorSpace.Named.ACESCG
            ColorSpaceCatalog.adobeRgb() -> ColorSpace.Named.ADOBE_RGB
            ColorSpaceCatalog.bt2020() -> ColorSpace.Named.BT2020
            ColorSpaceCatalog.bt709() -> ColorSpace.Named.BT709
            ColorSpaceCatalog.cieLab() -> ColorSpace.Named.CIE_LAB
            ColorSpaceCatalog.cieXyz() -> ColorSpace.Named.CIE_XYZ
            ColorSpaceCatalog.dciP3() -> ColorSpace.Named.DCI_P3
            ColorSpaceCatalog.displayP3() -> ColorSpace.Named.DISPLAY_P3
            ColorSpaceCatalog.extendedSrgb() -> ColorSpace.Named.EXTENDED_SRGB
            ColorSpaceCatalog.linearExtendedSrgb() -> ColorSpace.Named.LINEAR_EXTENDED_SRGB
            ColorSpaceCatalog.linearSrgb() -> ColorSpace.Named.LINEAR_SRGB
            ColorSpaceCatalog.ntsc1953() -> ColorSpace.Named.NTSC_1953
            ColorSpaceCatalog.proPhotoRgb() -> ColorSpace.Named.PRO_PHOTO_RGB
            ColorSpaceCatalog.smpteC() -> ColorSpace.Named.SMPTE_C
            else -> ColorSpace.Named.SRGB
        }

        // ColorSpace.get returns the platform's shared instance for the named space.
        return ColorSpace.get(androidColorSpace)
    }
}

/*
 * Holds the settings of one image request and defines value equality over them. copy gives a new
 * instance that differs only in the bitmap config. equals and hashCode take in every field, so two
 * instances count as equal only when all their settings match.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import okhttp3.Headers

internal class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: ImageScale,
    val precision: ImagePrecision,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val allowBackgroundHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val nonce: Nonce,
    var parameters: Parameters,
    var memoryCachePolicy: CachingPolicy,
    val diskCachePolicy: CachingPolicy,
    val networkCachePolicy: CachingPolicy,
) {

    /**
     * parameters and memoryCachePolicy are vars, so the copy gets the values they hold at call
     * time; reassigning them later on this instance does not change the copy.
     */
    fun copy(config: Bitmap.Config): ImageRequestOptions {
        return ImageRequestOptions(
            context,
            config,
            colorSpace,
            scale,
            precision,
            allowConversionToBitmap,
            allowHardware,
            allowBackgroundHardware,
            diskCacheKey,
            headers,
            nonce,
            parameters,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
        )
    }

    override fun equals(other: Any?): Boolean {
        // After the same-reference shortcut, every field must match; precision and the three
        // caching policies are compared by reference (===), not by equals, so equal but distinct
        // instances of them make the whole comparison false.
        if (this === other) return true
        // The color space is only compared where the platform supports it.
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || colorSpace == other.colorSpace) &&
            scale == other.scale &&
            precision === other.precision &&
            allowConversionToBitmap == other.allowConversionToBitmap &&
            allowHardware == other.allowHardware &&
            allowBackgroundHardware == other.allowBackgroundHardware &&
            diskCacheKey == other.diskCacheKey &&
            headers == other.headers &&
            nonce == other.nonce &&
            parameters == other.parameters &&
            memoryCachePolicy === other.memoryCachePolicy &&
            diskCachePolicy === other.diskCachePolicy &&
            networkCachePolicy === other.networkCachePolicy
    }

    /**
     * Folds the fields in a fixed order with the usual 31 multiplier; a null colorSpace or
     * diskCacheKey adds 0, and overflow wraps silently as Int arithmetic does. For example,
     * running hashes of 3 and then a field hash of 5 give 31 * 3 + 5 = 98.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowBackgroundHardware.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}

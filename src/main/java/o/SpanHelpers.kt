/*
 * Turns encoded style identifiers into Android text spans over a start–end range of a Spannable,
 * each set exclusive-exclusive so text typed at either edge does not take the span. ItemIdCodec
 * splits size identifiers into a kind and a payload. KindMatcher then picks either a
 * provider-backed absolute size or a payload-scaled relative size.
 */
package o

import android.os.Build
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

import kotlin.math.roundToInt

/**
 * For kind typeB the payload is a multiplier, so a payload of 1.5 with baseSize 12 yields 18; any
 * other kind yields NaN rather than a size.
 */
fun resolveSize(itemId: Long, baseSize: Float, sizeProvider: SizeProvider): Float {
    return when (ItemIdCodec.kindOf(itemId)) {
        KindMatcher.typeA() -> sizeProvider.sizeOf(itemId)
        KindMatcher.typeB() -> ItemIdCodec.payloadOf(itemId) * baseSize
        else -> Float.NaN
    }
}

fun applyBackgroundColor(text: Spannable, backgroundId: Long, start: Int, end: Int) {
    // An identifier equal to SpanKey.empty() means no color, so no span is added.
    if (backgroundId != SpanKey.empty()) {
        text.setSpan(
            BackgroundColorSpan(SpanColor.colorOf(backgroundId)),
            start, end, SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun applyForegroundColor(text: Spannable, foregroundId: Long, start: Int, end: Int) {
    if (foregroundId != SpanKey.empty()) {
        text.setSpan(
            ForegroundColorSpan(SpanColor.colorOf(foregroundId)),
            start, end, SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun applyLocale(lar: Spannable, pathId: DecorationList?, start: Int, end: Int) {
    if (pathId != null) {
        val localeSpan =
            if (Build.VERSION.SDK_INT >= 24) {
                ScrollStep.extract(pathId)
            } else {
                val entry = if (pathId.isEmpty()) LocaleEntry.current() else pathId.items[0]
                LocaleSpan((entry.tabInfo!! as LocaleHolder).locale)
            }
        lar.setSpan(localeSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun applySize(text: Spannable, dimensionId: Long, sizeProvider: SizeProvider, start: Int, end: Int) {
    // typeA becomes an AbsoluteSizeSpan in pixels, since false means not dip, and typeB becomes a
    // RelativeSizeSpan from the payload; other kinds add no span.
    when (ItemIdCodec.kindOf(dimensionId)) {
        KindMatcher.typeA() -> {
            val spanSize = sizeProvider.sizeOf(dimensionId)
            text.setSpan(
                AbsoluteSizeSpan(spanSize.roundToInt(), false),
                start, end, SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        KindMatcher.typeB() -> {
            val spanSize = ItemIdCodec.payloadOf(dimensionId)
            text.setSpan(
                RelativeSizeSpan(spanSize),
                start, end, SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

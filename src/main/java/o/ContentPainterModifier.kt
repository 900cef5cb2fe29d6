/*
 * Measures and draws a painter scaled into its available space. The measuring method turns
 * incoming constraints into new ones from the painter's intrinsic size and computeScaledSize,
 * measures the child with them and places it at the origin through LayerBlock. The drawing method
 * scales the painter to the draw size, shifts by the alignment offset, draws, shifts back and
 * continues with scope.read(). Both passes share computeScaledSize, so measured and drawn sizes
 * follow one rule. Before comparing the five constructor values, equals runs a reflective check
 * whose results are cached in static fields, and the companion's tables and key feed the name
 * decoders it uses.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The superclass gets a PainterModifierInspector built from the same five values only when
 * computeHorizontalScrollExtent.read() is true, otherwise whatever its other call returns; the
 * values are read-only, so equals and hashCode stay stable for the object's lifetime.
 */
class ContentPainterModifier(private val painter: requireFragmentManager, private val alignment: DrawerLayout, private val contentScale: `FragmentTabHost$SavedState$1`, private val alpha: Float, private val colorFilter: getView?) : collectInitialPrefetchPositions(if (computeHorizontalScrollExtent.read()) PainterModifierInspector(painter, alignment, contentScale, alpha, colorFilter) else computeHorizontalScrollExtent.`MediaBrowserCompat$CustomActionResultReceiver`()), WrongFragmentContainerViolation, createFragmentContainer {
    public override fun read(measure: onActivityStarted, measurable: FullLifecycleObserverAdapter, constraints: Long): onActivityStopped {
        // When both fixed flags are true the incoming constraints are used unchanged and the
        // painter's size is never consulted.
        val hasFixedWidth: Boolean = stopNestedScroll.`MediaBrowserCompat$ItemReceiver`(constraints)
        val hasFixedHeight: Boolean = stopNestedScroll.write(constraints)
        var newConstraints = constraints
        if (!hasFixedWidth || !hasFixedHeight) {
            val hasBoundedWidth: Boolean = stopNestedScroll.RemoteActionCompatParcelizer(newConstraints)
            // isBounded is true only when both checks on the constraints pass; it decides whether
            // the constraints can be rebuilt from their own upper values.
            val isBounded = hasBoundedWidth && stopNestedScroll.read(newConstraints)

            val intrinsicSize = this.painter.read()
            // An intrinsic size equal to the getFocusedView.RemoteActionCompatParcelizer.write()
            // constant means the painter reports no size; bounded constraints are then rebuilt
            // from the values read by the SearchResultReceiver and MediaDescriptionCompat helpers,
            // and unbounded ones stay as they are.
            if (intrinsicSize == getFocusedView.RemoteActionCompatParcelizer.write()) {
                if (isBounded) {
                    newConstraints = stopNestedScroll.write(
                        newConstraints,
                        stopNestedScroll.`MediaBrowserCompat$SearchResultReceiver`(newConstraints),
                        0,
                        stopNestedScroll.MediaDescriptionCompat(newConstraints),
                        0,
                        10
                    )
                }
            } else {
                val width: Float
                val height: Float
                // With bounded constraints and one fixed side, the target box is taken straight
                // from the constraints rather than from the painter, so the scale step fits the
                // painter into that box.
                if (isBounded && (hasFixedWidth || hasFixedHeight)) {
                    width = stopNestedScroll.`MediaBrowserCompat$SearchResultReceiver`(newConstraints).toFloat()
                    height = stopNestedScroll.MediaDescriptionCompat(newConstraints).toFloat()
                } else {
                    val intrinsicWidth = getFocusedView.`MediaBrowserCompat$CustomActionResultReceiver`(intrinsicSize)
                    val intrinsicHeight = getFocusedView.write(intrinsicSize)
                    // A finite intrinsic width goes through the interactionConverter$2 helper with
                    // the constraints; an infinite or NaN width falls back to the value from the
                    // MediaItem helper. Height follows the same rule, so a painter with width
                    // Infinity and height 40 still gets a usable width.
                    width = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                        `ApptentiveDefaultClient$interactionConverter$2`.read(newConstraints, intrinsicWidth)
                    } else {
                        stopNestedScroll.`MediaBrowserCompat$MediaItem`(newConstraints).toFloat()
                    }
                    height = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                        `ApptentiveDefaultClient$interactionConverter$2`.write(newConstraints, intrinsicHeight)
                    } else {
                        stopNestedScroll.`MediaBrowserCompat$MediaItem$1`(newConstraints).toFloat()
                    }
                }
                // Width and height are packed into one Long as raw float bits, width in the high
                // 32 bits and height in the low 32; for example 100f (0x42C80000) and 50f
                // (0x42480000) give 0x42C8000042480000.
                val scaledSize = computeScaledSize(getFocusedView.read((width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffffL)))
                val scaledWidth = getFocusedView.`MediaBrowserCompat$CustomActionResultReceiver`(scaledSize)
                val scaledHeight = getFocusedView.write(scaledSize)
                // Math.round(Float.NaN) returns 0, so without this check a NaN scale result would
                // quietly become a zero size; the same guard protects the height below.
                if (scaledWidth.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                // getExpirationYear.read takes the rounded width together with the lower and upper
                // values read from the constraints, so a scaled width of 123.6 becomes 124 before
                // it is bounded.
                val constrainedWidth: Int = getExpirationYear.read(Math.round(scaledWidth), stopNestedScroll.`MediaBrowserCompat$MediaItem`(newConstraints), stopNestedScroll.`MediaBrowserCompat$SearchResultReceiver`(newConstraints))
                if (scaledHeight.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                // The bounded width and height are written into two size slots of the constraints;
                // the other arguments pass through to stopNestedScroll.write unchanged.
                newConstraints = stopNestedScroll.write(newConstraints, constrainedWidth, 0, getExpirationYear.read(Math.round(scaledHeight), stopNestedScroll.`MediaBrowserCompat$MediaItem$1`(newConstraints), stopNestedScroll.MediaDescriptionCompat(newConstraints)), 0, 10)
            }
        }
        // The child is measured once, with the final constraints; its two dimensions become the
        // size reported back, and LayerBlock places it at offset 0,0.
        val placeable: LiveData = measurable.read(newConstraints)
        return onActivityStarted.IconCompatParcelizer(measure, placeable.write_3, placeable.`MediaBrowserCompat$CustomActionResultReceiver`, null, LayerBlock(placeable), 4, null)
    }

    // Scales the painter's intrinsic size (falling back to the destination for unknown dimensions) by the content scale
    private fun computeScaledSize(dstSize: Long): Long {
        // When getFocusedView.MediaDescriptionCompat is true for dstSize, the constant from
        // getFocusedView.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer() is returned
        // without consulting the painter or contentScale.
        if (getFocusedView.MediaDescriptionCompat(dstSize)) {
            return getFocusedView.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer()
        }
        val intrinsicSize = this.painter.read()
        // A painter with no intrinsic size is drawn at the destination size, unscaled.
        if (intrinsicSize == getFocusedView.RemoteActionCompatParcelizer.write()) {
            return dstSize
        }
        val intrinsicWidth: Float = getFocusedView.`MediaBrowserCompat$CustomActionResultReceiver`(intrinsicSize)
        // Each side falls back independently: intrinsic (Infinity, 40) in a destination of (200,
        // 100) gives a source of (200, 40).
        val srcWidth: Float = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
            intrinsicWidth
        } else {
            getFocusedView.`MediaBrowserCompat$CustomActionResultReceiver`(dstSize)
        }
        val intrinsicHeight: Float = getFocusedView.write(intrinsicSize)
        val srcHeight: Float = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
            intrinsicHeight
        } else {
            getFocusedView.write(dstSize)
        }
        val srcSize: Long = getFocusedView.read((srcWidth.toBits().toLong() shl 32) or (srcHeight.toBits().toLong() and 0xffffffffL))
        // contentScale.write computes a factor from both source and destination, and
        // hasObservers.write applies it to the source size, so the result depends on both sizes.
        return hasObservers.write(srcSize, this.contentScale.write(srcSize, dstSize))
    }

    public override fun IconCompatParcelizer(scope: performPrepareOptionsMenu) {
        val scaledSize = computeScaledSize(scope.`MediaBrowserCompat$MediaItem`())
        // Both the scaled painter size and the scope size go through the same
        // interactionConverter$2 conversion before alignment computes the offset, together with
        // scope.write().
        val offset = this.alignment.IconCompatParcelizer(`ApptentiveDefaultClient$interactionConverter$2`.`MediaBrowserCompat$CustomActionResultReceiver`(scaledSize), `ApptentiveDefaultClient$interactionConverter$2`.`MediaBrowserCompat$CustomActionResultReceiver`(scope.`MediaBrowserCompat$MediaItem`()), scope.write())
        // The single offset value is split into x and y by the two stopScroll helpers.
        val offsetX: Int = stopScroll.RemoteActionCompatParcelizer(offset)
        val offsetY: Int = stopScroll.`MediaBrowserCompat$CustomActionResultReceiver`(offset)
        // The scope must also be a performResume; any other implementation throws
        // ClassCastException here.
        val drawScope: performResume = scope as performResume
        val dx: Float = offsetX.toFloat()
        val dy: Float = offsetY.toFloat()
        // Translating by the offset moves the painter's origin, so an offset of (10, 20) draws it
        // shifted by 10 and 20.
        drawScope.IconCompatParcelizer().RemoteActionCompatParcelizer().IconCompatParcelizer(dx, dy)
        this.painter.write(drawScope, scaledSize, this.alpha, this.colorFilter)
        // The opposite translation restores the canvas, so drawing after the painter, including
        // scope.read(), is not shifted by the alignment offset.
        drawScope.IconCompatParcelizer().RemoteActionCompatParcelizer().IconCompatParcelizer(-dx, -dy)
        scope.read()
    }

    public override fun equals(other: Any?): Boolean {
        // Runtime integrity check: reuses the cached results while they are fresh, otherwise
        // recomputes and caches them, then reports when the two recorded values differ
        val checkResults: Array<*>? = run check@{
            // Cached results count as fresh only while a static long field, found by class lookup
            // and a decoded member name, holds something other than -1 whose sum with 1857 is at
            // least the current reading of a reflectively called static clock method.
            val cacheFresh: Boolean = try {
                val timestampClass = keySet.RemoteActionCompatParcelizer(TextUtils.indexOf("", "", 0) + 34, (View.MeasureSpec.getMode(0) + 10499).toChar(), Color.blue(0) + 119) as Class<*>
                val timestampSeed = (memberNameSeed or 0x24).toByte()
                val timestampOffset = (-memberNameTable[31]).toByte()
                val timestampLength = memberNameTable[19]
                val timestampName = arrayOfNulls<Any>(1)
                decodeMemberName(timestampSeed, timestampOffset, timestampLength.toInt(), timestampName)
                val timestamp = timestampClass.getField(timestampName[0] as String).getLong(null)
                if (timestamp == -1L) {
                    false
                } else {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(View.MeasureSpec.getSize(0), charArrayOf(), clockMethodName)
                    timestamp + 1857L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure in this lookup surfaces as a RuntimeException with no cause
                // attached.
                throw RuntimeException()
            }
            // On the fresh path the stored results array is returned without recomputing anything.
            if (cacheFresh) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cachedClass = keySet.RemoteActionCompatParcelizer(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 33,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10498).toChar(),
                    119 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                ) as Class<*>
                val cachedSeed = memberNameTable[19]
                val cachedName = arrayOfNulls<Any>(1)
                // These decoder arguments match the ones used when storing results further down,
                // so the field read here is the one written there.
                decodeMemberName(cachedSeed, cachedSeed, (cachedSeed.toInt() or 0x19).toByte().toInt(), cachedName)
                return@check cachedClass.getField(cachedName[0] as String).get(null) as Array<*>
            }

            // Recompute path: a Context comes from a decoded class and static method, the
            // application context is preferred, and a null context ends the check with null so the
            // comparison below is skipped.
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val contextClassName = arrayOfNulls<Any>(1)
            decodeString(if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1, charArrayOf(), contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), contextMethodName)
            var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return@check null
            }
            // An int identity for this object comes from a decoded static method that takes the
            // object as its only argument.
            val identity: Int = try {
                val identityArgs = arrayOf<Any?>(this)
                val classSeed = (-checkNameTable[5]).toByte()
                val classLength = (classSeed - 1).toByte()
                val hashClassName = arrayOfNulls<Any>(1)
                decodeCheckName(classSeed.toShort(), classLength, classLength, hashClassName)
                val hashClass = Class.forName(hashClassName[0] as String)
                val methodSeed = (checkNameTable[5] + 1).toByte()
                val methodOffset = (-checkNameTable[5]).toByte()
                val hashMethodName = arrayOfNulls<Any>(1)
                decodeCheckName(methodSeed.toShort(), methodOffset, (methodOffset - 1).toByte(), hashMethodName)
                // Unlike the compute and report methods, this method is looked up by name on every
                // call rather than cached.
                hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, *identityArgs) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap thrown exceptions, so the cause is rethrown when present
                // to keep the original exception type.
                throw e.cause ?: e
            }
            val results: Array<*> = try {
                val computeArgs = arrayOfNulls<Any>(2)
                computeArgs[1] = identity
                computeArgs[0] = context
                // Resolved Method objects are cached in the keySet map under fixed int keys; the
                // first call looks the method up and stores it, and later calls reuse it.
                var computeMethod = keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.get(-1701167787)
                if (computeMethod == null) {
                    val computeClass = keySet.RemoteActionCompatParcelizer(34 - (ViewConfiguration.getPressedStateDuration() shr 16), (10499 - Color.green(0)).toChar(), Gravity.getAbsoluteGravity(0, 0) + 119) as Class<*>
                    val computeSeed = (memberNameSeed and 7).toByte()
                    val computeOffset = (-memberNameTable[51]).toByte()
                    val computeName = arrayOfNulls<Any>(1)
                    decodeMemberName(computeSeed, computeOffset, computeOffset.toInt(), computeName)
                    computeMethod = computeClass.getMethod(computeName[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                    keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.put(-1701167787, computeMethod)
                }
                (computeMethod as Method).invoke(null, *computeArgs) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val resultsClass = keySet.RemoteActionCompatParcelizer(33 - TextUtils.lastIndexOf("", '0'), (Color.green(0) + 10499).toChar(), Color.argb(0, 0, 0, 0) + 119) as Class<*>
            val resultsSeed = memberNameTable[19]
            val resultsName = arrayOfNulls<Any>(1)
            decodeMemberName(resultsSeed, resultsSeed, (resultsSeed.toInt() or 0x19).toByte().toInt(), resultsName)
            // The new results go into the same static field that the fresh path reads.
            resultsClass.getField(resultsName[0] as String).set(null, results)
            val now: Long = try {
                val uptimeMillis = SystemClock.uptimeMillis()
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val holderNameLength = 34 - Drawable.resolveOpacity(0, 0)
            val holderNameKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10499).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val timestampClass = keySet.RemoteActionCompatParcelizer(holderNameLength, holderNameKey, (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 119) as Class<*>
            // These decoder arguments are the same as the timestamp read at the top, so both refer
            // to one field.
            val timestampSeed = (memberNameSeed or 0x24).toByte()
            val table = memberNameTable
            val timestampOffset = (-table[31]).toByte()
            val timestampLength = table[19]
            val timestampName = arrayOfNulls<Any>(1)
            decodeMemberName(timestampSeed, timestampOffset, timestampLength.toInt(), timestampName)
            // Storing the clock reading here restarts the freshness window, so the next call
            // within it reuses the results just stored.
            timestampClass.getField(timestampName[0] as String).set(null, now)
            results
        }
        if (checkResults != null) {
            // Each result slot is an IntArray whose first element is compared; index 1 is treated
            // as expected and index 0 as actual, and a match skips reporting.
            val expected = (checkResults[1] as IntArray)[0]
            val actual = (checkResults[0] as IntArray)[0]
            if (actual != expected) {
                val report = entrySet(actual, expected, 4)
                onYesButton.read(report)
                // The code keeps the high 32 bits of the report value and sets bits 32 and 34: for
                // example 0x0000000700000000 becomes 7 and then 0x500000007.
                val reportCode = report.`RatingCompat$1`() shr 32 and 0xffffffffL or 0x500000000L
                val reporter: Any? = try {
                    // The reporter object comes from a no-argument static method named
                    // IconCompatParcelizer, cached under its own key like the other methods.
                    var reporterMethod = keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.get(132409889)
                    if (reporterMethod == null) {
                        reporterMethod = (keySet.RemoteActionCompatParcelizer(17 - (ViewConfiguration.getDoubleTapTimeout() shr 16), (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 1239 - View.resolveSizeAndState(0, 0, 0)) as Class<*>).getMethod("IconCompatParcelizer")
                        keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.put(132409889, reporterMethod)
                    }
                    (reporterMethod as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val messages: List<String> = report.write
                try {
                    // The report call receives the fixed int 1339725993, the combined code, the
                    // report's message list and a null string, in that argument order.
                    val reportArgs = arrayOfNulls<Any>(4)
                    reportArgs[3] = null
                    reportArgs[2] = messages
                    reportArgs[1] = reportCode
                    reportArgs[0] = 1339725993
                    var reportMethod = keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.get(1767713083)
                    if (reportMethod == null) {
                        reportMethod = (keySet.RemoteActionCompatParcelizer(14 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), TextUtils.indexOf("", '0') + 1226) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.put(1767713083, reportMethod)
                    }
                    (reportMethod as Method).invoke(reporter, *reportArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The ordinary comparison runs only after the check finishes without throwing, and the
        // check's outcome does not change its result.
        if (this === other) {
            return true
        }
        if (other !is ContentPainterModifier) {
            return false
        }
        if (!(this.painter == other.painter)) {
            return false
        }
        if (!(this.alignment == other.alignment)) {
            return false
        }
        if (!(this.contentScale == other.contentScale)) {
            return false
        }
        // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // Float.hashCode used in hashCode.
        if (!(this.alpha.equals(other.alpha)))
            return false
        else if (!(this.colorFilter == other.colorFilter)) {
            return false
        }
        return true
    }

    /**
     * Combines the same five values as equals with the multiplier 31; a null colorFilter
     * contributes 0.
     */
    public override fun hashCode(): Int {
        var result = this.painter.hashCode()
        result = 31 * result + this.alignment.hashCode()
        result = 31 * result + this.contentScale.hashCode()
        result = 31 * result + this.alpha.hashCode()
        val colorFilter = this.colorFilter
        return 31 * result + (if (colorFilter == null) 0 else colorFilter.hashCode())
    }

    public override fun toString(): String {
        return ((((((("ContentPainterModifier(painter=" + this.painter) + ", alignment=") + this.alignment) + ", contentScale=") + this.contentScale) + ", alpha=") + this.alpha) + ", colorFilter=" + this.colorFilter + ')'
    }

    /**
     * Static state read by the decoders below; the tables are indexed by computed positions, so
     * their contents and the seeds passed by callers must stay in step.
     */
    companion object {
        @JvmField
        val helperNameTable = byteArrayOf()

        @JvmField
        val helperNameSeed = 229

        @JvmField
        val memberNameTable = byteArrayOf()

        @JvmField
        val memberNameSeed = 11

        private var checkNameTable: ByteArray = byteArrayOf()

        @JvmField
        val checkNameSeed = 77

        /**
         * stringKey is passed to the per-character helper as is and, XORed with a constant, to
         * getMessagingPushPayload.read.
         */
        private var stringKey: Long = -183564140237992331L

        // Decodes an obfuscated string, deciphering each character through reflectively loaded helpers
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // payload carries the loop index in read and the derived offset in
            // IconCompatParcelizer; only the advance helper called at the end of each pass can
            // move read forward, so the loop relies on it to end.
            val payload = getMessagingPushPayload()
            val chars = getMessagingPushPayload.read(stringKey xor 0x23866a01b5cf364dL, encoded, seed)
            // Decoding starts at index 4 and each char there or later is XORed with prefix char
            // index % 4 before the helper call, so index 6 uses char 2.
            payload.read = 4
            while (payload.read < chars.size) {
                payload.IconCompatParcelizer = payload.read - 4
                val position = payload.read
                val mixed = (chars[payload.read].code xor chars[payload.read % 4].code).toLong()
                val offset = payload.IconCompatParcelizer.toLong()
                val key = stringKey
                val decoded: Char = try {
                    val decodeArgs = arrayOfNulls<Any>(3)
                    decodeArgs[2] = key
                    decodeArgs[1] = offset
                    decodeArgs[0] = mixed
                    var decodeMethod = keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.get(-1788090673)
                    if (decodeMethod == null) {
                        val helperClass = keySet.RemoteActionCompatParcelizer(Color.green(0) + 3, TextUtils.getOffsetAfter("", 0).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 153) as Class<*>
                        val nameSeed: Byte = -1
                        val nameLength = (nameSeed + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // With lengthSeed 0 the computed name length is 1, so
                        // decodeHelperMethodName returns after the first byte without reading its
                        // table.
                        decodeHelperMethodName(nameSeed, nameLength.toInt(), nameLength, methodName)
                        decodeMethod = helperClass.getMethod(methodName[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.put(-1788090673, decodeMethod)
                    }
                    (decodeMethod as Method).invoke(null, *decodeArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val advanceArgs = arrayOfNulls<Any>(2)
                    advanceArgs[1] = payload
                    advanceArgs[0] = payload
                    var advanceMethod = keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.get(-537256561)
                    if (advanceMethod == null) {
                        val helperClass = keySet.RemoteActionCompatParcelizer(Color.red(0) + 3, (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), android.os.Process.getGidForName("") + 988) as Class<*>
                        val nameSeed: Byte = -1
                        val nameValue = (-nameSeed).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeHelperMethodName(nameSeed, nameValue.toInt(), (nameValue - 1).toByte(), methodName)
                        advanceMethod = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        keySet.`MediaSessionCompat$ResultReceiverWrapper$1`.put(-537256561, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-char prefix is dropped: the result holds the chars from index 4 to the end.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a member name from memberNameTable
        private fun decodeMemberName(positionSeed: Byte, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
            // The length is 45 - lengthSeed, reading starts after 50 - positionSeed and the first
            // byte is valueSeed + 73; each later byte is the previous one minus the next table
            // entry minus 15, so valueSeed 10 gives 83 and a next entry of -20 gives 88.
            val table = memberNameTable
            var value = valueSeed + 73
            val length = 45 - lengthSeed
            var position = 50 - positionSeed
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (table == null) {
                value = position + -last - 15
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + -table[position] - 15
            }
        }

        // Decodes a helper method name from helperNameTable
        private fun decodeHelperMethodName(positionSeed: Byte, valueSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
            // The first byte is 118 - valueSeed, the length is 1 - 3 * lengthSeed and reading
            // starts after positionSeed + 4; each later byte subtracts the next table entry, and
            // lengthSeed -2 gives a length of 7.
            val table = helperNameTable
            var value = 118 - valueSeed
            var position = positionSeed + 4
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (table == null) {
                value = position + -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val current = table[position]
                index++
                value += -current
            }
        }

        // Decodes a class or method name used by the integrity check from checkNameTable
        private fun decodeCheckName(valueSeed: Short, positionSeed: Byte, lengthSeed: Byte, out: Array<Any?>) {
            // Reading starts after 18 - 15 * positionSeed, the length is 16 - 3 * lengthSeed and
            // the first byte is valueSeed + 105; each later byte adds the next table entry plus 2,
            // so lengthSeed 2 gives 10 bytes.
            var position = 18 - positionSeed * 15
            val length = 16 - lengthSeed * 3
            val table = checkNameTable
            var value = valueSeed + 105
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                value = position + value + 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + table[position] + 2
                index = next
            }
        }
    }
}

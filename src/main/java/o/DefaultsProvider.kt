/*
 * Runs a chain of startup checks from a content provider's onCreate and reports each one that
 * fails. Every class and method name is built at run time by the companion's decoders, and each
 * reflective lookup is stored in ClassCache.methodCache under an int key, so later calls skip the
 * lookup. Each check first reads a timestamp from a static field and reuses its stored result
 * array while that time is recent; otherwise it calls a check method, stores the new array and
 * then the current time. A check fails when the first ints of results[0] and results[1] differ; a
 * CheckResult is then handed to ResultRecorder and passed to a reporter object. The query and
 * write methods do nothing, so onCreate is the provider's only behavior.
 */
package o

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method

/**
 * Provider whose work all happens in onCreate; insert, query, update, delete and getType return
 * null or zero for every input, so any caller of its URIs gets no data and no rows changed.
 */
class DefaultsProvider : ContentProvider() {

    /**
     * Runs an optional reporter setup and then nine checks in a fixed order. Any reflective
     * failure or exception from a called method leaves onCreate at once, so later checks do not
     * run. A check whose stale path finds no Context ends quietly and the next one starts, except
     * for the last check, which returns false. Both return statements give false.
     */
    override fun onCreate(): Boolean {
        // Passed as the trailing Int argument to the check methods of the first three checks;
        // changing it alters what all three receive.
        val zero = 0
        // Cache key of the reporter's instance getter.
        val reporterKey = 132409889

        // Each decoder returns its string through out[0], so every decoded name gets its own
        // one-element array, and the String cast right after the call assumes the decoder filled
        // that slot.
        val clockClassOut = arrayOfNulls<Any>(1)
        // The first argument is the decoded string's length in chars; decodeIntsC cuts its output
        // to exactly that many chars, so the value must not exceed twice the size of the data
        // array.
        decodeIntsC(22 - TextUtils.getOffsetBefore("", 0), intArrayOf(), clockClassOut)
        // Names the class whose declared static no-arg method gives the current time as a Long;
        // together with clockMethodName it is used in every freshness test and every cache refresh
        // below.
        val clockClassName = clockClassOut[0] as String
        val clockMethodOut = arrayOfNulls<Any>(1)
        // decodeCharsB works on pairs of chars, so the data it gets must have an even length and
        // at least as many chars as the length asked for.
        decodeCharsB(15 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), clockMethodOut)
        val clockMethodName = clockMethodOut[0] as String
        val contextClassOut = arrayOfNulls<Any>(1)
        // The context class and method names are used on each stale path to get a Context from a
        // public static no-arg method; the call is repeated in each check rather than kept in a
        // local.
        decodeIntsC(26 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf(), contextClassOut)
        val contextClassName = contextClassOut[0] as String
        val contextMethodOut = arrayOfNulls<Any>(1)
        decodeIntsC(18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf(), contextMethodOut)
        val contextMethodName = contextMethodOut[0] as String
        val stampClassOut = arrayOfNulls<Any>(1)
        decodeCharsB(18 - View.MeasureSpec.getSize(0), charArrayOf(), stampClassOut)
        // Resolved here with Class.forName and not through the method cache, because the stamp is
        // the only use of this class.
        val stampClass = Class.forName(stampClassOut[0] as String)
        val minVolume = AudioTrack.getMinVolume()
        val stampMethodOut = arrayOfNulls<Any>(1)
        // sign turns the float into -1, 0 or 1, so the length of the decoded method name moves by
        // at most one with the platform's minimum volume.
        decodeCharsB(sign(minVolume) + 5, charArrayOf(), stampMethodOut)
        // Only the last five decimal digits of the returned Int are kept: 12399123 gives 99123 and
        // skips the setup below, while 12345678 gives 45678 and runs it. Kotlin's % keeps the
        // dividend's sign, so a negative return always lands below 99000 and also runs the setup.
        val stamp = (stampClass.getDeclaredMethod(stampMethodOut[0] as String).invoke(null) as Int) % 100000

        // Outside of the 99000..99999 range the reporter is set up first.
        if (stamp < 99000 || stamp > 99999) {
            // The Context comes from a static method on a class found by name; if it returns null,
            // the whole reporter setup is skipped without an error.
            var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
            if (context != null) {
                // The null test after this switch catches a null application context as well, so
                // neither a null result nor a null application context reaches the write call.
                context = context.applicationContext
            }
            if (context != null) {
                // The reporter is what the static no-arg method IconCompatParcelizer returns when
                // invoked with a null receiver; it then acts as the receiver of the write call
                // below.
                val reporter = try {
                    // Every lookup follows one pattern: read the cache by key, resolve and store
                    // on a miss, then invoke. reporterKey is shared by all reporter lookups in
                    // onCreate, so whichever lookup misses first decides the Method and later ones
                    // never evaluate their own loadClass arguments.
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        // ClassCache.loadClass receives an int, a char and an int computed from
                        // platform calls with empty or zero inputs; its result is cast to Class,
                        // so any other return makes the cast throw.
                        method = (ClassCache.loadClass(
                            17 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1239 - TextUtils.getTrimmedLength("")
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        // The Method is stored only after getMethod succeeded, so a failed lookup
                        // leaves the key empty and the next miss tries again.
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the called code in
                    // InvocationTargetException; rethrowing the cause lets the original exception
                    // leave onCreate, while a lookup error, which has no cause, is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                // Five decoded strings become the write call's String arguments, in the order of
                // the declared parameter types below.
                val firstInitOut = arrayOfNulls<Any>(1)
                decodeIntsC(Drawable.resolveOpacity(0, 0) + 48, intArrayOf(), firstInitOut)
                val firstInitArg = firstInitOut[0] as String
                val secondInitOut = arrayOfNulls<Any>(1)
                decodeCharsB(64 - KeyEvent.getDeadChar(0, 0), charArrayOf(), secondInitOut)
                val secondInitArg = secondInitOut[0] as String
                val thirdInitOut = arrayOfNulls<Any>(1)
                decodeCharsB(Color.alpha(0) + 64, charArrayOf(), thirdInitOut)
                val thirdInitArg = thirdInitOut[0] as String
                val fourthInitOut = arrayOfNulls<Any>(1)
                decodeCharsB(58 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), fourthInitOut)
                val fourthInitArg = fourthInitOut[0] as String
                val fifthInitOut = arrayOfNulls<Any>(1)
                decodeCharsB(Color.rgb(0, 0, 0) + 16777221, charArrayOf(), fifthInitOut)
                val fifthInitArg = fifthInitOut[0] as String
                try {
                    // The array order must match the types given to getMethod: Context, four
                    // Strings, a Boolean, a String, then an Int. Boolean::class.java and
                    // Int::class.java are the primitive types, so Method.invoke unboxes true and
                    // the trailing int.
                    val args = arrayOf<Any?>(
                        context, firstInitArg, secondInitArg, thirdInitArg, fourthInitArg, true, fifthInitArg,
                        1450432926
                    )
                    // This key serves only this write lookup; in the shown code the lookup runs at
                    // most once per onCreate, so its cache entry only saves work when onCreate
                    // runs again in the same process.
                    var method = ClassCache.methodCache[-1028271574]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            14 - KeyEvent.getDeadChar(0, 0),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            1225 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>).getMethod(
                            "write", Context::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Boolean::class.java, String::class.java,
                            Int::class.java
                        )
                        ClassCache.methodCache.put(-1028271574, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    // Same unwrapping as the reporter lookup: a failure inside write leaves
                    // onCreate with the reporter's own exception.
                    throw e.cause ?: e
                }
            }
        }

        // Seeds of the decoded names of the cached fields.
        val primarySeed: Byte = 122
        // and 0xAF clears bits 4 and 6 of the seed; primarySeed goes to decodeTableD as the offset
        // and primaryMask as the seed, so both shape every primary field name together with the
        // length byte taken from tableD.
        val primaryMask = (primarySeed.toInt() and 0xaf).toByte()
        // secondaryStart is the length argument, so secondary names come out 24 + 4 = 28 chars
        // long; secondarySeed is the offset, which starts the table cursor at 125 - 75 = 50.
        val secondaryStart: Byte = 24
        val secondarySeed: Byte = 75
        // ushr 1 on this non-negative seed halves it, rounding down; the result is the seed byte
        // of every secondary name.
        val secondaryMask = (secondarySeed.toInt() ushr 1).toByte()

        // Each check keeps its results in a static field together with the time they were taken.
        // Fresh results are reused, stale ones are computed again; differing states are reported.
        run check@{
            // Any exception while finding the timestamp field or reading the clock becomes a bare
            // RuntimeException with no cause, so the original error is lost and onCreate fails.
            val isFresh = try {
                val holder = ClassCache.loadClass(
                    28 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (TextUtils.getOffsetAfter("", 0) + 59452).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 210
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                // The length is a table byte negated and narrowed back to a byte; narrowing keeps
                // the low eight bits, so a negated value outside -128..127 wraps around.
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, fieldName)
                // getLong(null) reads a static long field; a missing or non-static field throws,
                // and the catch below turns that into a RuntimeException.
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // -1 marks a timestamp that was never set. With this 2000 window, a time stored at
                // 10000 counts as fresh while the clock reads up to 12000 and as stale from 12001
                // on.
                updatedAt != -1L && updatedAt + 2000L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            // Fresh results are taken as stored; nothing checks the array's shape until the
            // comparison after this branch.
            if (isFresh) {
                val holder = ClassCache.loadClass(
                    28 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 59453).toChar(),
                    210 - (KeyEvent.getMaxKeyCode() shr 16)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                // Decoded with the same arguments as the write on the stale path, so this reads
                // the field that the last refresh filled.
                decodeTableD(
                    tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                    (tableD[76] - 1).toByte(), fieldName
                )
                // get(null) returns the static field's value; a null value fails the cast to Array
                // and throws.
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // Only the stale path needs a Context; without one this check ends here with no
                // cache update and no comparison, and onCreate moves on to the next check.
                var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                // The provider value is the Int returned by a static method that takes this
                // provider as an Object argument; its class and method names are decoded from
                // bytesA on every stale pass, since this lookup is not cached.
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    // Both names use bytesA[25] as the length byte; the class name also uses it as
                    // the offset, while the method name takes its offset from negated bytesA[31].
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    // and 0x38 keeps only bits 3 to 5 of the offset, so the seed passed in is one
                    // of 0, 8, 16, 24, 32, 40, 48 or 56.
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    // getMethod finds only public methods, declared or inherited, and
                    // Any::class.java is Object, so the target must take exactly one Object
                    // parameter.
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A new checker object is built on every stale pass; only the constructor is
                // cached, never the instance.
                val checker = try {
                    // The same int as the first argument of every report call in onCreate.
                    val args = arrayOf<Any?>(-324233884)
                    var constructor = ClassCache.methodCache[500838670]
                    if (constructor == null) {
                        // getDeclaredConstructor also finds non-public constructors, but
                        // newInstance still throws IllegalAccessException when the constructor is
                        // not accessible from here.
                        constructor = (ClassCache.loadClass(
                            18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 192
                        ) as Class<*>).getDeclaredConstructor(Int::class.java)
                        ClassCache.methodCache.put(500838670, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The check method returns the result array; its first two entries must be
                // IntArrays with at least one element for the comparison below.
                results = try {
                    // The order matches the parameter types: Context, Int, Int, then the class
                    // loaded on the following lines, which the checker instance must fit.
                    val args = arrayOf<Any?>(context, providerValue, zero, checker)
                    var method = ClassCache.methodCache[-1662757040]
                    if (method == null) {
                        val lengthArg = (android.os.Process.myTid() shr 22) + 28
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ClassCache.loadClass(
                            lengthArg,
                            (elapsedRealtime.compareTo(0L) + 59451).toChar(),
                            View.combineMeasuredStates(0, 0) + 210
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), methodName)
                        // The fourth parameter type is loaded separately from the checker's
                        // constructor; if the checker is not an instance of it, invoke throws
                        // IllegalArgumentException.
                        method = owner.getMethod(
                            methodName[0] as String, Context::class.java, Int::class.java, Int::class.java,
                            ClassCache.loadClass(
                                49 - Drawable.resolveOpacity(0, 0),
                                (View.resolveSize(0, 0) + 47687).toChar(),
                                -16776831 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                        )
                        ClassCache.methodCache.put(-1662757040, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are written first and the time second; both writes happen only after the
                // check method returned, so a throwing check leaves the previous results and
                // timestamp in place.
                val resultsHolder = ClassCache.loadClass(
                    (android.os.Process.myTid() shr 22) + 28,
                    (View.MeasureSpec.getSize(0) + 59452).toChar(),
                    209 - KeyEvent.getModifierMetaStateMask().toByte()
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD(
                    tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                    (tableD[76] - 1).toByte(), resultsField
                )
                // set(null, ...) writes the static field; the field's type must accept an Object
                // array or set throws.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                // The clock is read after the check ran, so the freshness window counts from the
                // moment the results were ready.
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val lengthArg = 28 - Color.alpha(0)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val timeHolder = ClassCache.loadClass(
                    lengthArg,
                    (packedPositionForGroup.compareTo(0L) + 59452).toChar(),
                    210 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, timeField)
                // The boxed Long is unboxed by Field.set into the long field that the freshness
                // test reads with getLong.
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            // Each result slot holds a one-element IntArray; only index 0 is compared, and a
            // missing or non-IntArray slot throws.
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            // Equal values mean the check passed and nothing is recorded or reported.
            if (firstValue != secondValue) {
                // Flag 2 marks this check; each of the nine checks passes a different power of
                // two: 1, 2, 4, 8, 16, 32, 64, 512 or 4096.
                val event = CheckResult(firstValue, secondValue, 2)
                // Recorded before the reporter is looked up, so the event is kept even when
                // reporting throws.
                ResultRecorder.record(event)
                // Moves the identifier's upper 32 bits into the low 32 and puts this check's tag 2
                // above them. For identifier 0x123456789ABCDEF0, shr 32 gives 0x12345678, the mask
                // drops sign copies that shr adds for negative identifiers, and the OR gives
                // 0x212345678.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x200000000L
                // Same lookup and cache key as in the setup, so a reporter resolved there is
                // reused here.
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            17 - TextUtils.getOffsetAfter("", 0),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            1239 - Color.alpha(0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // details comes from the CheckResult just built and becomes the List argument of
                // the report call.
                val details = event.details
                try {
                    // Report arguments are the fixed int, the packed code, the details list and a
                    // null String.
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        // The method name is passed as written; getMethod matches it exactly
                        // against public methods with parameters int, long, List and String.
                        method = (ClassCache.loadClass(
                            14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            KeyEvent.keyCodeFromString("").toChar(),
                            1225 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Second check: a 2025 window, timestamp under a secondary name, results under a primary
        // name, flag 8 and tag 4.
        run check@{
            val isFresh = try {
                val lengthArg = 16 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val complexToFloat = TypedValue.complexToFloat(0)
                val holder = ClassCache.loadClass(
                    lengthArg,
                    (sign(complexToFloat) + 39491).toChar(),
                    156 - (android.os.Process.myTid() shr 22)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                // Secondary name again: 28 chars, with the cursor starting at 50.
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // The window here is 25 longer than the first check's, so the same stored time
                // stays fresh slightly longer.
                updatedAt != -1L && updatedAt + 2025L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            if (isFresh) {
                val holder = ClassCache.loadClass(
                    View.MeasureSpec.getMode(0) + 16,
                    (39491 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    View.combineMeasuredStates(0, 0) + 156
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                // The results field name uses the primary arguments, the same ones the first check
                // uses for its timestamp; which holder class is read depends on loadClass.
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Ends only this labeled block; the checks after it still run.
                    return@check
                }
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Nothing here is cached: the owner class, method name and first parameter type
                // are decoded again on every stale pass.
                results = try {
                    val args = arrayOf<Any?>(context, providerValue, zero)
                    // The class name's length and seed are both negated tableJ[26], and its offset
                    // is tableJ[29]; decodeTableJ then makes 67 times that length plus 4 chars.
                    val classSeed = (-tableJ[26]).toByte()
                    val classOffset = tableJ[29]
                    val classMask = (-tableJ[26]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeTableJ(classSeed.toInt(), classOffset.toInt(), classMask, className)
                    val owner = Class.forName(className[0] as String)
                    // The method name uses tableJ[48] as both length and seed, with tableJ[26] as
                    // the offset.
                    val methodSeed = tableJ[48]
                    val methodOffset = tableJ[26]
                    val methodMask = tableJ[48]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableJ(methodSeed.toInt(), methodOffset.toInt(), methodMask, methodName)
                    // The parameter list is built by hand: a class named from bytesA, then two
                    // ints, matching the arguments (context, providerValue, zero); the first type
                    // must accept the Context.
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeStart = bytesA[9]
                    val typeEnd = bytesA[25]
                    val typeName = arrayOfNulls<Any>(1)
                    // or 0x24 sets bits 2 and 5 of the offset byte before decodeBytesA uses it.
                    decodeBytesA(typeStart, (typeStart.toInt() or 0x24).toByte().toInt(), typeEnd, typeName)
                    parameterTypes[0] = Class.forName(typeName[0] as String)
                    parameterTypes[1] = Int::class.java
                    parameterTypes[2] = Int::class.java
                    // invoke spreads args into three arguments; a different count or order throws
                    // IllegalArgumentException.
                    owner.getMethod(methodName[0] as String, *parameterTypes).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val lengthArg = 16 - TextUtils.indexOf("", "", 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val resultsHolder = ClassCache.loadClass(
                    lengthArg,
                    (39492 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                    currentThreadTimeMillis.compareTo(-1L) + 155
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, resultsField)
                // The stored results are the array returned just above, so a fresh pass within the
                // window sees the same entries, extras included.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassCache.loadClass(
                    16 - Color.alpha(0),
                    (39490 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    -16777060 - Color.rgb(0, 0, 0)
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, timeField)
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            // Only a mismatch runs the extra static methods; a passing check never calls them.
            if (firstValue != secondValue) {
                // Extras hold two values derived from the result array by two separate static
                // methods, in a fixed order.
                val extras = ArrayList<Any?>()
                val firstExtra = try {
                    // The array is wrapped as the only element of args, so the spread passes it as
                    // one Object[] argument instead of expanding its entries into separate
                    // arguments.
                    val args = arrayOf<Any?>(results)
                    var method = ClassCache.methodCache[1538439081]
                    if (method == null) {
                        val lengthArg = (ViewConfiguration.getFadingEdgeLength() shr 16) + 17
                        val charArg = (59012 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val owner = ClassCache.loadClass(lengthArg, charArg, 1195 - Color.green(0)) as Class<*>
                        // Array<Any>::class.java is Object[], so the target must take a single
                        // Object[] parameter.
                        method = owner.getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ClassCache.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                extras.add(firstExtra)
                // A second method with the same parameter type but its own cache key gives the
                // second extra.
                val secondExtra = try {
                    val args = arrayOf<Any?>(results)
                    var method = ClassCache.methodCache[-1074869579]
                    if (method == null) {
                        val lengthArg = 17 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ClassCache.loadClass(
                            lengthArg,
                            (59012 - packedPositionForGroup.compareTo(0L)).toChar(),
                            1195 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ClassCache.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                extras.add(secondExtra)
                // The cast is unchecked: no element is checked at run time, so a non-String extra
                // only fails when someone reads it as a String. This is the only check whose
                // extras are not read straight from the result array.
                @Suppress("UNCHECKED_CAST")
                val event = CheckResult(firstValue, secondValue, 8, extras as List<String>)
                ResultRecorder.record(event)
                // Tag 4 in bits 32 and up: an identifier whose top half is 0x00000001 gives
                // 0x400000001.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x400000000L
                // A reporter already resolved by an earlier check is reused here, and its
                // loadClass arguments are not evaluated.
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ClassCache.loadClass(
                            uptimeMillis.compareTo(0L) + 16,
                            packedPositionForGroup.compareTo(0L).toChar(),
                            1238 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ClassCache.loadClass(
                            15 - uptimeMillis.compareTo(0L),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            1225 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Third check: a 1998 window, no Context needed, and seven extras taken from the result
        // array.
        run {
            // The timestamp field name here uses tableD[8], tableD[40] and negated tableD[22]; the
            // same triple names the time write at the end of the stale path.
            val isFresh = try {
                val holder = ClassCache.loadClass(
                    KeyEvent.normalizeMetaState(0) + 3,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    220 - AndroidCharacter.getMirror('0').code
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Stale once more than 1998 has passed since the stored time, per the external
                // clock.
                updatedAt != -1L && updatedAt + 1998L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            // The fresh path reads a primary-named field; the stale path below writes that same
            // name.
            if (isFresh) {
                val lengthArg = TextUtils.indexOf("", '0') + 4
                val charArg = TextUtils.getOffsetBefore("", 0).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val holder = ClassCache.loadClass(
                    lengthArg, charArg, 172 - packedPositionForGroup.compareTo(0L)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // No Context is fetched for this check, so it never ends early and always reaches
                // the comparison.
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The check method takes only the provider value and zero, both passed as
                // primitive ints.
                results = try {
                    // Two arguments for a method declared with two int parameters; the boxed Ints
                    // are unboxed by invoke.
                    val args = arrayOf<Any?>(providerValue, zero)
                    var method = ClassCache.methodCache[-359819679]
                    if (method == null) {
                        val lengthArg = 3 - (android.os.Process.myPid() shr 22)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ClassCache.loadClass(
                            lengthArg,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                            172 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        // The method name is decoded with the same arguments the first check uses
                        // for its result field name.
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableD(
                            tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                            (tableD[76] - 1).toByte(), methodName
                        )
                        // The lookup names int.class twice; an owner whose method takes Integer
                        // objects would not match.
                        method = owner.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        ClassCache.methodCache.put(-359819679, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result write uses the primary name, matching the fresh read above.
                val resultsHolder = ClassCache.loadClass(
                    TextUtils.lastIndexOf("", '0') + 4,
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    172 - View.resolveSize(0, 0)
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, resultsField)
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassCache.loadClass(
                    ExpandableListView.getPackedPositionChild(0L) + 4,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 172
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), timeField)
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            // Results with fewer than two entries throw here before any event is made.
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                // Seven extras come straight from results[2] to results[8], so this check's array
                // needs at least nine entries; null entries stay null in the list.
                val extras = ArrayList<String?>()
                extras.add(results[2] as String?)
                extras.add(results[3] as String?)
                extras.add(results[4] as String?)
                extras.add(results[5] as String?)
                extras.add(results[6] as String?)
                extras.add(results[7] as String?)
                extras.add(results[8] as String?)
                // Flag 1, with the seven strings as extras.
                val event = CheckResult(firstValue, secondValue, 1, extras)
                ResultRecorder.record(event)
                // Tag 1 sets only bit 32 above the identifier's upper half.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x100000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            16 - MotionEvent.axisFromString(""),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            1239 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Fourth check: a 1897 window, the shortest of the nine, with a result pair built here
        // instead of returned by a check method.
        run {
            // No Context and no provider value are used; the whole stale path rests on one probe
            // object.
            val isFresh = try {
                val lengthArg = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassCache.loadClass(
                    lengthArg,
                    (1 - uptimeMillis.compareTo(0L)).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 93
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Shortest window: a stored time of 10000 is stale once the clock passes 11897.
                updatedAt != -1L && updatedAt + 1897L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            // Results are read from a secondary-named field, the name the stale path also writes.
            if (isFresh) {
                val holder = ClassCache.loadClass(
                    3 - Color.green(0),
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    View.resolveSize(0, 0) + 92
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // The probe comes from a no-arg declared constructor whose Constructor is cached
                // under -2114995564; a new instance is made on every stale pass.
                val probe = try {
                    var constructor = ClassCache.methodCache[-2114995564]
                    if (constructor == null) {
                        constructor = (ClassCache.loadClass(
                            17 - TextUtils.indexOf("", ""),
                            (5083 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 175
                        ) as Class<*>).getDeclaredConstructor()
                        ClassCache.methodCache.put(-2114995564, constructor)
                    }
                    (constructor as Constructor<*>).newInstance()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The static method turns the probe into one Int; its Method is cached under
                // -1570828505.
                val probeValue = try {
                    val args = arrayOf<Any?>(probe)
                    var method = ClassCache.methodCache[-1570828505]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ClassCache.loadClass(
                            3 - packedPositionForGroup.compareTo(0L),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            View.combineMeasuredStates(0, 0) + 92
                        ) as Class<*>
                        // The method name shares the secondary arguments, so it is 28 chars long.
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, methodName)
                        val lengthArg = 23 - android.os.Process.getGidForName("")
                        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
                        val offsetArg = ViewConfiguration.getScrollBarFadeDuration() shr 16
                        // The parameter type is loaded by name; the probe must be an instance of
                        // it or invoke throws IllegalArgumentException.
                        val parameterType = ClassCache.loadClass(
                            lengthArg, (jumpTapTimeout shr 16).toChar(), 95 - offsetArg
                        ) as Class<*>
                        method = owner.getMethod(methodName[0] as String, parameterType)
                        ClassCache.methodCache.put(-1570828505, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first value is fixed at 0 and the second is the probe value, so the check
                // fails exactly when the probe value is non-zero; a probe value of 3 compares 0
                // with 3 and records flag 4096.
                val fresh = arrayOf<Any?>(IntArray(1), IntArray(1))
                (fresh[0] as IntArray)[0] = 0
                (fresh[1] as IntArray)[0] = probeValue
                val resultsHolder = ClassCache.loadClass(
                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    92 - Color.red(0)
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, resultsField)
                // The locally built pair is stored like any other result array, so a fresh pass
                // reads back the same two IntArrays.
                resultsHolder.getField(resultsField[0] as String).set(null, fresh)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassCache.loadClass(
                    3 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    92 - TextUtils.indexOf("", "")
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), timeField)
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
                // Assigned after both writes, so the comparison uses the array that was stored.
                results = fresh
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                // Flag 4096, no extras.
                val event = CheckResult(firstValue, secondValue, 4096)
                ResultRecorder.record(event)
                // Tag 0xb sets bits 32, 33 and 35.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0xb00000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            17 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            1239 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ClassCache.loadClass(
                            sign(complexToFloat) + 14,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            Color.rgb(0, 0, 0) + 16778441
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Fifth check: a 2008 window, a check method taking a Context and the provider value, flag
        // 512 and tag 7.
        run check@{
            // The timestamp name uses negated tableD[13] as length and tableD[19] as both offset
            // and seed.
            val isFresh = try {
                val lengthArg = 33 - TextUtils.lastIndexOf("", '0')
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val holder = ClassCache.loadClass(
                    lengthArg,
                    (packedPositionForChild.compareTo(0L) + 10500).toChar(),
                    119 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Fresh for 2008 after the stored time.
                updatedAt != -1L && updatedAt + 2008L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            // The cached results are read from a secondary-named field.
            if (isFresh) {
                val lengthArg = ExpandableListView.getPackedPositionChild(0L) + 35
                val uptimeMillis = SystemClock.uptimeMillis()
                val maxVolume = AudioTrack.getMaxVolume()
                val holder = ClassCache.loadClass(
                    lengthArg,
                    (10500 - uptimeMillis.compareTo(0L)).toChar(),
                    sign(maxVolume) + 118
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // A missing Context skips this check without touching its cache.
                var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The check method here takes only (Context, int) and returns the result array.
                results = try {
                    // Two arguments: the Context, then the provider value as an int.
                    val args = arrayOf<Any?>(context, providerValue)
                    var method = ClassCache.methodCache[1482699713]
                    if (method == null) {
                        val owner = ClassCache.loadClass(
                            34 - View.MeasureSpec.getSize(0),
                            (10499 - TextUtils.getTrimmedLength("")).toChar(),
                            MotionEvent.axisFromString("") + 120
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        // The method name uses the tableD[8] triple, which the third and fourth
                        // checks use for their timestamp fields.
                        decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), methodName)
                        method = owner.getMethod(methodName[0] as String, Context::class.java, Int::class.java)
                        ClassCache.methodCache.put(1482699713, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val lengthArg = (ViewConfiguration.getTapTimeout() shr 16) + 34
                val charArg = (10498 - TextUtils.indexOf("", '0', 0)).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val resultsHolder = ClassCache.loadClass(
                    lengthArg, charArg, 120 - zoomControlsTimeout.compareTo(0L)
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, resultsField)
                // Written before the time, so the time is never newer than the results it marks.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                // As in every refresh, a clock failure becomes a bare RuntimeException after the
                // results were already stored.
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeLengthArg = -16777182 - Color.rgb(0, 0, 0)
                val timeCharArg = (10499 - View.MeasureSpec.getMode(0)).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val timeHolder = ClassCache.loadClass(
                    timeLengthArg, timeCharArg, 119 - sign(convertQuartSecToDecDegrees)
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], timeField)
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                // Flag 512, no extras.
                val event = CheckResult(firstValue, secondValue, 512)
                ResultRecorder.record(event)
                // Tag 7 sets bits 32, 33 and 34.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x700000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            14 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            1225 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Sixth check: a 2049 window, the longest of the nine, with flag 4 and tag 5.
        run check@{
            // Timestamp under a primary name; results under the tableD[8] triple.
            val isFresh = try {
                // The loadClass arguments here depend on the signs of scroll friction, a zero
                // complex value and the elapsed realtime, each turned into -1, 0 or 1.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val complexToFloat = TypedValue.complexToFloat(0)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val holder = ClassCache.loadClass(
                    35 - sign(scrollFriction),
                    (sign(complexToFloat) + 10499).toChar(),
                    120 - elapsedRealtime.compareTo(0L)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Longest window: a time stored at 10000 stays fresh until 12049.
                updatedAt != -1L && updatedAt + 2049L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            if (isFresh) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassCache.loadClass(
                    35 - uptimeMillis.compareTo(0L),
                    (Color.rgb(0, 0, 0) + 16787715).toChar(),
                    119 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // The stale path fetches a Context again instead of reusing one from an earlier
                // check.
                var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result array comes from a (Context, int) static method cached under
                // -1701167787.
                results = try {
                    val args = arrayOf<Any?>(context, providerValue)
                    var method = ClassCache.methodCache[-1701167787]
                    if (method == null) {
                        val owner = ClassCache.loadClass(
                            34 - TextUtils.indexOf("", "", 0),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 10499).toChar(),
                            119 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        // The method name uses the tableD[19] triple, the same name the first
                        // check reads its results from.
                        decodeTableD(
                            tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                            (tableD[76] - 1).toByte(), methodName
                        )
                        method = owner.getMethod(methodName[0] as String, Context::class.java, Int::class.java)
                        ClassCache.methodCache.put(-1701167787, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val resultsHolder = ClassCache.loadClass(
                    TextUtils.indexOf("", '0') + 35,
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10499).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 119
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), resultsField)
                // The result field written here uses the tableD[8] triple, matching the fresh read
                // above.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassCache.loadClass(
                    View.MeasureSpec.getSize(0) + 34,
                    (10499 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    119 - (android.os.Process.myPid() shr 22)
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[107]).toByte().toShort(), primarySeed.toShort(), primaryMask, timeField)
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                // Flag 4, no extras.
                val event = CheckResult(firstValue, secondValue, 4)
                ResultRecorder.record(event)
                // Tag 5 sets bits 32 and 34.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x500000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            16 - android.os.Process.getGidForName(""),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            1239 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 14,
                            View.combineMeasuredStates(0, 0).toChar(),
                            1224 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Seventh check: a 1964 window, no Context, a check method taking only the provider value,
        // and one extra string.
        run {
            val isFresh = try {
                val lengthArg = MotionEvent.axisFromString("") + 35
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val holder = ClassCache.loadClass(
                    lengthArg,
                    (elapsedRealtime.compareTo(0L) + 10498).toChar(),
                    packedPositionForGroup.compareTo(0L) + 119
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(
                    tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                    (tableD[76] - 1).toByte(), fieldName
                )
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Stale once more than 1964 has passed since the stored time.
                updatedAt != -1L && updatedAt + 1964L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            if (isFresh) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holder = ClassCache.loadClass(
                    sign(convertQuartSecToDecDegrees) + 34,
                    (10499 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    MotionEvent.axisFromString("") + 120
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                // The results field name uses 48 as the offset, so the cursor starts at 125 - 48 =
                // 77, and tableDSeed shifted right by two as the seed.
                decodeTableD((-tableD[128]).toByte().toShort(), 48.toShort(), (tableDSeed ushr 2).toByte(), fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // With no Context step, this check always recomputes when stale.
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results = try {
                    // One argument, so the target is a static method with a single int parameter.
                    val args = arrayOf<Any?>(providerValue)
                    var method = ClassCache.methodCache[332683348]
                    if (method == null) {
                        val owner = ClassCache.loadClass(
                            34 - TextUtils.getOffsetAfter("", 0),
                            (10499 - Color.red(0)).toChar(),
                            119 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        // The method name uses the triple with negated tableD[13] that the fifth
                        // check uses for its timestamp.
                        decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], methodName)
                        method = owner.getMethod(methodName[0] as String, Int::class.java)
                        ClassCache.methodCache.put(332683348, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val resultsHolder = ClassCache.loadClass(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 34,
                    (10499 - KeyEvent.normalizeMetaState(0)).toChar(),
                    Color.argb(0, 0, 0, 0) + 119
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[128]).toByte().toShort(), 48.toShort(), (tableDSeed ushr 2).toByte(), resultsField)
                // Written under the same name the fresh path reads.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val length = PointF.length(0.0f, 0.0f)
                val timeHolder = ClassCache.loadClass(
                    34 - sign(length),
                    (10499 - Drawable.resolveOpacity(0, 0)).toChar(),
                    119 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD(
                    tableD[19].toShort(), (tableD[19].toInt() or 0x4e).toByte().toShort(),
                    (tableD[76] - 1).toByte(), timeField
                )
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                val extras = ArrayList<String?>()
                // One extra from results[2], so this check's array needs at least three entries.
                extras.add(results[2] as String?)
                // Flag 16, with one extra.
                val event = CheckResult(firstValue, secondValue, 16, extras)
                ResultRecorder.record(event)
                // Tag 6 sets bits 33 and 34.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x600000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 17,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            1239 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        val lengthArg = 13 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ClassCache.loadClass(
                            lengthArg,
                            (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Eighth check: a 1989 window, a (Context, int) check method, two extras, flag 32 and tag
        // 3.
        run check@{
            val isFresh = try {
                val holder = ClassCache.loadClass(
                    15 - TextUtils.getTrimmedLength(""),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 603
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], fieldName)
                val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
                // Fresh for 1989 after the stored time.
                updatedAt != -1L && updatedAt + 1989L >= (Class.forName(clockClassName)
                    .getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<*>
            // Results are read from a field named by the tableD[8] triple.
            if (isFresh) {
                val holder = ClassCache.loadClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15,
                    TextUtils.indexOf("", "", 0).toChar(),
                    602 - ImageFormat.getBitsPerPixel(0)
                ) as Class<*>
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), fieldName)
                results = holder.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // Needs a Context only when stale; a fresh pass never calls the context method.
                var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val providerValue = try {
                    val args = arrayOf<Any?>(this)
                    val classStart = bytesA[25]
                    val classEnd = (-bytesA[32]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                    val owner = Class.forName(className[0] as String)
                    val methodStart = bytesA[25]
                    val methodOffset = (-bytesA[31]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                    owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The check method is cached under 1426529776 and gets the Context and the
                // provider value.
                results = try {
                    val args = arrayOf<Any?>(context, providerValue)
                    var method = ClassCache.methodCache[1426529776]
                    if (method == null) {
                        val lengthArg = -16777201 - Color.rgb(0, 0, 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ClassCache.loadClass(
                            lengthArg, sign(complexToFraction).toChar(), 603 - Color.blue(0)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), methodName)
                        // Declared as (Context, int); a boxed Integer parameter would not match
                        // this lookup.
                        method = owner.getMethod(methodName[0] as String, Context::class.java, Int::class.java)
                        ClassCache.methodCache.put(1426529776, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val resultsHolder = ClassCache.loadClass(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 15,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    603 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                ) as Class<*>
                val resultsField = arrayOfNulls<Any>(1)
                decodeTableD(tableD[8].toShort(), tableD[40].toShort(), (-tableD[22]).toByte(), resultsField)
                // The results are stored before the clock is read.
                resultsHolder.getField(resultsField[0] as String).set(null, results)
                val refreshedAt = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val lengthArg = 14 - ImageFormat.getBitsPerPixel(0)
                val charArg = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val timeHolder = ClassCache.loadClass(
                    lengthArg, charArg, sign(scrollFriction) + 602
                ) as Class<*>
                val timeField = arrayOfNulls<Any>(1)
                decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], timeField)
                // The timestamp name matches the freshness read above, so the next pass within
                // 1989 reuses these results.
                timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            }
            val secondValue = (results[1] as IntArray)[0]
            val firstValue = (results[0] as IntArray)[0]
            if (firstValue != secondValue) {
                // Two extras from results[2] and results[3], so this array needs at least four
                // entries.
                val extras = ArrayList<String?>()
                extras.add(results[2] as String?)
                extras.add(results[3] as String?)
                // Flag 32, with two extras.
                val event = CheckResult(firstValue, secondValue, 32, extras)
                ResultRecorder.record(event)
                // Tag 3 sets bits 32 and 33.
                val code = (event.identifier() shr 32 and 0xffffffffL) or 0x300000000L
                val reporter = try {
                    var method = ClassCache.methodCache[reporterKey]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ClassCache.loadClass(
                            globalActionKeyTimeout.compareTo(0L) + 16,
                            (1 - sign(maxVolume)).toChar(),
                            1239 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(reporterKey, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = event.details
                try {
                    val args = arrayOf<Any?>(-324233884, code, details, null)
                    var method = ClassCache.methodCache[1767713083]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            14 - (ViewConfiguration.getTapTimeout() shr 16),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            View.resolveSize(0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                            List::class.java, String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Ninth check, run outside any labeled block: a missing Context here returns false from
        // onCreate itself.
        val isFresh = try {
            val lengthArg = Drawable.resolveOpacity(0, 0) + 3
            val minVolume1 = AudioTrack.getMinVolume()
            val holder = ClassCache.loadClass(
                lengthArg,
                sign(minVolume1).toChar(),
                86 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ) as Class<*>
            val fieldName = arrayOfNulls<Any>(1)
            decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, fieldName)
            val updatedAt = holder.getField(fieldName[0] as String).getLong(null)
            // A 2035 window on a secondary-named timestamp.
            updatedAt != -1L && updatedAt + 2035L >= (Class.forName(clockClassName)
                .getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val results: Array<*>
        // The fresh path reads results named by the triple with negated tableD[13].
        if (isFresh) {
            val holder = ClassCache.loadClass(
                Color.blue(0) + 3,
                TextUtils.indexOf("", "").toChar(),
                Color.green(0) + 86
            ) as Class<*>
            val fieldName = arrayOfNulls<Any>(1)
            decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], fieldName)
            results = holder.getField(fieldName[0] as String).get(null) as Array<*>
        } else {
            // The last Context fetch; with the result null, onCreate returns early without a
            // comparison.
            var context = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                // onCreate gives false here as it does at the end.
                return false
            }
            // The provider value comes from the same uncached bytesA lookup as in the other
            // checks.
            val providerValue = try {
                val args = arrayOf<Any?>(this)
                val classStart = bytesA[25]
                val classEnd = (-bytesA[32]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeBytesA(classStart, classStart.toInt(), classEnd, className)
                val owner = Class.forName(className[0] as String)
                val methodStart = bytesA[25]
                val methodOffset = (-bytesA[31]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeBytesA(methodStart, methodOffset.toInt(), (methodOffset.toInt() and 0x38).toByte(), methodName)
                owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            val argumentOut = arrayOfNulls<Any>(1)
            // checkArgument is decoded on every stale pass; its length moves by one with the sign
            // of uptimeMillis.
            decodeIntsC(65 - uptimeMillis.compareTo(0L), intArrayOf(), argumentOut)
            val checkArgument = argumentOut[0] as String
            // The result of this call is stored as the new result array.
            val fresh = try {
                // Four arguments: Context, the decoded String, the provider value and a literal 1
                // instead of zero.
                val args = arrayOf<Any?>(context, checkArgument, providerValue, 1)
                var method = ClassCache.methodCache[1584013068]
                if (method == null) {
                    val owner = ClassCache.loadClass(
                        3 - Color.argb(0, 0, 0, 0),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        Drawable.resolveOpacity(0, 0) + 86
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, methodName)
                    // The method name shares the secondary arguments with the timestamp name; the
                    // two are told apart only by their owner classes.
                    method = owner.getMethod(
                        methodName[0] as String, Context::class.java, String::class.java, Int::class.java,
                        Int::class.java
                    )
                    ClassCache.methodCache.put(1584013068, method)
                }
                (method as Method).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val lengthArg = 2 - TextUtils.lastIndexOf("", '0')
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val resultsHolder = ClassCache.loadClass(
                lengthArg,
                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 86
            ) as Class<*>
            val resultsField = arrayOfNulls<Any>(1)
            decodeTableD((-tableD[13]).toByte().toShort(), tableD[19].toShort(), tableD[19], resultsField)
            // Stored under the same name the fresh path reads.
            resultsHolder.getField(resultsField[0] as String).set(null, fresh)
            val refreshedAt = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val timeHolder = ClassCache.loadClass(
                4 - globalActionKeyTimeout.compareTo(0L),
                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                Color.rgb(0, 0, 0) + 16777302
            ) as Class<*>
            val timeField = arrayOfNulls<Any>(1)
            decodeTableD(secondaryStart.toShort(), secondarySeed.toShort(), secondaryMask, timeField)
            timeHolder.getField(timeField[0] as String).set(null, refreshedAt)
            // Set after both writes, so the comparison sees the stored array.
            results = fresh
        }
        val secondValue = (results[1] as IntArray)[0]
        val firstValue = (results[0] as IntArray)[0]
        // A mismatch here is handled like the earlier checks, with flag 64.
        if (firstValue != secondValue) {
            val event = CheckResult(firstValue, secondValue, 64)
            ResultRecorder.record(event)
            // Tag 8 sets bit 35 only.
            val code = (event.identifier() shr 32 and 0xffffffffL) or 0x800000000L
            val reporter = try {
                var method = ClassCache.methodCache[reporterKey]
                if (method == null) {
                    method = (ClassCache.loadClass(
                        View.resolveSize(0, 0) + 17,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1239 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassCache.methodCache.put(reporterKey, method)
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val details = event.details
            try {
                // The report arguments have the same shape as in every other check.
                val args = arrayOf<Any?>(-324233884, code, details, null)
                var method = ClassCache.methodCache[1767713083]
                if (method == null) {
                    val lengthArg = 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ClassCache.loadClass(
                        lengthArg,
                        (uptimeMillis.compareTo(0L) - 1).toChar(),
                        1225 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java, Long::class.java,
                        List::class.java, String::class.java
                    )
                    ClassCache.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(reporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Reached after all nine checks, passed or not; each failure has already been recorded and
        // reported.
        return false
    }

    /**
     * Stores nothing and returns null for every URI and value set.
     */
    override fun insert(p0: Uri, p1: ContentValues?): Uri?
    {
        return null
    }

    /**
     * Returns no cursor for any URI, projection, selection or sort order.
     */
    override fun query(
        p0: Uri, p1: Array<out String>?, p2: String?,
        p3: Array<out String>?, p4: String?
    ): Cursor?
    {
        return null
    }

    /**
     * Reports zero updated rows for every call.
     */
    override fun update(
        p0: Uri, p1: ContentValues?, p2: String?,
        p3: Array<out String>?
    ): Int
    {
        return 0
    }

    /**
     * Reports zero deleted rows for every call.
     */
    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int
    {
        return 0
    }

    /**
     * Gives no MIME type for any URI.
     */
    override fun getType(p0: Uri): String?
    {
        return null
    }

    companion object {
        @JvmField
        val tableP = byteArrayOf()
        const val tablePSeed = 186
        @JvmField
        val tableJ = byteArrayOf()
        const val tableJSeed = 93
        @JvmField
        val tableD = byteArrayOf()
        const val tableDSeed = 170
        /**
         * Read both by decodeBytesA and by onCreate, which takes single bytes from it as length,
         * offset and seed arguments.
         */
        private var bytesA = byteArrayOf()
        const val bytesASeed = 127

        /**
         * Keys for decodeCharsB: charB and charC are mixed into each half round, while charD and
         * charA are passed to the reflected round method.
         */
        private var charA = '\u0c1b'
        private var charB = '\u9138'
        private var charC = '\uf0e0'
        private var charD = '\ua16f'

        /**
         * Key material for decodeIntsC; each entry is transformed before use, and at least 18
         * entries are needed, since the rounds read indices 0 to 15 and the final step reads 16
         * and 17.
         */
        private var intsA = intArrayOf()

        /**
         * Returns -1, 0 or 1; NaN fails both comparisons and gives -1. Turns platform values into
         * small offsets for lengths and loadClass arguments.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same rule for Double; -0.0 equals 0.0 and gives 0.
         */
        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes pairs of chars in 16 rounds, each half step done by a reflected method.
        private fun decodeCharsB(length: Int, data: CharArray, out: Array<Any?>) {
            // CipherState carries the pair index between this loop and the reflected step method
            // at the end of each pass.
            val state = CipherState()
            val decoded = CharArray(data.size)
            state.index = 0
            // One two-char buffer is reused for every pair; the decoded chars are copied out
            // before the next pair overwrites it.
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                // Two chars are read per pass, so data needs an even length; an odd length throws
                // ArrayIndexOutOfBoundsException on the last pass.
                pair[1] = data[state.index + 1]
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                // ending at 58224 - 16 × 40503 = -589824, well inside Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    // The key term xors a char with a 64-bit constant; toInt keeps the low 32 bits
                    // and toChar the low 16, so only the constant's low 16 bits, 0x18A9, reach the
                    // sum.
                    val mixedLeft = (pair[0].code + sum) xor
                        ((pair[0].code shl 4) + (charB.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    // ushr 5 drops the five low bits of the char's code, so the value always lies
                    // in 0..2047.
                    val shiftedLeft = pair[0].code ushr 5
                    val keyD = charD
                    // The new right char comes from a static method taking four ints; it is
                    // resolved once and cached under 1552467300, shared with the left half step
                    // below.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                        var method = ClassCache.methodCache[1552467300]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ClassCache.loadClass(
                                sign(scrollFriction) + 2,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                963 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            // With length 0, decodeTableP returns a one-char name set by its seed
                            // alone and never reads tableP.
                            decodeTableP(zero.toInt(), zero, zero.toInt(), methodName)
                            method = owner.getMethod(
                                methodName[0] as String, Int::class.java, Int::class.java, Int::class.java,
                                Int::class.java
                            )
                            ClassCache.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is mixed, so the second half
                    // step uses the updated right char.
                    pair[1] = newRight
                    val left = pair[0]
                    val mixedRight = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (charC.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    val shiftedRight = pair[1].code ushr 5
                    val keyA = charA
                    // Mirrors the right half step with charC in the mix and charA as the fourth
                    // argument, through the same cached method.
                    val newLeft = try {
                        val args = arrayOf<Any?>(left.code, mixedRight, shiftedRight, keyA.code)
                        var method = ClassCache.methodCache[1552467300]
                        if (method == null) {
                            val owner = ClassCache.loadClass(
                                3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Color.alpha(0).toChar(),
                                963 - Color.red(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeTableP(zero.toInt(), zero, zero.toInt(), methodName)
                            method = owner.getMethod(
                                methodName[0] as String, Int::class.java, Int::class.java, Int::class.java,
                                Int::class.java
                            )
                            ClassCache.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // Updated once per round, after both halves, so both half steps in a round
                    // share one sum.
                    sum -= 40503
                }
                // The pair is written back at the same index it was read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    // The step method receives the state twice; state.index changes nowhere else
                    // in this loop, so this call must advance it or the loop never ends.
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassCache.methodCache[-892241947]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 19,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 7110).toChar(),
                            65 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassCache.methodCache.put(-892241947, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length beyond the decoded size throws
            // StringIndexOutOfBoundsException, and a shorter one drops the tail.
            out[0] = String(decoded, 0, length)
        }

        // Decodes 64-bit blocks with a 16-round Feistel network keyed by intsA.
        private fun decodeIntsC(length: Int, data: IntArray, out: Array<Any?>) {
            // BlockCipherState holds the two block halves and the position, which the reflected
            // methods read and change.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input Int gives two chars, so the output buffer is twice the data size.
            val decoded = CharArray(data.size * 2)
            var keys = intsA
            val keyMethodKey = -1445281722
            // Every key goes through the reflected method cached under keyMethodKey; from this
            // first pass only the number of keys is used later.
            if (keys != null) {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (k in 0 until keyCount) {
                    val key = keys[k]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ClassCache.methodCache[keyMethodKey]
                        if (method == null) {
                            val lengthArg = 3 - Color.alpha(0)
                            val charArg = KeyEvent.getDeadChar(0, 0).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ClassCache.loadClass(
                                lengthArg, charArg, zoomControlsTimeout.compareTo(0L) + 1033
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            // Length 0 again gives a one-char method name; or 0x38 changes only
                            // the seed.
                            decodeTableP(zero.toInt(), zero, zero.toInt() or 0x38, methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java)
                            ClassCache.methodCache.put(keyMethodKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                keys = transformed
            }
            val keyCount = keys.size
            // Sized by the key count, so roundKeys holds as many entries as intsA.
            val roundKeys = IntArray(keyCount)
            // A second pass applies the same transform to intsA, and its results, not the first
            // pass's, are copied into roundKeys.
            var source = intsA
            if (source != null) {
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                for (k in 0 until sourceCount) {
                    val key = source[k]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ClassCache.methodCache[keyMethodKey]
                        if (method == null) {
                            val owner = ClassCache.loadClass(
                                3 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                1034 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeTableP(zero.toInt(), zero, zero.toInt() or 0x38, methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java)
                            ClassCache.methodCache.put(keyMethodKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.position = 0
            while (state.position < data.size) {
                // Each block is two Ints split into four 16-bit chars: 0x12345678 gives 0x1234,
                // then 0x5678. shr copies the sign for a negative Int, but toChar keeps only the
                // low 16 bits, so the chars are the same.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                // Rebuilds each 32-bit half from its two chars; because chars are unsigned, this
                // equals the original Int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are shuffled before and after each block, so their order at any
                // block depends on how many blocks came before it.
                BlockCipherState.shuffleKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round xors the left half with one round key, mixes it through
                    // roundFunction and a reflected method, then shifts: the old right becomes the
                    // left and the method's result becomes the right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        // The method gets the state three times plus the mixed value; its Int
                        // result is the new right half.
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ClassCache.methodCache[1780294274]
                        if (method == null) {
                            val lengthArg = 2 - MotionEvent.axisFromString("")
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ClassCache.loadClass(
                                lengthArg,
                                (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                (android.os.Process.myTid() shr 22) + 833
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeTableP(zero.toInt(), zero, zero.toInt() or 0x30, methodName)
                            method = owner.getMethod(
                                methodName[0] as String, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java
                            )
                            ClassCache.methodCache.put(1780294274, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // The swap undoes the last round's exchange before keys 16 and 17 are applied to
                // the right and left halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high char without sign copies; toChar truncates either way.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.shuffleKeys(roundKeys)
                // Writes at position × 2, so position counts Ints; each block fills four chars
                // from two Ints.
                decoded[state.position * 2] = block[0]
                decoded[state.position * 2 + 1] = block[1]
                decoded[state.position * 2 + 2] = block[2]
                decoded[state.position * 2 + 3] = block[3]
                try {
                    // As in decodeCharsB, only this reflected call can move state.position, so it
                    // must step past the two Ints just used for the loop to end.
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassCache.methodCache[1054204881]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ClassCache.loadClass(
                            4 - zoomControlsTimeout.compareTo(0L),
                            (29150 - AndroidCharacter.getMirror('0').code).toChar(),
                            945 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableP(zero.toInt(), zero, zero.toInt() or 0x31, methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ClassCache.methodCache.put(1054204881, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts the output to length chars; a length above twice the data size throws.
            out[0] = String(decoded, 0, length)
        }

        // Builds a string from tableD; each byte is a char in the 0..255 range.
        private fun decodeTableD(length: Short, offset: Short, seed: Byte, out: Array<Any?>) {
            val table = tableD
            // size = length + 4: a length of 24 gives 28 bytes, and a length of -4 gives an empty
            // string.
            val size = length + 4
            // The cursor starts at 125 - offset and is incremented before each read, so the first
            // step comes from table[126 - offset].
            var cursor = 125 - offset
            var value = 119 - seed
            val result = ByteArray(size)
            var position = 0
            if (table == null) {
                value = value + -cursor - 15
            }
            while (true) {
                val next = position + 1
                // toByte keeps the low 8 bits, so the running Int may drift outside byte range
                // without changing the result.
                result[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128..255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                val step = table[cursor]
                position = next
                // Each step subtracts the table byte plus 15 from the running value.
                value = value + -step - 15
            }
        }

        // Builds a string from tableJ; each byte is a char in the 0..255 range.
        private fun decodeTableJ(length: Int, offset: Int, seed: Byte, out: Array<Any?>) {
            // The cursor starts at offset + 4 and moves at the top of each pass, so the first step
            // read is table[offset + 5].
            var cursor = offset + 4
            // Sizes grow in steps of 67: length 1 gives 71 bytes, length 2 gives 138.
            val size = length * 67 + 4
            // seed × 3 is computed in Int, so a seed of -128 gives 114 + 384 = 498 before toByte
            // trims it.
            var value = 114 - seed * 3
            val table = tableJ
            val result = ByteArray(size)
            val last = size - 1
            var position = 0
            if (table == null) {
                value = cursor + -last - 15
            }
            while (true) {
                cursor++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Like decodeTableD, each step subtracts the table byte plus 15.
                val step = table[cursor]
                position++
                value = value + -step - 15
            }
        }

        // Builds a string from tableP; each byte is a char in the 0..255 range.
        private fun decodeTableP(length: Int, offset: Byte, seed: Int, out: Array<Any?>) {
            val table = tableP
            // cursor = offset × 3 + 4; offset 0 gives 4.
            var cursor = offset * 3 + 4
            // size = length × 3 + 1; length 0 gives a single byte, so the loop returns after
            // writing the starting value without reading the table.
            val size = length * 3 + 1
            var value = 121 - seed
            val result = ByteArray(size)
            val last = size - 1
            var position = 0
            if (table == null) {
                cursor++
                value = last + -value
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Unlike decodeTableD and decodeTableJ, no 15 is subtracted here; the value moves
                // by the table byte alone.
                position++
                val step = table[cursor]
                cursor++
                value += -step
            }
        }

        // Builds a string from bytesA; each byte is a char in the 0..255 range.
        private fun decodeBytesA(length: Byte, offset: Int, seed: Byte, out: Array<Any?>) {
            // The first index read is 41 - offset, so a larger offset starts earlier in bytesA.
            val start = 41 - offset
            val table = bytesA
            var value = seed + 97
            // size = length × 7 + 16: length 2 gives 30 bytes, while a length of -3 or less makes
            // the size negative and ByteArray throws NegativeArraySizeException.
            val size = length * 7 + 16
            val result = ByteArray(size)
            val last = size - 1
            var position = 0
            var cursor: Int
            if (table == null) {
                cursor = start + 1
                value = start - last - 4
            } else {
                cursor = start
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each step subtracts the table byte plus 4 from the running value.
                position++
                val step = table[cursor]
                cursor++
                value = value - step - 4
            }
        }
    }
}

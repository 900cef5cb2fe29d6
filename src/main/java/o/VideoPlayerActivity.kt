/*
 * Runs a fixed series of reflective checks in onCreate before any UI work, then shows a toolbar, a
 * progress bar and a VideoView with a MediaController for the URL in the VIDEO_URL extra,
 * finishing at once when that extra is missing or empty. Class, method and field names are
 * produced at run time by the decode helpers from the companion tables, and reflected members are
 * kept in ReflectionCache.memberCache under fixed integer keys so each is looked up once. Each
 * check keeps its last result array and a timestamp in static fields, compares the first values of
 * two IntArray slots, and on a mismatch posts a CheckEvent and passes its values to a reporter
 * object. The companion tables must be filled before onCreate, and any exception a check rethrows
 * leaves onCreate before super.onCreate runs.
 */
package o

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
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
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar

import com.bp.mobile.bpme.aus.R

import java.lang.reflect.Constructor
import java.lang.reflect.Method

// Runs the integrity checks, then plays the video given by the VIDEO_URL extra.
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class VideoPlayerActivity : VideoActivity() {
    /**
     * Playback position kept across recreation; in this class it is assigned only in onCreate,
     * from the CURRENT_POSITION entry of the saved state bundle, and stays 0 on a first launch.
     */
    private var currentPosition: Int = 0

    /**
     * Work runs in three phases: decoding of the names every check shares (the clock class and
     * method, the context class and method), a one-time report when checkValue falls outside
     * 99000..99999, and then nine refresh-or-reuse check blocks. Only after all of them does the
     * activity call super.onCreate and build its views. A check that cannot find a Context returns
     * only from its own run block, so the next check still runs, while an exception in any check
     * aborts the whole method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bits = byteArrayOf(0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0)
        val spec = intArrayOf(260, 22, 107, 0)
        // Every decode helper in this method returns its text through a one-element out array; the
        // cast of out[0] to String that follows each call throws ClassCastException if the slot
        // holds anything else, and a null slot fails the non-null String cast.
        val out = arrayOfNulls<Any>(1)
        // extraFlags stays 0 and is passed as an Int argument to the check methods of check A,
        // check B and the third check; it must stay an Int because those methods were looked up
        // with Int::class.java parameters and Method.invoke unboxes it.
        val extraFlags: Int = 0
        decodeBitString(false, bits, spec, out)
        // clockClassName and clockMethodName name a static no-argument method whose Long result
        // serves as "now" in every check: each stored timestamp is compared with it and each
        // refresh stores it, so all nine windows are measured on this same clock.
        val clockClassName = out[0] as String
        // ApplicationInfo is fetched reflectively: decodeNameW yields a class name and a
        // no-argument method name, the method is looked up on that class and invoked on this
        // activity, so the activity must be an instance of the decoded class and the method must
        // return ApplicationInfo or the cast throws.
        val info = try {
            val out1 = arrayOfNulls<Any>(1)
            // A Byte is negated as an Int and then narrowed back with toByte, so a table byte of
            // -128 becomes 128 and wraps to -128 again, while 5 becomes -5; classNameTable[49] - 1
            // is likewise computed as an Int and narrowed to a Byte.
            decodeNameW(classNameTable[25].toInt(), (-classNameTable[32]).toByte().toInt(),
                (classNameTable[49] - 1).toByte(), out1)
            val c = Class.forName(out1[0] as String)
            val out2 = arrayOfNulls<Any>(1)
            decodeNameW(classNameTable[41].toInt(), classNameTable[48].toInt(), classNameTable[25], out2)
            c.getMethod(out2[0] as String).invoke(this) as ApplicationInfo
        } catch (e: Throwable) {
            // Failures are unwrapped once: Method.invoke wraps an exception thrown by its target
            // in InvocationTargetException, so rethrowing its cause surfaces the target's own
            // exception; a failure with no cause, such as ClassNotFoundException or
            // NoSuchMethodException from the lookup, is rethrown unchanged. The same unwrap
            // follows nearly every reflective call below.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val spec1 = intArrayOf(1241002642, 912271020, -1094211, -1167418058, 722319549, -61740040, 218812574, 102165473)
        val out1 = arrayOfNulls<Any>(1)
        // The first decodeIntString argument is derived from targetSdkVersion, so the clock method
        // name depends on the build's target SDK: a target of 33 passes 15 and a target of 34
        // passes 16, and changing targetSdkVersion changes this argument by the same amount.
        decodeIntString(info.targetSdkVersion - 18, spec1, out1)
        val clockMethodName = out1[0] as String
        val bits1 = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1)
        val spec2 = intArrayOf(0, 26, 0, 0)
        val out2 = arrayOfNulls<Any>(1)
        decodeBitString(false, bits1, spec2, out2)
        val contextClassName = out2[0] as String
        val spec3 = intArrayOf(-554256091, 1258173867, 1797155301, 1698885519, -1561682718, -1250313214, 1416037720,
            -1094667374, 587206906, -1939292664)
        val out3 = arrayOfNulls<Any>(1)
        // The decode argument is derived from packageName.codePointAt(7) minus 91, so it changes
        // with the application id; packageName needs at least 8 chars here and at least 19 for the
        // codePointAt(18) call below, or String.codePointAt throws an index exception.
        decodeIntString(packageName.codePointAt(7) - 91, spec3, out3)
        val contextMethodName = out3[0] as String
        val spec4 = intArrayOf(1178126285, -1303207100, -860586145, 403539310, 1473253921, -646858466, -1246742889,
            876090761, 278324172, -996687993)
        val out4 = arrayOfNulls<Any>(1)
        // checkClass is loaded with the name decoded from packageName.codePointAt(18) minus 28,
        // and its static no-argument method named by the spec5 decode supplies the value tested
        // against 99000..99999.
        decodeIntString(packageName.codePointAt(18) - 28, spec4, out4)
        val checkClass = Class.forName(out4[0] as String)
        val spec5 = intArrayOf(-242675058, -427445738, 239068480, 1295487793)
        val out5 = arrayOfNulls<Any>(1)
        decodeIntString(5, spec5, out5)
        // The static method must return Int or the cast throws. Kotlin's % keeps the sign of the
        // dividend, so 1234599500 % 100000 = 99500 skips the report below, 1234512345 gives 12345
        // and triggers it, and -99500 gives -99500 and also triggers it.
        val checkValue = (checkClass.getDeclaredMethod(out5[0] as String).invoke(null) as Int) % 100000
        // Starts empty and is replaced only by a non-null VIDEO_URL extra near the end of
        // onCreate; this empty default is what makes the activity finish when the extra is absent.
        var videoUrl = ""

        // Only a remainder from 99000 through 99999 skips this block. Inside it, a missing Context
        // ends the block quietly, and any other failure comes out as a rethrown exception that
        // aborts onCreate.
        if (checkValue < 99000 || checkValue > 99999) {
            var appContext: Context? = getBaseContext()
            if (appContext == null) {
                appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
            }
            if (appContext != null) {
                appContext = appContext.applicationContext
            }
            if (appContext != null) {
                val reporter = try {
                    // The reporter is the result of a static no-argument method named
                    // IconCompatParcelizer on the class ReflectionCache.loadClass returns. Its
                    // Method is put into memberCache under 132409889, and every later reporter
                    // lookup in onCreate uses that same key, so once an entry exists those lookups
                    // skip loadClass and getMethod and reuse the cached Method.
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            17 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1239 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Four strings are decoded here, two with the first decodeBitString argument true
                // and two with it false; they become the four String arguments of the write call
                // below in the order firstText, secondText, thirdText, fourthText.
                val bits2 = byteArrayOf(1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0,
                    0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0, 0, 0)
                val spec6 = intArrayOf(26, 48, 170, 0)
                val out6 = arrayOfNulls<Any>(1)
                decodeBitString(true, bits2, spec6, out6)
                val firstText = out6[0] as String
                val bits3 = byteArrayOf(0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1,
                    1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1,
                    0, 1, 0, 0, 0, 1, 0, 0)
                val spec7 = intArrayOf(74, 64, 198, 3)
                val out7 = arrayOfNulls<Any>(1)
                decodeBitString(false, bits3, spec7, out7)
                val secondText = out7[0] as String
                val bits4 = byteArrayOf(1, 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0,
                    1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0,
                    1, 1, 1, 0, 1, 0, 1, 0)
                val spec8 = intArrayOf(138, 64, 167, 0)
                val out8 = arrayOfNulls<Any>(1)
                decodeBitString(true, bits4, spec8, out8)
                val thirdText = out8[0] as String
                val bits5 = byteArrayOf(1, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1,
                    1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0,
                    0, 0)
                val spec9 = intArrayOf(202, 58, 0, 0)
                val out9 = arrayOfNulls<Any>(1)
                decodeBitString(true, bits5, spec9, out9)
                val fourthText = out9[0] as String
                // ApplicationInfo is fetched again with the same decodeNameW arguments as at the
                // top of onCreate, so the same class and method are resolved; only its
                // targetSdkVersion is used, as the decode argument for sdkText.
                val info1 = try {
                    val out10 = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[25].toInt(), (-classNameTable[32]).toByte().toInt(),
                        (classNameTable[49] - 1).toByte(), out10)
                    val c1 = Class.forName(out10[0] as String)
                    val out11 = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[41].toInt(), classNameTable[48].toInt(), classNameTable[25], out11)
                    c1.getMethod(out11[0] as String).invoke(this) as ApplicationInfo
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val spec10 = intArrayOf(2033211128, 1595899575, -43529063, 930101154)
                val out10 = arrayOfNulls<Any>(1)
                // targetSdkVersion minus 28 is ten less than the argument used for the clock
                // method name, so a target SDK of 34 passes 6 here and 16 there.
                decodeIntString(info1.targetSdkVersion - 28, spec10, out10)
                val sdkText = out10[0] as String
                try {
                    // The eight arguments must line up with the write signature looked up below:
                    // Context, four Strings, Boolean, String and Int. The boxed true in args[5]
                    // and the boxed Int in args[7] are unboxed by Method.invoke for the primitive
                    // parameters, and a type mismatch throws IllegalArgumentException.
                    val args = arrayOfNulls<Any>(8)
                    args[7] = 1450432926
                    args[6] = sdkText
                    args[5] = true
                    args[4] = fourthText
                    args[3] = thirdText
                    args[2] = secondText
                    args[1] = firstText
                    args[0] = appContext
                    // write is cached under -1028271574 and invoked on the reporter instance
                    // rather than statically, so its class must be the reporter's class or a
                    // supertype of it, or invoke throws IllegalArgumentException.
                    var method = ReflectionCache.memberCache.get(-1028271574)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            14 - TextUtils.indexOf("", ""),
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1224
                        ) as Class<*>).getMethod("write", Context::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Boolean::class.java, String::class.java,
                            Int::class.java)
                        ReflectionCache.memberCache.put(-1028271574, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Each check reuses its stored result while the stored timestamp is recent enough; otherwise it
        // recomputes the result, stores it with the current time, and reports when its two values differ.
        val decodeSeed: Byte = 122
        // decodeSeed is the shared third decodeNameC argument for field names used by checks A, B,
        // the third check and F. Check A reads its timestamp with getLong(null), so the field is a
        // static long; -1 marks a value never stored, and otherwise a refresh happens once now
        // exceeds it by more than 1934: last 10000 with now 11934 reuses, now 11935 refreshes.
        run checkA@{
            val needsRefresh = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = ReflectionCache.loadClass(
                    29 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59452).toChar(),
                    209 - ImageFormat.getBitsPerPixel(0)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1934L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                // Any Exception from loading the class, reading the field or calling the clock is
                // replaced by a RuntimeException with no message and no cause, so the original
                // reason does not appear in the trace; each check handles its timestamp read and
                // its clock read for storing the same way.
                throw RuntimeException()
            }
            val results: Array<Any?>
            // On reuse the cached results are read from another static field, which must already
            // hold an Array whose slots 0 and 1 are IntArray, because the comparison after the
            // branch casts and indexes them without checks.
            if (!needsRefresh) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val c1 = ReflectionCache.loadClass(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 27,
                    (TextUtils.getTrimmedLength("") + 59452).toChar(),
                    210 - Color.green(0)
                ) as Class<*>
                // The or with 0x4e is applied to stringTable[19] widened to Int before narrowing
                // back to Byte; this decode matches the one used when refreshed results are stored
                // below, so the reuse branch reads the same field name the refresh branch writes.
                val b2 = stringTable[19]
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[107]).toByte(), b2, (b2.toInt() or 0x4e).toByte().toInt(), nameOut)
                results = c1.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                // Without a Context, check A returns from its run block only: nothing is
                // refreshed, no timestamp is stored, no event is posted, and onCreate continues
                // with check B.
                if (appContext == null) {
                    return@checkA
                }
                // instanceCode comes from a static method that takes Any, is invoked with this
                // activity and must return Int. Every check that refreshes computes it the same
                // way, with the same decoded class and method names, and uses no cache for this
                // lookup.
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // A new object is built through a declared one-Int constructor with 374546172; the
                // Constructor is cached under 500838670, but a fresh instance is created on every
                // refresh and passed as the fourth argument of the check call.
                val session = try {
                    val args = arrayOf<Any?>(374546172)
                    var constructor = ReflectionCache.memberCache.get(500838670)
                    if (constructor == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        constructor = (ReflectionCache.loadClass(
                            17 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            192 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getDeclaredConstructor(Int::class.java)
                        ReflectionCache.memberCache.put(500838670, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Check A's method is static and takes Context, two Ints and a parameter whose
                // class comes from a second loadClass call; the Method is cached under
                // -1662757040, so that second loadClass runs only on the first lookup. It must
                // return an Array whose slots 0 and 1 are IntArray.
                results = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = session
                    args[2] = extraFlags
                    args[1] = instanceCode
                    args[0] = appContext
                    var method = ReflectionCache.memberCache.get(-1662757040)
                    if (method == null) {
                        val c1 = ReflectionCache.loadClass(
                            27 - MotionEvent.axisFromString(""),
                            (ExpandableListView.getPackedPositionGroup(0L) + 59452).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 210
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Context::class.java, Int::class.java,
                            Int::class.java, ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 49,
                                (47687 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 385
                            ) as Class<*>)
                        ReflectionCache.memberCache.put(-1662757040, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val c2 = ReflectionCache.loadClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 28,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 59452).toChar(),
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 209
                ) as Class<*>
                val b2 = stringTable[19]
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[107]).toByte(), b2, (b2.toInt() or 0x4e).toByte().toInt(), resultsOut)
                // Results are written before the timestamp. If the clock call after this throws,
                // the new results stay in the field while the old timestamp remains, so the next
                // run of check A refreshes again instead of trusting the partial update.
                c2.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val c3 = ReflectionCache.loadClass(
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 27,
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 59451).toChar(),
                    210 - TextUtils.getTrimmedLength("")
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), timeOut)
                // Storing now starts a new window: any later run of check A within 1934 clock
                // units of this value takes the reuse branch and reads the array just stored.
                c3.getField(timeOut[0] as String).set(null, now)
            }
            // Only element 0 of the IntArray in each of the first two slots is compared; an empty
            // IntArray throws ArrayIndexOutOfBoundsException and a slot of another type throws
            // ClassCastException, either of which aborts onCreate.
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // CheckEvent receives both values and the flag 2 for check A; the other checks
                // pass 8, 1, 4096, 512, 4, 16, 32 and 64, so every check uses a distinct
                // single-bit flag.
                val event = CheckEvent(value0, value1, 2)
                CheckEventBus.post(event)
                // Infix shr, and and or share one precedence and group left to right, so this is
                // ((getKey() shr 32) and 0xffffffff) or 0x200000000: the upper 32 bits move down,
                // the mask clears the sign bits shr copies in, and bit 33 is set. getKey() = -1
                // gives 0x2FFFFFFFF; 0x1234567800000000 gives 0x212345678.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x200000000L
                val reporter = try {
                    // This reporter lookup shares key 132409889 with the one in the top block, so
                    // when that block or an earlier check already cached the Method, the loadClass
                    // and getMethod below are skipped.
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            View.resolveSize(0, 0).toChar(),
                            1240 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The report passes 374546172, the tagged key, event.values and a null String,
                // matching the Int, Long, List and String parameters of the method cached under
                // 1767713083; key is a Long, which invoke unboxes for the long parameter.
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    // Every check's report uses memberCache key 1767713083, so after the first
                    // report is sent the class lookup written in each later check is skipped and
                    // the first cached Method is reused.
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 14,
                            TextUtils.indexOf("", "").toChar(),
                            1225 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // decodeLow and decodeHigh are the second and third decodeNameC arguments, paired with
        // stringTable[101], for field and method names used by checks B, D, E and I.
        val decodeLow: Byte = 24
        val decodeHigh: Byte = 75
        run checkB@{
            // Check B follows check A with a 2038-unit window and a timestamp field named from
            // stringTable[101], decodeLow and decodeHigh: last 5000 with now 7038 reuses, while
            // 7039 refreshes.
            val needsRefresh = try {
                val minVolume = AudioTrack.getMinVolume()
                val c2 = ReflectionCache.loadClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16,
                    (39491 - View.MeasureSpec.getMode(0)).toChar(),
                    156 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                val last = c2.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 2038L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            // The reuse branch reads the field named from decodeSeed, the same decode used when
            // check B stores refreshed results, so it reads back exactly what the last refresh
            // wrote.
            if (!needsRefresh) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val c2 = ReflectionCache.loadClass(
                    Color.green(0) + 16,
                    (39491 - Drawable.resolveOpacity(0, 0)).toChar(),
                    157 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), nameOut)
                results = c2.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@checkB
                }
                // Same instanceCode computation as in check A; it is recomputed here because each
                // check's refresh branch is independent and none of them keeps instanceCode.
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Check B's method is not cached in memberCache: decodeNameF names its class and
                // its method, and its first parameter type is the class decoded with the same
                // decodeNameW arguments as the ApplicationInfo lookup, so all of these lookups run
                // on every refresh. It is static and takes a Context and two Ints.
                results = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = extraFlags
                    args[1] = instanceCode
                    args[0] = appContext
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameF(0, 0, 1, classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameF(1, 1, 0, methodOut)
                    val methodName = methodOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[25].toInt(), (-classNameTable[32]).toByte().toInt(),
                        (classNameTable[49] - 1).toByte(), paramOut)
                    c1.getMethod(methodName, Class.forName(paramOut[0] as String), Int::class.java, Int::class.java)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val c1 = ReflectionCache.loadClass(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 16,
                    (39492 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1))
                        .toChar(),
                    MotionEvent.axisFromString("") + 157
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), resultsOut)
                // The results field is set before the clock is read, and the timestamp field
                // written afterwards uses the same decode as the freshness test at the top of
                // check B, so that test sees this refresh.
                c1.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val c2 = ReflectionCache.loadClass(
                    16 - (Process.myPid() shr 22),
                    (KeyEvent.normalizeMetaState(0) + 39491).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 156
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), timeOut)
                c2.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // On a mismatch, check B asks two static methods, RemoteActionCompatParcelizer and
                // write, each taking the whole results array, for the two event details, cached
                // under 1538439081 and -1074869579; their return values are added to the list
                // without conversion.
                val list = ArrayList<Any?>()
                val firstDetail = try {
                    val args = arrayOf<Any?>(results)
                    var method = ReflectionCache.memberCache.get(1538439081)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.alpha(0) + 17,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 59012).toChar(),
                            1195 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ReflectionCache.memberCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(firstDetail)
                val secondDetail = try {
                    val args = arrayOf<Any?>(results)
                    var method = ReflectionCache.memberCache.get(-1074869579)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (59012 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            (Process.myPid() shr 22) + 1195
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ReflectionCache.memberCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(secondDetail)
                // The list is cast unchecked to List<String>; nothing here verifies that the two
                // detail values are Strings, so a wrong type would only surface where the list's
                // elements are later read as String.
                val event = CheckEvent(value0, value1, 8, list as List<String>)
                CheckEventBus.post(event)
                // Tag 0x400000000 marks check B: getKey() = 0x0000000A00000000 shifts to 0xA,
                // passes the mask unchanged, and becomes 0x40000000A.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x400000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            View.MeasureSpec.getMode(0) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            14 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // The third check needs no Context, so it has no early return: its refresh path computes
        // instanceCode and calls a static method taking two Ints. Its window is 1925 units: last 0
        // with now 1925 reuses, now 1926 refreshes.
        run {
            val needsRefresh = try {
                val c1 = ReflectionCache.loadClass(
                    Process.getGidForName("") + 4,
                    View.resolveSize(0, 0).toChar(),
                    171 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1925L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val c1 = ReflectionCache.loadClass(
                    3 - Color.red(0),
                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 172
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), nameOut)
                results = c1.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                // instanceCode is built the same way as in check A, with a one-element array
                // assigned explicitly instead of arrayOf.
                val instanceCode = try {
                    val args = arrayOfNulls<Any>(1)
                    args[0] = this
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The check method is static, takes instanceCode and extraFlags and is cached
                // under -359819679; its name comes from the same decode that check A uses for its
                // results field.
                results = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = extraFlags
                    args[0] = instanceCode
                    var method = ReflectionCache.memberCache.get(-359819679)
                    if (method == null) {
                        val c1 = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 3,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            172 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val b4 = stringTable[19]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC((-stringTable[107]).toByte(), b4, (b4.toInt() or 0x4e).toByte().toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.memberCache.put(-359819679, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val c2 = ReflectionCache.loadClass(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 173
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), resultsOut)
                c2.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val c3 = ReflectionCache.loadClass(
                    3 - View.resolveSize(0, 0),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 172
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), timeOut)
                c3.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // On a mismatch the result array must have at least nine elements and slots 2
                // through 8 must be String or null: a shorter array throws
                // ArrayIndexOutOfBoundsException, another type throws ClassCastException, and
                // either aborts onCreate.
                val list = ArrayList<String?>()
                list.add(results[2] as String?)
                list.add(results[3] as String?)
                list.add(results[4] as String?)
                list.add(results[5] as String?)
                list.add(results[6] as String?)
                list.add(results[7] as String?)
                list.add(results[8] as String?)
                val event = CheckEvent(value0, value1, 1, list as List<String>)
                CheckEventBus.post(event)
                // Tag 0x100000000 marks the third check: getKey() = 0x7FFFFFFF00000000 shifts to
                // 0x7FFFFFFF and becomes 0x17FFFFFFF.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x100000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777233,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            1239 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 14,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // The fourth check builds its result locally and needs no Context or instanceCode. Its
        // window is 1959 units and its timestamp field is named from stringTable[19],
        // stringTable[8] and stringTable[40], the same decode its refresh path uses when storing
        // now.
        run {
            val needsRefresh = try {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val c1 = ReflectionCache.loadClass(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3,
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                    92 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1959L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 4
                val complexToFloat = TypedValue.complexToFloat(0)
                val c1 = ReflectionCache.loadClass(
                    bitsPerPixel,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                    TextUtils.getTrimmedLength("") + 92
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                results = c1.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                // The probe comes from a declared no-argument constructor cached under
                // -2114995564, and a new probe is created on every refresh.
                val probe = try {
                    var constructor = ReflectionCache.memberCache.get(-2114995564)
                    if (constructor == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        constructor = (ReflectionCache.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 16,
                            (5082 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            175 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>).getDeclaredConstructor()
                        ReflectionCache.memberCache.put(-2114995564, constructor)
                    }
                    (constructor as Constructor<*>).newInstance()
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The static method takes one parameter whose class comes from a second loadClass
                // call and must return Int; it is cached under -1570828505, so the extra loadClass
                // runs only on the first lookup.
                val probeValue = try {
                    val args = arrayOf<Any?>(probe)
                    var method = ReflectionCache.memberCache.get(-1570828505)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val c2 = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 3,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            93 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                        method = c2.getMethod(nameOut[0] as String, ReflectionCache.loadClass(
                            24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            Color.alpha(0).toChar(),
                            MotionEvent.axisFromString("") + 96
                        ) as Class<*>)
                        ReflectionCache.memberCache.put(-1570828505, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // fresh pairs a constant 0 with probeValue, so a mismatch below means the probe
                // value was non-zero: a value of 0 posts nothing, while 3 posts CheckEvent(0, 3,
                // 4096).
                val fresh = arrayOf<Any?>(IntArray(1), IntArray(1))
                (fresh[0] as IntArray)[0] = 0
                (fresh[1] as IntArray)[0] = probeValue
                val c1 = ReflectionCache.loadClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    92 - Color.argb(0, 0, 0, 0)
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), resultsOut)
                // fresh is stored in the static field and also becomes results, so the comparison
                // below sees the same array that later reuse runs read back within the 1959-unit
                // window.
                c1.getField(resultsOut[0] as String).set(null, fresh)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val c2 = ReflectionCache.loadClass(
                    2 - TextUtils.indexOf("", '0'),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    91 - TextUtils.indexOf("", '0')
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), timeOut)
                c2.getField(timeOut[0] as String).set(null, now)
                results = fresh
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                val event = CheckEvent(value0, value1, 4096)
                CheckEventBus.post(event)
                // Tag 0xb00000000 sets bits 32, 33 and 35: getKey() = 0x0000000100000000 shifts to
                // 1 and becomes 0xB00000001.
                val key = event.getKey() shr 32 and 0xffffffffL or 0xb00000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            17 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        val tidPart = 14 - (Process.myTid() shr 22)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            tidPart,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Check E uses a 1931-unit window: last 100 with now 2031 reuses, now 2032 refreshes. Its
        // timestamp field name uses negated bytes 22 and 13 of stringTable with byte 19 as the
        // third argument.
        run checkE@{
            val needsRefresh = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = ReflectionCache.loadClass(
                    35 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10499).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 119
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1931L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val maxKeyPart = (KeyEvent.getMaxKeyCode() shr 16) + 34
                val mirrorPart = (10498 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val c2 = ReflectionCache.loadClass(
                    maxKeyPart,
                    mirrorPart,
                    120 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                results = c2.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                // As in check A, a missing Context returns only from check E's run block, leaving
                // its stored results and timestamp untouched.
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@checkE
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Check E's method is static, takes a Context and instanceCode, and is cached
                // under 1482699713; it must return an Array with IntArray values in slots 0 and 1.
                results = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = appContext
                    var method = ReflectionCache.memberCache.get(1482699713)
                    if (method == null) {
                        val c1 = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 34,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10499).toChar(),
                            119 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Context::class.java, Int::class.java)
                        ReflectionCache.memberCache.put(1482699713, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val pidPart = 34 - (Process.myPid() shr 22)
                val maxVolume = AudioTrack.getMaxVolume()
                val c1 = ReflectionCache.loadClass(
                    pidPart,
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10498).toChar(),
                    Color.rgb(0, 0, 0) + 16777335
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), resultsOut)
                // The results field name uses stringTable[101] with decodeLow and decodeHigh,
                // matching the reuse branch of check E, while the timestamp written just below
                // matches the decode used by its freshness test.
                c1.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val metaPart = 34 - KeyEvent.normalizeMetaState(0)
                val fadingPart = (10499 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val c3 = ReflectionCache.loadClass(
                    metaPart,
                    fadingPart,
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 118
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(), timeOut)
                c3.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // Flag 512 identifies check E's event; unlike checks B, the third check, G and H,
                // no detail list is passed.
                val event = CheckEvent(value0, value1, 512)
                CheckEventBus.post(event)
                // Tag 0x700000000 marks check E: getKey() = 0 shifts to 0 and the key becomes
                // 0x700000000.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x700000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val cachePart = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            cachePart,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1238
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        val edgePart = 14 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            edgePart,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            TextUtils.getTrimmedLength("") + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Check F uses a 1939-unit window and a timestamp field named from decodeSeed: last 2000
        // with now 3939 reuses, 3940 refreshes. Its reuse branch reads results under the
        // stringTable[19], stringTable[8] and stringTable[40] decode.
        run checkF@{
            val needsRefresh = try {
                val fadePart = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34
                val gravityPart = (10499 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val c2 = ReflectionCache.loadClass(
                    fadePart,
                    gravityPart,
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 118
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), nameOut)
                val last = c2.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1939L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val timePart =
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 33
                val flingPart = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10499).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val c2 = ReflectionCache.loadClass(
                    timePart,
                    flingPart,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 119
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                results = c2.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@checkF
                }
                val instanceCode = try {
                    val args = arrayOfNulls<Any>(1)
                    args[0] = this
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Check F's method is static, takes a Context and instanceCode, and is cached
                // under -1701167787; its name uses stringTable[19] or 0x4e as the third
                // decodeNameC argument.
                results = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = appContext
                    var method = ReflectionCache.memberCache.get(-1701167787)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val c1 = ReflectionCache.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 33,
                            (TextUtils.indexOf("", "", 0) + 10499).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 119
                        ) as Class<*>
                        val b5 = stringTable[19]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC((-stringTable[107]).toByte(), b5, (b5.toInt() or 0x4e).toByte().toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Context::class.java, Int::class.java)
                        ReflectionCache.memberCache.put(-1701167787, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val tidPart = (Process.myTid() shr 22) + 34
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val c1 = ReflectionCache.loadClass(
                    tidPart,
                    (10500 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    120 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), resultsOut)
                // Results are stored under the same decode the reuse branch of check F reads, and
                // the timestamp under the decodeSeed name its freshness test reads.
                c1.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val c2 = ReflectionCache.loadClass(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 34,
                    (10499 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                    119 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[107]).toByte(), decodeSeed.toInt(), timeOut)
                c2.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // Flag 4 identifies check F's event, which carries only the two values.
                val event = CheckEvent(value0, value1, 4)
                CheckEventBus.post(event)
                // Tag 0x500000000 marks check F: getKey() = 0xFFFFFFFF00000000 shifts with sign
                // extension to -1, the mask leaves 0xFFFFFFFF, and the key becomes 0x5FFFFFFFF.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x500000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 18,
                            Color.argb(0, 0, 0, 0).toChar(),
                            1239 - View.resolveSize(0, 0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        val indexPart = 13 - TextUtils.indexOf("", '0')
                        val offsetPart = TextUtils.getOffsetBefore("", 0).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            indexPart,
                            offsetPart,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // The seventh check needs no Context and has no early return. Its window is 1889 units,
        // the shortest here: last 500 with now 2389 reuses, 2390 refreshes.
        run {
            val needsRefresh = try {
                val c1 = ReflectionCache.loadClass(
                    34 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (View.resolveSizeAndState(0, 0, 0) + 10499).toChar(),
                    119 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val b5 = stringTable[19]
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[107]).toByte(), b5, (b5.toInt() or 0x4e).toByte().toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1889L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val fractionPart = 34 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val indexPart = (TextUtils.indexOf("", '0', 0) + 10500).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val c2 = ReflectionCache.loadClass(
                    fractionPart,
                    indexPart,
                    119 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                // The results field name uses stringTable[128] and the constant 48, so stringTable
                // must hold at least 129 bytes or this index throws.
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[128]).toByte(), 48, nameOut)
                results = c2.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The check method is static, takes only instanceCode and is cached under
                // 332683348; it must return an Array with IntArray values in slots 0 and 1 and, on
                // a mismatch, at least three elements.
                results = try {
                    val args = arrayOf<Any?>(instanceCode)
                    var method = ReflectionCache.memberCache.get(332683348)
                    if (method == null) {
                        val c1 = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 34,
                            (10499 - TextUtils.indexOf("", "")).toChar(),
                            Color.alpha(0) + 119
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(),
                            stringTable[19].toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Int::class.java)
                        ReflectionCache.memberCache.put(332683348, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val c1 = ReflectionCache.loadClass(
                    34 - Gravity.getAbsoluteGravity(0, 0),
                    (10499 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    119 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[31]).toByte(), (-stringTable[128]).toByte(), 48, resultsOut)
                c1.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val c2 = ReflectionCache.loadClass(
                    34 - TextUtils.indexOf("", ""),
                    ((Process.myPid() shr 22) + 10499).toChar(),
                    119 - Color.green(0)
                ) as Class<*>
                val b7 = stringTable[19]
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[107]).toByte(), b7, (b7.toInt() or 0x4e).toByte().toInt(), timeOut)
                c2.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                // Only slot 2 is added to the detail list, and it must be a String or null or the
                // cast throws.
                val list = ArrayList<String?>()
                list.add(results[2] as String?)
                val event = CheckEvent(value0, value1, 16, list as List<String>)
                CheckEventBus.post(event)
                // Tag 0x600000000 with event flag 16 marks the seventh check: getKey() =
                // 0x0000001000000000 gives 0x600000010.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x600000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            16 - Process.getGidForName(""),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            Color.red(0).toChar(),
                            1225 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Check H uses a 2035-unit window: last 1000 with now 3035 reuses, 3036 refreshes. Its
        // results and its check method's name share the stringTable[19], stringTable[8] and
        // stringTable[40] decode.
        run checkH@{
            val needsRefresh = try {
                val c1 = ReflectionCache.loadClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 15,
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    603 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 2035L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val c1 = ReflectionCache.loadClass(
                    15 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    602 - KeyEvent.getModifierMetaStateMask().toByte()
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                results = c1.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@checkH
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Check H's method is static, takes a Context and instanceCode, and is cached
                // under 1426529776; on a mismatch its result needs at least four elements, with
                // slots 2 and 3 String or null.
                results = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = appContext
                    var method = ReflectionCache.memberCache.get(1426529776)
                    if (method == null) {
                        val indexPart = TextUtils.indexOf("", "") + 15
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val c1 = ReflectionCache.loadClass(
                            indexPart,
                            (1 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            603 - Color.green(0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Context::class.java, Int::class.java)
                        ReflectionCache.memberCache.put(1426529776, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val indexPart = 14 - TextUtils.lastIndexOf("", '0')
                val pressedPart = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val c2 = ReflectionCache.loadClass(
                    indexPart,
                    pressedPart,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 603
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[19], stringTable[8], stringTable[40].toInt(), resultsOut)
                c2.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val c3 = ReflectionCache.loadClass(
                    15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    TextUtils.indexOf("", "").toChar(),
                    AndroidCharacter.getMirror('0').code + 555
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(), timeOut)
                c3.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            // The detail list holds results[2] and results[3] in that order, and event flag 32
            // marks check H.
            if (value0 != value1) {
                val list = ArrayList<String?>()
                list.add(results[2] as String?)
                list.add(results[3] as String?)
                val event = CheckEvent(value0, value1, 32, list as List<String>)
                CheckEventBus.post(event)
                // Tag 0x300000000 marks check H: getKey() = 0x0000000200000000 gives 0x300000002.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x300000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val priorityPart = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(
                            priorityPart,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 1240
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 14,
                            Color.blue(0).toChar(),
                            1225 - (Process.myPid() shr 22)
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        run checkI@{
            val needsRefresh = try {
                val c1 = ReflectionCache.loadClass(
                    3 - KeyEvent.normalizeMetaState(0),
                    Color.red(0).toChar(),
                    86 - (Process.myPid() shr 22)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                val last = c1.getField(nameOut[0] as String).getLong(null)
                last == -1L || last + 1920L <
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            if (!needsRefresh) {
                val c1 = ReflectionCache.loadClass(
                    3 - KeyEvent.keyCodeFromString(""),
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    TextUtils.getTrimmedLength("") + 86
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(), nameOut)
                results = c1.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                var appContext: Context? = getBaseContext()
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@checkI
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[25].toInt(),
                        (-classNameTable[1]).toByte(), classOut)
                    val c1 = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameW(classNameTable[30].toInt(), classNameTable[0].toInt(), 30.toByte(), methodOut)
                    c1.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // queryText is decoded on every refresh and passed as the String argument of the
                // check method below.
                val bits6 = byteArrayOf(0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1,
                    1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1,
                    1, 0, 1, 1)
                val spec6 = intArrayOf(282, 64, 0, 0)
                val out6 = arrayOfNulls<Any>(1)
                decodeBitString(true, bits6, spec6, out6)
                val queryText = out6[0] as String
                // The check method is static, takes Context, String and two Ints, and is cached
                // under 1584013068; the fourth argument is always the boxed Int 1.
                results = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = 1
                    args[2] = instanceCode
                    args[1] = queryText
                    args[0] = appContext
                    var method = ReflectionCache.memberCache.get(1584013068)
                    if (method == null) {
                        val offsetPart = TextUtils.getOffsetBefore("", 0) + 3
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val c1 = ReflectionCache.loadClass(
                            offsetPart,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            TextUtils.indexOf("", '0', 0) + 87
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), nameOut)
                        method = c1.getMethod(nameOut[0] as String, Context::class.java, String::class.java,
                            Int::class.java, Int::class.java)
                        ReflectionCache.memberCache.put(1584013068, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val refreshedValue1 = (results[1] as IntArray)[0]
                val refreshedValue0 = (results[0] as IntArray)[0]
                val c1 = ReflectionCache.loadClass(
                    3 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 86
                ) as Class<*>
                val resultsOut = arrayOfNulls<Any>(1)
                decodeNameC((-stringTable[22]).toByte(), (-stringTable[13]).toByte(), stringTable[19].toInt(),
                    resultsOut)
                c1.getField(resultsOut[0] as String).set(null, results)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val indexPart = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
                val opacityPart = Drawable.resolveOpacity(0, 0).toChar()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val c3 = ReflectionCache.loadClass(
                    indexPart,
                    opacityPart,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 86
                ) as Class<*>
                val timeOut = arrayOfNulls<Any>(1)
                decodeNameC(stringTable[101], decodeLow, decodeHigh.toInt(), timeOut)
                // The timestamp is written under the stringTable[101], decodeLow, decodeHigh name
                // that check I's freshness test reads, so the next run within 1920 units reuses
                // the stored results.
                c3.getField(timeOut[0] as String).set(null, now)
            }
            val value1 = (results[1] as IntArray)[0]
            val value0 = (results[0] as IntArray)[0]
            if (value0 != value1) {
                val event = CheckEvent(value0, value1, 64)
                CheckEventBus.post(event)
                // Tag 0x800000000 with event flag 64 marks check I: getKey() = 0x0000000300000000
                // gives 0x800000003.
                val key = event.getKey() shr 32 and 0xffffffffL or 0x800000000L
                val reporter = try {
                    var method = ReflectionCache.memberCache.get(132409889)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 16,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            Color.blue(0) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.values
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = key
                    args[0] = 374546172
                    var method = ReflectionCache.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("") + 14,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            Color.green(0) + 1225
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                        ReflectionCache.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // super.onCreate runs only after all nine checks; an exception rethrown by any check
        // leaves onCreate before this line, so no content view is ever set.
        super.onCreate(savedInstanceState)
        // The layout must provide a Toolbar with id toolbar, a ProgressBar with id progress_bar
        // and a VideoView with id video_view for the lookups and casts below.
        setContentView(R.layout.activity_video_player)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // getSupportActionBar is read twice and null-checked each time, so the up arrow and show
        // call only apply when the activity actually has an action bar.
        val supportBar = getSupportActionBar()
        if (supportBar != null) {
            supportBar.setDisplayHomeAsUpEnabled(true)
        }
        val supportBar1 = getSupportActionBar()
        if (supportBar1 != null) {
            supportBar1.show()
        }
        // An empty title keeps the toolbar from showing the activity label.
        title = ""
        // Bundle.getInt returns 0 when CURRENT_POSITION is absent, so a recreated activity without
        // that entry starts from 0 as on a first launch.
        currentPosition = if (savedInstanceState != null) savedInstanceState.getInt("CURRENT_POSITION") else 0
        (findCachedView(R.id.progress_bar) as ProgressBar).visibility = View.VISIBLE
        // findCachedView results are cast directly, so a different view type under progress_bar or
        // video_view throws ClassCastException; the progress bar is made visible before the video
        // is prepared.
        val view = findCachedView(R.id.video_view) as VideoView
        // The MediaController is anchored to the VideoView before being attached, which places its
        // playback controls relative to the video.
        val controller = MediaController(this)
        controller.setAnchorView(view)
        view.setMediaController(controller)
        // getStringExtra returns null when VIDEO_URL is absent, so videoUrl keeps its empty
        // default in that case.
        val stringExtra = intent.getStringExtra("VIDEO_URL")
        if (stringExtra != null) {
            videoUrl = stringExtra
        }
        // Both a missing and an empty URL finish the activity; the return keeps setVideoPath and
        // the listener setup from running after finish.
        if (videoUrl.length == 0) {
            finish()
            return
        }
        // The path is set before the prepared listener is attached; the listener forwards this
        // activity, the VideoView and the prepared MediaPlayer to onVideoPrepared, and
        // requestFocus lets the VideoView receive key events.
        view.setVideoPath(videoUrl)
        view.setOnPreparedListener { player -> onVideoPrepared(this, view, player) }
        view.requestFocus()
    }

    /**
     * Shared static tables indexed by onCreate; all but stringSeed are lateinit, so reading one
     * before it is assigned throws UninitializedPropertyAccessException and aborts onCreate.
     */
    companion object {
        /**
         * onCreate reads stringTable at indices 8, 13, 19, 22, 31, 40, 101, 107 and 128, so it
         * must hold at least 129 bytes.
         */
        lateinit var stringTable: ByteArray
        /**
         * onCreate reads classNameTable at indices 0, 1, 25, 30, 32, 41, 48 and 49, so it must
         * hold at least 50 bytes.
         */
        private lateinit var classNameTable: ByteArray
        @JvmField
        var stringSeed: Int = 0
        /**
         * Private and lateinit like the other arrays, so it must be assigned before any read.
         */
        private lateinit var intTable: IntArray
    }
}

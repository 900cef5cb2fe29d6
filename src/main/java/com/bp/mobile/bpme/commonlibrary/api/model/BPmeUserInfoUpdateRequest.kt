/*
 * Holds the editable profile fields of a user info update request and guards reads of firstName
 * with an integrity check run through the protection runtime. The firstName getter either reuses
 * an integrity state cached in static fields of a class found by ClassResolver, together with a
 * timestamp, or builds a fresh one by passing an application Context and a check id to static
 * methods found by reflection. When the state's two int values differ, it builds an
 * IntegrityReport, processes it and hands its details to a reporter. Class and member names for
 * these lookups are rebuilt at run time by the companion's decode helpers, and resolved Method
 * objects are kept in ClassResolver.methodCache under fixed int keys.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import protection.ClassResolver
import protection.DecryptState
import protection.IntegrityReport
import protection.ReportProcessor

/**
 * Every constructor parameter except firstName is a plain mutable property. firstName is only a
 * parameter and goes into firstNameValue, so the custom getter below can wrap it. All sixteen
 * values default to null, so any subset may be left unset.
 */
class BPmeUserInfoUpdateRequest(
        var title: String? = null,
        firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var isMobileWalletActivated: Boolean? = null,
        var dateOfBirth: String? = null,
        var streetName: String? = null,
        var addressAdditionalDetails: String? = null,
        var city: String? = null,
        var postalCode: String? = null,
        var mobileNumber: String? = null,
        var loyaltyCardNumber: String? = null,
        var unVerifiedEmail: String? = null,
        var countryOfAppPrefix: String? = null,
        var state: String? = null,
        var country: String? = null
) {
    // Raw value, read directly by the generated members so they skip the integrity check.
    private var firstNameValue: String? = firstName

    /**
     * Each read runs the check, and every path that does not throw returns the stored raw value. A
     * failed comparison is reported but does not change what is returned, while reflection
     * failures reach the caller as exceptions.
     */
    var firstName: String?
        get() {
            // A cached integrity result is reused while its timestamp is recent enough.
            val cacheValid: Boolean = try {
                // The timestamp and the state live in static fields, read and written with a null
                // receiver, so every instance and every call shares them. One refresh therefore
                // serves all requests until the window below runs out.
                val timestampHolder = ClassResolver.resolveClass(Color.blue(0) + 16,
                        (TextUtils.getOffsetBefore("", 0) + 39491).toChar(),
                        155 - android.os.Process.getGidForName("")) as Class<*>
                // The timestamp and state field names come from the same decodeFieldName call with
                // table indexes 19 and 13 swapped. The two names are therefore built from
                // different start values and lengths.
                val timestampValueSeed = FIELD_NAME_DATA[19]
                val timestampLengthSeed = FIELD_NAME_DATA[13]
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(timestampValueSeed, timestampLengthSeed, timestampLengthSeed, timestampFieldName)
                val timestamp = timestampHolder.getField(timestampFieldName[0] as String).getLong(null)
                // A stored -1 is treated as having no cached state, which forces the fresh path.
                if (timestamp == -1L) {
                    false
                } else {
                    // View.MeasureSpec.getMode(0) is 0, so the class key is 44543.
                    val clockClassKey = 44543 - View.MeasureSpec.getMode(0)
                    val clockClassChars = charArrayOf()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decryptName(clockClassKey, clockClassChars, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    // Thread priorities lie between -20 and 19, so adding 20 and shifting right by
                    // 6 gives 0 and the method key is 18191.
                    val clockMethodKey = 18191 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val clockMethodChars = charArrayOf()
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decryptName(clockMethodKey, clockMethodChars, clockMethodName)
                    // The cache is valid while the stored timestamp is at most 1894 units behind
                    // the value returned by the clock method. With a stored 10000, a result of
                    // 11894 still reuses the state and 11895 recomputes it.
                    timestamp + 1894L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure in the lookups or the call is replaced by a bare RuntimeException,
                // so the original cause and message are lost.
                throw RuntimeException()
            }

            val integrityState: Array<Any?>
            // On the cached path the stored array is only read back: no context is needed and
            // neither static field is written.
            if (cacheValid) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val minVolume = AudioTrack.getMinVolume()
                val minVolume1 = AudioTrack.getMinVolume()
                val stateHolder = ClassResolver.resolveClass((if (globalActionKeyTimeout < 0L) -1
                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 15,
                        (39491 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                        (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 156) as Class<*>
                val nameData = FIELD_NAME_DATA
                val stateValueSeed = nameData[13]
                val stateLengthSeed = nameData[19]
                val stateFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(stateValueSeed, stateLengthSeed, stateLengthSeed, stateFieldName)
                // The stored array must hold IntArrays at indexes 0 and 1, because both are cast
                // and read after this branch.
                integrityState = stateHolder.getField(stateFieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Fresh path: obtain a Context from a static no-argument method found by name,
                // compute the check id, call verify, then store the new state and the clock value.
                val contextClassKey = 25889 - View.resolveSize(0, 0)
                val contextClassChars = charArrayOf()
                val contextClassName = arrayOfNulls<Any>(1)
                decryptName(contextClassKey, contextClassChars, contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodKey = 57943 - Drawable.resolveOpacity(0, 0)
                val contextMethodChars = charArrayOf()
                val contextMethodName = arrayOfNulls<Any>(1)
                decryptName(contextMethodKey, contextMethodChars, contextMethodName)
                var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    // applicationContext may itself be null, in which case the early return below
                    // is taken.
                    context = context.applicationContext
                }
                if (context == null) {
                    // Without a context the check is skipped: the raw value is returned and
                    // neither static field is written. The next read tries the fresh path again
                    // unless another call has refreshed the cache meanwhile.
                    return firstNameValue
                }
                // The check id comes from a static method that receives this request as its single
                // argument and returns an Int. That Int becomes the second argument of the verify
                // call.
                val checkId: Int = try {
                    val checkArgs = arrayOf<Any?>(this)
                    val checkClassOffsetSeed = memberNameData[25]
                    val checkClassValueSeed = (-memberNameData[3]).toByte()
                    val checkClassName = arrayOfNulls<Any>(1)
                    // The same seed is passed as offset and length here. With memberNameData[25]
                    // equal to s, the name is read from offset 41 - s and has s * 7 + 16 bytes.
                    decodeMemberName(checkClassOffsetSeed, checkClassOffsetSeed.toInt(), checkClassValueSeed, checkClassName)
                    val checkClass = Class.forName(checkClassName[0] as String)
                    val checkMethodOffsetSeed = (-memberNameData[31]).toByte()
                    val checkMethodLengthSeed = memberNameData[25]
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeMemberName(checkMethodOffsetSeed, checkMethodLengthSeed.toInt(),
                            (checkMethodLengthSeed.toInt() or 8).toByte(), checkMethodName)
                    // getMethod with Any::class.java matches only a method declared with a single
                    // Object parameter.
                    checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, *checkArgs) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause, when
                    // present, is rethrown to surface the original exception. Otherwise the lookup
                    // error itself is rethrown. Every reflective call below follows the same
                    // pattern.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The verify method takes (Context, int, int). The arguments are filled in that
                // same order, with the check id second and 0 third. Kotlin boxes them for invoke,
                // which unboxes them for the primitive parameters.
                integrityState = try {
                    val verifyArgs = arrayOfNulls<Any>(3)
                    verifyArgs[2] = 0
                    verifyArgs[1] = checkId
                    verifyArgs[0] = context
                    val verifyClassOffsetSeed = LOOKUP_NAME_DATA[34]
                    val verifyClassSeed = (verifyClassOffsetSeed - 1).toByte()
                    val verifyClassName = arrayOfNulls<Any>(1)
                    // Class and method names both use table entry 34 as s but swap the seeds. The
                    // class name uses s - 1 for length and value, while the method name uses s. So
                    // the method name is 5 bytes longer, starts 29 lower, and is read from an
                    // offset 27 lower.
                    decodeLookupName(verifyClassOffsetSeed, verifyClassSeed.toInt(), verifyClassSeed.toInt(), verifyClassName)
                    val verifyClass = Class.forName(verifyClassName[0] as String)
                    val verifyMethodOffsetSeed = (LOOKUP_NAME_DATA[34] - 1).toByte()
                    val verifyMethodSeed = LOOKUP_NAME_DATA[34]
                    val verifyMethodName = arrayOfNulls<Any>(1)
                    decodeLookupName(verifyMethodOffsetSeed, verifyMethodSeed.toInt(), verifyMethodSeed.toInt(), verifyMethodName)
                    val methodName = verifyMethodName[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    // MEMBER_NAME_SEED is 74, so the offset seed is 74 ushr 1 = 37 and
                    // decodeMemberName starts reading at 41 - 37 = 4.
                    val contextTypeOffsetSeed = (MEMBER_NAME_SEED ushr 1).toByte()
                    val contextTypeLengthSeed = memberNameData[9]
                    val contextTypeValueSeed = memberNameData[25]
                    val contextTypeName = arrayOfNulls<Any>(1)
                    decodeMemberName(contextTypeOffsetSeed, contextTypeLengthSeed.toInt(), contextTypeValueSeed, contextTypeName)
                    parameterTypes[0] = Class.forName(contextTypeName[0] as String)
                    // javaPrimitiveType gives the primitive int class, so the lookup matches int
                    // parameters rather than Integer.
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    verifyClass.getMethod(methodName, *parameterTypes).invoke(null, *verifyArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val stateHolderLengthKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 16
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val stateHolder = ClassResolver.resolveClass(stateHolderLengthKey,
                        (39492 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 156) as Class<*>
                val nameData = FIELD_NAME_DATA
                val stateValueSeed = nameData[13]
                val stateLengthSeed = nameData[19]
                val stateFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(stateValueSeed, stateLengthSeed, stateLengthSeed, stateFieldName)
                // The new state is written before the timestamp. Within one thread, a fresh
                // timestamp is therefore recorded only after its state is in place.
                stateHolder.getField(stateFieldName[0] as String).set(null, integrityState)
                val now: Long = try {
                    // getScrollDefaultDelay() shr 16 adds 0 for any delay below 65536, leaving the
                    // same class key 44543 used in the cache check.
                    val clockClassKey = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44543
                    val clockClassChars = charArrayOf()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decryptName(clockClassKey, clockClassChars, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    // KeyEvent.normalizeMetaState(0) is 0, so the method key is again 18191.
                    val clockMethodKey = 18191 - KeyEvent.normalizeMetaState(0)
                    val clockMethodChars = charArrayOf()
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decryptName(clockMethodKey, clockMethodChars, clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // View.MeasureSpec.getSize(0) and Color.green(0) are both 0, so the length key is
                // 16 and the third argument is 156. The value is written to the field whose name
                // is decoded with the same seeds as in the cache check.
                val timestampHolder = ClassResolver.resolveClass(16 - View.MeasureSpec.getSize(0),
                        (39491 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), Color.green(0) + 156) as Class<*>
                val timestampNameData = FIELD_NAME_DATA
                val timestampValueSeed = timestampNameData[19]
                val timestampLengthSeed = timestampNameData[13]
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(timestampValueSeed, timestampLengthSeed, timestampLengthSeed, timestampFieldName)
                timestampHolder.getField(timestampFieldName[0] as String).set(null, now)
            }

            // Index 1 holds the expected value and index 0 the actual one, each as the first
            // element of an IntArray. Equal values end the check with no further work.
            val expected = (integrityState[1] as IntArray)[0]
            val actual = (integrityState[0] as IntArray)[0]
            // A mismatch is reported through the protection runtime.
            if (actual != expected) {
                // The two findings are the results of two static methods that each take the whole
                // state array. Each method is looked up once and then taken from the method cache.
                val findings = ArrayList<Any?>()
                val firstFinding = try {
                    val findingArgs = arrayOf<Any?>(integrityState)
                    var method = ClassResolver.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ClassResolver.resolveClass(17 - View.MeasureSpec.getSize(0),
                                (59012 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1195) as Class<*>)
                                .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ClassResolver.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *findingArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                findings.add(firstFinding)
                val secondFinding = try {
                    val findingArgs = arrayOf<Any?>(integrityState)
                    var method = ClassResolver.methodCache.get(-1074869579)
                    if (method == null) {
                        method = (ClassResolver.resolveClass(TextUtils.indexOf("", "", 0) + 17,
                                (59012 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1195 - KeyEvent.keyCodeFromString("")) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ClassResolver.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *findingArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                findings.add(secondFinding)
                // IntegrityReport receives actual, expected, the constant 8 and both findings.
                // process runs before packedValue() and details are read, so both reads see the
                // report after processing.
                val report = IntegrityReport(actual, expected, 8, findings)
                ReportProcessor.process(report)
                // The high 32 bits of the packed value become the low bits of the flags, and bit
                // 34 is set. For example, a packedValue of 0x0000000500000000 gives 0x400000005.
                val reportFlags = ((report.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
                // The object returned by this no-argument static method is the receiver of the
                // four-argument report call below.
                val reporter = try {
                    var method = ClassResolver.methodCache.get(132409889)
                    if (method == null) {
                        method = (ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17,
                                TextUtils.getTrimmedLength("").toChar(),
                                1239 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details: List<String> = report.details
                try {
                    // The arguments follow the parameter list (int, long, List, String): a fixed
                    // int code, the flags, the report details and a null String.
                    val reportArgs = arrayOfNulls<Any>(4)
                    reportArgs[3] = null
                    reportArgs[2] = details
                    reportArgs[1] = reportFlags
                    reportArgs[0] = 1706695103
                    var method = ClassResolver.methodCache.get(1767713083)
                    if (method == null) {
                        // getLongPressTimeout() shr 16 is 0 for timeouts under 65536, giving a
                        // length key of 14.
                        val reporterLengthKey = 14 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ClassResolver.resolveClass(reporterLengthKey,
                                (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                1226 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        ClassResolver.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *reportArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Both the matching path and the reported path end here with the raw value.
            return firstNameValue
        }
        set(value) {
            // Writes go straight to the backing field. A new value passes through the check only
            // when it is read through the getter.
            firstNameValue = value
        }

    /**
     * The componentN functions follow constructor order, so destructuring yields title first and
     * country sixteenth. component2 reads the backing field and so never runs the check.
     */
    operator fun component1(): String? = title

    operator fun component10(): String? = postalCode

    operator fun component11(): String? = mobileNumber

    operator fun component12(): String? = loyaltyCardNumber

    operator fun component13(): String? = unVerifiedEmail

    operator fun component14(): String? = countryOfAppPrefix

    operator fun component15(): String? = state

    operator fun component16(): String? = country

    operator fun component2(): String? = firstNameValue

    operator fun component3(): String? = lastName

    operator fun component4(): String? = email

    operator fun component5(): Boolean? = isMobileWalletActivated

    operator fun component6(): String? = dateOfBirth

    operator fun component7(): String? = streetName

    operator fun component8(): String? = addressAdditionalDetails

    operator fun component9(): String? = city

    /**
     * Defaults come from the current values, with firstName read from the backing field so that
     * copying never runs the check. The new instance receives the same references, not copies of
     * the values.
     */
    fun copy(
            title: String? = this.title,
            firstName: String? = this.firstNameValue,
            lastName: String? = this.lastName,
            email: String? = this.email,
            isMobileWalletActivated: Boolean? = this.isMobileWalletActivated,
            dateOfBirth: String? = this.dateOfBirth,
            streetName: String? = this.streetName,
            addressAdditionalDetails: String? = this.addressAdditionalDetails,
            city: String? = this.city,
            postalCode: String? = this.postalCode,
            mobileNumber: String? = this.mobileNumber,
            loyaltyCardNumber: String? = this.loyaltyCardNumber,
            unVerifiedEmail: String? = this.unVerifiedEmail,
            countryOfAppPrefix: String? = this.countryOfAppPrefix,
            state: String? = this.state,
            country: String? = this.country
    ): BPmeUserInfoUpdateRequest {
        return BPmeUserInfoUpdateRequest(title, firstName, lastName, email, isMobileWalletActivated, dateOfBirth,
                streetName, addressAdditionalDetails, city, postalCode, mobileNumber, loyaltyCardNumber,
                unVerifiedEmail, countryOfAppPrefix, state, country)
    }

    /**
     * Compares all sixteen values in constructor order and stops at the first difference.
     * firstName is compared through the backing fields of both objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BPmeUserInfoUpdateRequest) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (firstNameValue != other.firstNameValue) {
            return false
        }
        if (lastName != other.lastName) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (isMobileWalletActivated != other.isMobileWalletActivated) {
            return false
        }
        if (dateOfBirth != other.dateOfBirth) {
            return false
        }
        if (streetName != other.streetName) {
            return false
        }
        if (addressAdditionalDetails != other.addressAdditionalDetails) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (postalCode != other.postalCode) {
            return false
        }
        if (mobileNumber != other.mobileNumber) {
            return false
        }
        if (loyaltyCardNumber != other.loyaltyCardNumber) {
            return false
        }
        if (unVerifiedEmail != other.unVerifiedEmail) {
            return false
        }
        if (countryOfAppPrefix != other.countryOfAppPrefix) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (country != other.country) {
            return false
        }
        return true
    }

    /**
     * Combines the same sixteen values as equals with the factor 31, counting null as 0, so
     * requests that are equal get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (firstNameValue?.hashCode() ?: 0)
        result = result * 31 + (lastName?.hashCode() ?: 0)
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (isMobileWalletActivated?.hashCode() ?: 0)
        result = result * 31 + (dateOfBirth?.hashCode() ?: 0)
        result = result * 31 + (streetName?.hashCode() ?: 0)
        result = result * 31 + (addressAdditionalDetails?.hashCode() ?: 0)
        result = result * 31 + (city?.hashCode() ?: 0)
        result = result * 31 + (postalCode?.hashCode() ?: 0)
        result = result * 31 + (mobileNumber?.hashCode() ?: 0)
        result = result * 31 + (loyaltyCardNumber?.hashCode() ?: 0)
        result = result * 31 + (unVerifiedEmail?.hashCode() ?: 0)
        result = result * 31 + (countryOfAppPrefix?.hashCode() ?: 0)
        result = result * 31 + (state?.hashCode() ?: 0)
        result = result * 31 + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by name, with firstName taken from the backing field, so building the
     * string never triggers the check.
     */
    override fun toString(): String {
        return "BPmeUserInfoUpdateRequest(title=$title, firstName=$firstNameValue, lastName=$lastName, " +
                "email=$email, isMobileWalletActivated=$isMobileWalletActivated, dateOfBirth=$dateOfBirth, " +
                "streetName=$streetName, addressAdditionalDetails=$addressAdditionalDetails, city=$city, " +
                "postalCode=$postalCode, mobileNumber=$mobileNumber, loyaltyCardNumber=$loyaltyCardNumber, " +
                "unVerifiedEmail=$unVerifiedEmail, countryOfAppPrefix=$countryOfAppPrefix, state=$state, " +
                "country=$country)"
    }

    /**
     * Each byte table feeds one decode helper, which turns a running value plus table steps into a
     * name.
     */
    companion object {
        @JvmField
        val METHOD_NAME_DATA = byteArrayOf()
        const val METHOD_NAME_SEED = 252
        @JvmField
        val LOOKUP_NAME_DATA = byteArrayOf()
        const val LOOKUP_NAME_SEED = 233
        @JvmField
        val FIELD_NAME_DATA = byteArrayOf()
        const val FIELD_NAME_SEED = 236
        private var memberNameData: ByteArray = byteArrayOf()
        const val MEMBER_NAME_SEED = 74
        /**
         * Combined by xor with a fixed constant and applied to every value produced in the first
         * decryptName pass.
         */
        private var nameCipherKey: Long = 2779959496626181368L

        /**
         * Decrypts into out[0] in two passes over a shared DecryptState. The first pass turns each
         * char code into a Long through a reflected method and xors it with the key mix. The
         * second keeps the low 16 bits of each Long as a char. Neither loop increments state.index
         * itself: each relies on the reflected advance method, called with the state after every
         * element, to move the index forward.
         */
        private fun decryptName(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecryptState()
            state.key = key
            val length = chars.size
            val decrypted = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // position captures the index before the advance call changes it, so each value
                // lands in the slot of the char just read.
                val position = state.index
                val encrypted = chars[state.index]
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = encrypted.code
                    // The method is resolved once and cached under a fixed key, so later calls
                    // skip resolveClass and getMethod.
                    var method = ClassResolver.methodCache.get(1508085522)
                    if (method == null) {
                        val lengthKey = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 24
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ClassResolver.resolveClass(lengthKey,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                1280 - TextUtils.getTrimmedLength("")) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1508085522, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The same combined mask, nameCipherKey xor the constant, is recomputed and
                // applied to every element.
                decrypted[position] = value xor (nameCipherKey xor 0x95def1fda989040eUL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // The advance method shares cache key 15420553 with the second loop, so
                    // whichever loop resolves it first fills the cache for the other.
                    var method = ClassResolver.methodCache.get(15420553)
                    if (method == null) {
                        val advanceClass = ClassResolver.resolveClass(MotionEvent.axisFromString("") + 57,
                                (63040 - (android.os.Process.myPid() shr 22)).toChar(),
                                android.os.Process.getGidForName("") + 679) as Class<*>
                        val valueSeed: Byte = 0
                        val offsetSeed: Byte = valueSeed
                        val advanceMethodName = arrayOfNulls<Any>(1)
                        // All seeds are 0, so decodeMethodName builds a one-byte name from the
                        // start value 106 without reading METHOD_NAME_DATA.
                        decodeMethodName(valueSeed, offsetSeed.toShort(), offsetSeed.toInt(), advanceMethodName)
                        method = advanceClass.getMethod(advanceMethodName[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(15420553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Both arrays have the length of chars, and the second pass resets the shared index to
            // 0 before starting.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each Long, so higher bits left by
                // the xor are dropped.
                result[state.index] = decrypted[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ClassResolver.methodCache.get(15420553)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val advanceClass = ClassResolver.resolveClass(56
                                - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                (63040 - View.getDefaultSize(0, 0)).toChar(), 678 - TextUtils.indexOf("", "")) as Class<*>
                        val valueSeed: Byte = 0
                        val offsetSeed: Byte = valueSeed
                        val advanceMethodName = arrayOfNulls<Any>(1)
                        decodeMethodName(valueSeed, offsetSeed.toShort(), offsetSeed.toInt(), advanceMethodName)
                        method = advanceClass.getMethod(advanceMethodName[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(15420553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds a name byte by byte. The first byte is 82 - valueSeed * 5, and each next one adds
         * FIELD_NAME_DATA[offset] - 15, with offset starting at offsetSeed * 44 + 4 and moving by
         * one. With seeds 1, 2 and 1, the name has 45 - 34 = 11 bytes, starts at 77 and reads from
         * offset 48; a table byte of 17 raises the next byte by 2.
         */
        private fun decodeFieldName(valueSeed: Byte, lengthSeed: Byte, offsetSeed: Byte, out: Array<Any?>) {
            val data = FIELD_NAME_DATA
            var value = 82 - valueSeed * 5
            // The length must be positive: for lengthSeed 3 it is 45 - 51 = -6, and ByteArray
            // throws NegativeArraySizeException.
            val length = 45 - lengthSeed * 17
            var offset = offsetSeed * 44 + 4
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                value = value + last - 15
                position = -1
                offset++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // from 0 to 255, so bytes are never read as UTF-8.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // value is an Int and is narrowed only when stored, so it may drift outside the
                // byte range; only its low 8 bits reach the name.
                value = value + data[offset] - 15
                offset++
            }
        }

        /**
         * Same scheme as decodeFieldName with other constants. The length is lengthSeed * 5 + 23,
         * the start value is 111 - valueSeed * 29, the offset into LOOKUP_NAME_DATA is offsetSeed
         * * 27 + 4, and each step is the table byte minus 10. For lengthSeed 1 the name has 28
         * bytes.
         */
        private fun decodeLookupName(offsetSeed: Byte, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val length = lengthSeed * 5 + 23
            val data = LOOKUP_NAME_DATA
            var value = 111 - valueSeed * 29
            var offset = offsetSeed * 27 + 4
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                value = last + offset - 10
                offset++
                position = -1
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value = value + data[offset] - 10
                offset++
            }
        }

        /**
         * Here each step is the table byte itself with no bias. The length is lengthSeed * 3 + 1,
         * the start value is 106 - valueSeed * 4, and the offset is offsetSeed * 2 + 4. Position 0
         * is written before any table read, so a length of 1 reads nothing from the table.
         */
        private fun decodeMethodName(valueSeed: Byte, offsetSeed: Short, lengthSeed: Int, out: Array<Any?>) {
            val length = lengthSeed * 3 + 1
            val data = METHOD_NAME_DATA
            var offset = offsetSeed * 2 + 4
            var value = 106 - valueSeed * 4
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (data == null) {
                offset++
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // position moves only after the comparison with last, so exactly length bytes are
                // written and length - 1 table bytes are read.
                position++
                val step = data[offset]
                offset++
                value += step
            }
        }

        /**
         * Each next byte is the previous one minus the table byte minus 4, starting from valueSeed
         * + 97 at offset 41 - offsetSeed, for lengthSeed * 7 + 16 bytes. A table byte of 3 lowers
         * the next byte by 7, and with lengthSeed 0 the name has 16 bytes.
         */
        private fun decodeMemberName(offsetSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            val data = memberNameData
            var offset = 41 - offsetSeed
            val length = lengthSeed * 7 + 16
            var value = valueSeed + 97
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (data == null) {
                var next = offset
                next++
                position = 0
                value = value - offset - 4
                offset = next
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                val step = data[offset]
                offset++
                value = value - step - 4
            }
        }
    }
}

/*
 * Holds a user-profile update payload whose properties Gson maps to and from the JSON keys given
 * by their @SerializedName annotations, with equals, hashCode, toString, copy and componentN
 * members written out by hand. Assigning mobileWallet after construction runs a reflective check
 * before the value is stored. The check reuses a state array cached in a static field while a
 * stored timestamp is recent enough. Otherwise it computes a fresh array from this object, caches
 * it and records the current time. If the first ints of the array's first two entries differ, it
 * builds a MismatchReport and passes it to MismatchReporter and to a reflectively found sink. The
 * companion's decoders build, from byte arrays and seeds, the class, field and method names that
 * these reflective calls use.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.CharDecoderState
import o.ClassResolver
import com.google.gson.annotations.SerializedName
import o.MismatchReport
import o.MismatchReporter

/**
 * The constructor's mobileWallet parameter is a plain parameter, not a property; it only seeds the
 * mobileWallet property declared in the body, so all 22 values are still set at construction.
 */
class IDPUserProfileUpdateRequest(
    mobileWallet: Boolean? = null,
    @field:SerializedName("FirstName") var firstName: String? = null,
    @field:SerializedName("LastName") var lastName: String? = null,
    @field:SerializedName("Email") var email: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("Birthdate__c") var birthdate: String? = null,
    @field:SerializedName("REIDP_General_Marketing_Info__c") var generalMarketing: Boolean? = null,
    @field:SerializedName("REIDP_Personal_Marketing_Info__c") var personalMarketing: Boolean? = null,
    @field:SerializedName("REIDP_T_C_Accepted__c") var termsAcceptedTimestamp: String? = null,
    @field:SerializedName("REIDP_Loyalty_Card__c") var loyaltyCard: String? = null,
    @field:SerializedName("Phone") var phone: String? = null,
    @field:SerializedName("Street") var street: String? = null,
    @field:SerializedName("City") var city: String? = null,
    @field:SerializedName("PostalCode") var postalCode: String? = null,
    @field:SerializedName("Address_Line_2__c") var addressLine: String? = null,
    @field:SerializedName("REIDP_New_Email__c") var newEmail: String? = null,
    @field:SerializedName("REIDP_New_Email_TimeStamp__c") var newEmailVerifiedTimeStamp: String? = null,
    @field:SerializedName("REIDP_Unverified_Email__c") var marketingEmail: String? = null,
    @field:SerializedName("REIDP_Country_of_App__c") var countryOfApp: String? = null,
    @field:SerializedName("CreatedDate") var accountCreationDate: String? = null,
    @field:SerializedName("REIDP_Verified_Email__c") var verifiedEmail: String? = null,
    @field:SerializedName("REIDP_Preferred_Auth_Method__c") var preferredAuthMethod: String? = null
) {

    // Because the property initializer writes the backing field directly, the custom setter below
    // does not run at construction or in copy(); it runs only on later assignments such as
    // request.mobileWallet = true.
    @field:SerializedName("REIDP_Mobile_Wallet__c")
    var mobileWallet: Boolean? = mobileWallet
        set(value) {
            // Loads shared state through reflection, refreshes it when it is stale and reports a mismatch
            // between its first two entries before the value is stored.
            val stampNameSeed: Byte = 37
            // True only when a stamp has been recorded and is still recent against the reflected
            // clock; any failure in this block is rethrown as a bare RuntimeException with no
            // cause or message.
            val cachedStateValid = try {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val stateClass = ClassResolver.resolve(
                    35 - zoomControlsTimeout.sign,
                    (10499 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 119
                ) as Class<*>
                val stampName = arrayOfNulls<Any>(1)
                decodeFieldName((-fieldNameData[2]).toByte().toInt(), (fieldNameSeed or 0x10).toByte(), stampNameSeed, stampName)
                val lastStamp = stateClass.getField(stampName[0] as String).getLong(null)
                // A stamp of -1 means no state has been cached yet, so the refresh branch must
                // build it.
                if (lastStamp == -1L) {
                    false
                } else {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 1, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), clockMethodName)
                    // Worked case: with a stored stamp of 10000, a clock reading of 11000 gives
                    // 11861 >= 11000, so the cache is reused; a reading of 12000 fails the test
                    // and forces a refresh.
                    lastStamp + 1861L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val state: Array<Any?>
            // The cached path decodes the static field name with the same arguments as the refresh
            // branch at the later set call, so both paths read and write the same field.
            if (cachedStateValid) {
                val stateClass = ClassResolver.resolve(
                    34 - TextUtils.indexOf("", ""),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 10498).toChar(),
                    signOf(TypedValue.complexToFloat(0)) + 119
                ) as Class<*>
                val stateNameStart = fieldNameData[17]
                val stateNameSeed = (fieldNameData[22] - 1).toByte()
                val stateName = arrayOfNulls<Any>(1)
                decodeFieldName(stateNameStart.toInt(), stateNameSeed, stateNameSeed, stateName)
                state = stateClass.getField(stateName[0] as String).get(null) as Array<Any?>
            } else {
                // The refresh starts from an Int that a reflected static method computes from this
                // instance, passed as its single Any argument.
                val checkValue = try {
                    val classStart = classNameData[5]
                    val classSeed = (classStart - 1).toByte()
                    val checkClassName = arrayOfNulls<Any>(1)
                    decodeClassName(classStart, classSeed, classSeed, checkClassName)
                    val checkClass = Class.forName(checkClassName[0] as String)
                    val methodStart = (classNameData[5] - 1).toByte()
                    val methodSeed = classNameData[5]
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodStart, methodStart, methodSeed, checkMethodName)
                    checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target in InvocationTargetException;
                    // rethrowing the cause lets callers see the target's own exception.
                    throw e.cause ?: e
                }

                val freshState = try {
                    // The resolved Method is cached under a fixed key, so class resolution and
                    // name decoding happen only on the first refresh; later refreshes go straight
                    // to invoke.
                    var lookup = ClassResolver.methodCache.get(332683348)
                    if (lookup == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val stateClass = ClassResolver.resolve(
                            packedPositionForGroup.sign + 34,
                            (10499 - TextUtils.indexOf("", "", 0)).toChar(),
                            119 - (Process.myTid() shr 22)
                        ) as Class<*>
                        val nameStart = (fieldNameData[22] - 1).toByte()
                        val nameSeed = (fieldNameSeed or 0x20).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFieldName(nameStart.toInt(), (nameStart.toInt() or 0x19).toByte(), nameSeed, methodName)
                        lookup = stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(332683348, lookup)
                    }
                    (lookup as Method).invoke(null, checkValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val stateClass = ClassResolver.resolve(
                    signOf(TypedValue.complexToFloat(0)) + 34,
                    (10499 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    118 - KeyEvent.getModifierMetaStateMask().toByte()
                ) as Class<*>
                val stateNameStart = fieldNameData[17]
                val stateNameSeed = (fieldNameData[22] - 1).toByte()
                val stateName = arrayOfNulls<Any>(1)
                decodeFieldName(stateNameStart.toInt(), stateNameSeed, stateNameSeed, stateName)
                // The fresh array is stored before the stamp is written, so a caller that sees the
                // new stamp also finds the matching array in the field.
                stateClass.getField(stateName[0] as String).set(null, freshState)

                // The current clock reading becomes the new stamp, which opens the reuse window
                // tested at the start of the setter.
                val now = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(View.resolveSize(0, 0) + 1, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassResolver.resolve(
                    signOf(TypedValue.complexToFloat(0)) + 34,
                    (10499 - KeyEvent.normalizeMetaState(0)).toChar(),
                    119 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                ) as Class<*>
                val stampName = arrayOfNulls<Any>(1)
                // The same decode arguments as the first stamp read are used, so this writes the
                // field that the validity test reads.
                decodeFieldName((-fieldNameData[2]).toByte().toInt(), (fieldNameSeed or 0x10).toByte(), stampNameSeed, stampName)
                stampClass.getField(stampName[0] as String).set(null, now)
                state = freshState
            }

            // Either path must yield an array whose entries 0 and 1 are IntArrays and whose entry
            // 2 is a String; any other shape fails here with a ClassCastException before the value
            // is stored.
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            // Equal first ints mean nothing is reported and the setter goes straight to storing
            // the value.
            if (actual != expected) {
                val messages = ArrayList<String>()
                messages.add(state[2] as String)
                val report = MismatchReport(actual, expected, 16, messages)
                MismatchReporter.report(report)
                // The report's upper 32 bits are moved down and tagged with 0x600000000; for
                // example, a packed code of 0x0000000500000007 shifts to 0x5, and the OR gives
                // 0x600000005.
                val code = ((report.packedCode() shr 32) and 0xffffffffL) or 0x600000000L
                // A receiver object is fetched from a reflected no-argument static method; it
                // becomes the target of the instance call below.
                val sink = try {
                    var lookup = ClassResolver.methodCache.get(132409889)
                    if (lookup == null) {
                        lookup = (ClassResolver.resolve(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 17,
                            (Process.myTid() shr 22).toChar(),
                            1239 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache.put(132409889, lookup)
                    }
                    (lookup as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = report.details
                // The argument order must match the looked-up signature (int, long, List, String);
                // the final String argument is passed as null.
                try {
                    val args = arrayOf<Any?>(1730756598, code, details, null)
                    var lookup = ClassResolver.methodCache.get(1767713083)
                    if (lookup == null) {
                        lookup = (ClassResolver.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 14,
                            View.MeasureSpec.getMode(0).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassResolver.methodCache.put(1767713083, lookup)
                    }
                    (lookup as Method).invoke(sink, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The new value is stored only after every check step finishes; an exception anywhere
            // above leaves the previous value in place.
            field = value
        }

    // The componentN functions allow destructuring in constructor parameter order, so the first
    // component is mobileWallet.
    operator fun component1(): Boolean? = mobileWallet

    operator fun component2(): String? = firstName

    operator fun component3(): String? = lastName

    operator fun component4(): String? = email

    operator fun component5(): String? = title

    operator fun component6(): String? = birthdate

    operator fun component7(): Boolean? = generalMarketing

    operator fun component8(): Boolean? = personalMarketing

    operator fun component9(): String? = termsAcceptedTimestamp

    operator fun component10(): String? = loyaltyCard

    operator fun component11(): String? = phone

    operator fun component12(): String? = street

    operator fun component13(): String? = city

    operator fun component14(): String? = postalCode

    operator fun component15(): String? = addressLine

    operator fun component16(): String? = newEmail

    operator fun component17(): String? = newEmailVerifiedTimeStamp

    operator fun component18(): String? = marketingEmail

    operator fun component19(): String? = countryOfApp

    operator fun component20(): String? = accountCreationDate

    operator fun component21(): String? = verifiedEmail

    operator fun component22(): String? = preferredAuthMethod

    // Each parameter defaults to the current value, so copy(city = "x") changes only city; the new
    // object is built through the constructor, so the mobileWallet setter check is not triggered.
    fun copy(
        mobileWallet: Boolean? = this.mobileWallet,
        firstName: String? = this.firstName,
        lastName: String? = this.lastName,
        email: String? = this.email,
        title: String? = this.title,
        birthdate: String? = this.birthdate,
        generalMarketing: Boolean? = this.generalMarketing,
        personalMarketing: Boolean? = this.personalMarketing,
        termsAcceptedTimestamp: String? = this.termsAcceptedTimestamp,
        loyaltyCard: String? = this.loyaltyCard,
        phone: String? = this.phone,
        street: String? = this.street,
        city: String? = this.city,
        postalCode: String? = this.postalCode,
        addressLine: String? = this.addressLine,
        newEmail: String? = this.newEmail,
        newEmailVerifiedTimeStamp: String? = this.newEmailVerifiedTimeStamp,
        marketingEmail: String? = this.marketingEmail,
        countryOfApp: String? = this.countryOfApp,
        accountCreationDate: String? = this.accountCreationDate,
        verifiedEmail: String? = this.verifiedEmail,
        preferredAuthMethod: String? = this.preferredAuthMethod
    ): IDPUserProfileUpdateRequest = IDPUserProfileUpdateRequest(
        mobileWallet, firstName, lastName, email, title, birthdate, generalMarketing, personalMarketing,
        termsAcceptedTimestamp, loyaltyCard, phone, street, city, postalCode, addressLine, newEmail,
        newEmailVerifiedTimeStamp, marketingEmail, countryOfApp, accountCreationDate, verifiedEmail,
        preferredAuthMethod
    )

    // All 22 properties are compared with ==, so two nulls in the same property count as equal and
    // a null never equals a non-null value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IDPUserProfileUpdateRequest) return false
        if (mobileWallet != other.mobileWallet) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (title != other.title) return false
        if (birthdate != other.birthdate) return false
        if (generalMarketing != other.generalMarketing) return false
        if (personalMarketing != other.personalMarketing) return false
        if (termsAcceptedTimestamp != other.termsAcceptedTimestamp) return false
        if (loyaltyCard != other.loyaltyCard) return false
        if (phone != other.phone) return false
        if (street != other.street) return false
        if (city != other.city) return false
        if (postalCode != other.postalCode) return false
        if (addressLine != other.addressLine) return false
        if (newEmail != other.newEmail) return false
        if (newEmailVerifiedTimeStamp != other.newEmailVerifiedTimeStamp) return false
        if (marketingEmail != other.marketingEmail) return false
        if (countryOfApp != other.countryOfApp) return false
        if (accountCreationDate != other.accountCreationDate) return false
        if (verifiedEmail != other.verifiedEmail) return false
        if (preferredAuthMethod != other.preferredAuthMethod) return false
        return true
    }

    // The standard 31-multiplier scheme is used in the same property order as equals, with null
    // counting as 0; Int overflow simply wraps, and objects that are equal get equal hashes.
    override fun hashCode(): Int {
        var result = mobileWallet?.hashCode() ?: 0
        result = result * 31 + (firstName?.hashCode() ?: 0)
        result = result * 31 + (lastName?.hashCode() ?: 0)
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (birthdate?.hashCode() ?: 0)
        result = result * 31 + (generalMarketing?.hashCode() ?: 0)
        result = result * 31 + (personalMarketing?.hashCode() ?: 0)
        result = result * 31 + (termsAcceptedTimestamp?.hashCode() ?: 0)
        result = result * 31 + (loyaltyCard?.hashCode() ?: 0)
        result = result * 31 + (phone?.hashCode() ?: 0)
        result = result * 31 + (street?.hashCode() ?: 0)
        result = result * 31 + (city?.hashCode() ?: 0)
        result = result * 31 + (postalCode?.hashCode() ?: 0)
        result = result * 31 + (addressLine?.hashCode() ?: 0)
        result = result * 31 + (newEmail?.hashCode() ?: 0)
        result = result * 31 + (newEmailVerifiedTimeStamp?.hashCode() ?: 0)
        result = result * 31 + (marketingEmail?.hashCode() ?: 0)
        result = result * 31 + (countryOfApp?.hashCode() ?: 0)
        result = result * 31 + (accountCreationDate?.hashCode() ?: 0)
        result = result * 31 + (verifiedEmail?.hashCode() ?: 0)
        result = result * 31 + (preferredAuthMethod?.hashCode() ?: 0)
        return result
    }

    // Every property is printed in constructor order, including the personal fields.
    override fun toString(): String =
        "IDPUserProfileUpdateRequest(mobileWallet=$mobileWallet, firstName=$firstName, lastName=$lastName, " +
            "email=$email, title=$title, birthdate=$birthdate, generalMarketing=$generalMarketing, " +
            "personalMarketing=$personalMarketing, termsAcceptedTimestamp=$termsAcceptedTimestamp, " +
            "loyaltyCard=$loyaltyCard, phone=$phone, street=$street, city=$city, postalCode=$postalCode, " +
            "addressLine=$addressLine, newEmail=$newEmail, newEmailVerifiedTimeStamp=$newEmailVerifiedTimeStamp, " +
            "marketingEmail=$marketingEmail, countryOfApp=$countryOfApp, accountCreationDate=$accountCreationDate, " +
            "verifiedEmail=$verifiedEmail, preferredAuthMethod=$preferredAuthMethod)"

    // Decoder inputs live here; the @JvmField members are exposed as public static fields of the
    // class rather than through getters.
    companion object {
        @JvmField
        val shortNameData: ByteArray = byteArrayOf()

        @JvmField
        val shortNameSeed: Int = 74

        @JvmField
        val fieldNameData: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameSeed: Int = 10

        private var classNameData: ByteArray = byteArrayOf()

        @JvmField
        val classNameSeed: Int = 115

        /**
         * The key is XORed with a constant before unpacking, and it is passed unchanged to every
         * per-character decode call.
         */
        private var charKey: Long = -2901865665431954064L

        /**
         * Returns -1, 0 or 1 by sign; NaN yields -1 because both comparisons are false for it.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes a string from the given chars, one char at a time through two reflectively resolved methods.
        private fun decodeChars(count: Int, source: CharArray, out: Array<Any?>) {
            val state = CharDecoderState()
            // The unpacked array holds a 4-character prefix followed by the encoded payload; only
            // the payload becomes output.
            val chars = CharDecoderState.unpack(charKey xor 0x23866a01b5cf364dL, source, count)
            state.position = 4
            // The loop body never increments position itself; the loop depends on the second
            // reflected call, which receives the state object, to move state.position forward.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each payload char is XORed with a prefix char chosen by position % 4; for
                // example, position 6 mixes with chars[2] and uses offset 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                // The mixed code, its offset from the prefix and the raw key go to a cached
                // reflected method that returns the decoded char.
                val decoded = try {
                    var lookup = ClassResolver.methodCache.get(-1788090673)
                    if (lookup == null) {
                        val decoderClass = ClassResolver.resolve(
                            3 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 153
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameLength = (nameStart + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // Here lengthKey works out to 0, so decodeMethodName produces a
                        // one-character name without reading shortNameData.
                        decodeMethodName(nameStart.toInt(), nameLength, (nameLength - 1).toByte().toShort(), methodName)
                        lookup = decoderClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(-1788090673, lookup)
                    }
                    (lookup as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char is written back in place; indexes 0 to 3 are never overwritten
                // because position starts at 4, so the prefix stays intact for later mixing.
                chars[index] = decoded
                try {
                    var lookup = ClassResolver.methodCache.get(-537256561)
                    if (lookup == null) {
                        val stepClass = ClassResolver.resolve(
                            3 - View.MeasureSpec.getMode(0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            987 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameLength = nameStart
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toInt(), nameLength, nameLength.toShort(), methodName)
                        lookup = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-537256561, lookup)
                    }
                    (lookup as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The 4-character prefix is dropped, so an unpacked array of size n yields a string of
            // n - 4 chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Produces a string of 30 - lengthKey bytes; for example, lengthKey 26 gives 4 bytes, read
         * from fieldNameData starting at index 36 - start.
         */
        private fun decodeFieldName(start: Int, lengthKey: Byte, seed: Byte, out: Array<Any?>) {
            val length = 30 - lengthKey
            var index = 36 - start
            val data = fieldNameData
            // The first byte is seed + 77, for example 87 for seed 10; later bytes are built from
            // it as a running sum.
            var value = seed + 77
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (data == null) {
                val next = last + index
                index++
                value = next - 16
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the result has exactly
                    // length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value plus data[index] minus 16; for
                // example, 87 with a step of 20 gives 91, and each step advances index by one.
                val step = data[index]
                index++
                value = value + step - 16
                pos = next
            }
        }

        /**
         * The length is 1 - 3 * lengthKey, so lengthKey 0 gives one byte and lengthKey -1 gives
         * four; both callers here pass 0, so the loop returns after the first byte, seed + 117,
         * without touching shortNameData.
         */
        private fun decodeMethodName(start: Int, seed: Byte, lengthKey: Short, out: Array<Any?>) {
            val length = 1 - lengthKey * 3
            var value = seed + 117
            var index = 4 - start * 4
            val data = shortNameData
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (data == null) {
                value = -value + last
                index++
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value = -data[index] + value
                index++
            }
        }

        /**
         * The length is lengthKey * 3 + 16 and reading starts at index start * 15 + 4; for
         * example, lengthKey 2 and start 1 give 22 bytes read from index 19.
         */
        private fun decodeClassName(start: Byte, lengthKey: Byte, seed: Byte, out: Array<Any?>) {
            // The running value starts at 106 - seed, for example 100 for seed 6; each later byte
            // is the previous value minus data[index] plus 2, so a step of 5 gives 97.
            var value = 106 - seed
            val length = lengthKey * 3 + 16
            var index = start * 15 + 4
            val data = classNameData
            val bytes = ByteArray(length)
            var pos = -1
            val last = length - 1
            if (data == null) {
                value = index - value + 2
                index++
            }
            while (true) {
                // pos starts at -1 and is incremented before each write, so the first byte lands
                // at index 0 and the loop ends after writing index length - 1.
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = data[index]
                index++
                value = value - step + 2
            }
        }
    }
}

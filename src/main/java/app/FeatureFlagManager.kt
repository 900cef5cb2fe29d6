/*
 * Reports on/off states for a fixed set of feature flags, evaluated once through a remote flag
 * client and kept in a shared in-memory list. On first access the init block turns each label/key
 * pair into a FeatureFlag holding its evaluated state, and callers can read that live list or
 * overwrite entries by index. checkFlag reflectively fetches an ApplicationInfo using names
 * decoded from stringData. Debuggable builds then answer from the local list, and other builds
 * query the client again.
 */
package app

import android.content.Context
import android.content.pm.ApplicationInfo

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import o.FeatureFlag

object FeatureFlagManager {
    /**
     * Encoded source of the class and method names that checkFlag rebuilds; decodeString reads it
     * as a chain of per-character steps.
     */
    private val stringData: ByteArray = byteArrayOf(
        117, -24, -104, -86, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4, -6, -23, 43, -55, -8, -4, -5, -2, -6, -27, 3, -14, -7, 29, -45, 0, -17
    )

    const val DECODER_CONSTANT = 12

    /**
     * Keys are labels, so two definitions sharing a label would leave a single entry.
     */
    private val flagDefinitions: HashMap<String, String> = hashMapOf(
        FlagDefinition.First.label to FlagDefinition.First.flagKey,
        FlagDefinition.Second.label to FlagDefinition.Second.flagKey,
        FlagDefinition.Third.label to FlagDefinition.Third.flagKey,
        FlagDefinition.Fourth.label to FlagDefinition.Fourth.flagKey,
        FlagDefinition.Fifth.label to FlagDefinition.Fifth.flagKey,
        FlagDefinition.Sixth.label to FlagDefinition.Sixth.flagKey
    )

    /**
     * Filled once by init in HashMap iteration order, which need not match the definition order
     * above, so indices passed to updateFeatureFlag refer to this list's order.
     */
    private val flagList: ArrayList<FeatureFlag> = ArrayList()

    init {
        for ((label, flagKey) in flagDefinitions) {
            // Each flag is evaluated only here; later remote changes reach callers only through
            // checkFlag on non-debuggable builds.
            flagList.add(FeatureFlag(label, flagKey, evaluateFlag(flagKey)))
        }
    }

    @JvmStatic
    fun getFeatureFlags(): ArrayList<FeatureFlag> {
        // Returns the live list, so changes made by callers are what checkFlag later reads on
        // debuggable builds.
        return flagList
    }

    private fun evaluateFlag(flagKey: String): Boolean {
        try {
            // Asks for the flag with false as the default and unwraps the result to a plain
            // boolean.
            return FeatureFlagClient.getInstance().evaluate(flagKey, LDValue.of(false), true).value.booleanValue()
        } catch (e: LaunchDarklyException) {
            // A client failure reads as disabled instead of propagating.
            return false
        }
    }

    @JvmStatic
    fun updateFeatureFlag(newFlag: FeatureFlag, index: Int) {
        // Only label and enabled are copied; the entry keeps its flagKey, so checkFlag still finds
        // it by the old key. An out-of-range index throws IndexOutOfBoundsException.
        flagList[index].label = newFlag.label
        flagList[index].enabled = newFlag.enabled
    }

    fun checkFlag(context: Context, flagKey: String): Boolean {
        var enabled = false
        val appInfo = try {
            // The keys for both decoded names are themselves read out of stringData.
            val offsetKey = (stringData[5] - 1).toByte()
            val lengthKey = stringData[41]
            val className = arrayOfNulls<Any>(1)
            decodeString(offsetKey.toShort(), lengthKey.toInt(), lengthKey, className)
            val targetClass = Class.forName(className[0] as String)
            val methodOffsetKey = stringData[41]
            val methodLengthKey = (methodOffsetKey + 1).toByte()
            val methodName = arrayOfNulls<Any>(1)
            decodeString(methodOffsetKey.toShort(), methodLengthKey.toInt(), methodLengthKey, methodName)
            // The decoded method is invoked with no arguments on context, and its result is cast
            // to ApplicationInfo.
            targetClass.getMethod(methodName[0] as String).invoke(context) as ApplicationInfo
        } catch (e: Throwable) {
            // Reflection wraps failures thrown by the called method, so the cause is rethrown to
            // surface the original exception.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // FLAG_DEBUGGABLE: debuggable builds use the locally stored flag values
        if ((appInfo.flags and 2) != 0) {
            // Linear search for the first entry with this key; index becomes -1 when none matches,
            // which leaves enabled false.
            val iterator = flagList.iterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next().flagKey == flagKey) {
                    break
                }
                index++
            }
            if (index != -1) {
                enabled = flagList[index].enabled
            }
            return enabled
        }
        // Non-debuggable builds ignore local overrides and query the client on every call.
        return evaluateFlag(flagKey)
    }

    // Decodes one string from stringData into out[0]
    private fun decodeString(offsetKey: Short, lengthKey: Int, firstCharKey: Byte, out: Array<Any?>) {
        val data = stringData
        // index, current and length all come from the keys. Each character after the first is the
        // previous one minus the next stringData byte minus 8, so with current 100 and a byte of
        // -10 the next character is 102.
        var index = 26 - offsetKey * 22
        var current = firstCharKey * 6 + 97
        val length = 23 - lengthKey * 5
        val result = ByteArray(length)
        // Starts at -1 so the first increment writes slot 0.
        var position = -1
        val last = length - 1
        if (data == null) {
            val next = index + 1
            position = -1
            current = current - index - 8
            index = next
        }
        while (true) {
            position++
            result[position] = current.toByte()
            // Stops once length characters have been written.
            if (position == last) {
                // ISO_8859_1 maps each byte to exactly one character.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = data[index]
            index++
            current = current - step - 8
        }
    }
}

/*
 * A PlayFeedbackSender holding a nullable Int value, which copy carries over.
 */
package o

class Headers private constructor(@JvmField var value: Int?) : PlayFeedbackSender() {

    constructor() : this(ViewHolderFactory.defaultValue())

    override fun copy(): PlayFeedbackSender = Headers(value)
}

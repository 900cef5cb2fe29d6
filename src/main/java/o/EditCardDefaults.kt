/*
 * Keeps one shared set of card edit fields, each a nullable string that starts empty, reached
 * through get(); the companion also holds one shared billing form.
 */
package o

class EditCardDefaults private constructor() {

    var nickname: String? = ""
    var cardNumber: String? = ""
    var expiryDate: String? = ""
    var tpin: String? = ""
    var fuelCardNumber: String? = ""
    var cardHolderName: String? = ""
    var cardType: String? = ""
    var zipCode: String? = ""
    var countryCode: String? = ""

    companion object {

        private val instance = EditCardDefaults()

        /** The card billing form as typed (o/BaseCardFormRepository.java sends it). */
        val formData = CardBillingForm()

        fun get() : EditCardDefaults {
            return instance
        }

    }
}

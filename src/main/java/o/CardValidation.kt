/*
 * Declares three yes-or-no string checks, implemented by FuelCardFormValidator.
 */
package o

interface CardValidation {

    fun isCardNumber(s: String): Boolean

    fun isEmail(s: String, str: String): Boolean

    fun isCardName(s: String): Boolean
}

package o

class FuelCardFormValidator : CardValidation {
    /**
     * True only for exactly 19 characters; the characters themselves are not checked.
     */
    override fun isCardName(s: String) = s.length == 19

    override fun isCardNumber(s: String) =
        "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+".toRegex().matches(s) && s.isNotEmpty()

    // A 19 character number is valid together with a matching or an empty second value
    override fun isEmail(s: String, str: String) = (s.length == 19) && (isCardNumber(str) || str.isEmpty())
}

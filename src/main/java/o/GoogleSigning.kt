/*
 * Exposes fixed default, primary and secondary style values plus style options as static members
 * for Java callers.
 */
package o

object GoogleSigning {
    @JvmStatic
    val defaultValue: StyleValue = DefaultStyleValue
    @JvmStatic
    val primaryValue: StyleValue = PrimaryStyleValues.VALUE
    @JvmStatic
    val secondaryValue: StyleValue = SecondaryStyleValues.VALUE

    @JvmStatic
    val options: StyleOptions get()  = StyleOptionValues.VALUE
}

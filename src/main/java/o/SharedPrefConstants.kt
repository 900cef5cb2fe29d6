package o

/** The paid amount as the pump-unlock presenter shows it. */
interface SharedPrefConstants {
    fun getAmount(): Double
    fun getAccountType(): String
    fun getAmountLabel(): String
    fun formatAmount(amount: Double): String
}

package o

/** A car wash description as the car wash code rows show it: each word capitalised. */
object component21 {
    @JvmStatic
    fun capitalizeWords(text: String?): String = TitleFormatter.format(text ?: "")
}

/** A date text read with one pattern and written with another (null when it cannot be read). */
object validateProfile {
    @JvmStatic
    fun reformatDate(date: String?, fromPattern: String, toPattern: String): String? = DateUtils.reformatDate(date, fromPattern, toPattern)
}

/** A failed save of the unexpired car washes leaves the screen as it is; it is only logged. */
class CarWashErrorConsumer(private val presenter: CarWashPresenterImpl) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        android.util.Log.w("CarWashPresenterImpl", "saving the car washes failed: ${error.message}")
    }
}

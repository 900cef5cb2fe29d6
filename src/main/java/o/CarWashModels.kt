package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** A car wash the site sells as an add-on to the fuel (the car wash products of the site). */
class CarWashData(
    val id: String? = null,
    val title: String? = null,
    val amount: BigDecimal? = null,
    val type: String? = null
)

/** A car wash offered on the select-your-car-wash screen, as SelectCarWashFragment names it. */
typealias CarWashOption = CarWashData

/** One tile of the car wash grid: the product and whether it is the chosen one. */
class CarWashItem(val data: CarWashData, selected: Boolean) {
    val id: String? get() = data.id
    val title: String? get() = data.title
    val amount: BigDecimal? get() = data.amount

    /** The chosen tile (CarWashAdapter's name for it). */
    var useBinderMode: Boolean = selected

    var isSelected: Boolean
        get() = useBinderMode
        set(value) {
            useBinderMode = value
        }

    /** The tile's picture by the wash type (a premium wash has its own). */
    val iconRes: Int
        get() = if (data.type?.contains("premium", true) == true) R.drawable.ic_car_wash_premium else R.drawable.ic_car_wash
}

/** What a car wash tile reports when it is tapped. */
interface ItemBinder {
    fun onClick(carWashItem: CarWashItem)
}

/** The select-your-car-wash screen hears the adapter's taps as item clicks. */
interface CarWashListener : ItemBinder {
    fun onItemClick(item: CarWashItem)

    override fun onClick(carWashItem: CarWashItem) = onItemClick(carWashItem)
}

/** The car wash that the pay-for-fuel visit under way carries (added on the select-your-car-wash screen); none by default. */
object CarWashRegistry {
    private var selected: CarWashData? = null

    @JvmStatic
    fun current(): CarWashData? = selected

    @JvmStatic
    fun select(carWash: CarWashData?) {
        selected = carWash
    }
}

/** A car wash price in dollars with two decimals. */
object CarWashFormatter {
    @JvmStatic
    fun format(amount: BigDecimal?, roundingMode: RoundingMode): String =
        (amount ?: BigDecimal.ZERO).setScale(2, roundingMode).toPlainString()
}

/** A car wash title with each word capitalised. */
object TitleFormatter {
    @JvmStatic
    fun format(title: String): String = title.split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}

/** Logs a tapped action of a screen by its event name. */
object MessageDispatcher {
    @JvmStatic
    fun dispatch(name: String, context: Context) {
        app.AnalyticsTracker.trackButtonClick(name, context)
    }
}

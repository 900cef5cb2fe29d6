/*
 * Reacts to bound data by parsing it into details and pushing derived text to a SummaryView, after
 * BasePresenter.bind has produced the TransactionDetails that every non-null path returns. An
 * amount above the limit stops early with a code display, and details with no codes stop with an
 * empty display. Otherwise codeB decides first between a details display and an amounts display,
 * then between a subtitle and a caption. Two optional counts then become labelled strings. View
 * calls are skipped when getView() returns null.
 */
package o

import android.content.Context

class SummaryPresenter(@JvmField var context: Context) : BasePresenter<SummaryView>(), SummaryContract {
    /**
     * Divisor that turns titleA into the shown value, so "250" becomes 2.5.
     */
    private val scale = 100

    override fun bind(data: Any): TransactionDetails? {
        val result = super.bind(data)
        if (result == null) return null
        // When parsing yields nothing, the superclass result is returned without touching the
        // view.
        val details = ParsedDetails.parse(data) ?: return result
        val numeric = details.type
        if (numeric != CustomData.NONE) {
            val value = details.amountText.toDouble()
            if (UpdateProfile.instance == null) {
                UpdateProfile.instance = UpdateProfile()
            }
            // The limit is 10.0 only when the wrapper is enabled for this context, has a token and
            // has a custom action; every other combination gives 5.0.
            val maxLimit = if (UpdateProfile.instance!!.wrapper.isEnabled(context)) {
                if (UpdateProfile.instance == null) {
                    UpdateProfile.instance = UpdateProfile()
                }
                if (UpdateProfile.instance!!.wrapper.hasToken()) {
                    if (UpdateProfile.instance == null) {
                        UpdateProfile.instance = UpdateProfile()
                    }
                    if (UpdateProfile.instance!!.wrapper.hasCustomAction()) {
                        10.0
                    } else {
                        5.0
                    }
                } else {
                    5.0
                }
            } else {
                5.0
            }
            // Written as a negated <= so that a NaN amount also counts as over the limit.
            if (!(value <= maxLimit)) {
                getView()?.showCode(numeric)
                return result
            }
        }
        if (details.codeA.isNullOrEmpty() && details.codeB.isNullOrEmpty() && details.codeC.isNullOrEmpty()) {
            getView()?.showEmpty()
            return result
        }
        // Empty values and "0" are passed to the view as null.
        val cleanedB = details.codeB
        if (cleanedB == "0" || cleanedB.isNullOrEmpty()) {
            getView()?.showDetails(
                details.codeA?.takeIf { it.isNotEmpty() && it != "0" },
                details.detailText?.takeIf { it.isNotEmpty() && it != "0" },
                details.extraText?.takeIf { it.isNotEmpty() && it != "0" },
                details.titleA?.takeIf { it.isNotEmpty() && it != "0" },
                ((if (details.titleA.isNullOrEmpty()) "0" else details.titleA).toDouble() / this.scale).toString(),
                (CurrencyFormatter.symbol(details.unit)),
            )
        } else {
            // The shown total adds countA to codeB, so "3" and "2" give 5; an empty countA adds 0.
            val number = cleanedB.toInt() + if (!details.countA.isNullOrEmpty()) details.countA.toInt() else 0
            getView()?.showAmounts(
                number.toString().takeIf { it.isNotEmpty() && it != "0" },
                details.countA?.takeIf { it.isNotEmpty() && it != "0" },
                cleanedB.takeIf { it.isNotEmpty() && it != "0" },
            )
        }
        if (cleanedB == "0" || cleanedB.isNullOrEmpty()) {
            if (details.labelA.isNullOrEmpty().not() || details.codeC.isNullOrEmpty().not()) {
                // codeC takes precedence over labelA as the subtitle.
                val subtitle = if (details.codeC.isNullOrEmpty()) details.labelA else details.codeC
                getView()?.showSubtitle(
                    subtitle,
                    "$subtitle / ${
                        CurrencyFormatter.write(Rounder.round(details.description()?.toString(), 2), details.unit)
                    }",
                )
            }
        } else {
            val title = details.title
            if (!title.isNullOrEmpty()) {
                getView()?.showCaption(
                    title,
                    "$title / ${
                        CurrencyFormatter.write(Rounder.round(details.description()?.toString(), 2), details.unit)
                    }",
                )
            }
        }
        val countB = details.labelB?.takeIf { it.isNotEmpty() && it != "0" }?.toInt()
        val countC = details.labelC?.takeIf { it.isNotEmpty() && it != "0" }?.toInt()
        var value2 = ""
        if (countB != null) {
            // A count above one selects a different string resource than a count of one.
            val id = if (countB > 1) 2131888363 else 2131888362
            value2 = "$countB ${context.resources.getString(id)}"
        }
        // The flag is true only for a positive count, so a negative count still gets text but a
        // false flag.
        getView()?.showLabel(value2, countB != null && countB > 0)
        var value3 = ""
        if (countC != null) {
            val id = if (countC > 1) 2131888400 else 2131888399
            value3 = "$countC ${context.resources.getString(id)}"
        }
        getView()?.showCount(value3, countC != null && countC > 0)
        return result
    }

    override fun onClear() {
        getView()?.clear()
    }

    companion object
}

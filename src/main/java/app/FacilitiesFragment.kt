/*
 * Shows a station's facilities and fuel grades, with a presenter that turns facility keys and a
 * label catalog into the text the fragment displays. The presenter's loadLabels joins four groups
 * into one comma-separated string, and the fragment's showFacilities splits it back into sections
 * by position. The fragment looks views up through a cache that onDestroyView empties. The
 * presenter also reconciles alias keys between key lists and rebuilds the checked state of the
 * facility filters from stored selections.
 */
package app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import app.StationDetailsFragment as BaseFragment
import o.ProductionSchedulerProvider

class FacilitiesFragment : BaseFragment(), FacilitiesView {

    private lateinit var fuelAdapter: FuelGradeAdapter
    /**
     * Maps a view id to the view found for it; it holds views of the current hierarchy, so it must
     * be emptied when that hierarchy is destroyed or later lookups would return old views.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getPresenter(): BasePresenter {
        // Each call builds a new presenter that reports back to this fragment as its view.
        return FacilitiesPresenter(activity, this,
                DefaultUrlCallback(activity),
                ProductionSchedulerProvider.getInstance() as BaseSchedulerProvider)
    }

    override fun showState(state: ViewState, isRememberFlow: Boolean) {
        super.showState(state, isRememberFlow)
        // Runs after the base handling so these two views end up hidden whatever the base class
        // set.
        progress.visibility = View.GONE
        findCachedView<LinearLayout>(R.id.detailed_hours_container).visibility = View.GONE
    }

    override fun showFuelGrades(fuelGradesList: String?) {
        val clearFuelGradesList = StringUtils.clean(fuelGradesList)

        // Four grade badges per row.
        findCachedView<RecyclerView>(R.id.rv_fuel_grades).layoutManager = GridLayoutManager(context, 4)

        // Leading and trailing whitespace is trimmed first, then each line becomes one candidate
        // grade code.
        var listOfTradeGrades = ArrayList(clearFuelGradesList.trim { it <= ' ' }.split("\n"))

        // Codes that have no entry in the grade resources drop out here, so the adapter only
        // receives known grades.
        fuelAdapter = FuelGradeAdapter(buildFuelGrades(listOfTradeGrades))
        findCachedView<RecyclerView>(R.id.rv_fuel_grades).adapter = fuelAdapter
    }

    /**
     * The string carries four comma-separated fields in a fixed order: other facilities,
     * rewards-unlocked facilities, food and drink, opening hours; each field may hold several
     * newline-separated labels, as loadLabels builds it.
     */
    override fun showFacilities(facilities: String?) {
        if (facilities.isNullOrEmpty()) {
            // A null or empty string leaves every section's visibility as it was.
            return
        }

        // Example: "Car Wash,Fuel\n,,24 hour" gives other "Car Wash", rewards "Fuel", no food and
        // drink, and hours "24 hour" once each field is trimmed.
        val unlockedFacilitiesSplit = facilities.split(',')

        //displaying the other facilities section if it exists
        val otherFacilities = unlockedFacilitiesSplit[0].trim()
        // This section is only ever made visible here; an empty field keeps whatever visibility it
        // had.
        if (otherFacilities.isNotEmpty()) {
            val cleanOtherFacilities = StringUtils.clean(otherFacilities)
            findCachedView<LinearLayout>(R.id.facility_section).visibility = View.VISIBLE
            findCachedView<TextView>(R.id.other_facilities).text = cleanOtherFacilities
            findCachedView<LinearLayout>(R.id.facility_section).contentDescription = getString(R.string.android_voice_over_details) + cleanOtherFacilities
        }

        //displaying the unlocked rewards facilities if it exists
        val bprUnlockedFacilities = unlockedFacilitiesSplit[1].trim()
        if (bprUnlockedFacilities.isNotEmpty()) {
            // The rewards section is shown only when the flag is enabled; when it is disabled the
            // text is cleared as well as hidden.
            FeatureFlags.load()
            if (FeatureFlags.isEnabled()) {
                findCachedView<TextView>(R.id.tv_bpr_unlocked_facilities).text = bprUnlockedFacilities
                findCachedView<LinearLayout>(R.id.bpr_unlocked_section).contentDescription = getString(R.string.task_bpr_unlocked_facilities) + bprUnlockedFacilities
                findCachedView<LinearLayout>(R.id.bpr_unlocked_section).visibility = View.VISIBLE
            } else {
                findCachedView<TextView>(R.id.tv_bpr_unlocked_facilities).text = ""
                findCachedView<LinearLayout>(R.id.bpr_unlocked_section).visibility = View.GONE
            }
        } else {
            findCachedView<LinearLayout>(R.id.bpr_unlocked_section).visibility = View.GONE
        }

        //displaying the food and drink facilities if it exists
        val foodAndDrink = unlockedFacilitiesSplit[2].trim()
        if (foodAndDrink.isNotEmpty()) {
            findCachedView<TextView>(R.id.tv_food_and_drinks).text = foodAndDrink
            findCachedView<LinearLayout>(R.id.food_and_drink_section).contentDescription = getString(R.string.android_voice_over_food_drink) + foodAndDrink
            findCachedView<LinearLayout>(R.id.food_and_drink_section).visibility = View.VISIBLE
        } else {
            findCachedView<LinearLayout>(R.id.food_and_drink_section).visibility = View.GONE
        }

        // The fourth field feeds the hours section, with the hours string as its accessibility
        // prefix.
        val openingHours = unlockedFacilitiesSplit[3].trim()
        if (openingHours.isNotEmpty()) {
            findCachedView<TextView>(R.id.tv_hours).text = openingHours
            findCachedView<LinearLayout>(R.id.hour_section).contentDescription = getString(R.string.tv_hours) + openingHours
            findCachedView<LinearLayout>(R.id.hour_section).visibility = View.VISIBLE

        } else {
            findCachedView<LinearLayout>(R.id.hour_section).visibility = View.GONE
        }
    }

    /**
     * Looks each code up in three parallel resource arrays that share indices, so a code's
     * position in the codes array picks its type and drawable. Output follows the input order, and
     * the code itself becomes the item's title.
     */
    private fun buildFuelGrades(
            list: ArrayList<String>): ArrayList<FuelGradeItem> {

        val listOfFuelGrades = ArrayList<FuelGradeItem>()

        val fuelGradesCodesArray = resources.getStringArray(R.array.fuel_grades_codes)
        val fuelGradesTypesArray = resources.getStringArray(R.array.fuel_grades_types)
        val fuelGradesDrawableArray = resources.obtainTypedArray(R.array.fuel_grades_drawables)

        for (fuelGrades in list) {
            // An index error abandons only the current input entry; the outer loop carries on with
            // the next one.
            try {
                for (code in fuelGradesCodesArray) {
                    if (fuelGrades == code) {
                        val type =
                                fuelGradesTypesArray[fuelGradesCodesArray.indexOf(code)]
                        val title =
                                fuelGradesCodesArray[fuelGradesCodesArray.indexOf(code)]
                        val drawable =
                                fuelGradesDrawableArray.getResourceId(fuelGradesCodesArray.indexOf(code),
                                        -1)
                        val item = FuelGradeItem(type,
                                title,
                                drawable)
                        listOfFuelGrades.add(item)
                    }
                }
            }catch (e: ArrayIndexOutOfBoundsException){
                // grades without a matching type are skipped
            }
        }
        // The typed array cannot be read after recycling, so this waits until every item is built.
        fuelGradesDrawableArray.recycle()
        return listOfFuelGrades
    }

    // Looks a view up once and keeps it until the view is destroyed
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        // On a miss the view is searched for, and only a non-null result is cached, so a lookup
        // made before the view exists is retried on the next call.
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById(id)
            if (found != null) {
                viewCache[id] = found
            }
        }
        return found as T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown so no view from the destroyed hierarchy survives into
        // the next one.
        viewCache.clear()
    }
}

class FacilitiesPresenter(activity: FragmentActivity?,
                          view: FacilitiesView,
                          urlCallback: UrlCallback,
                          schedulerProvider: BaseSchedulerProvider)
    : BaseDataPresenter<FacilitiesView>(activity, view, urlCallback, schedulerProvider), DataLoader {

    /**
     * Each buffer is reset to empty at the start of its helper and holds only that helper's latest
     * result.
     */
    private var fuelBuffer: String? = null
    private var hourBuffer: String? = null
    private var selectedLabels: String? = null
    private var takeawayBuffer: String? = null

    /**
     * Appends the label of each key found in groups, in key order, each followed by a newline;
     * keys without a label are skipped, and a null key list or empty groups gives an empty
     * builder.
     */
    override fun joinSelected(
            httpKeys: MutableList<String>?,
            groups: Map<String, String>): StringBuilder {

        val sb = StringBuilder()
        if (groups.isNotEmpty() && httpKeys != null) {
            // Edits the caller's list: the driver rewards key is dropped whenever the redemption
            // key is also present, so only one of the two labels appears.
            if (httpKeys.contains("bp_driver_rewards") && httpKeys.contains("bp_rewards_redemption")) {
                httpKeys.remove("bp_driver_rewards")
            }
            for (key in httpKeys) {
                if (groups.containsKey(key)) {
                    sb.append(groups[key])
                    sb.append("\n")
                }
            }
        }
        return sb
    }

    override fun loadLabels(
            labels: MutableList<String>?) {
        Config.load()
        // The catalog is created on first use; a null label map reports a failure and shows
        // nothing.
        if (FacilityCatalog.instance == null) {
            FacilityCatalog.instance = FacilityCatalog()
        }
        val labelGroups = FacilityCatalog.instance.labels
        if (labelGroups == null) {
            callback.trackFailure()
            return
        }

        val pairs = joinSelected(labels,
                labelGroups)

        if (pairs.length != 0) {
            val pairsText = pairs.toString()
            // Example: pairs "Fuel\nCar Wash\n24 hour\n" gives [Fuel, Car Wash, 24 hour]; Fuel and
            // 24 hour are removed below, leaving "Car Wash" as the other facilities.
            val otherLabels = ArrayList(pairsText.trim { it <= ' ' }.split("\n"))
            if (fuelLabels(pairsText).contains("Fuel", ignoreCase = true)) {
                // ArrayList.remove deletes only the first element equal to the exact text, while
                // the check above matches a substring.
                otherLabels.remove("Fuel")
            }
            if (fuelLabels(pairsText).contains("Shop")) {
                otherLabels.remove("Shop")
            }
            if (takeawayLabels(pairsText).contains("Barista Coffee", ignoreCase = true)) {
                otherLabels.remove("Barista Coffee")
            }
            if (takeawayLabels(pairsText).contains("Pre-Order", ignoreCase = true)) {
                otherLabels.remove("Pre-Order")
            }
            if (takeawayLabels(pairsText).contains("Take Away Food", ignoreCase = true)) {
                otherLabels.remove("Take Away Food")
            }
            if (hourLabels(pairsText).contains("24 hour", ignoreCase = true)) {
                otherLabels.remove("24 hour")
            }
            val otherBuilder = StringBuilder()
            for (label in otherLabels) {
                otherBuilder.append(label + "\n")
            }
            selectedLabels = otherBuilder.toString().trim()

            // The field order here must match the indices read in showFacilities.
            callback.showFacilities(selectedLabels + ',' +
                    fuelLabels(pairs.toString()) + ',' + takeawayLabels(pairs.toString()) + "," + hourLabels(pairs.toString()))
            return
        }
        // Reached when no key had a label, so the view gets no facilities string.
        callback.trackFailure()
    }

    /**
     * Builds the food and drink field from fixed text in a fixed order, whatever order or case the
     * labels had; a case-insensitive substring match anywhere in the labels is enough.
     */
    private fun takeawayLabels(labels: String) : String{
        takeawayBuffer = ""

        if(labels.contains("Barista Coffee", ignoreCase = true)) {
            takeawayBuffer += "Barista Coffee\n"
        }

        if(labels.contains("Pre-Order", ignoreCase = true)) {
            takeawayBuffer += "Pre-Order\n"
        }

        if(labels.contains("Take Away Food", ignoreCase = true)) {
            takeawayBuffer += "Take Away Food"
        }
        val takeawayResult = takeawayBuffer

        return if(takeawayResult.isNullOrEmpty()) "" else  takeawayResult.toString()
    }

    /**
     * Gives "24 hour" if that text appears anywhere in the labels, ignoring case, and an empty
     * string otherwise.
     */
    private fun hourLabels(labels: String) : String{
        hourBuffer = ""

        if(labels.contains("24 hour", ignoreCase = true)) {
            hourBuffer += "24 hour"
        }
        val hourResult = hourBuffer

        return if(hourResult.isNullOrEmpty()) "" else  hourResult.toString()
    }

    /**
     * Builds the second field: "Fuel\n" and/or "Shop", matched case-insensitively as substrings.
     */
    private fun fuelLabels(labels: String) : String{
        fuelBuffer = ""

        if(labels.contains("Fuel", ignoreCase = true)) {
            fuelBuffer += "Fuel\n"
        }

        if(labels.contains("Shop", ignoreCase = true)) {
            fuelBuffer += "Shop"
        }
        val fuelResult = fuelBuffer

        return if(fuelResult.isNullOrEmpty()) "" else  fuelResult.toString()
    }

    override fun joinOrdered(
            httpKeys: MutableList<String>?,
            groups: Map<String, String>?,
            fuelGradesList: List<String>?): StringBuilder {

        val sb = StringBuilder()

        // Groups must not be null here; a null map fails before any key is read.
        if (groups!!.isNotEmpty() && httpKeys != null) {
            // Edits the caller's list so a pump and a pack entry for the same product produce one
            // label, keeping the pack.
            if (httpKeys.contains("adblue_pump") && httpKeys.contains("adblue_pack")) {
                httpKeys.remove("adblue_pump")
            }

            // The two fuel keys collapse to "autogas": the duplicate is dropped, or a lone "lpg"
            // is renamed in place to keep its position.
            if (httpKeys.contains("autogas") && httpKeys.contains("lpg")) {
                httpKeys.remove("lpg")
            } else {
                if (httpKeys.contains("lpg")) {
                    httpKeys[httpKeys.indexOf("lpg")] = "autogas"
                }
            }

            for (key in httpKeys) {
                val containsGroup = groups.containsKey(key)
                var containsGrade = true
                // Keys also present as fuel grades are left out, so a grade is not listed again as
                // a facility.
                if (fuelGradesList != null && fuelGradesList.contains(key)) {
                    containsGrade = false
                }
                if (containsGroup && containsGrade) {
                    sb.append(groups[key])
                    sb.append("\n")
                }
            }
        }
        return sb
    }

    /**
     * Keeps the keys that the catalog's value map knows, in input order, then appends alias keys;
     * a null or empty key list or a null value map returns an empty list.
     */
    override fun filterAvailable(
            bpdKeys: List<String>?): List<String> {

        val availableBpdKeys = mutableListOf<String>()

        if (FacilityCatalog.instance == null) {
            FacilityCatalog.instance = FacilityCatalog()
        }
        val displayGroups = FacilityCatalog.instance.values ?: return availableBpdKeys

        if (!bpdKeys.isNullOrEmpty()) {
            for (bpdKey in bpdKeys) {
                if (displayGroups.containsKey(bpdKey)) {
                    availableBpdKeys.add(bpdKey)
                }
            }

            // The reverse of joinOrdered's collapsing: example [autogas, car_wash] with both known
            // becomes [autogas, car_wash, lpg].
            if (availableBpdKeys.contains("autogas")) {
                availableBpdKeys.add(availableBpdKeys.size, "lpg")
            }
            if (availableBpdKeys.contains("adblue_pack")) {
                availableBpdKeys.add(availableBpdKeys.size, "adblue_pump")
            }
        }
        return availableBpdKeys
    }

    /**
     * Resets the checked state of every key in either catalog map to false, then marks stored
     * selections that the catalog knows as checked and returns them in stored order.
     */
    override fun loadSelection(): ArrayList<String>? {
        if (FacilityCatalog.instance == null) {
            FacilityCatalog.instance = FacilityCatalog()
        }
        val labelGroups = FacilityCatalog.instance.labels
        if (FacilityCatalog.instance == null) {
            FacilityCatalog.instance = FacilityCatalog()
        }
        val displayGroups = FacilityCatalog.instance.values
        val selection = SelectionStore.get(selectionKey, SelectionStore.SOURCE)

        if (labelGroups != null && labelGroups.keys.size > 0) {
            for (key in labelGroups.keys) {
                checkedState[key] = false
            }
        }

        if (displayGroups != null && displayGroups.keys.size > 0) {
            for (key in displayGroups.keys) {
                checkedState[key] = false
            }
        }

        val preselected = ArrayList<String>()

        if (selection != null && selection.isNotEmpty()) {
            for (key in selection) {
                if (checkedState.containsKey(key)) {
                    checkedState[key] = true
                    preselected.add(key)
                }
            }
        }
        FeatureFlags.load()
        // With the flag on, each fuel option never stored before is saved as selected and checked;
        // a stored option takes its saved state, and checked options are added once to the result.
        if (FeatureFlags.isEnabled()) {
            for (fuelOption in FacilityFilters.FuelOption.values()) {
                val key = fuelOption.key

                if (!SelectionStore.load(selectionKey)
                                .contains(key)) {
                    SelectionStore.store(selectionKey, key, true)
                    checkedState[key] = true
                } else {
                    checkedState[key] = SelectionStore.isSelected(selectionKey,
                            key)
                }

                if (checkedState[key] == true && !preselected.contains(key)) {
                    preselected.add(key)
                }
            }
        }

        // Published after the fuel options are merged so it reflects their final checked state.
        AppState.selectedStates = checkedState

        if (preselected.size > 0) {
            // A non-empty result reports its count, and an empty one reports the empty case.
            callback.trackCount(preselected.size)
        } else {
            callback.trackEmpty()
        }

        return preselected
    }

    companion object
}

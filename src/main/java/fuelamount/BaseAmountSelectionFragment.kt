/*
 * Keeps a fuel amount type, a selection constraint and two flags for amount-picking fragments, so
 * they survive recreation of the fragment. onSaveInstanceState writes them to the Bundle, and
 * onCreate reads them back, then may override the type and flag based on the constraint. onResume
 * pushes type and constraint into the amount view and consumes a pending selection once.
 * onViewCreated wires the view's callback to open the payment amount screen.
 */
package fuelamount

import android.os.Bundle
import android.view.View

internal abstract class BaseAmountSelectionFragment<P : BasePresenter> :
    BaseFragment<P>(), AmountSelectionView {

    /**
     * Keys shared by onSaveInstanceState and onCreate, so each value is read back under the key it
     * was written with.
     */
    companion object {
        private const val BUNDLE_KEY_HAS_INITIALIZED_FUEL_AMOUNT = "hasInitializedFuelAmount"
        private const val BUNDLE_KEY_HAS_SELECTED_FUEL_AMOUNT = "hasSelectedFuelAmount"
        private const val BUNDLE_KEY_AMOUNT_CONSTRAINT = "fuelAmountSelectionConstraint"
        private const val BUNDLE_KEY_SELECTED_FUEL_AMOUNT_TYPE = "selectedFuelAmountType"
    }

    /**
     * When true, the next onResume applies the current amount type and then clears this flag.
     */
    var hasSelectedFuelAmount = false
    var hasInitializedFuelAmount = false

    var fuelAmountType: FuelAmountType = FuelAmountTypeDefault()
    /**
     * Restored in onCreate; its subtype decides whether the restored amount type is replaced.
     */
    private var fuelSelectionConstraint: FuelSelectionConstraint = FuelConstraintDefault

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(BUNDLE_KEY_SELECTED_FUEL_AMOUNT_TYPE, fuelAmountType)
        outState.putBoolean(BUNDLE_KEY_HAS_INITIALIZED_FUEL_AMOUNT, hasInitializedFuelAmount)
        outState.putBoolean(BUNDLE_KEY_HAS_SELECTED_FUEL_AMOUNT, hasSelectedFuelAmount)
        outState.putSerializable(BUNDLE_KEY_AMOUNT_CONSTRAINT, fuelSelectionConstraint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Restore previously saved state and reapply it
         */
        if (savedInstanceState != null) {
            with(savedInstanceState) {
                // Relies on onSaveInstanceState having stored this key; a missing value makes the
                // non-null cast fail.
                fuelAmountType =
                    getSerializable(BUNDLE_KEY_SELECTED_FUEL_AMOUNT_TYPE) as FuelAmountType
                hasInitializedFuelAmount =
                    getBoolean(BUNDLE_KEY_HAS_INITIALIZED_FUEL_AMOUNT, false)
                hasSelectedFuelAmount = getBoolean(BUNDLE_KEY_HAS_SELECTED_FUEL_AMOUNT, false)
                fuelSelectionConstraint =
                    getSerializable(BUNDLE_KEY_AMOUNT_CONSTRAINT) as FuelSelectionConstraint
            }

            /**
             * With a constraint covering all amounts, fall back to the default amount type
             * and mark it as selected
             */
            if (fuelSelectionConstraint is FuelConstraintAll) {
                // An all-amounts constraint discards whatever type was restored, so the restored
                // type never survives this case.
                fuelAmountType = FuelAmountTypeDefault()
                hasSelectedFuelAmount = true
                return
            }

            /**
             * With a limited constraint and nothing selected yet, switch to a custom amount type
             * and mark it as selected
             */
            if (fuelSelectionConstraint is FuelConstraintLimited
                    && !hasSelectedFuelAmount && fuelAmountType !is FuelAmountTypeCustom) {

                // Example: a Limited constraint, flag false and a default type becomes a custom
                // type with flag true, so onResume takes its custom branch.
                fuelAmountType = FuelAmountTypeCustom()
                hasSelectedFuelAmount = true
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fuelAmountView()?.apply {
            setDisplayFuelSelectionScreen { fuelAmountType: FuelAmountType,
                                            fuelSelectionConstraint: FuelSelectionConstraint ->

                logEvent("select_fuel")

                // The lambda parameters shadow the fields, so the screen gets the values the view
                // passes, not this fragment's stored ones.
                val screen = PaymentAmountSelectionScreen.newInstance(fuelAmountType.amount,
                        fuelSelectionConstraint)
                // Sets this fragment as the target with request code 0, so the opened screen can
                // address its result here.
                screen.setTargetFragment(this@BaseAmountSelectionFragment, 0)
                // Creates the shared controller on first use, so the navigateTo call below runs on
                // a non-null instance.
                if (NavigationController.instance == null) {
                    NavigationController.instance = NavigationController()
                }
                NavigationController.instance!!.navigator.navigateTo(
                        screen,
                        true,
                        false,
                        AnimationDirection.SLIDE_RIGHT
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view reflects values restored in onCreate or changed while
        // paused.
        fuelAmountView()?.setFuelAmountType(fuelAmountType)
        fuelAmountView()?.setFuelSelectionConstraint(fuelSelectionConstraint)
        /**
         * Apply a pending fuel amount selection once
         */
        if (hasSelectedFuelAmount) {
            resetSelection()
            when (fuelAmountType) {
                is FuelAmountTypeCustom -> {
                    val presenter = basePresenter
                    val fuelAmount = (fuelAmountType as FuelAmountTypeCustom).fuelAmount
                    showFuelAmountScreen()
                    logInfoEvent()
                }
                else -> Unit
            }
            // Cleared after handling, so a later resume without a new selection does not repeat
            // it.
            hasSelectedFuelAmount = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows the pumps a presenter supplies in a NumberPicker and lets the user choose one with a
 * button. The presenter is given this view and is then asked to load pumps; it answers through
 * showPumps, which fills the picker and selects a default. Picker values run from 1 to the pump
 * count, while the names array is 0-based, so each read or write shifts by one. The toolbar is
 * reached through a shared ToolbarHolder, which is created by whichever toolbar-touching method
 * needs it first.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

abstract class SelectPumpFragment<P : SelectPumpPresenter> : BaseFragment<P>(),
    SelectPumpView, NumberPicker.OnValueChangeListener, View.OnClickListener {
    companion object {
        init {
            PumpNavigator::class.simpleName
        }

        fun createNavigator(): PumpNavigator {
            return PumpNavigator()
        }
    }

    lateinit var numberPicker: NumberPicker
    private lateinit var rootView: View
    private lateinit var chooseButton : CustomLoadingButton

    /**
     * Sets the screen name as soon as the fragment attaches, before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("select_your_pump_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setChooseEnabled reads rootView, so it must not be called before this has run.
        rootView = inflater.inflate(R.layout.fragment_select_pump, container, false)

        numberPicker = rootView.findViewById(R.id.number_picker)
        chooseButton = rootView.findViewById(R.id.choose_payment_button)
        chooseButton.setOnClickListener(this);

        return rootView
    }

    /**
     * loadPumps follows initView, so by the time pumps are loaded the presenter has already been
     * handed this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        ScreenTracker.track("select_station")
        basePresenter.loadPumps()
    }

    override fun onResume() {
        super.onResume()

        setSnackbarVisibility(false)
        // Created on demand here and in onPause and navigateTo, so whichever runs first makes the
        // holder.
        if (ToolbarHolder.instance == null) {
            ToolbarHolder.instance = ToolbarHolder()
        }
        val toolbarController = ToolbarHolder.instance!!.toolbarController
        toolbarController.configure(getString(R.string.pay_for_fuel_title), R.drawable.ic_back, R.drawable.gradient_background, {
            MessageHelper.show(getString(R.string.event_logout), requireContext())
            Dialogs.showContactUsSheet()
        }, 0)
        toolbarController.setActionListener {
            Dialogs.showContactUsSheet()
        }
    }

    override fun onPause() {
        super.onPause()
        if (ToolbarHolder.instance == null) {
            ToolbarHolder.instance = ToolbarHolder()
        }
        // Clears the toolbar listener while paused; onResume sets the toolbar up again.
        ToolbarHolder.instance!!.toolbarController.setToolbarListener(null)
    }

    override fun navigateTo(next: Fragment, hint: NavigationHint) {
        if (ToolbarHolder.instance == null) {
            ToolbarHolder.instance = ToolbarHolder()
        }
        ToolbarHolder.instance!!.toolbarController.navigateToFragment(next, true, false, hint)
    }

    override fun onValueChange(picker: NumberPicker, previous: Int, selected: Int) {
        basePresenter.selectIndex(selected)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.choose_payment_button -> {
                // Picker values are 1-based and displayedValues is 0-based: with three pumps and
                // value 2, index 1 picks the second name.
                val indexToUse = numberPicker.value - 1
                val pumps = numberPicker.displayedValues
                val selectedPump = pumps[indexToUse]

                PumpSelection.saveSelection(selectedPump)

                basePresenter.savePump()
                basePresenter.onPumpSelected()
                PreferenceStore.put(context, "selected_pump_number", selectedPump)
            }
        }
    }

    override fun setChooseEnabled(enabled: Boolean) {
        val button: CustomLoadingButton = rootView.findViewById(R.id.choose_payment_button)
        button.isEnabled = enabled
    }

    override fun showPumps() {
        val pumps = basePresenter.getPumpNames()
        if(pumps != null && pumps.isNotEmpty()){
            // Clearing the old names first keeps the picker from pairing the new range with a
            // shorter old array.
            numberPicker.displayedValues = null
            numberPicker.minValue = 1
            numberPicker.maxValue = pumps.size
            numberPicker.displayedValues = pumps
            numberPicker.wrapSelectorWheel = false
            numberPicker.setOnValueChangedListener(this)

            val defaultValue = PumpSelection.defaultIndex()
            // findIndex gives a 0-based position in pumps; the increment below turns it into a
            // picker value, so position 0 becomes value 1.
            var indexToSelect = IndexFinder.findIndex(pumps, defaultValue)

            //The default picker will always start from 1
            indexToSelect++
            numberPicker.value = indexToSelect

            // The presenter receives the 1-based picker value here, the same scale onValueChange
            // passes it.
            basePresenter.selectIndex(indexToSelect)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Screen for editing one field of a saved fuel card: either the expiry date or the activation code
 * (TPIN). newInstance picks the field from whether the card's expiry is empty, and the flag
 * reaches the presenter in onViewCreated. The fragment is the view half of a presenter pair. Each
 * text change is written into the held FuelCard and sent to the presenter for validation, and the
 * presenter calls back to show or clear errors and enable the save button. Saving starts from the
 * button or the Enter key, and the presenter reports the outcome through the dialog and navigation
 * methods here.
 */
package o;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditFuelCardFragment extends BaseFragment implements FuelCardUpdateView, View.OnClickListener, FuelCardTextWatcher.Listener, View.OnKeyListener {
    private Button saveButton;
    private ConstraintLayout tpinContainer;
    private TextInputEditText tpinEditText;
    private TextInputLayout tpinInputLayout;
    private ConstraintLayout expiryDateContainer;
    /**
     * Kept as a field so onTextChanged can detach and reattach this exact watcher around writing
     * the formatted expiry back into the field.
     */
    private FuelCardTextWatcher expiryDateWatcher;
    private TextInputLayout expiryDateInputLayout;
    private TextInputEditText expiryDateEditText;
    /**
     * The card being edited, read from the arguments in onViewCreated. Text changes mutate it in
     * place, and it is the object passed to saveCard.
     */
    private FuelCard fuelCard;

    /**
     * The "update_expiration_date" flag is stored only when the expiry is empty, and onViewCreated
     * reads it with default false, so a card with any expiry text opens in activation-code mode.
     * getExpiryDate must not return null here.
     */
    public static EditFuelCardFragment newInstance(FuelCard card) {
        Bundle arguments = new Bundle();
        EditFuelCardFragment editFuelCardFragment = new EditFuelCardFragment();
        arguments.putParcelable("update_fuel_card", card);
        if (card.getExpiryDate().isEmpty()) {
            arguments.putBoolean("update_expiration_date", true);
        }
        editFuelCardFragment.setArguments(arguments);
        return editFuelCardFragment;
    }

    /**
     * Each call builds a new presenter, with the hosting activity as context, this fragment as the
     * view and a new FuelCardModelImpl.
     */
    @Override
    public BasePresenter getPresenter() {
        return new FuelCardUpdatePresenterImpl(
                getActivity(),
                this,
                new FuelCardModelImpl(),
                SchedulerProviders.from()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_fuel_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.saveButton = view.findViewById(R.id.save_button);
        this.expiryDateEditText = view.findViewById(R.id.expiry_date_edit_text);
        this.expiryDateInputLayout = view.findViewById(R.id.expiry_date_input_layout);
        this.expiryDateContainer = view.findViewById(R.id.expiry_date_container);
        this.tpinEditText = view.findViewById(R.id.tpin_edit_text);
        this.tpinInputLayout = view.findViewById(R.id.tpin_input_layout);
        this.tpinContainer = view.findViewById(R.id.tpin_container);
        // Both layouts start with no error text; only the TPIN layout also has error display
        // switched off.
        this.expiryDateInputLayout.setError(null);
        this.tpinInputLayout.setError(null);
        this.tpinInputLayout.setErrorEnabled(false);
        this.saveButton.setOnClickListener(this);
        this.tpinEditText.setOnKeyListener(this);
        this.expiryDateEditText.setOnKeyListener(this);
        // One FuelCardTextWatcher class serves both fields; onTextChanged tells them apart by view
        // id.
        this.expiryDateWatcher = new FuelCardTextWatcher(this.expiryDateEditText, this);
        this.tpinEditText.addTextChangedListener(new FuelCardTextWatcher(this.tpinEditText, this));
        this.expiryDateEditText.addTextChangedListener(this.expiryDateWatcher);
        // This must run before onResume, because updateTitle and updateFields read the editing
        // mode set on the next line.
        this.fuelCard = getArguments().getParcelable("update_fuel_card");
        ((FuelCardUpdatePresenter) basePresenter).setEditingExpiry(getArguments().getBoolean("update_expiration_date", false));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FuelCardUpdatePresenter) basePresenter).updateTitle();
        ((FuelCardUpdatePresenter) basePresenter).updateFields();
    }

    @Override
    public final void showActivationCodeTitle() {
        // The toolbar singleton is created on first use if nothing has made it yet.
        if (ToolbarController.instance == null) {
            ToolbarController.instance = new ToolbarController();
        }
        ToolbarUpdater toolbarUpdater = ToolbarController.instance.toolbarUpdater;
        getResources();
        toolbarUpdater.update("Edit activation code", R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public final void showExpiryTitle() {
        if (ToolbarController.instance == null) {
            ToolbarController.instance = new ToolbarController();
        }
        ToolbarUpdater toolbarUpdater = ToolbarController.instance.toolbarUpdater;
        getResources();
        toolbarUpdater.update("Edit expiry", R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public final void hideExpiryShowTpin() {
        this.expiryDateContainer.setVisibility(View.GONE);
        this.tpinContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showExpiryHideTpin() {
        this.tpinContainer.setVisibility(View.GONE);
        this.expiryDateContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showTpinError() {
        this.tpinInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout = this.tpinInputLayout;
        getResources();
        textInputLayout.setError("Please enter a valid activation code");
    }

    @Override
    public final void clearTpinError() {
        this.tpinInputLayout.setError(null);
        this.tpinInputLayout.setErrorEnabled(false);
    }

    @Override
    public final void showExpiryError() {
        this.expiryDateInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout = this.expiryDateInputLayout;
        getResources();
        textInputLayout.setError("Please enter a valid expiry date");
    }

    @Override
    public final void clearExpiryError() {
        this.expiryDateInputLayout.setError(null);
        this.expiryDateInputLayout.setErrorEnabled(false);
    }

    /**
     * TPIN text is stored exactly as typed. Expiry text is first reformatted by CardFieldFormatter
     * and written back. In both cases validation runs on the value now stored in the card.
     */
    @Override
    public final void onTextChanged(View view, Editable editable) {
        if (view.getId() == R.id.tpin_edit_text) {
            this.fuelCard.setTpin(editable.toString());
            ((FuelCardUpdatePresenter) basePresenter).validateTpin(this.fuelCard.getTpin());
        }
        if (view.getId() == R.id.expiry_date_edit_text) {
            String format = CardFieldFormatter.format(editable.toString());
            // Detach the watcher while rewriting the text so the change does not re-trigger it
            this.expiryDateEditText.removeTextChangedListener(this.expiryDateWatcher);
            this.fuelCard.setExpiryDate(format);
            this.expiryDateEditText.setText(format);
            TextInputEditText textInputEditText = this.expiryDateEditText;
            // setText moves the cursor, so it is put back at the end of the formatted text to let
            // typing continue naturally.
            textInputEditText.setSelection(textInputEditText.getText().length());
            this.expiryDateEditText.addTextChangedListener(this.expiryDateWatcher);
            ((FuelCardUpdatePresenter) basePresenter).validateExpiry(this.fuelCard.getExpiryDate());
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before saving so it does not cover the progress or result
        // dialogs.
        if (view.getId() == R.id.save_button) {
            hideKeyboard();
            ((FuelCardUpdatePresenter) basePresenter).saveCard(this.fuelCard);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER. Every other key or action
        // returns false so normal typing passes through, and Enter is consumed once, on key down.
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        view.clearFocus();
        hideKeyboard();
        // Enter saves only when the last validation enabled the button, which matches the click
        // path, where a disabled button cannot be pressed.
        if (this.saveButton.isEnabled()) {
            ((FuelCardUpdatePresenter) basePresenter).saveCard(this.fuelCard);
        }
        return true;
    }

    @Override
    public final void setSaveEnabled(boolean z) {
        this.saveButton.setEnabled(z);
    }

    @Override
    public final void showErrorDialog(String str, String str2) {
        // The dialog cannot be cancelled by tapping outside it and closes only through its OK
        // button.
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(str, str2, false, getString(android.R.string.ok));
    }

    @Override
    public final void showMessageDialog(String str, String str2) {
        // A detached fragment has no activity to build the dialog from, so nothing is shown in
        // that case.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(str).setMessage(str2).setPositiveButton(android.R.string.ok, new FuelCardUpdatedClickListener(this)).show();
        }
    }

    @Override
    public final void navigateToWallet() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
        // "o.WalletFragment" is popped along with everything above it.
        if (isAdded() && getActivity() != null) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            supportFragmentManager.popBackStack("o.WalletFragment", 1);
        }
    }
}

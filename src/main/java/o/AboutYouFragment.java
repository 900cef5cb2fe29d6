/*
 * Runs the rewards "about you" form screen. It binds the form views and sends edits to the
 * AboutYouPresenter it reaches by casting basePresenter. Text watchers on the first name, last
 * name, phone and birth date fields send every change to onFieldTextChanged, which gives the
 * presenter both the stored value and the new text. onResume fills in any empty fields from the
 * presenter and then calls prepareForm. In the birth-date flow, a click goes to the presenter, the
 * presenter's calls lead to showDatePicker, and the picked date comes back through setBirthDate
 * into the shared calendar.
 */
package o;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.commonlibrary.ui.widget.ViewWithPopupMenu;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AboutYouFragment extends BaseFragment implements AboutYouCallbacks, FieldTextWatcher.Listener, View.OnClickListener {

    TextInputEditText firstNameEdt;

    TextInputEditText lastNameEdt;
    /**
     * Holds the last-name view that already has a watcher, compared by reference. A view created
     * again after recreation is a new object, so it gets its own watcher.
     */
    private TextInputEditText lastNameWatched;

    private ViewWithPopupMenu carUsageView;

    /**
     * Package-private so CarUsageMenuListener can write the chosen menu title straight into it.
     */
    TextInputEditText carUsageEdt;

    private ViewWithPopupMenu personTitleView;

    private TextView privacyPolicyView;

    TextInputEditText numberOfChildrenEdt;

    private Button submitButton;

    TextInputEditText annualMileageEdt;

    TextInputEditText personTitleEdt;

    TextInputEditText phoneNumberEdt;

    TextInputEditText dateOfBirthEdt;

    CheckBox smsConsentCheckBox;

    private DatePickerDialog datePickerDialog;
    /**
     * Created on the first date-of-birth click. showDatePicker and setBirthDate both read it, so
     * it must exist before either runs.
     */
    Calendar calendar;

    public static AboutYouFragment newInstance() {
        AboutYouFragment fragment = new AboutYouFragment();
        // Empty arguments bundle, so getArguments() returns a non-null bundle for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setScreenName("rewards_about_you_screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_you, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AboutYouPresenter) basePresenter).onViewCreated();
        carUsageView = view.findViewById(R.id.car_usage);
        // Both popup widgets hold a child with the id value_selected, so each lookup is scoped to
        // its own widget instead of the root view.
        carUsageEdt = carUsageView.findViewById(R.id.value_selected);
        personTitleView = view.findViewById(R.id.person_title_edt);
        personTitleEdt = personTitleView.findViewById(R.id.value_selected);

        privacyPolicyView = view.findViewById(R.id.privacy_policy);
        firstNameEdt = view.findViewById(R.id.first_name);
        firstNameEdt.addTextChangedListener(new FieldTextWatcher(firstNameEdt, this));
        lastNameEdt = view.findViewById(R.id.last_name);
        // The last name is filled in here before its watcher is added in onResume, so this initial
        // setText does not reach onFieldTextChanged.
        lastNameEdt.setText(((AboutYouPresenter) basePresenter).getProfile() == null ? "" : ((AboutYouPresenter) basePresenter).getProfile().getLastName());
        numberOfChildrenEdt = view.findViewById(R.id.number_of_children_edt);
        annualMileageEdt = view.findViewById(R.id.annual_mileage_edt);
        phoneNumberEdt = view.findViewById(R.id.phone_number_uk_edt);
        phoneNumberEdt.addTextChangedListener(new FieldTextWatcher(phoneNumberEdt, this));
        dateOfBirthEdt = view.findViewById(R.id.date_of_birth_edt);
        // The birth date field opens the picker on click and is also watched, so a picked date
        // that is written into it reports a change.
        dateOfBirthEdt.setOnClickListener(this);
        dateOfBirthEdt.addTextChangedListener(new FieldTextWatcher(dateOfBirthEdt, this));
        submitButton = view.findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        smsConsentCheckBox = view.findViewById(R.id.check_sms_consent);
        // Each listener keeps this fragment so it can write the chosen item into the matching edit
        // field.
        carUsageView.setOnClickListener(getActivity(),  new CarUsageMenuListener(this));
        personTitleView.setOnClickListener(getActivity(), new PersonTitleMenuListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the shared ToolbarHelper the first time any screen resumes and reuses it after
        // that.
        if (ToolbarHelper.instance == null) {
            ToolbarHelper.instance = new ToolbarHelper();
        }
        ToolbarHelper.instance.toolbar.setUp(getString(R.string.about_you_title), R.drawable.ic_close, R.drawable.gradient_background);

        // Link texts and their target URLs go in as two lists of string resource ids, one entry in
        // each here.
        List<Integer> clickList = new ArrayList<>();
        clickList.add(R.string.privacy_statement_link_text);
        List<Integer> openClickEventsList = new ArrayList<>();
        openClickEventsList.add(R.string.privacy_statement_url);
        ClickableSpanHelper.applyLinks(requireContext(), privacyPolicyView, R.string.about_you_privacy_text, clickList, openClickEventsList);
        // Fields are filled only when empty, so text the user typed before a pause survives the
        // resume. These fields are already watched, so filling them calls onFieldTextChanged.
        if (TextUtils.isEmpty(dateOfBirthEdt.getText()))
            dateOfBirthEdt.setText(((AboutYouPresenter) basePresenter).getBirthDate());
        if (TextUtils.isEmpty(phoneNumberEdt.getText()))
            phoneNumberEdt.setText(((AboutYouPresenter) basePresenter).getPhoneNumber());
        if (TextUtils.isEmpty(firstNameEdt.getText()))
            firstNameEdt.setText(((AboutYouPresenter) basePresenter).getProfile() == null ? "" : ((AboutYouPresenter) basePresenter).getProfile().getFirstName());
        ((AboutYouPresenter) basePresenter).prepareForm();
        // Added once per view: a later resume of the same view adds no second watcher.
        if (lastNameWatched != lastNameEdt) {
            lastNameWatched = lastNameEdt;
            lastNameEdt.addTextChangedListener(new FieldTextWatcher(lastNameEdt, this));
        }
        ((AboutYouPresenter) basePresenter).onResume();
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new presenter with its own repository and interactor on each call.
        return new AboutYouPresenterImpl(getContext(), new PresenterInteractor(new ProfileRepository(getContext())), this, AppDependencies.get());
    }

    @Override
    public final void setPersonTitle(String personTitle) {
        personTitleEdt.setText(personTitle);
    }

    @Override
    public final void navigateBack() {
        // Does nothing unless the fragment is attached and resumed and is not being removed, so a
        // late callback never pops the back stack.
        if (!isAdded() || !isResumed() || this.isRemoving()) {
            return;
        }
        // Pops the top entry of the back stack
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        supportFragmentManager.popBackStack();
    }

    @Override
    public final void onFieldTextChanged(View field, Editable text) {
        // Dispatches on the view id. Each branch passes the presenter's stored value as the old
        // value and the typed text as the new one, using "" when there is no profile. For example,
        // typing "Ann" into the first name with no profile sends ("", "Ann", FIRST_NAME).
        if (field.getId() == R.id.first_name) {
            ((AboutYouPresenter) basePresenter).onNameChanged(((AboutYouPresenter) basePresenter).getProfile() == null ? "" : ((AboutYouPresenter) basePresenter).getProfile().getFirstName(), text.toString(), ProfileField.FIRST_NAME);
        } else if (field.getId() == R.id.last_name) {
            ((AboutYouPresenter) basePresenter).onNameChanged(((AboutYouPresenter) basePresenter).getProfile() == null ? "" : ((AboutYouPresenter) basePresenter).getProfile().getLastName(), text.toString(), ProfileField.LAST_NAME);
        } else if (field.getId() == R.id.date_of_birth_edt) {
            ((AboutYouPresenter) basePresenter).onDetailChanged(((AboutYouPresenter) basePresenter).getBirthDate(), text.toString(), ProfileField.BIRTH_DATE);
        } else if (field.getId() == R.id.phone_number_uk_edt) {
            ((AboutYouPresenter) basePresenter).onDetailChanged(((AboutYouPresenter) basePresenter).getPhoneNumber(), text.toString(), ProfileField.PHONE_NUMBER);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_of_birth_edt) {
            // The calendar is created only once. Because setBirthDate updates it, later pickers
            // open on the last chosen date instead of today.
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            ((AboutYouPresenter) basePresenter).onDateOfBirthClicked();
            ((AboutYouPresenter) basePresenter).openDatePicker();
        } else if (v.getId() == R.id.submit) {
            // Submit runs only through the connectivity check wrapper.
            doIfHasInternetConnectivity(new SubmitClickAction(this));
        }
    }

    @Override
    public final void showDatePicker() {
        // Calendar.MONTH is zero-based, just as DatePickerDialog expects, and Calendar.DATE is the
        // day of the month.
        datePickerDialog = new DatePickerDialog(getContext(), new BirthDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Latest selectable birth date is 16 years before today
        Calendar maxYear = Calendar.getInstance();
        // If today is 10 March 2025, the picker stops at 10 March 2009.
        maxYear.add(Calendar.YEAR, -16);
        datePickerDialog.getDatePicker().setMaxDate(maxYear.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public final void setBirthDate(Date birthDate) {
        // Updates the calendar the next picker opens on. This throws if no date-of-birth click has
        // created the calendar yet.
        this.calendar.setTime(birthDate);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard and any progress indicator when the screen stops, so neither is left
        // over when the screen is next shown.
        hideKeyboard();
        hideProgress();
    }


}

/*
 * Collects a trip's driver name, mobile number, licence number and date of birth, and copies every
 * field change into Paper storage under fixed keys. When the view is created, bindViews wires the
 * widgets and watchers and starts a driver-list request whose result becomes the suggestion source
 * for the name field; in edit mode loadDetails then prefills the fields from the edit_driver_*
 * keys. Picking a suggestion fills all four fields, asking for confirmation first if the driver is
 * blacklisted. The date of birth is stored as a raw year-month-day string while the field shows a
 * reformatted one, and that depends on the order of text updates and storage writes.
 */
package editTrip.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import broker.SuggestionClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import custom.CommonCodes;

import driver.viewModel.DriverViewModel;
import driver.model.DriverInteractorImpl;
import driver.model.DriverListAdapter;
import driver.model.DriverResult;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.Calendar;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class TripFragment3 extends Fragment implements CalendarDatePickerDialogFragment.OnDateSetListener {
    AutoCompleteTextView driverName;
    EditText driverMobile;
    EditText driverLicence;
    TextView driver_dob;
    /**
     * Built anew in every bindViews call, so each recreated view sends its own driver-list
     * request.
     */
    DriverViewModel driverViewModel;
    PreferenceHelper preferenceHelper;
    DriverListAdapter adapter;
    FrameLayout layout_frag3;
    private CompositeSubscription subscription = new CompositeSubscription();
    private int mYear, mMonth, mDay;
    Calendar now = Calendar.getInstance();
    ImageView date_picker;

    /**
     * Returns a fresh instance with no arguments; the field values come from Paper storage and the
     * driver request rather than from a Bundle.
     */
    public static Fragment newInstance(Context context) {
        TripFragment3 f = new TripFragment3();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blank_fragment3, container, false);
        bindViews(rootView);

        // Edit mode is signalled only by the stored string "edit"; loadDetails runs after
        // bindViews, so the text watchers are already attached and mirror the prefilled values
        // into storage.
        if (Paper.book().read("trip_edit") != null && Paper.book().read("trip_edit").equals("edit")) {
            loadDetails();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The driver request belongs to this view; a new view starts its own in bindViews.
     */
    @Override
    public void onDestroyView() {
        // clear(), unlike unsubscribe(), leaves the composite open, so getDriverDetail can add to
        // it again when the view is recreated.
        subscription.clear();
        super.onDestroyView();
    }

    private void bindViews(View view) {
        driverName = view.findViewById(R.id.driver_nme);
        driverMobile = view.findViewById(R.id.driver_mob);
        driverLicence = view.findViewById(R.id.driver_lic);
        driver_dob = view.findViewById(R.id.driver_dob);
        date_picker = view.findViewById(R.id.date_picker);
        layout_frag3 = view.findViewById(R.id.layout_frag3);

        // Must be set before getDriverDetail, which reads the access token from it.
        preferenceHelper = PreferenceHelper.get(getActivity());
        driverViewModel = new DriverViewModel(new DriverInteractorImpl(), AndroidSchedulers.mainThread());
        getDriverDetail();

        // date picker for the driver's date of birth, starting at 2000
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so the dialog opens on 1 February 2000.
        c.set(2000, 1, 1);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(),
                android.R.style.Theme_Holo_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Months arrive zero-based; 7 May 1990 comes in as month 4 and becomes
                        // "1990-5-7". The text is set before the write because setText fires the
                        // date watcher, which stores the formatted text under the same key; the
                        // later write puts the raw date back.
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        driver_dob.setText(CommonCodes.changeDateFormat(date));
                        Paper.book().write("driver_dob", date);
                    }
                }, mYear, mMonth, mDay);

        // This runs before the watchers are attached, so showing the stored date on a recreated
        // view does not overwrite the raw stored value with formatted text.
        if (Paper.book().read("driver_dob") != null)
            driver_dob.setText(CommonCodes.changeDateFormat(String.valueOf((Object) Paper.book().read("driver_dob"))));

        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout_frag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layout's background closes the keyboard left open by the text
                // fields.
                hideSoftKeyboard(requireActivity());
            }
        });
        driver_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });

        driverName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text removes the key, so an empty field reads as
                // absent; any other text is stored untrimmed. The mobile, licence and date
                // watchers follow the same pattern.
                if (driverName.getText().toString().trim().equals("")) {
                    Paper.book().delete("driver_name_new");
                } else {
                    Paper.book().write("driver_name_new", driverName.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        driverMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (driverMobile.getText().toString().trim().equals("")) {
                    Paper.book().delete("driver_mob_new");
                } else {
                    Paper.book().write("driver_mob_new", driverMobile.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        driverLicence.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (driverLicence.getText().toString().trim().equals("")) {
                    Paper.book().delete("driver_lic_new");
                } else {
                    Paper.book().write("driver_lic_new", driverLicence.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        driver_dob.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This stores the displayed, formatted text, so any code that sets this field from
                // a raw date writes the raw value again afterwards.
                if (driver_dob.getText().toString().trim().equals("")) {
                    Paper.book().delete("driver_dob");
                } else {
                    Paper.book().write("driver_dob", driver_dob.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to hide the keyboard from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void loadDetails() {//this function for edit trip
        String edit_driver_nme = Paper.book().read("edit_driver_name");
        String edit_driver_mob = Paper.book().read("edit_driver_mob");
        String edit_driver_lic = Paper.book().read("edit_driver_licence");
        String edit_driver_dob = Paper.book().read("edit_driver_dob");

        // Prefills only when all four edit values exist; if any one is missing, the fields and
        // stored keys are left as they are.
        if (edit_driver_nme != null && edit_driver_mob != null && edit_driver_lic != null && edit_driver_dob != null) {
            Paper.book().write("driver_name_new", edit_driver_nme);
            Paper.book().write("driver_mob_new", edit_driver_mob);
            Paper.book().write("driver_lic_new", edit_driver_lic);
            Paper.book().write("driver_dob", edit_driver_dob);

            driverName.setText(edit_driver_nme);
            driverMobile.setText(edit_driver_mob);
            driverLicence.setText(edit_driver_lic);
            driver_dob.setText(CommonCodes.changeDateFormat(edit_driver_dob));
            // The setText just above fires the date watcher, which replaces the stored date with
            // the formatted text; this second write restores the raw value, which the earlier
            // write alone would not keep.
            Paper.book().write("driver_dob", edit_driver_dob);
        }
    }

    public void getDriverDetail() {
        // The access token comes from preferenceHelper and the second argument is null; the view
        // model was built with the main-thread scheduler in bindViews.
        subscription.add(driverViewModel.driverlist(preferenceHelper.getAccessToken(), null)
                .subscribe(new Observer<DriverResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, so the name field simply gets no suggestions; the same
                    // happens when the result code is not 1.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(DriverResult listResultObject) {
                        if (listResultObject.getResult() == 1) {
                            adapter = new DriverListAdapter(getActivity(), listResultObject.getData());
                            // A one-element array lets the dialog callback read the position of
                            // the most recent click.
                            final int[] intposition = new int[1];


                            driverName.setAdapter(adapter);

                            // Set the threshold of characters when the AutoCompleteTextView start popup the Drop Down menu of suggestions.
                            driverName.setThreshold(1);
                            adapter.setListener(new SuggestionClickListener() {
                                @Override
                                public void onSuggestionClick(int pos) {
                                    intposition[0] = pos;
                                    // A non-null blacklist value marks the driver as blacklisted;
                                    // the fields are filled only after OK, and Cancel leaves them
                                    // untouched.
                                    if (listResultObject.getData().get(pos).getBlacklistExecutant() != null) {

                                        new MaterialDialog.Builder(requireActivity())
                                                .title("Blacklist Driver")
                                                .content("Are you sure to select blacklisted driver?")
                                                .positiveText("OK")
                                                .negativeText("CANCEL")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        setDriverDetails(listResultObject, intposition[0]);
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    } else {
                                        setDriverDetails(listResultObject, pos);
                                    }
                                    // The keyboard and drop-down close at once, without waiting
                                    // for the answer to the blacklist dialog.
                                    hideSoftKeyboard(requireActivity());
                                    driverName.dismissDropDown();
                                }
                            });
                        }

                    }
                }));
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        driver_dob.setText(getString(R.string.calendar_date_picker_result_values, dayOfMonth,
                monthOfYear, year));
        // Same conversion as the DatePickerDialog listener: day 7, monthOfYear 4, year 1990 gives
        // "1990-5-7", which is shown formatted and written raw after the watcher has fired.
        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        driver_dob.setText(CommonCodes.changeDateFormat(date));
        Paper.book().write("driver_dob", date);
    }


    /**
     * Copies the chosen driver's fields from the loaded list; pos must be a valid index into
     * getData().
     */
    public void setDriverDetails(DriverResult listResultObject, int pos) {
        if (listResultObject.getData().get(pos).getName() != null) {
            driverName.setText(listResultObject.getData().get(pos).getName());
            Paper.book().write("driver_name_new", driverName.getText().toString());
        } else {
            // An empty text fires the field's watcher, which deletes the matching key, so no value
            // from a previously chosen driver stays stored.
            driverName.setText("");
        }

        if (listResultObject.getData().get(pos).getMobile() != null) {
            driverMobile.setText(listResultObject.getData().get(pos).getMobile());
            Paper.book().write("driver_mob_new", driverMobile.getText().toString());
        } else {
            driverMobile.setText("");
        }

        if (listResultObject.getData().get(pos).getLicenceNumber() != null) {
            driverLicence.setText(listResultObject.getData().get(pos).getLicenceNumber());
            Paper.book().write("driver_lic_new", driverLicence.getText().toString());
        } else {
            driverLicence.setText("");
        }

        if (listResultObject.getData().get(pos).getDate_of_birth() != null) {
            String date = listResultObject.getData().get(pos).getDate_of_birth();
            driver_dob.setText(CommonCodes.changeDateFormat(date));
            // Written after setText for the same reason as in the date listeners: the watcher has
            // just stored the formatted text.
            Paper.book().write("driver_dob", date);
        } else {
            driver_dob.setText("");
        }


        // Setting the name text on the auto-complete field can filter and reopen the suggestion
        // list; this closes it again.
        driverName.dismissDropDown();
    }
}

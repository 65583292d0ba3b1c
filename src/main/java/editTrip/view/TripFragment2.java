/*
 * Builds the second step of a trip edit form: broker contact fields, an own-truck switch, truck
 * number and body type pickers, a truck owner PAN with a declaration checkbox, and truck in and
 * out times that are shown only for FTL freight. Field edits are mirrored straight into Paper book
 * keys, mostly ending in _new, plus flags such as broker_own_truck, declaration_broker and
 * truck_in_time, so the form's state lives in that store rather than in fragment fields.
 * onCreateView binds views and listeners, then starts broker and truck lookups through RxJava view
 * models whose results attach autocomplete adapters. When the stored trip_edit flag is "edit",
 * loadDetails copies saved edit_* values into the views and the working keys. The own-truck
 * checkbox switches between two layouts and reloads truck suggestions with flag "1" or "0".
 */
package editTrip.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import auth.staticDataApi.pojo.pojo.AllBodyType;

import broker.BrokerListAdapter;
import broker.SuggestionClickListener;
import broker.model.BrokerInteractorImpl;
import broker.model.BrokerResult;
import broker.viewmodel.BrokerViewModel;

import com.bumptech.glide.Glide;

import custom.CommonCodes;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.srodrigo.androidhintspinner.HintAdapter;
import me.srodrigo.androidhintspinner.HintSpinner;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import truck.model.ResultTruck;
import truck.model.TruckAutoInteractorImpl;
import truck.model.TruckListAdapter;
import truck.model.viewmodel.TruckAutoViewModel;

public class TripFragment2 extends Fragment {
    Spinner bodyTypeSpinner;
    TruckListAdapter truckAdapter;
    AutoCompleteTextView truckNumber;
    /**
     * Parsed body type id from the last spinner selection; a value of 0 means no real type was
     * chosen and the stored key is removed.
     */
    int truckPk;
    private AutoCompleteTextView name;
    TextView txt_own_pan;
    /**
     * Taken once from ownTrucks while binding views, so later toggles of the checkbox do not
     * change it.
     */
    int ownCheckbox;

    CheckBox ownTrucks;
    BrokerListAdapter adapter;
    BrokerViewModel brokerViewModel;
    EditText mobile;
    EditText broker_pan;
    EditText company;
    PreferenceHelper helper;
    TextView broker_pan_txt;
    CheckBox pan_own_truck;
    TextView tv_br_company;
    TextView tv_br_mobile;
    TextView tv_br_name;
    EditText truck_owner_pan_number;
    CheckBox declaration_check;
    private TextView truck_in_time;
    private TextView truck_out_time;
    private TextView tv_truck_in_time;
    private TextView tv_truck_out_time;
    LinearLayout layout_frag2;
    /**
     * Date part picked in the date dialog, held until the time dialog finishes, as year-month-day
     * with a 1-based month and no zero padding.
     */
    private String dateToSend;
    /**
     * Either "in" or "out", set by whichever time field was tapped, so the shared time dialog
     * knows which key and view to fill.
     */
    private String dateTimeFlag;
    private DatePickerDialog datePickerDialog1;
    private TimePickerDialog timePickerDialog;
    private int mHour;
    private int mMinute;
    TruckAutoViewModel truckAutoViewModel;
    /**
     * These three lists are read from Paper in bindViews, and again in loadDetails, and are
     * indexed by spinner position, so they must stay in the same order.
     */
    List<String> truckType = new ArrayList<>();         //fetch all body types from cache and store in it
    List<String> truckTypePk = new ArrayList<>();          //fetch all body types ids from cache and store in it
    List<String> truckTypeImages = new ArrayList<>();         //fetch all body type images from cache and store in it
    /**
     * Stored own-trucks flag for the trip being edited; "1" turns the own-truck checkbox on in
     * loadDetails.
     */
    String otTxt;
    private String strtruck_in_time;
    private String strtruck_out_time;
    /**
     * AM or PM suffix left over from the most recent showTime call.
     */
    private String format = "";
    /**
     * Matches exactly ten characters: three capital letters, one letter from the set C, P, H, F,
     * A, T, B, L, J or G, one capital letter, four digits, then one capital letter. The AllCaps
     * filters on the PAN fields make typed lower case fit this pattern.
     */
    String regexPanNumber = "^([A-Z]{3})((C)|(P)|(H)|(F)|(A)|(T)|(B)|(L)|(J)|(G){1})([A-Z]{1})([0-9]{4})([A-Z]{1})$";
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Returns a fresh fragment with no arguments; the given context is not passed to it.
     */
    public static Fragment newInstance(Context context) {
        TripFragment2 f = new TripFragment2();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank_fragment2, container, false);
        // bindViews must run first. It sets helper, truckAutoViewModel and the views that
        // getBrokers, getTruckTypes and trucks use.
        bindViews(view);
        // Sets a default of "0" for the own-truck flag. loadDetails may change it to "1" later
        // when an edited trip used own trucks.
        Paper.init(getActivity());
        Paper.book().write("broker_own_truck", "0");
        brokerViewModel = new BrokerViewModel(new BrokerInteractorImpl(), AndroidSchedulers.mainThread());
        getBrokers();
        getTruckTypes();
        // The first truck lookup uses flag "0", the same flag used when the own-truck box is
        // unchecked.
        trucks(null, "0");
        // The outer null check lets equals run only on a stored value; any value other than "edit"
        // leaves the form blank.
        if ((Paper.book().read("trip_edit") != null)) {
            if (Paper.book().read("trip_edit").equals("edit")) {
                loadDetails();
            }
        }
        return view;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Finds every view, applies upper-case filters, and wires the date and time dialogs, the
     * checkbox listeners and the text watchers that copy input into Paper. It also reads the
     * cached body type lists that getTruckTypes needs.
     */
    private void bindViews(View view) {
        name = view.findViewById(R.id.nme);
        mobile = view.findViewById(R.id.mob);
        company = view.findViewById(R.id.co);
        broker_pan = view.findViewById(R.id.broker_pan_number);
        ownTrucks = view.findViewById(R.id.own_truck_check_box);
        helper = PreferenceHelper.get(getActivity());
        broker_pan_txt = view.findViewById(R.id.broker_pan);
        tv_br_name = view.findViewById(R.id.tv_br_name);
        tv_br_company = view.findViewById(R.id.tv_br_company);
        tv_br_mobile = view.findViewById(R.id.tv_br_mobile);
        pan_own_truck = view.findViewById(R.id.pan_own_truck);
        truck_owner_pan_number = view.findViewById(R.id.owner_pan_number);
        declaration_check = view.findViewById(R.id.declaration_check);
        txt_own_pan = view.findViewById(R.id.own_pan);
        truck_in_time = view.findViewById(R.id.truck_in_time);
        truck_out_time = view.findViewById(R.id.truck_out_time);
        tv_truck_in_time = view.findViewById(R.id.tv_truck_in_time);
        tv_truck_out_time = view.findViewById(R.id.tv_truck_out_time);
        layout_frag2 = view.findViewById(R.id.layout_frag2);

        truckNumber = view.findViewById(R.id.truck);
        bodyTypeSpinner = view.findViewById(R.id.body_type_spinner);

        truckAutoViewModel = new TruckAutoViewModel(new TruckAutoInteractorImpl(), AndroidSchedulers.mainThread());

        broker_pan.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        truck_owner_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        truckNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The four truck time views appear only when the stored freight type is exactly "FTL"; any
        // other value hides them.
        if (helper.getFreightType().equals("FTL")) {
            truck_in_time.setVisibility(View.VISIBLE);
            truck_out_time.setVisibility(View.VISIBLE);
            tv_truck_in_time.setVisibility(View.VISIBLE);
            tv_truck_out_time.setVisibility(View.VISIBLE);
        } else {
            truck_in_time.setVisibility(View.GONE);
            truck_out_time.setVisibility(View.GONE);
            tv_truck_in_time.setVisibility(View.GONE);
            tv_truck_out_time.setVisibility(View.GONE);
        }

        /**
         * for hiding keyboards from any view
         */
        layout_frag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(requireActivity());
            }
        });

        /*
         * Code for Date and Time pickers
         */

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.HOUR gives the 12-hour clock value, and this is the starting hour the time
        // dialog shows.
        mHour = c.get(Calendar.HOUR);
        mMinute = c.get(Calendar.MINUTE);

        //DATE PICKER
        datePickerDialog1 = new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. For example, month index 2 and day 7
                // give "year-3-7".
                dateToSend = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                timePickerDialog.show();

            }
        }, mYear, mMonth, mDay);
        datePickerDialog1.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        //TIME PICKER
        timePickerDialog = new TimePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The displayed text uses showTime's 12-hour form, while the stored value uses the
                // raw 24-hour hourOfDay.
                String convertedText = showTime(hourOfDay, minute);
                if (dateTimeFlag.equals("in")) {
                    //full date to send
                    Paper.book().write("truck_in_time", dateToSend + "T" + hourOfDay + ":" + minute + ":00Z");
                    truck_in_time.setText(CommonCodes.changeDateFormat(dateToSend) + "   " + convertedText);
                } else {
                    Paper.book().write("truck_out_time", dateToSend + "T" + hourOfDay + ":" + minute + ":00Z");
                    truck_out_time.setText(CommonCodes.changeDateFormat(dateToSend) + "   " + convertedText);
                }
            }
        }, mHour, mMinute, false);

        timePickerDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        truck_in_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTimeFlag = "in";
                datePickerDialog1.show();
            }
        });
        truck_out_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dateTimeFlag = "out";
                datePickerDialog1.show();

            }
        });

        /*
         * Getting Default value as 0 if checkbox is not checked
         */
        if (ownTrucks.isChecked()) {
            ownCheckbox = 1;
        } else {
            ownCheckbox = 0;
        }

        // Keeps declaration_broker as "1" or "0" in step with the box. Calls to setChecked
        // elsewhere in this class also pass through here.
        declaration_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (declaration_check.isChecked()) {
                    Paper.book().write("declaration_broker", "1");
                } else {
                    Paper.book().write("declaration_broker", "0");

                }
            }
        });

        pan_own_truck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pan_own_truck.isChecked()) {
                    Paper.book().write("truck_owner_pan_check", "1");
                } else {
                    Paper.book().write("truck_owner_pan_check", "0");

                }
            }
        });
        ownTrucks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Own truck is on: broker entry is hidden and locked, the broker keys are filled
                // with the user's own company and blanks, both PAN flags are reset to "0", and
                // truck suggestions are reloaded with flag "1".
                if (isChecked) {

                    //set your company name by default
                    company.setText(helper.getCompanyName());
                    Paper.book().write("broker_own_truck", "1");
                    Paper.book().write("broker_company_new", helper.getCompanyName());
                    Paper.book().write("broker_mobile_new", "");
                    Paper.book().write("broker_name_new", "");
                    Paper.book().write("truck_owner_pan_check", "0");
                    Paper.book().write("declaration_broker", "0");

                    name.setVisibility(View.GONE);
                    company.setVisibility(View.GONE);
                    mobile.setVisibility(View.GONE);
                    pan_own_truck.setVisibility(View.GONE);
                    declaration_check.setVisibility(View.GONE);
                    broker_pan.setVisibility(View.GONE);
                    tv_br_name.setVisibility(View.GONE);
                    truck_owner_pan_number.setVisibility(View.GONE);
                    tv_br_company.setVisibility(View.GONE);
                    tv_br_mobile.setVisibility(View.GONE);
                    broker_pan_txt.setVisibility(View.GONE);
                    txt_own_pan.setVisibility(View.GONE);

                    truck_owner_pan_number.setFocusable(false);
                    truck_owner_pan_number.setFocusableInTouchMode(false);
                    truck_owner_pan_number.setClickable(false);

                    name.setFocusable(false);
                    name.setFocusableInTouchMode(false);
                    name.setClickable(false);
                    company.setFocusable(false);
                    company.setFocusableInTouchMode(false);
                    company.setClickable(false);
                    mobile.setFocusable(false);
                    mobile.setFocusableInTouchMode(false);
                    mobile.setClickable(false);
                    broker_pan.setFocusable(false);
                    broker_pan.setFocusableInTouchMode(false);
                    broker_pan.setClickable(false);

                    // Unchecking these boxes fires their own listeners, which write "0" to
                    // declaration_broker and truck_owner_pan_check again.
                    declaration_check.setChecked(false);
                    pan_own_truck.setChecked(false);

                    //setting empty text if user is checked our truck; the company keeps your company name
                    getTruckTypes();
                    company.setText(helper.getCompanyName());
                    name.setText("");
                    mobile.setText("");
                    truckNumber.setText("");
                    truck_owner_pan_number.setText("");
                    trucks(null, "1");
                } else {
                    // Own truck is off: the broker name, company and mobile fields and the owner
                    // PAN field become editable again. The broker PAN field stays hidden, and the
                    // working broker and truck keys are deleted so no own-truck values remain.
                    name.setVisibility(View.VISIBLE);
                    company.setVisibility(View.VISIBLE);
                    mobile.setVisibility(View.VISIBLE);

                    broker_pan.setVisibility(View.GONE);
                    pan_own_truck.setVisibility(View.GONE);
                    declaration_check.setVisibility(View.GONE);
                    truck_owner_pan_number.setVisibility(View.VISIBLE);
                    txt_own_pan.setVisibility(View.VISIBLE);
                    tv_br_name.setVisibility(View.VISIBLE);
                    tv_br_company.setVisibility(View.VISIBLE);
                    tv_br_mobile.setVisibility(View.VISIBLE);
                    broker_pan_txt.setVisibility(View.GONE);

                    name.setFocusable(true);
                    name.setFocusableInTouchMode(true);
                    name.setClickable(true);
                    company.setFocusable(true);
                    company.setFocusableInTouchMode(true);
                    company.setClickable(true);
                    mobile.setFocusable(true);
                    mobile.setFocusableInTouchMode(true);
                    mobile.setClickable(true);
                    broker_pan.setFocusable(false);
                    broker_pan.setFocusableInTouchMode(false);
                    broker_pan.setClickable(false);

                    pan_own_truck.setFocusable(false);
                    pan_own_truck.setFocusableInTouchMode(false);
                    pan_own_truck.setClickable(false);
                    declaration_check.setFocusable(true);
                    declaration_check.setFocusableInTouchMode(true);
                    declaration_check.setClickable(true);
                    truck_owner_pan_number.setFocusable(true);
                    truck_owner_pan_number.setFocusableInTouchMode(true);
                    truck_owner_pan_number.setClickable(true);

                    Paper.book().write("broker_own_truck", "0");
                    company.setText("");
                    name.setText("");
                    mobile.setText("");
                    truckNumber.setText("");
                    broker_pan.setText("");


                    getTruckTypes();
                    trucks(null, "0");
                    // These deletes run after the setText calls above, so keys that the watchers
                    // wrote while the fields were cleared are removed in the end.
                    Paper.book().delete("broker_company_new");
                    Paper.book().delete("broker_mobile_new");
                    Paper.book().delete("broker_name_new");
                    Paper.book().delete("truck_number_new");
                    Paper.book().delete("body_type_final_pk");
                    Paper.book().delete("broker_pan_number_new");

                }
            }
        });

        truckNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank or all-space value removes the key here.
                if (truckNumber.getText().toString().trim().equals("")) {
                    Paper.book().delete("truck_number_new");
                } else {
                    Paper.book().write("truck_number_new", truckNumber.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged and always writes the raw text, so truck_number_new
                // ends up holding the current text even when it is empty.
                Paper.book().write("truck_number_new", truckNumber.getText().toString());
            }
        });

        // Loaded before getTruckTypes runs in onCreateView, because the spinner adapter is built
        // from truckType.
        truckType = Paper.book().read("truck_body");
        truckTypePk = Paper.book().read("truck_body_pk");
        truckTypeImages = Paper.book().read("truck_type_image");

        // Same pattern for each broker field: blank or whitespace-only text deletes its _new key,
        // and anything else stores the untrimmed text.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().trim().equals("")) {
                    Paper.book().delete("broker_name_new");
                } else {
                    Paper.book().write("broker_name_new", name.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mobile.getText().toString().trim().equals("")) {
                    Paper.book().delete("broker_mobile_new");
                } else {
                    Paper.book().write("broker_mobile_new", mobile.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (company.getText().toString().trim().equals("")) {
                    Paper.book().delete("broker_company_new");
                } else {
                    Paper.book().write("broker_company_new", company.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        broker_pan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (broker_pan.getText().toString().trim().equals("")) {
                    Paper.book().delete("broker_pan_number_new");
                } else {
                    Paper.book().write("broker_pan_number_new", broker_pan.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        truck_owner_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The declaration checkbox is shown only while the owner PAN fully matches
                // regexPanNumber. Any partial or invalid value hides it, and an invalid one also
                // unchecks it, which resets declaration_broker to "0" through its listener.
                if (truck_owner_pan_number.getText().toString().trim().equals("")) {
                    Paper.book().delete("own_pan_number_new");
                    declaration_check.setVisibility(View.GONE);
                } else {
                    Paper.book().write("own_pan_number_new", truck_owner_pan_number.getText().toString());
                    if (isValidPan(truck_owner_pan_number.getText().toString())) {
                        declaration_check.setVisibility(View.VISIBLE);
                    } else {
                        declaration_check.setVisibility(View.GONE);
                        declaration_check.setChecked(false);

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Hides the soft keyboard for whichever view has focus. It does nothing when no view is
     * focused, because there is no window token to pass.
     */
    public static void hideSoftKeyboard(Activity activity) {

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

    /**
     * Copies a saved trip's edit_* values into the views and the working Paper keys. It runs only
     * after bindViews, because ownTrucks.setChecked(true) fires the own-truck listener, which
     * hides the broker fields and clears keys before the broker values below are applied.
     */
    private void loadDetails() {

        //Getting values of all fields from paper db
        String brokerPan = Paper.book().read("edit_broker_pan_number");
        String declaration = Paper.book().read("edit_declaration");
        String truckOwnerPanBool = Paper.book().read("edit_truck_owner_pan_bool");
        String brokerName = Paper.book().read("edit_broker_name");
        String brokerMobile = Paper.book().read("edit_broker_mobile");
        String brokerCompany = Paper.book().read("edit_broker_company");
        otTxt = Paper.book().read("edit_trip_own_trucks");

        // With no stored own-trucks flag, the checkbox and broker_own_truck keep the defaults set
        // in onCreateView.
        if (otTxt != null) {
            if (otTxt.equals("1")) {
                ownTrucks.setChecked(true);
                Paper.book().write("declaration_broker", "0");
                Paper.book().write("truck_owner_pan_check", "0");
                Paper.book().write("broker_own_truck", "1");
                Paper.book().write("broker_mobile_new", "");
                Paper.book().write("broker_name_new", "");
                name.setText("");
                mobile.setText("");
                broker_pan.setText("");
                declaration_check.setVisibility(View.GONE);
                pan_own_truck.setChecked(false);
            } else {
                ownTrucks.setChecked(false);
                Paper.book().write("broker_own_truck", "0");
            }
        }

        // Broker values are restored only when all four are stored. Setting the two checkboxes
        // then writes their "1" or "0" flags through their listeners.
        if (brokerName != null && brokerMobile != null && brokerCompany != null && brokerPan != null) {

            Paper.book().write("broker_name_new", brokerName);
            Paper.book().write("broker_mobile_new", brokerMobile);
            Paper.book().write("broker_company_new", brokerCompany);
            Paper.book().write("broker_pan_number_new", brokerPan);
            name.setText(brokerName);
            mobile.setText(brokerMobile);

            company.setText(brokerCompany);
            broker_pan.setText(brokerPan);
            if (declaration.equals("1")) {
                declaration_check.setChecked(true);
            } else {
                declaration_check.setChecked(false);
            }
            if (truckOwnerPanBool.equals("1")) {
                pan_own_truck.setChecked(true);
            } else {
                pan_own_truck.setChecked(false);
            }
        }

        // Retrieving new values from paper-db
        String truckNo = Paper.book().read("edit_truck_no");
        // String.valueOf turns the stored body type id into text so it can be looked up in the
        // string list truckTypePk.
        String bodyTypePk = String.valueOf((Object) Paper.book().read("edit_body_type"));
        final String truckOwnerPan = String.valueOf((Object) Paper.book().read("edit_truck_owner_pan"));

        truckType = Paper.book().read("truck_body");
        truckTypePk = Paper.book().read("truck_body_pk");
        truckTypeImages = Paper.book().read("truck_type_image");

        if (truckNo != null && truckOwnerPan != null) {
            Paper.book().write("truck_number_new", truckNo);
            Paper.book().write("own_pan_number_new", truckOwnerPan);
            truck_owner_pan_number.setText(truckOwnerPan);
            truckNumber.setText(truckNo);
        }

        if (bodyTypePk != null) {
            // The selection is posted to run after the spinner has been laid out with its adapter,
            // which getTruckTypes attached earlier. The index comes from the id's position in
            // truckTypePk.
            bodyTypeSpinner.post(new Runnable() {
                @Override
                public void run() {
                    bodyTypeSpinner.setSelection(truckTypePk.indexOf(bodyTypePk));
                }
            });
        }


        strtruck_in_time = Paper.book().read("edit_truck_in_time");

        strtruck_out_time = Paper.book().read("edit_truck_out_time");

        // The working time keys are written only when both times exist, but each display field
        // below is filled on its own.
        if (strtruck_in_time != null && strtruck_out_time != null) {
            Paper.book().write("truck_in_time", utcToLocal(strtruck_in_time));
            Paper.book().write("truck_out_time", utcToLocal(strtruck_out_time));
        }


        if (strtruck_in_time != null) {
            truck_in_time.setText(CommonCodes.changeDateFromUTCtoSimpleFormat(utcToLocal(strtruck_in_time)));
        }
        if (strtruck_out_time != null) {
            truck_out_time.setText(CommonCodes.changeDateFromUTCtoSimpleFormat(utcToLocal(strtruck_out_time)));
        }


    }

    /**
     * The server keeps truck times in UTC; the working keys hold device-local time, which submit
     * converts to UTC again.
     */
    private static String utcToLocal(String utc) {
        // The pattern ends in a literal 'Z', so the output keeps that letter even though it now
        // holds local time. For example, at UTC+5:30, "…T10:00:00Z" becomes "…T15:30:00Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(utc);
            format.setTimeZone(TimeZone.getDefault());
            return format.format(date);
        } catch (ParseException e) {
            // Text that does not parse is returned unchanged.
            return utc;
        }
    }

    /**
     * Compiles regexPanNumber on each call and requires the whole string to match, not just a part
     * of it.
     */
    private boolean isValidPan(String string) {
        Pattern myPattern = Pattern.compile(regexPanNumber);
        Matcher myMatcher = myPattern.matcher(string);
        return myMatcher.matches();
    }


    /**
     * Requests the broker list for the stored access token and transport office. A result code of
     * 1 attaches a suggestion adapter to the name field, and errors and other codes leave the
     * field without suggestions.
     */
    public void getBrokers() {
        subscription.add(brokerViewModel.brokerlist(helper.getAccessToken(), helper.getTransportOfficePK(), null)
                .subscribe(new Observer<BrokerResult>() {


                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(final BrokerResult listResultObject) {


                                   if (listResultObject.getResult() == 1) {
                                       adapter = new BrokerListAdapter(getActivity(), listResultObject.getData());
                                       name.setAdapter(adapter);
                                       // Suggestions start after one typed character.
                                       name.setThreshold(1);
                                       adapter.setListener(new SuggestionClickListener() {
                                           @Override
                                           public void onSuggestionClick(int position) {

                                               // Tapping a suggestion fills name, company and
                                               // mobile from that broker. A missing value blanks
                                               // its field, and each filled value is also written
                                               // to its _new key.
                                               if (listResultObject.getData().get(position).getContactName() != null) {
                                                   name.setText(listResultObject.getData().get(position).getContactName());
                                                   Paper.book().write("broker_name_new", name.getText().toString());
                                               } else {
                                                   name.setText("");
                                               }

                                               if (listResultObject.getData().get(position).getCompanyName() != null) {
                                                   company.setText(listResultObject.getData().get(position).getCompanyName());
                                                   Paper.book().write("broker_company_new", company.getText().toString());
                                               } else {
                                                   company.setText("");
                                               }

                                               if (listResultObject.getData().get(position).getContactMobile() != null) {
                                                   mobile.setText(listResultObject.getData().get(position).getContactMobile());
                                                   Paper.book().write("broker_mobile_new", mobile.getText().toString());
                                               } else {
                                                   mobile.setText("");
                                               }
                                               hideSoftKeyboard(requireActivity());
                                               name.dismissDropDown();


                                           }
                                       });
                                   }

                               }
                           }

                ));
    }

    public void getTruckTypes() {
        // Builds the body type spinner. The adapter lists truckType, each row is drawn from the
        // cached staticBodyType entry at the same position, and a selection maps the position to
        // an id through truckTypePk.
        HintAdapter hintAdapter = new HintAdapter<String>(getActivity(), R.layout.item_image_spinner, "", truckType) {
            @Override
            protected View getCustomView(int position, View parentView, ViewGroup parent) {
                // Reads the cached body type list again for every row, and assumes it has at least
                // as many entries, in the same order, as truckType.
                List<AllBodyType> staticBodyType;
                staticBodyType = Paper.book().read("staticBodyType");
                String truckName = staticBodyType.get(position).getName();
                String truckUrl = staticBodyType.get(position).getBodyTypePhoto();
                View view = inflateLayout(parent, false);
                ImageView icon = view.findViewById(R.id.truck_type_image);
                Glide.with(getActivity()).load(truckUrl).into(icon);
                TextView txt_truckName = view.findViewById(R.id.truck_type_text);
                txt_truckName.setText(truckName);
                return view;

            }
        };


        HintSpinner<String> hintSpinner;
        hintSpinner = new HintSpinner<>(
                bodyTypeSpinner,
                hintAdapter,
                new HintSpinner.Callback<String>() {
                    @Override
                    public void onItemSelected(int position, String itemAtPosition) {
                        // Ids are kept as strings, so they are parsed here. Whatever id sits at
                        // the chosen position in truckTypePk is used directly.
                        truckPk = Integer.parseInt(truckTypePk.get(position));
                        if (truckPk != 0) {
                            Paper.book().write("body_type_final_pk", truckPk);
                        } else {
                            Paper.book().delete("body_type_final_pk");
                        }

                    }
                });
        // Don't forget to initialise the hintSpinner...
        hintSpinner.init();


    }

    /**
     * Requests truck numbers for the given search text and flag. Callers use flag "1" for own
     * trucks and "0" otherwise, always with a null name here.
     */
    public void trucks(String name, String flag) {
        subscription.add(truckAutoViewModel.truckList(helper.getAccessToken(), name, flag)
                .subscribe(new Observer<ResultTruck>() {


                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(final ResultTruck truckResult) {


                                   if (truckResult.getResult() == 1) {
                                       truckAdapter = new TruckListAdapter(getActivity(), truckResult.getData());
                                       truckNumber.setAdapter(truckAdapter);
                                       // Truck suggestions need three typed characters, unlike the
                                       // single character used for broker names.
                                       truckNumber.setThreshold(3);
                                       truckAdapter.setListener(new SuggestionClickListener() {
                                           @Override
                                           public void onSuggestionClick(int position) {

                                               // A suggestion with no truck number clears the field
                                               // instead of writing a key. The field's watcher then
                                               // writes the empty text to truck_number_new.
                                               if (truckResult.getData().get(position).getTruckNumber() != null) {
                                                   truckNumber.setText(truckResult.getData().get(position).getTruckNumber());
                                                   Paper.book().write("truck_number_new", truckNumber.getText().toString());
                                               } else {
                                                   truckNumber.setText("");
                                               }
                                               truckNumber.dismissDropDown();
                                           }
                                       });
                                   }

                               }
                           }

                ));
    }

    /**
     * Converts a 24-hour hour to 12-hour text and sets format as a side effect. For example, (0,
     * 5) gives "12:5 AM", (12, 30) gives "12:30 PM" and (14, 30) gives "2:30 PM".
     */
    public String showTime(int hour, int min) {
        if (hour == 0) {
            hour += 12;
            format = "AM";
        } else if (hour == 12) {
            format = "PM";
        } else if (hour > 12) {
            hour -= 12;
            format = "PM";
        } else {
            format = "AM";
        }

        return hour + ":" + min + " " + format;
    }

    /**
     * Field initializers run when the fragment is constructed, so this holder already exists when
     * onCreateView calls getBrokers and trucks, even though it is declared last.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

}

/*
 * First page of the LR form: LR number, creation date, payment basis with billing branch, delivery
 * branch, customer reference, door pickup and delivery, and the from and to places chosen with
 * Places autocomplete. Every input writes its value straight into the Paper book under a fixed
 * key, and loadDetails reads those keys back to refill the views, so the book is the form's state
 * and survives the fragment being rebuilt. The freight type from PreferenceHelper picks the
 * layout: PTL shows payment basis, the door checkboxes and a delivery branch list fetched from the
 * server, while other types always show both place fields, and FTL also fills the from place from
 * the trip details. onCreateView must run bindViews before setupAutocompleteSupportFragment, and
 * the network calls go through view models built on the Android main-thread scheduler and are held
 * in one CompositeSubscription.
 */
package createLr.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import auth.VerifyOtpPojo.Branch;
import auth.model.FieldSelector;
import auth.model.StringUtil;
import auth.pojo.FinalResultObj;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import deliveryBranch.model.DeliveryBranchInteractorImpl;
import deliveryBranch.pojo.DeliveryBranchResultObject;
import deliveryBranch.viewModel.DeliveryBranchViewModel;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;
import tlsandroidapp.transport.tlsapp.ShowMapActivity;

import tripDetails.model.TripDetailsInteractorImpl;
import tripDetails.viewModel.TripDetailsViewModel;

import tripDetails.pojo.Data;

/**
 * View fields are bound in bindViews; coordinate and list fields are filled by listeners and
 * server answers and then read by the map button and the branch pickers.
 */
public class CreateLrFragment1 extends Fragment {
    AutoCompleteTextView fromCitySpinner, toCitySpinner;
    AutocompleteSupportFragment from_place_lr, to_place_lr;
    private TextView responseView;
    private EditText customer_reference_number;
    CheckBox checkBox_door_pickup, checkBox_door_delivery;
    /**
     * Holds the delivery-branch and trip-details subscriptions together in one place.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private static final String LOG_TAG = "MainActivity";
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 23487;
    String toCityId, fromCityId;
    /**
     * Order matters: paymentSpinner reports a position into this array, and loadDetails matches
     * the stored label against these same strings.
     */
    String[] payment = new String[]{"To Pay", "To Bill", "Paid"};
    ArrayList<String> list = new ArrayList<>(Arrays.asList(payment));
    RelativeLayout layout_frag1, relative_from_place, relative_to_place;
    SpinnerDialog paymentSpinner, spinnerDialog, deliverySpinner;
    ArrayList<String> items = new ArrayList<>();
    private static final int GOOGLE_API_CLIENT_ID = 0;
    TextView txtBilling;
    private TextView txtDelv;
    RotateLoading rotateLoading;
    Dialog loaderDialog;
    EditText lrNo;
    String lr;
    private String strFromLat;
    private String strFromLon;
    TextView txt_creation_date;
    private String strToLat;
    private String strToLon;
    /**
     * Today's date, taken once in bindViews; used as the date picker's start and as the default
     * creation date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Destination coordinates; zero means not chosen yet and makes the map button refuse.
     */
    double tolat;
    double tolong;
    /**
     * Boxed, unlike the other three, so it is null until a from place is set; the map check tests
     * null before comparing with zero.
     */
    Double fromLat;
    double fromLong;
    TextView txt_customer_ref_no;
    private TextView spinnerBillingBranch;
    private TextView edtDeliveryBranch;
    PreferenceHelper helper;
    Calendar c;
    TextView creation_date;
    TextView payment_basis, to_place_txt, from_place_txt, txt_payment_basis;
    private String strCustRef;
    private Button show_direction_map;
    private PlacesClient placesClient;
    TripDetailsViewModel tripDetailsViewModel;
    /**
     * Delivery branches from the server, with the own office possibly appended; index i matches
     * branchNameList index i.
     */
    private List<Branch> data;
    private DeliveryBranchViewModel deliveryBranchViewModel;
    /**
     * Branch list cached in the book under "branches"; null when never written, in which case no
     * billing branch picker is built.
     */
    private List<Branch> branches;
    /**
     * Names for the delivery picker, kept in the same order as data so a picked position maps to a
     * pk.
     */
    private ArrayList<String> branchNameList = new ArrayList<>();
    /**
     * Names for the billing picker, in the same order as branches.
     */
    private ArrayList<String> billingBranchNameList = new ArrayList<>();
    ImageView remove_to_place, remove_to_city, remove_from_place, remove_from_city;

    public static Fragment newInstance() {
        return new CreateLrFragment1();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_blank_fragment_lr1, container, false);
        // Paper must be initialised before any Paper.book() call, including all of those inside
        // bindViews.
        Paper.init(requireActivity());
        helper = PreferenceHelper.get(getActivity());
        // Places.createClient needs Places.initialize to have run earlier, or it throws.
        placesClient = Places.createClient(requireActivity());
        // Must come first: setupAutocompleteSupportFragment uses from_place_lr and to_place_lr,
        // which bindViews looks up.
        bindViews(rootView);
        setupAutocompleteSupportFragment();

        // Casting the generic read to Object makes String.valueOf take its Object overload, so any
        // stored type becomes text.
        if (Paper.book().read("lr_lr_no") != null) {
            lr = String.valueOf((Object) Paper.book().read("lr_lr_no"));
        }
        // read returns null for an absent key, so the null check must come before the Boolean cast
        // unboxes it; a dispatched LR locks LR number, date and payment basis.
        if (Paper.book().read("isLRDispatched") != null) {
            if ((Boolean) Paper.book().read("isLRDispatched")) {
                lrNo.setEnabled(false);
                creation_date.setEnabled(false);
                payment_basis.setEnabled(false);
            }
        }
        // PTL swaps the customer reference row for the delivery branch row.
        if (helper.getFreightType().equals("PTL")) {
            edtDeliveryBranch.setVisibility(View.VISIBLE);
            txtDelv.setVisibility(View.VISIBLE);
            customer_reference_number.setVisibility(View.GONE);
            txt_customer_ref_no.setVisibility(View.GONE);
            // Replaces the loader dialog built in bindViews with a new one shown at once; it
            // cannot be cancelled, so the user waits until the branch request completes or fails.
            View v = LayoutInflater.from(requireActivity()).inflate(R.layout.item_loader, null);
            loaderDialog = new Dialog(requireActivity());
            loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            loaderDialog.setContentView(v);
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rotateLoading = v.findViewById(R.id.rotateloading);
            loaderDialog.setCancelable(false);
            loaderDialog.show();
            rotateLoading.start();
            // The request starts off the UI thread; its callbacks change views and close the
            // loader, and the view model was built with the main-thread scheduler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getDeliveryBranches();
                }
            }).start();


        } else {
            // Other freight types have no delivery branch.
            edtDeliveryBranch.setVisibility(View.GONE);
            txtDelv.setVisibility(View.GONE);

        }
        return rootView;


    }

    /**
     * Binds the views, builds both view models, wires every input to write its value into the
     * book, then calls loadDetails to refill the views; for FTL it finally fetches the trip's from
     * place.
     */
    private void bindViews(View rootView) {
        // Dialog with no title and a transparent background, so only the rotating loader shows;
        // getFromPlace shows and dismisses it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(requireActivity());
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(v);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = v.findViewById(R.id.rotateloading);
        customer_reference_number = rootView.findViewById(R.id.custRefNumber);
        txt_creation_date = rootView.findViewById(R.id.txt_creation_date);
        creation_date = rootView.findViewById(R.id.creation_date);
        layout_frag1 = rootView.findViewById(R.id.layout_frag1);

        responseView = rootView.findViewById(R.id.response);
        // The autocomplete widgets are child fragments declared in the layout, so they come from
        // the child fragment manager, not findViewById.
        from_place_lr = (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.from_place_lr);
        to_place_lr = (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.to_place_lr);
        show_direction_map = rootView.findViewById(R.id.show_direction_map);
        payment_basis = rootView.findViewById(R.id.payment_basis);
        txt_customer_ref_no = rootView.findViewById(R.id.txt_customer_ref_no);
        fromCitySpinner = rootView.findViewById(R.id.from_city_spinner);
        toCitySpinner = rootView.findViewById(R.id.to_city_spinner);
        lrNo = rootView.findViewById(R.id.lr_lr_no);
        remove_from_city = rootView.findViewById(R.id.remove_from_city);
        remove_from_place = rootView.findViewById(R.id.remove_from_place);
        remove_to_city = rootView.findViewById(R.id.remove_to_city);
        remove_to_place = rootView.findViewById(R.id.remove_to_place);
        // Upper-cases the LR number as it is typed, so the stored lr_lr_no is upper case.
        lrNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        checkBox_door_pickup = rootView.findViewById(R.id.checkBox_door_pickup);
        checkBox_door_delivery = rootView.findViewById(R.id.checkBox_door_delivery);
        relative_to_place = rootView.findViewById(R.id.relative_to_place_new);
        relative_from_place = rootView.findViewById(R.id.relative_from_place_new);
        to_place_txt = rootView.findViewById(R.id.to_place_txt);
        from_place_txt = rootView.findViewById(R.id.from_place_txt);
        txt_payment_basis = rootView.findViewById(R.id.txt_payment_basis);
        spinnerBillingBranch = rootView.findViewById(R.id.spinnerBillingBranch);
        txtBilling = rootView.findViewById(R.id.txtBilling);
        tripDetailsViewModel = new TripDetailsViewModel(new TripDetailsInteractorImpl(), AndroidSchedulers.mainThread());
        deliveryBranchViewModel = new DeliveryBranchViewModel(new DeliveryBranchInteractorImpl(), AndroidSchedulers.mainThread());
        // Read once here; the billing picker and loadDetails both rely on this snapshot.
        branches = Paper.book().read("branches");
        if (helper.getFreightType().equals("PTL")) {
            payment_basis.setVisibility(View.VISIBLE);
            txt_payment_basis.setVisibility(View.VISIBLE);

            // Defaults are written only when the key is missing, so an earlier choice survives a
            // reload; statuses are the strings "true" or "false", which loadDetails compares as
            // text.
            if (Paper.book().read("door_pickup_status") == null) {
                Paper.book().write("door_pickup_status", "false");
            }
            if (Paper.book().read("door_delivery_status") == null) {
                Paper.book().write("door_delivery_status", "false");
            }
        } else {
            // Without PTL both place rows always show, the checkboxes are hidden and both statuses
            // are forced to "true".
            relative_from_place.setVisibility(View.VISIBLE);
            from_place_txt.setVisibility(View.VISIBLE);
            relative_to_place.setVisibility(View.VISIBLE);
            to_place_txt.setVisibility(View.VISIBLE);
            checkBox_door_delivery.setVisibility(View.GONE);
            checkBox_door_pickup.setVisibility(View.GONE);
            Paper.book().write("door_pickup_status", "true");
            Paper.book().write("door_delivery_status", "true");
        }

        // On reload a stored "To Bill" brings back the billing branch row.
        if (Paper.book().read("payment_basis") != null) {
            if (Paper.book().read("payment_basis").equals("To Bill")) {
                spinnerBillingBranch.setVisibility(View.VISIBLE);
                txtBilling.setVisibility(View.VISIBLE);
            }
        }
        paymentSpinner = new SpinnerDialog(requireActivity(), list, "Select Payment", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
        paymentSpinner.setCancellable(true);
        paymentSpinner.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                // "To Bill" shows the billing branch row; any other basis hides it and deletes
                // billingBranchPk, so a branch chosen under an earlier "To Bill" does not stay in
                // the book.
                if (item.equals("To Bill")) {
                    payment_basis.setText(item);
                    spinnerBillingBranch.setVisibility(View.VISIBLE);
                    txtBilling.setVisibility(View.VISIBLE);
                    Paper.book().delete("payment_basis");
                    Paper.book().write("payment_basis", "To Bill");
                } else {
                    payment_basis.setText(item);
                    spinnerBillingBranch.setVisibility(View.GONE);
                    txtBilling.setVisibility(View.GONE);
                    Paper.book().delete("billingBranchPk");
                    // list was built from payment in the same order, so payment[position] equals
                    // item.
                    Paper.book().write("payment_basis", payment[position]);
                }
            }
        });
        payment_basis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentSpinner.showSpinerDialog();
            }
        });
        // The billing picker exists only when branches are cached; the name list is rebuilt in
        // branch order so a picked position maps back to a pk.
        if (branches != null) {
            billingBranchNameList.clear();
            for (int i = 0; i < branches.size(); i++) {
                String name = branches.get(i).getBranchName();
                billingBranchNameList.add(name);
            }
            spinnerDialog = new SpinnerDialog(requireActivity(), billingBranchNameList, "Select Billing Branch", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
            spinnerDialog.setCancellable(true);
            try {
                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int position) {
                        spinnerBillingBranch.setText(item);

                        Paper.book().write("billingBranch", billingBranchNameList.get(position));
                        // Example: branches A (pk 4) and B (pk 9); picking B at position 1 stores
                        // billingBranchPk "9" as text, which loadDetails compares as text.
                        Paper.book().write("billingBranchPk", String.valueOf(branches.get(position).getPk()));
                    }
                });
                spinnerBillingBranch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        spinnerDialog.showSpinerDialog();
                    }
                });

            } catch (Exception es) {
                es.printStackTrace();
            }

        }
        // Checking shows the from place row; unchecking clears the widget and deletes every
        // from-place key, so no stale pickup place stays in the book.
        checkBox_door_pickup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The remove buttons are reset first, before the checked or unchecked branch runs.
                if (Paper.book().read("from_city_pk_new") == null) {
                    remove_from_city.setVisibility(View.GONE);
                }
                remove_from_place.setVisibility(View.GONE);
                if (isChecked) {

                    relative_from_place.setVisibility(View.VISIBLE);
                    from_place_txt.setVisibility(View.VISIBLE);
                    Paper.book().write("door_pickup_status", "true");
                } else {
                    from_place_lr.setText("");
                    from_place_txt.setVisibility(View.GONE);
                    relative_from_place.setVisibility(View.GONE);
                    remove_from_place.setVisibility(View.GONE);
                    Paper.book().write("door_pickup_status", "false");
                    Paper.book().delete("from_city_pk_new");
                    Paper.book().delete("from_city_place_name");
                    Paper.book().delete("from_lat");
                    Paper.book().delete("from_lon");
                    Paper.book().delete("lr_from");
                }


            }
        });
        // Same pattern for delivery: unchecking deletes every to-place key and clears the widget.
        checkBox_door_delivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Paper.book().read("to_city_pk_new") == null) {
                    remove_to_place.setVisibility(View.GONE);
                }
                if (isChecked) {
                    relative_to_place.setVisibility(View.VISIBLE);
                    to_place_txt.setVisibility(View.VISIBLE);
                    Paper.book().write("door_delivery_status", "true");
                } else {
                    to_place_lr.setText("");
                    to_place_txt.setVisibility(View.GONE);
                    relative_to_place.setVisibility(View.GONE);
                    remove_to_place.setVisibility(View.GONE);
                    Paper.book().write("door_delivery_status", "false");
                    Paper.book().delete("to_city_pk_new");
                    Paper.book().delete("to_city_place_name");
                    Paper.book().delete("to_lat");
                    Paper.book().delete("lr_to");
                    Paper.book().delete("to_lon");
                }

            }

        });
        // Sets the date fields before loadDetails, which uses them for the default creation date.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so 1 is added; month and day are not
                        // zero-padded.
                        String strdate = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // The view shows the converted form while the book keeps the raw
                        // year-month-day text.
                        creation_date.setText(CommonCodes.changeDateFormat(strdate));
                        Paper.book().write("creation_date", strdate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        creation_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datePickerDialog.show();

            }
        });

        // Runs after all listeners are bound, so a stored door status of "true" calls setChecked
        // and fires the checkbox listener, which shows the place row.
        loadDetails();

        // For FTL the trip's from place overwrites whatever loadDetails put into the from widget.
        if (helper.getFreightType().equals("FTL")) {
            getFromPlace();
        }

        // Reading with a default of "" treats a missing key as empty, so the remove button shows
        // only for a stored place.
        if (!Paper.book().read("lr_from", "").equals("")) {
            remove_from_place.setVisibility(View.VISIBLE);
        }
        if (!Paper.book().read("lr_to", "").equals("")) {
            remove_to_place.setVisibility(View.VISIBLE);
        }


        // Bound only here, after loadDetails; nothing above uses them, and onCreateView reads them
        // after bindViews returns.
        edtDeliveryBranch = rootView.findViewById(R.id.edtDeliveryBranch);
        txtDelv = rootView.findViewById(R.id.txtDelv);
        // Tapping the page background closes the soft keyboard.
        layout_frag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideSoftKeyboard(requireActivity());
            }
        });

        // Clears the to widget and deletes to_lat, to_lon and lr_to; to_city_pk_new is not touched
        // here.
        remove_to_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                to_place_lr.setText("");
                remove_to_place.setVisibility(View.GONE);
                Paper.book().delete("to_lat");
                Paper.book().delete("to_lon");
                Paper.book().delete("lr_to");
            }
        });
        // Same for the from place: text and coordinate keys go, from_city_pk_new stays.
        remove_from_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                from_place_lr.setText("");
                remove_from_place.setVisibility(View.GONE);
                Paper.book().delete("from_lat");
                Paper.book().delete("from_lon");
                Paper.book().delete("lr_from");
            }
        });


        // All four coordinates must be non-zero, and fromLat is tested for null first because
        // unboxing a null Double throws; they are passed as string extras.
        show_direction_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((fromLat != null) && (fromLat != 0) && (fromLong != 0) && (tolat != 0) && (tolong != 0)) {
                    Intent intent = new Intent(getActivity(), ShowMapActivity.class);
                    intent.putExtra("sourcelat", String.valueOf(fromLat));
                    intent.putExtra("sourcelong", String.valueOf(fromLong));
                    intent.putExtra("destlat", String.valueOf(tolat));
                    intent.putExtra("destlong", String.valueOf(tolong));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "Please add From Place and Two Place ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An empty reference deletes the key, so an absent custRefNumber means no reference was
        // given.
        customer_reference_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (customer_reference_number.getText().toString().equals(""))
                    Paper.book().delete("custRefNumber");
                else
                    Paper.book().write("custRefNumber", customer_reference_number.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Text that is only whitespace deletes lr_lr_no; any other text is stored untrimmed.
        lrNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (lrNo.getText().toString().trim().equals("")) {
                    Paper.book().delete("lr_lr_no");
                } else {
                    Paper.book().write("lr_lr_no", lrNo.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Refills each view from its book key when that key exists; every key is optional except
     * creation_date, which is written here when missing.
     */
    private void loadDetails() {
        //Load data at page load/reload  if Paper key is set
        if (Paper.book().read("payment_basis") != null) {
            // Only a stored label equal to one of the three payment strings is shown.
            String paymentBasis = Paper.book().read("payment_basis");
            for (int i = 0; i < payment.length; i++) {
                if (paymentBasis.equals(payment[i])) {
                    payment_basis.setText(payment[i]);
                }
            }
        }
        // Without cached branches the stored pk can be neither shown nor checked, so it is kept.
        if (Paper.book().read("billingBranchPk") != null && branches != null) {
            // A stored billing pk with no matching cached branch is deleted, so the book never
            // keeps a branch the picker cannot show.
            String billingBranchPk = String.valueOf((Object) Paper.book().read("billingBranchPk"));
            boolean found = false;
            for (int i = 0; i < branches.size(); i++) {
                if (billingBranchPk.equals(String.valueOf(branches.get(i).getPk()))) {
                    spinnerBillingBranch.setText(branches.get(i).getBranchName());
                    found = true;
                }
            }
            if (!found) {
                Paper.book().delete("billingBranchPk");
            }
        }
        // Statuses are stored as strings, hence the String cast and the text comparison.
        if (Paper.book().read("door_pickup_status") != null) {
            if (((String) Paper.book().read("door_pickup_status")).equals("true")) {
                checkBox_door_pickup.setChecked(true);
            }
        }
        if (Paper.book().read("door_delivery_status") != null) {
            if (((String) Paper.book().read("door_delivery_status")).equals("true")) {
                checkBox_door_delivery.setChecked(true);
            }
        }
        // Without a stored date, today's date becomes the default and is written, so creation_date
        // always exists after a load.
        if (Paper.book().read("creation_date") != null) {
            creation_date.setText(CommonCodes.changeDateFormat(String.valueOf((Object) Paper.book().read("creation_date"))));
        } else {
            String strdate = (mYear + "-" + (mMonth + 1) + "-" + mDay);
            creation_date.setText(CommonCodes.changeDateFormat(strdate));
            Paper.book().write("creation_date", strdate);
        }
        // lr_from holds a place name when set from autocomplete, or a place id when set by
        // getFromPlace.
        if (Paper.book().read("lr_from") != null) {
            from_place_lr.setText(String.valueOf((Object) Paper.book().read("lr_from")));
            remove_from_place.setVisibility(View.VISIBLE);
        }
        if (Paper.book().read("lr_to") != null) {
            to_place_lr.setText(String.valueOf((Object) Paper.book().read("lr_to")));
            remove_to_place.setVisibility(View.VISIBLE);
        }
        if (Paper.book().read("lr_lr_no") != null) {
            lr = Paper.book().read("lr_lr_no");
            lrNo.setText(lr);
        }
        // Coordinates come back only when both latitudes exist; parseDouble throws on null, so
        // this relies on the longitudes being written and deleted together with them, as the place
        // listeners and remove buttons do.
        if (Paper.book().read("from_lat") != null && Paper.book().read("to_lat") != null) {
            strFromLat = Paper.book().read("from_lat");
            strFromLon = Paper.book().read("from_lon");
            strToLat = Paper.book().read("to_lat");
            strToLon = Paper.book().read("to_lon");
            fromLat = Double.parseDouble(strFromLat);
            fromLong = Double.parseDouble(strFromLon);
            tolat = Double.parseDouble(strToLat);
            tolong = Double.parseDouble(strToLon);
        }
        if (Paper.book().read("custRefNumber") != null) {
            strCustRef = Paper.book().read("custRefNumber");
            customer_reference_number.setText(strCustRef);
        }

    }

    /**
     * Fetches the company's other branches, fills the delivery picker and shows the stored
     * delivery branch; the loader from onCreateView closes on completion or error.
     */
    private void getDeliveryBranches() {
        // Arguments are the access token, the own office pk and the literal "TLS".
        subscription.add(deliveryBranchViewModel.getdeliveryBranch(helper.getAccessToken(),
                helper.getTransportOfficePK(), "TLS")
                .subscribe(new Observer<DeliveryBranchResultObject>() {
                    @Override
                    public void onCompleted() {
                        // The loader is closed on both completion and error, so it never stays on
                        // screen.
                        loaderDialog.cancel();
                        rotateLoading.stop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loaderDialog.cancel();
                        rotateLoading.stop();
                    }

                    @Override
                    public void onNext(DeliveryBranchResultObject deliveryBranchResult) {
                        Branch tp;
                        // result 1 is the success answer; any other result leaves the picker
                        // unbuilt.
                        if (deliveryBranchResult.getResult() == 1) {
                            data = deliveryBranchResult.getData().getAllCompanyBranchesLessSelf();
                            // With no stored pk this gives the text "null", which cannot equal the
                            // numeric office pk, so the own office is not added.
                            String branchPk = String.valueOf((Object) Paper.book().read("briviTecPk"));
                            if (deliveryBranchResult.getData() != null) {
                                branchNameList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    String name = data.get(i).getBranchName();
                                    branchNameList.add(name);
                                }
                                // The own office is offered only when it is the stored delivery branch
                                if (branchPk.equals(helper.getTransportOfficePK())) {
                                    // Name and Branch are appended at the end of both lists
                                    // together, keeping positions aligned.
                                    branchNameList.add(helper.getTransportOfficeName());
                                    tp = new Branch();
                                    tp.setBranchName(helper.getTransportOfficeName());
                                    tp.setPk(Integer.parseInt(helper.getTransportOfficePK()));
                                    data.add(tp);
                                }
                                try {
                                    deliverySpinner = new SpinnerDialog(requireActivity(), branchNameList, "Select Delivery Branch",
                                            com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
                                    deliverySpinner.setCancellable(true);
                                    deliverySpinner.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            edtDeliveryBranch.setText(branchNameList.get(position));
                                            Paper.book().write("briviTec", branchNameList.get(position));
                                            Paper.book().write("briviTecPk", data.get(position).getPk());
                                        }
                                    });
                                    edtDeliveryBranch.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            deliverySpinner.showSpinerDialog();
                                        }
                                    });
                                } catch (Exception es) {
                                    es.printStackTrace();
                                }
                                // Shows the stored delivery branch's name; an unmatched pk is
                                // deleted unless it is the own office. Example: stored 12,
                                // branches 3 and 5, office 8, no match and 12 is not 8, so
                                // briviTecPk is removed.
                                if (Paper.book().read("briviTecPk") != null) {
                                    int dpk = Integer.parseInt(String.valueOf((Object) Paper.book().read("briviTecPk")));
                                    boolean isValid = false;
                                    for (int i = 0; i < data.size(); i++) {
                                        // getPk unboxes here; a branch with a null pk would throw.
                                        if (dpk == data.get(i).getPk()) {
                                            edtDeliveryBranch.setText(data.get(i).getBranchName());
                                            isValid = true;
                                        }
                                    }
                                    if (!isValid)
                                        if (!branchPk.equals(helper.getTransportOfficePK())) {
                                            Paper.book().delete("briviTecPk");
                                        }
                                }
                            }
                        }
                    }
                }));
    }


    /**
     * Loads the trip's details and copies its from place into the from widget and book; used only
     * for FTL.
     */
    private void getFromPlace() {
        loaderDialog.show();
        rotateLoading.start();
        subscription.add(tripDetailsViewModel.detailsnew(helper.getAccessToken(), helper.getTripPk(), helper.getTransportOfficePK(), "false").subscribe(new Observer<FinalResultObj<Data>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                rotateLoading.stop();
                loaderDialog.dismiss();
                Log.d(e.getLocalizedMessage(), "onError: ");
            }

            @Override
            public void onNext(FinalResultObj<Data> dataFinalResultObj) {

                if (dataFinalResultObj.getResult() == 1) {
                    // The address is shown, while the place id is stored as both from_city_pk_new
                    // and lr_from; the coordinates go only into the fields, not into from_lat or
                    // from_lon.
                    if (dataFinalResultObj.getData().getTripDetails().getFromPlace() != null) {
                        from_place_lr.setText(dataFinalResultObj.getData().getTripDetails().getFromPlace().getAddress().toString());
                        Paper.book().write("from_city_pk_new", dataFinalResultObj.getData().getTripDetails().getFromPlace().getPlaceId());
                        Paper.book().write("lr_from", dataFinalResultObj.getData().getTripDetails().getFromPlace().getPlaceId());
                        fromLat = Double.parseDouble(dataFinalResultObj.getData().getTripDetails().getFromPlace().getLatitude());
                        fromLong = Double.parseDouble(dataFinalResultObj.getData().getTripDetails().getFromPlace().getLongitude());
                    }
                }
                // The loader closes after any answer, whatever the result; onCompleted does
                // nothing.
                rotateLoading.stop();
                loaderDialog.dismiss();
            }
        }));
    }


    /**
     * Both widgets ask for id, name and location; the selection listeners read all three, and
     * getLatLng would be null if location were not requested.
     */
    private void setupAutocompleteSupportFragment() {
        from_place_lr.setPlaceFields(FieldSelector.getPlaceFields());
        from_place_lr.setOnPlaceSelectedListener(getFromPlaceSelectionListener());
        to_place_lr.setPlaceFields(FieldSelector.getPlaceFields());
        to_place_lr.setOnPlaceSelectedListener(getToPlaceSelectionListener());
    }

    @NonNull
    private PlaceSelectionListener getFromPlaceSelectionListener() {
        // On selection, stores the coordinates as strings, the name as lr_from and the place id as
        // from_city_pk_new, and shows the remove button.
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                remove_from_place.setVisibility(View.VISIBLE);
                fromLat = place.getLatLng().latitude;
                fromLong = place.getLatLng().longitude;
                Paper.book().write("from_lat", String.valueOf(fromLat));
                Paper.book().write("from_lon", String.valueOf(fromLong));
                fromCityId = String.valueOf(place.getId());
                Paper.book().write("lr_from", String.valueOf(place.getName()));
                Paper.book().write("from_city_pk_new", fromCityId);
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));

            }

            @Override
            public void onError(@NonNull Status status) {
                // Only shows the error text; the book is left as it was.
                responseView.setText(status.getStatusMessage());
            }
        };
    }

    @NonNull
    private PlaceSelectionListener getToPlaceSelectionListener() {
        // Mirror of the from listener, writing the to_ keys and tolat and tolong.
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                remove_to_place.setVisibility(View.VISIBLE);
                tolat = place.getLatLng().latitude;
                tolong = place.getLatLng().longitude;
                Paper.book().write("to_lat", String.valueOf(tolat));
                Paper.book().write("to_lon", String.valueOf(tolong));
                toCityId = String.valueOf(place.getId());
                Paper.book().write("lr_to", String.valueOf(place.getName()));
                Paper.book().write("to_city_pk_new", toCityId);
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));

            }

            @Override
            public void onError(@NonNull Status status) {
                responseView.setText(status.getStatusMessage());
            }
        };
    }


    /**
     * Handles the full-screen Autocomplete intent tagged with AUTOCOMPLETE_REQUEST_CODE; the
     * result is only shown, not written to the book.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
                    break;
                case AutocompleteActivity.RESULT_ERROR:
                    Status status = Autocomplete.getStatusFromIntent(data);
                    responseView.setText(status.getStatusMessage());
                    break;
                case Activity.RESULT_CANCELED:
                    break;
            }
        }
        // Called for every request code, so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the focused view's window token; when nothing has focus it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focused.getWindowToken(), 0);
        }
    }


}

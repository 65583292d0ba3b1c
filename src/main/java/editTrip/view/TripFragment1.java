/*
 * Drives the first page of a trip form: door pickup and delivery places from Google Places
 * autocomplete widgets, challan date and number, and, for non-FTL freight, a delivery branch
 * fetched from the server. Each input is written straight into Paper's default book under string
 * keys as it changes, and that book is the only state kept between visits, since getDetails
 * rebuilds the form from it. onCreateView runs bindViews, which finds the views, applies the
 * freight type rules and registers every listener, then setupAutocompleteSupportFragment, then
 * getDetails. That order matters because getDetails calls setChecked and setText, which fire the
 * listeners registered earlier and read the date fields that bindViews fills in.
 */
package editTrip.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import auth.VerifyOtpPojo.Branch;
import auth.model.FieldSelector;
import auth.model.StringUtil;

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
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;
import tlsandroidapp.transport.tlsapp.ShowMapActivity;

import tripDetails.model.TripDetailsInteractorImpl;
import tripDetails.viewModel.TripDetailsViewModel;

/**
 * Coordinates for the map button live only in this instance's fields. Everything else the form
 * collects is kept in Paper.
 */
public class TripFragment1 extends Fragment {
    PreferenceHelper helper;
    /**
     * Set only by the two place selection listeners and never read back from Paper. After the
     * fragment is recreated they are 0, so the map button refuses to open until both places are
     * picked again.
     */
    double fromLat, fromLong, toLat, toLong;
    FrameLayout layout_frag1;
    private SpinnerDialog spinnerDialog;
    private DeliveryBranchViewModel deliveryBranchViewModel;
    TextView edtDeliveryBranch, txtDelv;
    private TextView responseView;
    String fromCityId, toCityId;
    Calendar c;
    private CompositeSubscription subscription = new CompositeSubscription();
    private ArrayList<String> branchNameList = new ArrayList<>();
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    /**
     * Branches from the last successful response. Index i here matches index i in branchNameList,
     * and the spinner callback relies on that to find the pk for a picked name.
     */
    private List<Branch> data;
    Button show_direction_map;
    TextView txt_date_picker, from_place_txt, to_place_txt;
    EditText edt_challan_number;
    AutocompleteSupportFragment from_place_trip, to_place_trip;
    Spinner bodyTypeSpinner;
    CheckBox checkBox_door_pickup, checkBox_door_delivery;
    RelativeLayout relative_from_place, relative_to_place;
    TripDetailsViewModel tripDetailsViewModel;

    private String currentDate;
    private int mYear, mMonth, mDay;
    private String strChallanNo;
    AutoCompleteTextView fromCitySpinner, toCitySpinner;
    ImageView remove_from_city, remove_from_place, remove_to_city, remove_to_place;

    private static final String LOG_TAG = "MainActivity";
    private static final int GOOGLE_API_CLIENT_ID = 0;
    private PlacesClient placesClient;
    /**
     * Compared in onActivityResult to recognise results coming from the Places autocomplete
     * activity.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 23487;

    /**
     * The context argument is ignored. The fragment is returned with no arguments bundle, because
     * all of its state comes from Paper.
     */
    public static Fragment newInstance(Context context) {
        TripFragment1 tripFragment1 = new TripFragment1();
        return tripFragment1;
    }


    /**
     * The window token comes from whichever view has focus. When nothing is focused the call is
     * skipped, since getCurrentFocus would return null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null)
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_blank_fragment1, container, false);
        helper = PreferenceHelper.get(requireActivity());
        // Paper must be initialised before the first Paper.book() call, and both bindViews and
        // getDetails depend on it.
        Paper.init(requireActivity());
        deliveryBranchViewModel = new DeliveryBranchViewModel(new DeliveryBranchInteractorImpl(), AndroidSchedulers.mainThread());

        bindViews(view);
        // Initialize the AutocompleteSupportFragment.
        setupAutocompleteSupportFragment();
        // Must run after bindViews. Before it, mYear, mMonth and mDay are still 0, and the
        // checkboxes have no listeners to reveal the place sections.
        getDetails();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void bindViews(View view) {
        fromCitySpinner = view.findViewById(R.id.from_city_spinner);
        toCitySpinner = view.findViewById(R.id.to_city_spinner);
        bodyTypeSpinner = view.findViewById(R.id.body_type_spinner);
        remove_from_city = view.findViewById(R.id.remove_from_city);
        remove_from_place = view.findViewById(R.id.remove_from_place);
        remove_to_city = view.findViewById(R.id.remove_to_city);
        remove_to_place = view.findViewById(R.id.remove_to_place);
        show_direction_map = view.findViewById(R.id.show_direction_map);
        edtDeliveryBranch = view.findViewById(R.id.edtDeliveryBranch);
        txt_date_picker = view.findViewById(R.id.txt_date_picker);
        edt_challan_number = view.findViewById(R.id.edt_challan_number);
        txtDelv = view.findViewById(R.id.txtDelv);
        checkBox_door_pickup = view.findViewById(R.id.checkBox_door_pickup);
        checkBox_door_delivery = view.findViewById(R.id.checkBox_door_delivery);
        relative_from_place = view.findViewById(R.id.relative_from_place_new);
        relative_to_place = view.findViewById(R.id.relative_to_place_new);
        from_place_txt = view.findViewById(R.id.from_place_txt);
        to_place_txt = view.findViewById(R.id.to_place_txt);
        layout_frag1 = view.findViewById(R.id.layout_frag1);


        // Places.createClient throws if the Places SDK has not been initialised before this point.
        placesClient = Places.createClient(requireActivity());
        responseView = view.findViewById(R.id.response);
        // These autocomplete widgets are declared in the inflated layout as child fragments, so
        // they are looked up through the child fragment manager rather than with findViewById.
        from_place_trip =  (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.from_place_trip);
        to_place_trip =  (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.to_place_trip);


        // For PTL the statuses default to "false" only when unset, so a choice saved earlier
        // survives. For any other type both place sections are shown, the checkboxes are hidden
        // and both statuses are forced to "true". The statuses are stored as the strings "true"
        // and "false", and getDetails compares them with equals.
        if (helper.getFreightType().equals("PTL")) {
            if (Paper.book().read("door_pickup_status") == null) {
                Paper.book().write("door_pickup_status", "false");
            }

            if (Paper.book().read("door_delivery_status") == null) {
                Paper.book().write("door_delivery_status", "false");
            }
        } else {
            //from trip
            relative_from_place.setVisibility(View.VISIBLE);
            from_place_txt.setVisibility(View.VISIBLE);
            //to trip
            relative_to_place.setVisibility(View.VISIBLE);
            to_place_txt.setVisibility(View.VISIBLE);

            //hide the check boxes and store both statuses as checked
            checkBox_door_delivery.setVisibility(View.GONE);
            checkBox_door_pickup.setVisibility(View.GONE);
            Paper.book().write("door_pickup_status", "true");
            Paper.book().write("door_delivery_status", "true");
        }

        // Unchecking wipes the pickup text and all four from_ keys in Paper, so no place is stored
        // for a pickup that is switched off. This listener also runs when getDetails calls
        // setChecked(true).
        checkBox_door_pickup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //from trip
                    relative_from_place.setVisibility(View.VISIBLE);
                    from_place_txt.setVisibility(View.VISIBLE);
                    Paper.book().write("door_pickup_status", "true");
                } else {
                    from_place_trip.setText("");
                    remove_from_place.setVisibility(View.GONE);
                    //hide
                    from_place_txt.setVisibility(View.GONE);
                    relative_from_place.setVisibility(View.GONE);
                    //clear the stored place as well
                    Paper.book().delete("from_city_pk_new");
                    Paper.book().delete("from_city_place_name");

                    Paper.book().delete("from_latitude");
                    Paper.book().delete("from_longitude");

                    Paper.book().write("door_pickup_status", "false");

                }
            }
        });

        // Mirrors the pickup listener, using the to_ keys and door_delivery_status.
        checkBox_door_delivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    relative_to_place.setVisibility(View.VISIBLE);
                    to_place_txt.setVisibility(View.VISIBLE);
                    Paper.book().write("door_delivery_status", "true");
                } else {
                    to_place_trip.setText("");
                    to_place_txt.setVisibility(View.GONE);
                    remove_to_place.setVisibility(View.GONE);
                    relative_to_place.setVisibility(View.GONE);
                    //clear the stored place as well
                    Paper.book().delete("to_city_pk_new");
                    Paper.book().delete("to_city_place_name");
                    Paper.book().delete("to_latitude");
                    Paper.book().delete("to_longitude");
                    Paper.book().write("door_delivery_status", "false");
                }
            }
        });

        // A tap on the background container hides the keyboard.
        layout_frag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(requireActivity());
            }
        });

        tripDetailsViewModel = new TripDetailsViewModel(new TripDetailsInteractorImpl(), AndroidSchedulers.mainThread());
        // The two freight checks are independent. "PTL" shows the checkboxes and the branch field.
        // "FTL" hides the checkboxes, forces both statuses true and hides the branch field. Any
        // other value forces both statuses true and still shows the branch field.
        if (helper.getFreightType().equals("FTL")) {
            edtDeliveryBranch.setVisibility(View.GONE);
            txtDelv.setVisibility(View.GONE);
        } else {
            edtDeliveryBranch.setVisibility(View.VISIBLE);
            txtDelv.setVisibility(View.VISIBLE);
            // The loader dialog cannot be cancelled, so it blocks the page until
            // getDeliveryBranches reaches onCompleted or onError and cancels it.
            View alertLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.item_loader, null);
            loaderDialog = new Dialog(requireActivity());
            loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            loaderDialog.setContentView(alertLayout);
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rotateLoading = alertLayout.findViewById(R.id.rotateloading);
            loaderDialog.setCancelable(false);
            loaderDialog.show();
            rotateLoading.start();

            // The request is built and subscribed on a new thread. The view model was created with
            // the main-thread scheduler, which is what the callbacks that touch views rely on.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    getDeliveryBranches();
                }
            });
            thread.start();
        }

        // Today's date is captured here. It seeds the date picker and serves as getDetails'
        // default challan date.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // A remove button is shown exactly when a place id is stored for that side.
        if (Paper.book().read("from_city_pk_new") != null) {
            remove_from_place.setVisibility(View.VISIBLE);
        } else {
            remove_from_place.setVisibility(View.GONE);
        }
        if (Paper.book().read("to_city_pk_new") != null) {
            remove_to_place.setVisibility(View.VISIBLE);
        } else {
            remove_to_place.setVisibility(View.GONE);
        }

        final DatePickerDialog datePickerDialog1 = new DatePickerDialog(
                requireActivity(),
                android.R.style.Theme_Holo_Dialog,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Month index 2 and day 5
                        // are stored as YEAR-3-5, with no zero padding. The raw string goes to
                        // Paper, and CommonCodes.changeDateFormat produces the displayed text.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        txt_date_picker.setText(CommonCodes.changeDateFormat(date));
                        Paper.book().write("challan_date", date);
                    }
                }, mYear, mMonth, mDay);
        // The Holo dialog theme is paired with a transparent window background.
        datePickerDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txt_date_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog1.show();
            }
        });

        edt_challan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field deletes the key rather than storing "". getDetails then treats
                // the number as absent, because it checks the key for null.
                if (edt_challan_number.getText().toString().equals("")) {
                    Paper.book().delete("challan_number");
                } else {
                    Paper.book().write("challan_number", edt_challan_number.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        show_direction_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four coordinates must be non-zero. They are passed to ShowMapActivity as
                // strings, so a real coordinate of exactly 0 counts as missing here.
                if (fromLat != 0 && fromLong != 0 && toLat != 0 && toLong != 0) {
                    Intent intent = new Intent(getActivity(), ShowMapActivity.class);
                    intent.putExtra("sourcelat", String.valueOf(fromLat)); //pass final latitude variable
                    intent.putExtra("sourcelong", String.valueOf(fromLong));//pass final longitude variable
                    intent.putExtra("destlat", String.valueOf(toLat));//pass final latitude variable
                    intent.putExtra("destlong", String.valueOf(toLong));//pass final longitude variable
                    startActivity(intent);
                } else
                    Toast.makeText(getActivity(), "Please add From Place and Two Place ", Toast.LENGTH_SHORT).show();
            }
        });

        // on clear button clicked
        remove_from_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the same text and four keys as unchecking pickup, but leaves
                // door_pickup_status and the checkbox as they are.
                from_place_trip.setText("");
                Paper.book().delete("from_city_pk_new");
                Paper.book().delete("from_city_place_name");
                Paper.book().delete("from_latitude");
                Paper.book().delete("from_longitude");
                remove_from_place.setVisibility(View.GONE);
            }
        });

        remove_to_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                to_place_trip.setText("");
                Paper.book().delete("to_city_pk_new");
                Paper.book().delete("to_city_place_name");
                Paper.book().delete("to_latitude");
                Paper.book().delete("to_longitude");
                remove_to_place.setVisibility(View.GONE);
            }
        });




    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Rebuilds the form from Paper. A status set to "true" checks its box, which fires the
     * listener and reveals the place section. Stored place names go back into the autocomplete
     * text without coordinates. With no saved challan date, today's date is shown and written, so
     * challan_date always exists after this call.
     */
    public void getDetails() {
        if (Paper.book().read("door_pickup_status") != null) {
            if (Paper.book().read("door_pickup_status").equals("true")) {
                checkBox_door_pickup.setChecked(true);
            }
        }
        if (Paper.book().read("door_delivery_status") != null) {
            if (Paper.book().read("door_delivery_status").equals("true")) {
                checkBox_door_delivery.setChecked(true);
            }
        }
        if (Paper.book().read("from_city_place_name") != null) {
            from_place_trip.setText(Paper.book().read("from_city_place_name", ""));
            remove_from_place.setVisibility(View.VISIBLE);
        }
        if (Paper.book().read("to_city_place_name") != null) {
            to_place_trip.setText(Paper.book().read("to_city_place_name", ""));
            remove_to_place.setVisibility(View.VISIBLE);
        }
        if (Paper.book().read("challan_date") != null) {
            // The read with a "" default cannot return null here, because the key was just
            // checked. The same holds for the place name and challan number reads.
            txt_date_picker.setText(CommonCodes.changeDateFormat(Paper.book().read("challan_date", "")));
        } else {
            currentDate = mYear + "-" + (mMonth + 1) + "-" + mDay;
            txt_date_picker.setText(CommonCodes.changeDateFormat(currentDate));
            Paper.book().write("challan_date", currentDate);
        }
        if (Paper.book().read("challan_number") != null) {
            strChallanNo = Paper.book().read("challan_number", "");
            // Setting the text fires the challan TextWatcher, which writes the same value back to
            // Paper.
            edt_challan_number.setText(strChallanNo);
        }
    }

    /**
     * Fetches the branches of the transport office with the access token and the literal "TLS".
     * Only a result of 1 counts as success. On any other result, or on an error, the spinner
     * dialog is never built and tapping the branch field does nothing.
     */
    private void getDeliveryBranches() {
        subscription.add(deliveryBranchViewModel.getdeliveryBranch(helper.getAccessToken(), helper.getTransportOfficePK(), "TLS")
                .subscribe(new Observer<DeliveryBranchResultObject>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks cancel the loader, so it closes whether the
                        // request succeeds or fails.
                        loaderDialog.cancel();
                        rotateLoading.stop();

                    }

                    @Override
                    public void onError(Throwable e) {
                        loaderDialog.cancel();
                        rotateLoading.stop();
                    }

                    @Override
                    public void onNext(DeliveryBranchResultObject deliveryBranchResultObject) {
                        if (deliveryBranchResultObject.getResult() == 1) {
                            data = deliveryBranchResultObject.getData().getAllCompanyBranchesLessSelf();
                            if (deliveryBranchResultObject.getData() != null) {
                                // The list is cleared before refilling so a repeated response does
                                // not duplicate names. It is built in the same order as data,
                                // which keeps positions aligned.
                                branchNameList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    String fsp = data.get(i).getBranchName();
                                    branchNameList.add(fsp);
                                }
                                spinnerDialog = new SpinnerDialog(getActivity(), branchNameList, "Select Delivery Branch", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
                                spinnerDialog.setCancellable(true);
                                spinnerDialog.setShowKeyboard(false);
                                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        edtDeliveryBranch.setText(branchNameList.get(position));
                                        // A selection saves the displayed name under briviTec and
                                        // the branch pk under briviTecPk. Position indexes both
                                        // lists.
                                        Paper.book().write("briviTec", branchNameList.get(position));
                                        Paper.book().write("briviTecPk", data.get(position).getPk());
                                    }
                                });
                                edtDeliveryBranch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        spinnerDialog.showSpinerDialog();
                                    }
                                });

                                // restore the saved branch, or forget it if it is no longer offered
                                if (Paper.book().read("briviTecPk") != null) {
                                    int pk = (int) Paper.book().read("briviTecPk");
                                    boolean servicingFound = false;
                                    for (int i = 0; i < data.size(); i++) {
                                        if (pk == data.get(i).getPk()) {
                                            edtDeliveryBranch.setText(data.get(i).getBranchName());
                                            servicingFound = true;
                                        }
                                    }
                                    if (!servicingFound) {
                                        Paper.book().delete("briviTecPk");
                                    }
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * Both widgets request the same place fields but get separate listeners, so each writes only
     * its own from_ or to_ keys. This must run after bindViews has found the two fragments.
     */
    private void setupAutocompleteSupportFragment() {
        from_place_trip.setPlaceFields(FieldSelector.getPlaceFields());
        from_place_trip.setOnPlaceSelectedListener(getPlaceSelectionListener());
        to_place_trip.setPlaceFields(FieldSelector.getPlaceFields());
        to_place_trip.setOnPlaceSelectedListener(getPlaceSelectionListener1());
    }

    @NonNull
    private PlaceSelectionListener getPlaceSelectionListener() {
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // A selection stores the latitude and longitude as strings, the Places id under
                // from_city_pk_new and the name under from_city_place_name. It also fills the
                // in-memory coordinates that the map button uses.
                remove_from_place.setVisibility(View.VISIBLE);
                fromLat = place.getLatLng().latitude;
                fromLong = place.getLatLng().longitude;
                Paper.book().write("from_latitude", String.valueOf(fromLat));
                Paper.book().write("from_longitude", String.valueOf(fromLong));
                fromCityId = String.valueOf(place.getId());
                Paper.book().write("from_city_place_name", String.valueOf(place.getName()));
                Paper.book().write("from_city_pk_new", fromCityId);

                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
            }

            @Override
            public void onError(@NonNull Status status) {
                // On error only the status message is shown. The fields and Paper keys from the
                // previous selection stay as they were.
                responseView.setText(status.getStatusMessage());
            }
        };
    }

    @NonNull
    private PlaceSelectionListener getPlaceSelectionListener1() {
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                remove_to_place.setVisibility(View.VISIBLE);
                toLat = place.getLatLng().latitude;
                toLong = place.getLatLng().longitude;
                Paper.book().write("to_latitude", String.valueOf(toLat));
                Paper.book().write("to_longitude", String.valueOf(toLong));
                toCityId = String.valueOf(place.getId());
                Paper.book().write("to_city_place_name", String.valueOf(place.getName()));
                Paper.book().write("to_city_pk_new", toCityId);
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
            }

            @Override
            public void onError(@NonNull Status status) {
                responseView.setText(status.getStatusMessage());
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                responseView.setText(status.getStatusMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Collects the consignee's details for a lorry receipt form: GSTIN or, for an unregistered party,
 * PAN, plus company name, state, pincode and place. Each edit is mirrored at once into the Paper
 * book under a fixed key, and loadData restores the fields from those keys when the view is
 * rebuilt. The state comes from a dialog over the cached "staticStates" list, from the first two
 * GSTIN characters, or from a picked customer suggestion. A background customer search supplies
 * the GSTIN suggestions. A Places autocomplete child fragment sets the place.
 */
package createLr.view;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import auth.model.FieldSelector;
import auth.model.StringUtil;
import auth.staticDataApi.pojo.pojo.AllState;

import broker.SuggestionClickListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import createLr.CustomerDetail.model.CustomerListAdapter;
import createLr.CustomerDetail.model.GetCustomerDetailImpl;
import createLr.CustomerDetail.pojo.ResultObject;
import createLr.CustomerDetail.viewModel.CustomerDetailViewModel;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class CreateLrFragment3 extends Fragment {

    private static final String LOG_TAG = "MainActivity";
    /**
     * Request code checked in onActivityResult to recognise results from the Places autocomplete
     * activity.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 23487;
    private static final int GOOGLE_API_CLIENT_ID = 2;
    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));
    CustomerDetailViewModel customerDetailViewModel;
    PreferenceHelper helper;
    EditText consigneePin, consigneeCompanyName;
    TextView consigneeState;
    CheckBox consignee_urp;
    LinearLayout layout_frag3;
    CustomerListAdapter customerListAdapter;
    AutoCompleteTextView consigneegstin;
    TextView textGstin, txt_pan_number;
    EditText edt_pan_number;
    /**
     * Holds the first two characters of the GSTIN from the last state lookup; getCustomerDetails
     * passes whatever value it has when the search starts, which is null before any typing.
     */
    String firstTwo;
    /**
     * Cached state records read from Paper; null until loadStates finds "staticStates", and every
     * state lookup depends on it.
     */
    List<AllState> loadAllState;

    /**
     * Kept parallel to statesPk: index i in both lists refers to the same state, so a dialog
     * position can be turned into a pk.
     */
    ArrayList<String> states = new ArrayList<>();
    List<String> statesPk = new ArrayList<>();
    private SpinnerDialog stateSpinner;
    private int valueStatePk, statePk;
    /**
     * Collects the customer search subscription so it is held with the fragment.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private PlacesClient placesClient;
    private String consigneePlaceId;

    public static Fragment newInstance() {
        return new CreateLrFragment3();
    }

    /**
     * Hides the keyboard only when some view has focus, because the window token is taken from the
     * focused view; with no focus it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }

    AutocompleteSupportFragment lr_consignee_place;
    private AutoCompleteTextView consigneePlaceSpinner;
    private ImageView remove_consignee_city;
    private ImageView remove_consignee_place;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paper is initialised before bindView because bindView reads stored values at once.
        View view = inflater.inflate(R.layout.fragment_withoutewb3, container, false);
        Paper.init(requireActivity());
        helper = PreferenceHelper.get(getActivity());
        super.onSaveInstanceState(savedInstanceState);
        bindView(view);
        // Must run after bindView, which looks up lr_consignee_place from the child fragment
        // manager.
        setupAutocompleteSupportFragment();
        return view;
    }

    private void bindView(View view) {
        consigneegstin = view.findViewById(R.id.consignee_gstin_urp);
        consigneeCompanyName = view.findViewById(R.id.consignee_company_name);
        consigneeState = view.findViewById(R.id.consignee_state);
        consigneePin = view.findViewById(R.id.consignee_pincode);
        textGstin = view.findViewById(R.id.textGstin);
        edt_pan_number = view.findViewById(R.id.edt_pan_number);
        txt_pan_number = view.findViewById(R.id.txt_pan_number);
        layout_frag3 = view.findViewById(R.id.layout_frag3);
        consignee_urp = view.findViewById(R.id.consignee_urp);
        customerDetailViewModel = new CustomerDetailViewModel(new GetCustomerDetailImpl(), AndroidSchedulers.mainThread());
        consigneePlaceSpinner = view.findViewById(R.id.lr_consignee_place_spinner);
        remove_consignee_place = view.findViewById(R.id.remove_consignee_place);
        remove_consignee_city = view.findViewById(R.id.remove_consignee_city);

        lr_consignee_place = (AutocompleteSupportFragment) getChildFragmentManager()
                .findFragmentById(R.id.lr_consignee_place);
        this.placesClient = Places.createClient(requireActivity());
        responseView = view.findViewById(R.id.response);
        // The customer search is started on a separate thread so the view is returned without
        // waiting on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCustomerDetails();
            }
        }).start();

        // A dispatched LR can no longer be edited
        if (Paper.book().read("isLRDispatched") != null) {
            // The stored value is compared with a boxed Boolean true, so any stored value that is
            // not a Boolean never locks the fields.
            if (Paper.book().read("isLRDispatched").equals(true)) {
                consigneegstin.setEnabled(false);
                consigneeCompanyName.setEnabled(false);
                consigneeState.setEnabled(false);
                consigneePin.setEnabled(false);
                // The Places widget exposes no enabled flag, so its inner search input is found by
                // the library's view id and disabled directly.
                lr_consignee_place.getView().findViewById(R.id.places_autocomplete_search_input).setEnabled(false);
                consignee_urp.setEnabled(false);
            }
        }
        // States are loaded before loadData, and both run before the listeners below are attached,
        // so restoring text and the checkbox does not fire the watchers or rewrite the stored
        // keys.
        loadStates();
        loadData();

        // Both identifiers are forced to upper case as they are typed, so stored values and
        // state-code prefixes are always upper case.
        consigneegstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        layout_frag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(requireActivity());
            }
        });
        // Checking the box switches to PAN entry and stores "1"; unchecking restores GSTIN entry,
        // stores "0" and rebuilds the state list. Both branches clear the shown state, but the
        // stored "consigneeState" key is left as it was.
        consignee_urp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    consigneegstin.setVisibility(View.GONE);
                    textGstin.setVisibility(View.GONE);
                    edt_pan_number.setVisibility(View.VISIBLE);
                    txt_pan_number.setVisibility(View.VISIBLE);
                    Paper.book().write("urp_consignee", "1");
                    consigneeState.setEnabled(true);
                    consigneeState.setText("");
                } else {
                    consigneegstin.setVisibility(View.VISIBLE);
                    textGstin.setVisibility(View.VISIBLE);
                    edt_pan_number.setVisibility(View.GONE);
                    txt_pan_number.setVisibility(View.GONE);
                    Paper.book().write("urp_consignee", "0");
                    loadStates();
                    consigneeState.setText("");
                }
            }
        });

        consigneegstin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field deletes the key instead of storing an empty string, so loadData's
                // null checks skip it on the next restore.
                if (consigneegstin.getText().toString().equals("")) {
                    Paper.book().delete("consigneegstin");
                } else {
                    Paper.book().write("consigneegstin", consigneegstin.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup is skipped below 2 characters and at exactly 15. For example, typing
                // a 5-character GSTIN takes its first two characters and compares them with each
                // state's e-way bill code; the first match sets the shown name and stores that
                // state's pk.
                if (editable.length() < 2 || editable.length() == 15) {
                } else {
                    // The first two GSTIN digits identify the state
                    firstTwo = firstTwo(consigneegstin.getText().toString());
                    try {
                        for (int i = 0; i < loadAllState.size(); i++) {
                            if (firstTwo.equals(loadAllState.get(i).getEwaybillCode())) {
                                consigneeState.setText(loadAllState.get(i).getName());
                                Paper.book().write("consigneeState", loadAllState.get(i).getPk());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }

                }
            }
        });
        edt_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edt_pan_number.getText().toString().equals("")) {
                    Paper.book().delete("consignee_pan_number");
                } else {
                    Paper.book().write("consignee_pan_number", edt_pan_number.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        consigneeCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (consigneeCompanyName.getText().toString().equals("")) {
                    Paper.book().delete("consigneeCompanyName");
                } else {
                    Paper.book().write("consigneeCompanyName", consigneeCompanyName.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        consigneePin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (consigneePin.getText().toString().equals("")) {
                    Paper.book().delete("consigneePin");
                } else {
                    Paper.book().write("consigneePin", consigneePin.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears both stored place keys, hides this button and empties the widget text, so
        // loadData will not restore the old place.
        remove_consignee_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Paper.book().delete("consignee_place_text");
                Paper.book().delete("consignee_place_pk_new");
                remove_consignee_city.setVisibility(View.GONE);
                lr_consignee_place.setText("");
            }
        });

    }

    /**
     * Does nothing when "staticStates" was never cached; in that case the state field gets no
     * click handler and no dialog. The lists are cleared first because this also runs again when
     * the URP box is unchecked.
     */
    private void loadStates() {
        if (Paper.book().read("staticStates") != null) {
            loadAllState = Paper.book().read("staticStates");
            states.clear();
            statesPk.clear();
            for (int i = 0; i < loadAllState.size(); i++) {
                states.add(loadAllState.get(i).getName());
                statesPk.add(String.valueOf(loadAllState.get(i).getPk()));
            }
            stateSpinner = new SpinnerDialog(requireActivity(), states, "Select State",com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
            stateSpinner.setCancellable(true); // for cancellable
            stateSpinner.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    consigneeState.setText(states.get(position));
                    String text = String.valueOf(states.get(position));
                    // The pk was stored in statesPk as a string and is parsed back to an int
                    // before it is written, so "consigneeState" always holds an int from this
                    // path.
                    valueStatePk = Integer.parseInt(statesPk.get(position));
                    Paper.book().write("consigneeState", valueStatePk);
                }
            });

            consigneeState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateSpinner.showSpinerDialog();
                }
            });
            // Reapplies a previously stored state so the field shows its name after the list has
            // been rebuilt.
            if (Paper.book().read("consigneeState") != null) {
                setSpinnerByPk(Paper.book().read("consigneeState"));
            }
        }
    }

    /**
     * Restores the form from the Paper keys written by the watchers and listeners; it runs before
     * the checkbox listener is attached.
     */
    public void loadData() {
        if (Paper.book().read("urp_consignee", "0").equals("1")) {
            consigneegstin.setVisibility(View.GONE);
            textGstin.setVisibility(View.GONE);
            // Checking the box here does not fire the checkbox listener, which is attached later,
            // so the PAN fields are shown by the block below instead.
            consignee_urp.setChecked(true);
        }
        // Rewrites the flag so "urp_consignee" is always present as "0" or "1" after a restore.
        if (consignee_urp.isChecked()) {
            Paper.book().write("urp_consignee", "1");
            edt_pan_number.setVisibility(View.VISIBLE);
            txt_pan_number.setVisibility(View.VISIBLE);
        } else {
            Paper.book().write("urp_consignee", "0");
        }

        if (Paper.book().read("consigneegstin") != null) {
            String gstin = Paper.book().read("consigneegstin");
            consigneegstin.setText(gstin);
        }

        if (Paper.book().read("consigneeCompanyName") != null) {
            consigneeCompanyName.setText(String.valueOf((Object) Paper.book().read("consigneeCompanyName")));
        }

        if (Paper.book().read("consigneePin") != null) {
            consigneePin.setText(String.valueOf((Object) Paper.book().read("consigneePin")));
        }
        if (Paper.book().read("consignee_pan_number") != null) {
            edt_pan_number.setText(String.valueOf((Object) Paper.book().read("consignee_pan_number")));
        }
        if (Paper.book().read("consignee_place_text") != null) {
            // The place text is restored from the stored name; the stored place id is not read
            // here.
            lr_consignee_place.setText(Paper.book().read("consignee_place_text", ""));
            remove_consignee_city.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches customers with the access token, the transport office pk and the current GSTIN
     * prefix, for the "consignee" role. A result of 1 attaches the returned list as GSTIN
     * suggestions; any other result shows a toast. onCompleted and onError have empty bodies, so a
     * failed search leaves the field without suggestions.
     */
    public void getCustomerDetails() {
        subscriptions.add(customerDetailViewModel.customerSearch(helper.getAccessToken(), helper.getTransportOfficePK(), firstTwo, "consignee")
                .subscribe(new Observer<ResultObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final ResultObject resultObject) {
                        try {
                            if (resultObject.getResult() == 1) {
                                if (getActivity() != null) {
                                    customerListAdapter = new CustomerListAdapter(getActivity(), resultObject.getData());
                                }
                                consigneegstin.setAdapter(customerListAdapter);
                                // With a threshold of 1, suggestions drop down after a single
                                // typed character.
                                consigneegstin.setThreshold(1);
                                customerListAdapter.setListener(new SuggestionClickListener() {
                                    @Override
                                    public void onSuggestionClick(int position) {
                                        if (resultObject.getData().get(position).getGstNumber() != null) {
                                            // Setting the text also runs the GSTIN watcher, which
                                            // stores the value and may derive a state from its
                                            // prefix; the facility state applied further down then
                                            // overrides that.
                                            consigneegstin.setText(resultObject.getData().get(position).getGstNumber());
                                            Paper.book().write("consigneegstin", consigneegstin.getText().toString());
                                        } else {
                                            // Clearing the text makes the watcher delete the
                                            // stored key, so a customer without a GSTIN leaves no
                                            // stale value behind.
                                            consigneegstin.setText("");
                                        }

                                        if (resultObject.getData().get(position).getCustomerCompanyName() != null) {
                                            consigneeCompanyName.setText(resultObject.getData().get(position).getCustomerCompanyName());
                                            Paper.book().write("consigneeCompanyName", consigneeCompanyName.getText().toString());
                                        } else {
                                            consigneeCompanyName.setText("");
                                        }

                                        if (resultObject.getData().get(position).getCustomerFacilityPincode() != null
                                                && resultObject.getData().get(position).getCustomerFacilityPincode().getPinCode() != null) {
                                            // Only written when both the facility pincode object
                                            // and its code are non-null; otherwise the field is
                                            // cleared and its watcher removes the key.
                                            consigneePin.setText(String.valueOf(resultObject.getData().get(position).getCustomerFacilityPincode().getPinCode()));
                                            Paper.book().write("consigneePin", String.valueOf(consigneePin.getText().toString()));
                                        } else {
                                            consigneePin.setText("");
                                        }

                                        if (resultObject.getData().get(position).getCustomerFacilityState() != null) {
                                            statePk = resultObject.getData().get(position).getCustomerFacilityState().getPk();
                                            // Shown and stored only if this pk is in the cached
                                            // state list; otherwise the state from the GSTIN
                                            // prefix, if any, remains.
                                            setSpinnerByPk(statePk);
                                        }
                                        consigneegstin.dismissDropDown();

                                    }
                                });

                            } else {
                                Toast.makeText(getActivity(), "Please Enter GSTIN Number", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Returns the first two characters, or the whole string when it is shorter: "27ABC" gives
     * "27", "2" gives "2" and "" gives "".
     */
    public String firstTwo(String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }


    /**
     * Stores the pk and shows the name only when a loaded state matches. If nothing matches, both
     * the text and the key are left untouched, as they are while loadAllState is not loaded.
     */
    public void setSpinnerByPk(int pk) {
        // Checking loadAllState for null in the loop condition makes the call a no-op before
        // states are cached.
        for (int i = 0; loadAllState != null && i < loadAllState.size(); i++) {
            if (pk == (loadAllState.get(i).getPk())) {
                Paper.book().write("consigneeState", loadAllState.get(i).getPk());
                consigneeState.setText(loadAllState.get(i).getName().toString());
                break;
            }
        }
    }

    /**
     * Limits the returned place data to the fields from FieldSelector and routes selections to the
     * listener built below.
     */
    private void setupAutocompleteSupportFragment() {

        // Specify the types of place data to return.
        lr_consignee_place.setPlaceFields(FieldSelector.getPlaceFields());

        // Set up a PlaceSelectionListener to handle the response.
        lr_consignee_place.setOnPlaceSelectedListener(getPlaceSelectionListener());
    }

    @NonNull
    private PlaceSelectionListener getPlaceSelectionListener() {
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // Showing the remove button here lets the user clear the place they just picked.
                remove_consignee_city.setVisibility(View.VISIBLE);
                consigneePlaceId = String.valueOf(place.getId());
                // The id and the name are stored; loadData restores the field text from
                // "consignee_place_text".
                Paper.book().write("consignee_place_pk_new", consigneePlaceId);
                Paper.book().write("consignee_place_text", String.valueOf(place.getName()));
                // Shows a text description of the picked place in responseView.
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
            }

            @Override
            public void onError(@NonNull Status status) {
                // On failure only the status message is shown; the stored place keys are left as
                // they were.
                responseView.setText(status.getStatusMessage());
            }
        };
    }

    /**
     * Bound in bindView; both the place listener and onActivityResult write their output here.
     */
    private TextView responseView;


    /**
     * Handles results from a full-screen autocomplete launched with AUTOCOMPLETE_REQUEST_CODE:
     * success shows the place and an error shows its status message. Any other result code, such
     * as a cancel, changes nothing, and unlike the place listener this path writes nothing to
     * Paper.
     */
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
        // The call is passed on to the base class for every request code, including ones this
        // fragment does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Adds nothing to the base behaviour when the fragment pauses.
        super.onPause();
    }


}

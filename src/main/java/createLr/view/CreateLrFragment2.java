/*
 * Collects the consignor part of an LR form and mirrors every field into Paper storage so the
 * entries survive the fragment being rebuilt. onCreateView inflates the layout, bindView looks up
 * the views and restores saved values through setTextData, loads the cached state list through
 * loadStates and starts the customer search, then attaches the listeners. After that, each text
 * change writes or deletes its own storage key. Typing a GSTIN resolves the state from its first
 * two characters. Picking a customer suggestion fills GSTIN, company name, pincode and state
 * together. A Places autocomplete widget stores the chosen place's id and name.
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

/**
 * Fragment holding the consignor inputs; nearly all of its state lives in Paper keys shared with
 * the rest of the LR flow, not in saved instance state.
 */
public class CreateLrFragment2 extends Fragment {


    EditText consignorPin;
    /**
     * Id of the last place picked in the autocomplete widget; it is also written to the
     * consignor_place_pk_new key.
     */
    private String consignorPlaceId;

    private TextView responseView;
    CheckBox checkUrp;
    EditText consignor_company_name;
    TextView consignorState;
    AutoCompleteTextView consignorGstin;
    TextView textGstIn;
    LinearLayout layout_frag2;
    EditText edt_pan_number;
    TextView txt_pan_number;

    CustomerDetailViewModel customerDetailViewModel;

    private SpinnerDialog stateSpinner;
    /**
     * State names in the order of loadAllState; the spinner dialog shows this list, so a dialog
     * position indexes it directly.
     */
    ArrayList<String> states = new ArrayList<>();
    /**
     * Cached state records read from the staticStates key; it stays null when that key is absent,
     * and both the GSTIN lookup and setSpinnerByPk depend on it.
     */
    List<AllState> loadAllState;
    /**
     * State pks as strings, kept index for index with states so a dialog position can be turned
     * back into a pk.
     */
    List<String> statesPk = new ArrayList<>();
    /**
     * Pk of the state carried by the last chosen customer suggestion, passed on to setSpinnerByPk.
     */
    private Integer statePk;
    int valueStatePk;
    PreferenceHelper helper;
    /**
     * First two characters of the GSTIN text; afterTextChanged sets it and getCustomerDetails
     * sends it as the search term.
     */
    private String firstTwo;

    CustomerListAdapter customerListAdapter;

    /**
     * Request code matched in onActivityResult to recognise results from the Places autocomplete
     * activity.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 23487;
    private static final int GOOGLE_API_CLIENT_ID = 1;
    private static final String LOG_TAG = "MainActivity";

    AutocompleteSupportFragment lr_consignor_place;
    private PlacesClient placesClient;
    /**
     * Holds the customer search subscription started in getCustomerDetails.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ImageView remove_consignor_place;
    private AutoCompleteTextView consignorPlaceSpinner;
    private ImageView remove_consignor_city;
    /**
     * Factory that returns a new fragment with no arguments; all prefilled data comes from Paper
     * storage instead.
     */
    public static Fragment newInstance() {

        return new CreateLrFragment2();
    }

    public CreateLrFragment2() {
        // Required empty public constructor
    }

    /**
     * Hides the soft keyboard only when some view in the activity has focus, because the focused
     * view's window token is needed to close it.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Builds the view in a fixed order: the steps after inflation read Paper storage and the
     * preference helper, so both must be ready before bindView runs.
     */
    @Override
    public View onCreateView

            (LayoutInflater inflater,
             ViewGroup container,
             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_withoutewb2, container, false);
        // Paper must be initialised before bindView and setTextData read any keys.
        Paper.init(requireActivity());
        // getCustomerDetails reads the access token and office pk from this helper, so it has to
        // be set before bindView starts the search.
        helper =  PreferenceHelper.get(getActivity());
        bindView(root);
        // Runs after bindView because lr_consignor_place is looked up there; calling it first
        // would dereference a null widget.
        setupAutocompleteSupportFragment();
        super.onSaveInstanceState(savedInstanceState);
        return root;
    }


    /**
     * Finds the views, applies the dispatched lock, restores saved data, loads states, starts the
     * customer search and then attaches the listeners, in that order.
     */
    private void bindView(final View root) {
        consignorGstin = root.findViewById(R.id.gstin_number);
        consignor_company_name = root.findViewById(R.id.consigner_company_name);
        consignorState = root.findViewById(R.id.consigner_state);
        consignorPin = root.findViewById(R.id.consigner_pincode);
        edt_pan_number = root.findViewById(R.id.edt_pan_number);
        txt_pan_number = root.findViewById(R.id.txt_pan_number);
        customerDetailViewModel = new CustomerDetailViewModel(new GetCustomerDetailImpl(), AndroidSchedulers.mainThread());
        checkUrp = root.findViewById(R.id.consigner_urp);
        textGstIn = root.findViewById(R.id.textGstin);
        layout_frag2 = root.findViewById(R.id.layout_frag2);
        // The place picker is a child fragment declared in the layout, so it is fetched from the
        // child fragment manager rather than with findViewById.
        lr_consignor_place = (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.lr_consignor_place);

        placesClient = Places.createClient(requireActivity());
        responseView = root.findViewById(R.id.response);
        // AllCaps converts typed letters to upper case, so the stored GSTIN and PAN strings are
        // upper case and the two-character state code lookup compares upper-case text.
        consignorGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        consignorPlaceSpinner = root.findViewById(R.id.lr_consignor_place_spinner);
        remove_consignor_place = root.findViewById(R.id.remove_consignor_place);
        remove_consignor_city = root.findViewById(R.id.remove_consignor_city);

        // The null check comes first because the stored flag is unboxed to a primitive boolean.
        // Once the LR is dispatched, the consignor fields and the place search are disabled.
        if ( (Paper.book().read("isLRDispatched") != null) && (boolean) Paper.book().read("isLRDispatched")) {
            consignorGstin.setEnabled(false);
            consignor_company_name.setEnabled(false);
            consignorState.setEnabled(false);
            consignorPin.setEnabled(false);
            // The autocomplete widget exposes no enable switch of its own, so its inner search
            // input view is disabled directly.
            lr_consignor_place.getView().findViewById(R.id.places_autocomplete_search_input).setEnabled(false);
            checkUrp.setEnabled(false);

        }

        // Restoring text here fires no watcher and no URP listener, because those are attached
        // further down; the restore therefore neither rewrites keys nor clears the state field.
        setTextData();
        loadStates();

        // The search runs from a new thread, and its result comes back on the main thread
        // scheduler passed to the view model above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCustomerDetails();
            }
        }).start();

        // Switching URP swaps the GSTIN field for the PAN fields, stores the flag as "1" or "0",
        // and empties the state text so a state has to be chosen again.
        checkUrp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    consignorGstin.setVisibility(View.GONE);
                    edt_pan_number.setVisibility(View.VISIBLE);
                    txt_pan_number.setVisibility(View.VISIBLE);
                    textGstIn.setVisibility(View.GONE);
                    Paper.book().write("urp_consigner", "1");
                    consignorState.setEnabled(true);
                    consignorState.setText("");
                } else {
                    consignorGstin.setVisibility(View.VISIBLE);
                    textGstIn.setVisibility(View.VISIBLE);
                    edt_pan_number.setVisibility(View.GONE);
                    txt_pan_number.setVisibility(View.GONE);
                    Paper.book().write("urp_consigner", "0");
                    consignorState.setEnabled(true);
                    consignorState.setText("");
                }
            }
        });
            // Tapping the empty background of the form closes the keyboard.
            layout_frag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(requireActivity());
            }
        });
        // Keeps gstin_number in step with the field and derives the state from the GSTIN prefix.
        consignorGstin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                // An empty field deletes the key instead of storing an empty string, so later
                // reads see null and setTextData skips the restore.
                if (consignorGstin.getText().toString().equals("")) {
                    Paper.book().delete("gstin_number");
                } else {
                    Paper.book().write("gstin_number", consignorGstin.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only when at least 2 characters are typed and the length is not 15:
                if ((s.length() >= 2) && (s.length() != 15)) {
                    // For the text "29X" the prefix is "29", which is then compared with each
                    // state's e-way bill code.
                    firstTwo = firstTwo(consignorGstin.getText().toString());
                    // Find the state whose e-way bill code matches the first two characters:
                    try {
                        // If loadAllState is still null, the loop's size call throws and the catch
                        // below ends the lookup with the state left unchanged.
                        for (int i = 0; i < loadAllState.size(); i++) {
                            if (firstTwo.equals(loadAllState.get(i).getEwaybillCode())) {
                                int valueStatePk = loadAllState.get(i).getPk();
                                consignorState.setText(loadAllState.get(i).getName());
                                // Only the first state whose code matches is used; the break stops
                                // the scan there.
                                Paper.book().write("consigner_state", loadAllState.get(i).getPk());
                                break;
                            }
                        }
                    }
                    catch (Exception e){

                    }
                }
            }
        });

        // Mirrors the company name into consigner_compny_name, deleting the key when the field is
        // emptied.
        consignor_company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                if (consignor_company_name.getText().toString().equals("")) {
                    Paper.book().delete("consigner_compny_name");
                } else {
                    Paper.book().write("consigner_compny_name", consignor_company_name.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the PAN field into consignor_pan_number, deleting the key when the field is
        // emptied.
        edt_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                if (edt_pan_number.getText().toString().equals("")) {
                    Paper.book().delete("consignor_pan_number");
                } else {
                    Paper.book().write("consignor_pan_number", edt_pan_number.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Mirrors the pincode into consignor_pin, deleting the key when the field is emptied.
        consignorPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                if (consignorPin.getText().toString().equals("")) {
                    Paper.book().delete("consignor_pin");
                } else {
                    Paper.book().write("consignor_pin", consignorPin.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the chosen place: both place keys are deleted, the widget text is emptied and the
        // remove button is hidden until another place is picked.
        remove_consignor_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Paper.book().delete("consignor_place_text");
                Paper.book().delete("consignor_place_pk_new");
                remove_consignor_city.setVisibility(View.GONE);
                lr_consignor_place.setText("");
            }
        });
    }
    /**
     * Without a cached staticStates list this does nothing at all, so no dialog is built and
     * tapping the state field opens nothing.
     */
    private void loadStates() {
        if(Paper.book().read("staticStates") != null) {
            loadAllState = Paper.book().read("staticStates");
            int len = loadAllState.size();
            // Both lists are cleared before refilling so they stay aligned by index and do not
            // double up if this runs again.
            states.clear();
            statesPk.clear();
            for (int i = 0; i < len; i++) {
                states.add(loadAllState.get(i).getName());
                statesPk.add(String.valueOf(loadAllState.get(i).getPk()));
            }

            // The dialog lists the names in states, so the position it reports is also an index
            // into statesPk.
            stateSpinner = new SpinnerDialog(requireActivity(), states, "Select State", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");

            stateSpinner.setCancellable(true);
            // A picked position is turned into a pk through statesPk; for position 3 the name
            // comes from states[3] and the stored consigner_state value from statesPk[3].
            stateSpinner.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    consignorState.setText(states.get(position));
                    String state = String.valueOf(states.get(position));
                    valueStatePk = Integer.parseInt(statesPk.get(position));
                    Paper.book().write("consigner_state", valueStatePk);
                }
            });

            // The state field opens the dialog instead of taking typed input.
            consignorState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateSpinner.showSpinerDialog();

                }
            });
            // A previously stored state pk is shown again by name through setSpinnerByPk, which
            // needs loadAllState to be filled first, as it is just above.
            if(Paper.book().read("consigner_state") != null) {
                setSpinnerByPk((Integer) Paper.book().read("consigner_state"));
            }
        }
    }
    /**
     * Restores the form from Paper keys; each key that is null leaves its field as the layout set
     * it.
     */
    public void setTextData() {
            String urp ;

            // A missing or null flag falls back to "0", meaning the consignor has a GSTIN.
            if (Paper.book().exist("urp_consigner") && (Paper.book().read("urp_consigner") != null)) {
                urp = Paper.book().read("urp_consigner");
            } else  {
                urp = "0";
            }

            if (urp.equals("1")) {
                consignorGstin.setVisibility(View.GONE);
                textGstIn.setVisibility(View.GONE);
                checkUrp.setChecked(true);
            }

            // Writes the flag back, so after the first run urp_consigner always holds "1" or "0".
            if (checkUrp.isChecked()) {
                Paper.book().write("urp_consigner", "1");
                edt_pan_number.setVisibility(View.VISIBLE);
                txt_pan_number.setVisibility(View.VISIBLE);
            } else {
                Paper.book().write("urp_consigner", "0");
            }

            // Restoring the GSTIN does not re-derive the state, because the GSTIN watcher is not
            // attached yet; the state comes back through loadStates instead.
            if (Paper.book().read("gstin_number") != null) {
                String gst = Paper.book().read("gstin_number");
                consignorGstin.setText(gst);
            }
            if(Paper.book().read("consigner_compny_name") != null) {
                consignor_company_name.setText(String.valueOf((Object) Paper.book().read("consigner_compny_name")));
            }
            if(Paper.book().read("consignor_pan_number") !=null) {
                edt_pan_number.setText(String.valueOf((Object) Paper.book().read("consignor_pan_number")));
            }
            if (Paper.book().read("consignor_pin") != null) {
                 consignorPin.setText(String.valueOf((Object) Paper.book().read("consignor_pin")));
            }
        if (Paper.book().read("consignor_place_text") !=null) {
            // The stored place name is shown as text only; the place id stays in storage under
            // consignor_place_pk_new.
            lr_consignor_place.setText(Paper.book().read("consignor_place_text", ""));
            remove_consignor_city.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches customers with the saved access token, the transport office pk, the current
     * firstTwo value and the role "consignor", then attaches the results as GSTIN suggestions.
     */
    public void getCustomerDetails() {
        subscriptions.add(customerDetailViewModel.customerSearch(helper.getAccessToken(), helper.getTransportOfficePK(), firstTwo, "consignor").subscribe(new Observer<ResultObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only shown as a short toast; the GSTIN field keeps whatever adapter
                // it had.
                Toast.makeText(getActivity(), "error " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNext(final ResultObject resultObject) {
                // Only a result of 1 that arrives while the fragment is attached builds a
                // suggestion list; otherwise the GSTIN field is left without a new adapter.
                if (resultObject.getResult().intValue() == 1 && getActivity() != null) {
                    customerListAdapter = new CustomerListAdapter(getActivity(), resultObject.getData());
                    // A threshold of 1 opens the suggestion list after a single typed character.
                    consignorGstin.setThreshold(1);
                    consignorGstin.setAdapter(customerListAdapter);
                    customerListAdapter.setNotifyOnChange(true);

                    // Picking a suggestion fills every consignor field from that customer's
                    // record. Each setText also fires the watchers attached in bindView, so a
                    // field set to "" has its storage key deleted.
                    customerListAdapter.setListener(new SuggestionClickListener() {

                        @Override
                        public void onSuggestionClick(int position){
                            // A customer without a GSTIN clears the GSTIN field rather than
                            // leaving the previous value.
                            if (resultObject.getData().get(position).getGstNumber() != null){
                                consignorGstin.setText(resultObject.getData().get(position).getGstNumber());
                                Paper.book().write("gstin_number", consignorGstin.getText().toString());
                            } else {
                                consignorGstin.setText("");
                            }

                            if (resultObject.getData().get(position).getCustomerCompanyName() != null) {
                                consignor_company_name.setText(resultObject.getData().get(position).getCustomerCompanyName());
                                Paper.book().write("consigner_compny_name", consignor_company_name.getText().toString());
                            } else {
                                consignor_company_name.setText("");
                            }

                            // The pincode is used only when both the facility pincode object and
                            // its number are present; otherwise the field is cleared.
                            if (resultObject.getData().get(position).getCustomerFacilityPincode() != null
                                    && resultObject.getData().get(position).getCustomerFacilityPincode().getPinCode() != null) {
                                consignorPin.setText(String.valueOf(resultObject.getData().get(position).getCustomerFacilityPincode().getPinCode()));
                                Paper.book().write("consignor_pin", String.valueOf(consignorPin.getText().toString()));
                            } else {
                                consignorPin.setText("");
                            }

                            // A suggestion without a state leaves the current state text and
                            // stored pk untouched.
                            if (resultObject.getData().get(position).getCustomerFacilityState() != null) {
                                statePk = resultObject.getData().get(position).getCustomerFacilityState().getPk();
                                setSpinnerByPk(statePk);
                            }

                            // The dropdown is closed by hand because the fields were filled by
                            // code, not by a normal item selection.
                            consignorGstin.dismissDropDown();
                        }

                    });
                }

            }
        }));
    }

    /**
     * Returns at most two characters: "ABC" gives "AB", while "A" and "" are returned unchanged.
     */
    public String firstTwo(String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }

    /**
     * Does nothing while loadAllState is not loaded. A pk that matches no state changes neither
     * the shown text nor the stored value.
     */
    public void setSpinnerByPk(int pk) {
        // A linear scan by pk; the first match sets both the stored pk and the shown name.
        for (int i = 0; loadAllState != null && i < loadAllState.size(); i++) {
            if (pk == loadAllState.get(i).getPk()) {
                Paper.book().write("consigner_state", loadAllState.get(i).getPk());
                consignorState.setText(loadAllState.get(i).getName().toString());
                break;
            }

        }
    }

    /**
     * Sets which place fields the widget returns and registers the listener that stores the chosen
     * place.
     */
    private void setupAutocompleteSupportFragment() {
        // Specify the types of place data to return.
        lr_consignor_place.setPlaceFields(FieldSelector.getPlaceFields());

        // Set up a PlaceSelectionListener to handle the response.
        lr_consignor_place.setOnPlaceSelectedListener(getPlaceSelectionListener());
    }

    @NonNull
    private PlaceSelectionListener getPlaceSelectionListener() {
        return new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
             remove_consignor_city.setVisibility(View.VISIBLE);
             // The place id is stored under consignor_place_pk_new and its name under
             // consignor_place_text. The remove button is shown so the choice can be cleared.
             consignorPlaceId = String.valueOf(place.getId());
             Paper.book().write("consignor_place_pk_new", consignorPlaceId);
             Paper.book().write("consignor_place_text", String.valueOf(place.getName()));
             // The place details are also written as text into responseView.
             responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));

            }

            @Override
            public void onError(Status status) {
                // A failed lookup shows the status message in responseView and leaves the stored
                // place keys unchanged.
                responseView.setText(status.getStatusMessage());
            }
        };
    }

    /**
     * Handles results from an autocomplete activity started with AUTOCOMPLETE_REQUEST_CODE; it
     * only shows the place or error and stores nothing, and other result codes such as a cancel
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the Place is rebuilt from the returned intent before being shown.
                Place place = Autocomplete.getPlaceFromIntent(data);
                responseView.setText(StringUtil.stringifyAutocompleteWidget(place, false));
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                responseView.setText(status.getStatusMessage());
            }
        }
        // The result is passed on to the superclass after the local handling, whatever the request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Only forwards to the superclass; nothing is saved here, since each field already writes to
     * storage as it changes.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


}

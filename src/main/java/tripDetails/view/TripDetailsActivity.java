/*
 * Shows the trip whose pk is stored in PreferenceHelper and lets the user act on it and its LRs.
 * onCreate binds views and click handlers, and each onResume calls getDetails, whose success
 * passes the response to showTrip; showTrip sets trip and lrs, which editTrip and generateConsEwb
 * later read, so both act on the last loaded state. Every network call shows a non-cancelable
 * loader, adds its subscription to one CompositeSubscription and reports failure through the
 * shared Call observer. A consolidated e-way bill is first fetched into fetchedConsEwb and then
 * attached in a second call, and a successful generate or attach reloads the screen.
 */
package tripDetails.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import createLr.view.CreateLrActivity;

import auth.pojo.FinalResultObj;

import com.victor.loading.rotate.RotateLoading;

import ewb.pojo.consolidatedEwbpjo.ConsEwbDetails;
import ewb.pojo.consolidatedEwbpjo.ConsildatedEwb;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import tripDetails.pojo.Data;
import tripDetails.pojo.TripDetails;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import dispatch.model.CheckDetailsPojo;
import dispatch.model.DispatchInteractorImpl;
import dispatch.viewModel.DispatchViewModel;

import editTrip.view.EditTripActivity;

import lrImages.view.AllLrActivity;

import tlsandroidapp.transport.tlsapp.R;

import tripDetails.model.TripDetailsInteractorImpl;
import tripDetails.pojo.TripLr;
import tripDetails.pojo.EwayBill;
import tripDetails.viewModel.TripDetailsViewModel;

import lrDetails.LrDetailsActivity;

/**
 * Trip details of the trip whose pk PreferenceHelper holds: the trip and its LRs, with the ways on
 * to edit the trip, add or open an LR, dispatch, and the trip's consolidated e-way bill.
 */
public class TripDetailsActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbarTitle, branch_name, challanTxt, truckTxt, driverTxt, brokerTxt, placesTxt, deliveryBranchTxt, consEwbTxt, noLrsTxt;
    ImageButton backBtn;
    Button editTripBtn, addLrBtn, dispatchBtn, generateConsEwbBtn, fetchConsEwbBtn, attachConsEwbBtn;
    EditText edtConsEwbNo;
    LinearLayout lrList;
    RotateLoading rotateLoading;
    /**
     * Replaced by a fresh Dialog on every startDialog call; stopDialog dismisses whichever one it
     * holds at that moment.
     */
    Dialog loaderDialog;
    PreferenceHelper helper;
    TripDetailsViewModel tripDetailsViewModel;
    DispatchViewModel dispatchViewModel;
    /**
     * Every call's subscription goes here; once onDestroy unsubscribes it, an RxJava 1
     * CompositeSubscription unsubscribes anything added later at once, so no callback runs on a
     * destroyed screen.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until the first successful load; editTrip and generateConsEwb return early while it is
     * null.
     */
    private TripDetails trip;
    /**
     * Starts empty, and showTrip replaces it with the loaded list, or with a new empty one when
     * the response has none, so it is never null.
     */
    private List<TripLr> lrs = new ArrayList<>();
    /**
     * Set only by a successful fetch and cleared by showTrip, so attachConsEwb works only with a
     * bill fetched since the last load.
     */
    private ConsildatedEwb fetchedConsEwb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        // Paper must be initialised before editTrip calls Paper.book().
        Paper.init(this);
        helper = PreferenceHelper.get(this);
        // Leaving the trip form in create mode lands here with no trip: there is nothing to show.
        if (helper.getTripPk() == null) {
            finish();
            // On this path the view models and views stay unset; onDestroy still runs, and it
            // touches only subscriptions and the null-checked loaderDialog.
            return;
        }
        // The observers below change views, which Android allows only on the main thread.
        tripDetailsViewModel = new TripDetailsViewModel(new TripDetailsInteractorImpl(), AndroidSchedulers.mainThread());
        dispatchViewModel = new DispatchViewModel(new DispatchInteractorImpl(), AndroidSchedulers.mainThread());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Trip Details");
        backBtn = toolbar.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        branch_name = findViewById(R.id.branch_name);
        // Set once here from preferences; onResume reloads do not change it.
        branch_name.setText(helper.getTransportOfficeName());
        challanTxt = findViewById(R.id.challan_txt);
        truckTxt = findViewById(R.id.truck_txt);
        driverTxt = findViewById(R.id.driver_txt);
        brokerTxt = findViewById(R.id.broker_txt);
        placesTxt = findViewById(R.id.places_txt);
        deliveryBranchTxt = findViewById(R.id.delivery_branch_txt);
        consEwbTxt = findViewById(R.id.cons_ewb_txt);
        noLrsTxt = findViewById(R.id.no_lrs_txt);
        lrList = findViewById(R.id.lr_list);
        editTripBtn = findViewById(R.id.edit_trip_btn);
        addLrBtn = findViewById(R.id.add_lr_btn);
        dispatchBtn = findViewById(R.id.dispatch_btn);
        edtConsEwbNo = findViewById(R.id.edt_cons_ewb_no);
        generateConsEwbBtn = findViewById(R.id.generate_cons_ewb_btn);
        fetchConsEwbBtn = findViewById(R.id.fetch_cons_ewb_btn);
        attachConsEwbBtn = findViewById(R.id.attach_cons_ewb_btn);

        editTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTrip();
            }
        });
        addLrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed; when the LR screen closes, onResume reloads this trip, so
                // a new LR appears.
                startActivity(new Intent(TripDetailsActivity.this, CreateLrActivity.class));
            }
        });
        dispatchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is gated: AllLrActivity opens only after the server accepts the trip
                // check.
                checkTripDetails();
            }
        });
        generateConsEwbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateConsEwb();
            }
        });
        fetchConsEwbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces alone count as empty, and the trimmed text is what fetchConsEwb sends.
                if (edtConsEwbNo.getText().toString().trim().equals("")) {
                    Toast.makeText(TripDetailsActivity.this, "Enter the consolidated e-way bill number", Toast.LENGTH_SHORT).show();
                } else {
                    fetchConsEwb(edtConsEwbNo.getText().toString().trim());
                }
            }
        });
        attachConsEwbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachConsEwb();
            }
        });

    }

    /**
     * Loaded on every return too, so LRs added, changed or removed on the screens this one opens
     * show at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the load once finish() has been called.
        if (!isFinishing()) {
            getDetails();
        }
    }

    /**
     * Builds a new dialog each time and stores it in loaderDialog and rotateLoading for
     * stopDialog.
     */
    private void startDialog() {
        View loaderView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        // requestFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(loaderView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = loaderView.findViewById(R.id.rotateloading);
        // Not cancelable, so Back cannot close the loader; only stopDialog does, called from
        // onCompleted, onError or onDestroy.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
    }

    private void stopDialog() {
        // Null before any call has started, as when onDestroy runs after the early finish in
        // onCreate; rotateLoading is set together with loaderDialog, so it is non-null here.
        if (loaderDialog != null) {
            rotateLoading.stop();
            loaderDialog.dismiss();
        }
    }

    /** A call's observer: the loader goes when the call ends, and a failed call is shown. */
    private abstract class Call<T> implements Observer<T> {
        @Override
        public void onCompleted() {
            // Runs after onNext, so each subclass's onNext handles the result while the loader is
            // still up.
            stopDialog();
        }

        @Override
        public void onError(Throwable e) {
            stopDialog();
            // The empty-string prefix makes a null message show as the text null instead of
            // passing null to makeText.
            Toast.makeText(TripDetailsActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows only the first error; an empty list throws IndexOutOfBoundsException and a null list
     * NullPointerException.
     */
    private void toastError(List errors) {
        Toast.makeText(this, errors.get(0).toString(), Toast.LENGTH_SHORT).show();
    }

    private void getDetails() {
        startDialog();
        // The token, trip pk and office pk are read from PreferenceHelper on each call, so a load
        // fetches whichever trip is stored there at that moment.
        subscriptions.add(tripDetailsViewModel.detailsnew(helper.getAccessToken(), helper.getTripPk(), helper.getTransportOfficePK(), "false")
                .subscribe(new Call<FinalResultObj<Data>>() {
                    @Override
                    public void onNext(FinalResultObj<Data> dataFinalResultObj) {
                        // A result of 1 counts as success; any other value shows the server's
                        // first error and leaves the screen as it was.
                        if (dataFinalResultObj.getResult() == 1) {
                            showTrip(dataFinalResultObj.getData());
                        } else {
                            toastError(dataFinalResultObj.getErrors());
                        }
                    }
                }));
    }

    private void showTrip(Data data) {
        // getTripDetails is dereferenced below without a null check, so the response must carry
        // the trip.
        trip = data.getTripDetails();
        lrs = data.getLrs() != null ? data.getLrs() : new ArrayList<TripLr>();
        challanTxt.setText("Challan: " + trip.getVhc_no() + "   " + text(trip.getChallanDate()));
        truckTxt.setText("Truck: " + text(trip.getTruckNumber()));
        driverTxt.setText("Driver: " + text(trip.getDriverName()) + "  " + text(trip.getDriverMobile()));
        brokerTxt.setText("Broker: " + text(trip.getFleetServiceProviderName()) + "  " + text(trip.getFleetServiceProviderCompany()));
        // Without door pickup or delivery a trip runs between its cities.
        placesTxt.setText((trip.getFromPlace() != null ? trip.getFromPlace().getAddress()
                : text(trip.getFromCity() != null ? trip.getFromCity().getName() : null)) + " to "
                + (trip.getToPlace() != null ? trip.getToPlace().getAddress()
                : text(trip.getToCity() != null ? trip.getToCity().getName() : null)));
        // When the trip has no delivery office, the row is hidden rather than left with old text.
        if (trip.getDeliveryOffice() != null) {
            deliveryBranchTxt.setText("Delivery branch: " + trip.getDeliveryOffice().getBranchName());
            deliveryBranchTxt.setVisibility(View.VISIBLE);
        } else {
            deliveryBranchTxt.setVisibility(View.GONE);
        }
        if (trip.getConsolidated_ewb() != null) {
            consEwbTxt.setText("Consolidated EWB: " + trip.getConsolidated_ewb().getConsEwayBillNo());
        } else {
            consEwbTxt.setText("No consolidated EWB");
        }
        // Every reload, including the one after a successful attach, drops the fetched bill and
        // hides the attach button.
        fetchedConsEwb = null;
        attachConsEwbBtn.setVisibility(View.GONE);

        // Rows are rebuilt from scratch on each load, so repeated onResume calls do not stack
        // duplicates.
        lrList.removeAllViews();
        noLrsTxt.setVisibility(lrs.isEmpty() ? View.VISIBLE : View.GONE);
        for (final TripLr lr : lrs) {
            // Inflated with lrList as parent but not attached, so the row gets lrList's layout
            // params and is added exactly once, below.
            View row = LayoutInflater.from(this).inflate(R.layout.item_trip_lr, lrList, false);
            ((TextView) row.findViewById(R.id.lr_no_txt)).setText("LR " + lr.getLrNo());
            ((TextView) row.findViewById(R.id.lr_details_txt)).setText(lr.getTotal_lr_packages_count() + " packages, " + lr.getEwbCount() + " EWB   " + text(lr.getStatus()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row opens its own LR, with the pk sent as a string (pk 42 becomes
                    // "42"), editable set to "yes" and created empty.
                    Intent intent = new Intent(TripDetailsActivity.this, LrDetailsActivity.class);
                    intent.putExtra("lr_no", lr.getLrNo());
                    intent.putExtra("lr_pk", String.valueOf(lr.getPk()));
                    intent.putExtra("editable", "yes");
                    intent.putExtra("created", "");
                    startActivity(intent);
                }
            });
            lrList.addView(row);
        }
    }

    private String text(String value) {
        // Puts "-" where a value is missing, so a label reads "Truck: -" instead of "Truck: null".
        return value != null ? value : "-";
    }

    /**
     * Writes the keys EditTripActivity and its pages read in edit mode, then opens it.
     */
    private void editTrip() {
        if (trip == null) {
            return;
        }
        // Written first, so EditTripActivity finds the edit flag alongside all the values below.
        Paper.book().write("trip_edit", "edit");
        keep("from_city_pk_new", trip.getFromPlace() != null ? trip.getFromPlace().getPlaceId() : null);
        keep("from_city_place_name", trip.getFromPlace() != null ? trip.getFromPlace().getPlaceName() : null);
        keep("to_city_pk_new", trip.getToPlace() != null ? trip.getToPlace().getPlaceId() : null);
        keep("to_city_place_name", trip.getToPlace() != null ? trip.getToPlace().getPlaceName() : null);
        keep("challan_number", trip.getVhc_no());
        keep("challan_date", trip.getChallanDate());
        keep("briviTecPk", trip.getDeliveryOffice() != null ? trip.getDeliveryOffice().getPk() : null);
        keep("briviTec", trip.getDeliveryOffice() != null ? trip.getDeliveryOffice().getBranchName() : null);
        keep("door_pickup_status", trip.getFrom_door_delivery());
        keep("door_delivery_status", trip.getTo_door_delivery());
        keep("edit_trip_own_trucks", trip.getOwnTrucks());
        keep("edit_broker_name", trip.getFleetServiceProviderName());
        keep("edit_broker_mobile", trip.getFleetServiceProviderMobile());
        keep("edit_broker_company", trip.getFleetServiceProviderCompany());
        // TripFragment2 refills the broker fields only when a broker PAN is stored, so a trip without one gets "".
        keep("edit_broker_pan_number", trip.getFleetServiceProviderPan() != null ? trip.getFleetServiceProviderPan() : "");
        keep("edit_declaration", trip.getDeclaration());
        keep("edit_truck_owner_pan_bool", trip.getTruckOwnerPanBool());
        keep("edit_truck_no", trip.getTruckNumber());
        // TripFragment2 puts this text in the owner PAN field as it is, so a trip without one gets "".
        keep("edit_truck_owner_pan", trip.getTruckOwnerPan() != null ? trip.getTruckOwnerPan() : "");
        keep("edit_body_type", trip.getBodyTypePk());
        // The same body type pk goes under both keys that the form reads.
        keep("body_type_final_pk", trip.getBodyTypePk());
        keep("edit_truck_in_time", trip.getTruckInTime());
        keep("edit_truck_out_time", trip.getTruckOutTime());
        keep("edit_driver_name", trip.getDriverName());
        keep("edit_driver_mob", trip.getDriverMobile());
        keep("edit_driver_licence", trip.getDriverLicence());
        keep("edit_driver_dob", trip.getDriverDob());

        Intent intent = new Intent(this, EditTripActivity.class);
        // The consolidated e-way bill number and the truck number go as extras only when the trip
        // already has a bill; otherwise neither extra is set.
        if (trip.getConsolidated_ewb() != null) {
            intent.putExtra("str_cons_ewb_no", trip.getConsolidated_ewb().getConsEwayBillNo());
            intent.putExtra("truck_no_compare", String.valueOf(trip.getTruckNumber()));
        }
        startActivity(intent);
    }

    /**
     * Deletes the key on null instead of writing it, so a value left by an earlier trip's edit
     * cannot prefill this one.
     */
    private void keep(String key, Object value) {
        if (value != null) {
            Paper.book().write(key, value);
        } else {
            Paper.book().delete(key);
        }
    }

    private void checkTripDetails() {
        startDialog();
        // Only the server decides whether dispatch can go ahead; nothing on this screen checks the
        // LRs first.
        subscriptions.add(dispatchViewModel.checkTripDetails(helper.getAccessToken(), helper.getTripPk(), helper.getTransportOfficePK())
                .subscribe(new Call<CheckDetailsPojo>() {
                    @Override
                    public void onNext(CheckDetailsPojo checkDetailsPojo) {
                        if (checkDetailsPojo.getResult() == 1) {
                            startActivity(new Intent(TripDetailsActivity.this, AllLrActivity.class));
                        } else {
                            toastError(checkDetailsPojo.getErrors());
                        }
                    }
                }));
    }

    /**
     * Generates a consolidated e-way bill from the trip's own values and its LRs' e-way bills.
     */
    private void generateConsEwb() {
        if (trip == null) {
            return;
        }
        // Collects every e-way bill number of every LR in list order, skipping LRs whose list is
        // null and keeping duplicates.
        List<String> ewbNumbers = new ArrayList<>();
        for (TripLr lr : lrs) {
            if (lr.getEwayBill() != null) {
                for (EwayBill ewayBill : lr.getEwayBill()) {
                    ewbNumbers.add(ewayBill.getEwayBillNo());
                }
            }
        }
        // With no door pickup place, both the name and the id go as null.
        String fromPlace = trip.getFromPlace() != null ? trip.getFromPlace().getPlaceName() : null;
        String fromPlaceId = trip.getFromPlace() != null ? trip.getFromPlace().getPlaceId() : null;
        startDialog();
        // The numbers go as the list's toString text: ["111", "222"] becomes "[111, 222]", and an
        // empty list becomes "[]".
        subscriptions.add(dispatchViewModel.genaerateConsEWB(helper.getAccessToken(), helper.getTransportOfficePK(), fromPlace, null,
                trip.getVhc_no(), "1", trip.getChallanDate(), trip.getTruckNumber(), helper.getTripPk(), String.valueOf(ewbNumbers), "TLS", fromPlaceId)
                .subscribe(new Call<CheckDetailsPojo>() {
                    @Override
                    public void onNext(CheckDetailsPojo checkDetailsPojo) {
                        if (checkDetailsPojo.getResult() == 1) {
                            Toast.makeText(TripDetailsActivity.this, "" + checkDetailsPojo.getMessage(), Toast.LENGTH_SHORT).show();
                            // Reloads so that the new consolidated bill number replaces "No
                            // consolidated EWB".
                            getDetails();
                        } else {
                            toastError(checkDetailsPojo.getErrors());
                        }
                    }
                }));
    }

    /**
     * Only looks the bill up; nothing is attached until attachConsEwb runs with the stored result.
     */
    private void fetchConsEwb(String consEwayBillNo) {
        startDialog();
        subscriptions.add(dispatchViewModel.fetchConsEWB(helper.getAccessToken(), consEwayBillNo, helper.getTransportOfficePK(), "TLS", null)
                .subscribe(new Call<ConsEwbDetails>() {
                    @Override
                    public void onNext(ConsEwbDetails consEwbDetails) {
                        if (consEwbDetails.getResult() == 1) {
                            // getData is dereferenced without a check, so a success must carry
                            // data; the stored bill is what attach sends.
                            fetchedConsEwb = consEwbDetails.getData().getConsildatedEwb();
                            consEwbTxt.setText("Fetched C-EWB: " + fetchedConsEwb.getConsEwayBillNo() + "  " + text(fetchedConsEwb.getEwayBillStatus()));
                            attachConsEwbBtn.setVisibility(View.VISIBLE);
                        } else {
                            toastError(consEwbDetails.getErrors());
                        }
                    }
                }));
    }

    private void attachConsEwb() {
        // Returns quietly when no bill has been fetched since the last load.
        if (fetchedConsEwb == null) {
            return;
        }
        startDialog();
        // Sends the fetched bill's pk as text, together with the trip pk stored in
        // PreferenceHelper.
        subscriptions.add(dispatchViewModel.attachConsEwb(helper.getAccessToken(), helper.getTripPk(), String.valueOf(fetchedConsEwb.getPk()), "TLS", helper.getTransportOfficePK())
                .subscribe(new Call<ConsEwbDetails>() {
                    @Override
                    public void onNext(ConsEwbDetails consEwbDetails) {
                        if (consEwbDetails.getResult() == 1) {
                            Toast.makeText(TripDetailsActivity.this, "Consolidated EWB attached", Toast.LENGTH_SHORT).show();
                            // The reload shows the attached number and, through showTrip, hides
                            // the attach button again.
                            getDetails();
                        } else {
                            toastError(consEwbDetails.getErrors());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing first keeps pending calls from reaching views after destruction; the
        // loader is then dismissed so its window is not left attached to a dead activity.
        subscriptions.unsubscribe();
        stopDialog();
    }
}

/*
 * Loads one trip's arrival details from the server and shows the trip and its LR packages, with a
 * button on to RecordArrivalActivity. onCreate wires the toolbar and views, shows a non-cancelable
 * loader, then subscribes to GetChallanDetailsViewModel.getDetails. It passes the access token,
 * transport office pk and trip pk stored in PreferenceHelper. The Observer closes the loader on
 * completion or error. On result 1 it fills the header through showTrip and builds the package
 * text; otherwise it toasts the first error.
 */
package recordArrival.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import dalneNix.stockspojo.LrPackages;

import recordArrival.model.getChallanDetails.GetChallanDetailsInteractorIMPL;
import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;
import recordArrival.model.getChallanDetails.pojo.TripDetails;
import recordArrival.viewModel.GetChallanDetailsViewModel;

import helper.PreferenceHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

/**
 * The dispatched trip (PreferenceHelper trip pk) with its LR packages, and the way on to
 * RecordArrivalActivity for a new arrival: the RA pk is cleared, so that screen runs in create mode.
 */
public class RecordArrivalTripDetail extends AppCompatActivity {

    private PreferenceHelper helper;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    private TextView txtChallan, txtTruck, txtDispatchDate, txtPlaces, txtDeliveryBranch, txtLrPackages;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_arrival_trip_detail);
        helper = PreferenceHelper.get(this);
        helper.putRAPk(null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Empties the default action-bar title so only the custom toolbar_title text shows.
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Trip Details");
        ((ImageButton) toolbar.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtChallan = findViewById(R.id.txt_challan_number);
        txtTruck = findViewById(R.id.truck_number_holder);
        txtDispatchDate = findViewById(R.id.dispatch_date_time_holder);
        txtPlaces = findViewById(R.id.txt_places);
        txtDeliveryBranch = findViewById(R.id.edtDeliveryBranch);
        txtLrPackages = findViewById(R.id.txt_lr_packages);
        Button recordArrivalButton = findViewById(R.id.record_arrival_btn);
        recordArrivalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() right after the start drops this screen from the back stack, so backing
                // out of RecordArrivalActivity does not return here.
                startActivity(new Intent(RecordArrivalTripDetail.this, RecordArrivalActivity.class));
                finish();
            }
        });

        // Inflated with a null parent because the Dialog becomes its parent through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        // requestFeature must come before setContentView, or the window throws.
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(view);
        // A transparent background leaves only the spinner visible, without the dialog's default
        // frame.
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        // Back press cannot dismiss it. Only onCompleted or onError below closes it.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();

        // The view model gets the interactor, whose requests subscribe on io, and the main-thread
        // scheduler.
        GetChallanDetailsViewModel viewModel = new GetChallanDetailsViewModel(new GetChallanDetailsInteractorIMPL(), AndroidSchedulers.mainThread());
        // record_arrival_pk goes as null, in line with the RA pk cleared above. login_source is
        // TLS and record_arrival_trips is true, both sent as strings.
        subscriptions.add(viewModel.getDetails(helper.getAccessToken(), helper.getTransportOfficePK(), helper.getTripPk(), null, "TLS", "true")
                .subscribe(new Observer<GetRecordArrivalResultObject>() {
                    @Override
                    public void onCompleted() {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(RecordArrivalTripDetail.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetRecordArrivalResultObject result) {
                        // Only result 1 counts as success; any other value takes the toast branch.
                        if (result.getResult() == 1) {
                            showTrip(result.getData().getTripDetails());
                            StringBuilder packages = new StringBuilder();
                            for (LrPackages lrPackages : result.getData().getLrPackages()) {
                                // The LR number is added only when both lr_package and its lr are
                                // present. The method and sent count are appended for every row.
                                if (lrPackages.getLr_package() != null && lrPackages.getLr_package().getLr() != null) {
                                    packages.append(lrPackages.getLr_package().getLr().getLrNo()).append("  ");
                                }
                                // For a row with LR number L1, a method that prints as M and 5
                                // sent, the line reads "L1  M  sent: 5". Without an LR, the line
                                // starts at M.
                                packages.append(lrPackages.getPackagingMethod()).append("  sent: ")
                                        .append(lrPackages.getPackagesSent()).append("\n");
                            }
                            // trim drops the last row's trailing newline, and no rows leave the
                            // view blank.
                            txtLrPackages.setText(packages.toString().trim());
                        } else {
                            // Shows only the first entry of the errors list.
                            Toast.makeText(RecordArrivalTripDetail.this, result.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Fills the header from trip. Every value except vhc_no is guarded, so an absent value leaves
     * that view's layout text in place.
     */
    private void showTrip(TripDetails trip) {
        txtChallan.setText(trip.getVhcNo());
        if (trip.getTruckNumber() != null) {
            txtTruck.setText(CommonCodes.changeTruckNumberFormat(trip.getTruckNumber()));
        }
        if (trip.getDispatchDateTime() != null) {
            // The timestamp is converted from UTC to IST, split on T keeping only the date part,
            // then reformatted by changeDateFormat.
            String date = CommonCodes.changeDateUTCtoIST(trip.getDispatchDateTime()).split("T")[0];
            txtDispatchDate.setText(CommonCodes.changeDateFormat(date));
        }
        if (trip.getFromPlace() != null && trip.getToPlace() != null) {
            // Both places must be present; if either is missing, the places view is not set at
            // all.
            txtPlaces.setText(trip.getFromPlace().getAddress() + " - " + trip.getToPlace().getAddress());
        }
        if (trip.getDeliveryOffice() != null) {
            // getBranch_name comes from DelveryOffice, the type noted on TripDetails as mapped by
            // field name.
            txtDeliveryBranch.setText(trip.getDeliveryOffice().getBranch_name());
        }
    }
}

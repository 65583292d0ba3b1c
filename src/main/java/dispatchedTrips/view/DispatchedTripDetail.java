/*
 * Shows one dispatched trip read-only. On create it shows a blocking loader and requests the
 * details of the trip whose pk is stored in PreferenceHelper. It then fills the text views from
 * the answer. The view model delivers results on the main thread, so the observer can set views
 * directly. The loader closes on completion and on error.
 */
package dispatchedTrips.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.pojo.FinalResultObj;

import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import helper.PreferenceHelper;

import tripDetails.pojo.Data;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripDetails.model.TripDetailsInteractorImpl;
import tripDetails.pojo.TripLr;
import tripDetails.viewModel.TripDetailsViewModel;
import tripList.pojo.Trip;

/**
 * Read-only details of the dispatched trip picked in DispatchedTripActivity (PreferenceHelper trip
 * pk), with its LRs.
 */
public class DispatchedTripDetail extends AppCompatActivity {

    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    private TextView txtChallan, txtTruck, txtDriver, txtDispatchDate, txtPlaces, txtLrs;
    /**
     * Collects the details request's subscription so it can be unsubscribed as a group.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatched_trip_detail);
        PreferenceHelper helper = PreferenceHelper.get(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Dispatched Trip");
        ((ImageButton) toolbar.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtChallan = findViewById(R.id.txt_challan_number);
        txtTruck = findViewById(R.id.truck_number_holder);
        txtDriver = findViewById(R.id.driver_name_dispatch);
        txtDispatchDate = findViewById(R.id.dispatch_date_time_holder);
        txtPlaces = findViewById(R.id.txt_places);
        txtLrs = findViewById(R.id.txt_lrs);

        // Inflated with a null parent because the view becomes a dialog's content, not part of
        // this layout.
        View view = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        // requestFeature has to come before setContentView; Android throws if content is already
        // added.
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        // Not cancelable, so the user cannot close the loader; only onCompleted or onError does.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();

        TripDetailsViewModel viewModel = new TripDetailsViewModel(new TripDetailsInteractorImpl(), AndroidSchedulers.mainThread());
        // The view model observes on AndroidSchedulers.mainThread(), which lets every callback
        // below touch views directly.
        subscriptions.add(viewModel.detailsnew(helper.getAccessToken(), helper.getTripPk(), helper.getTransportOfficePK(), "false")
                .subscribe(new Observer<FinalResultObj<Data>>() {
                    @Override
                    public void onCompleted() {
                        // On success onCompleted follows onNext, and on failure onError comes
                        // instead, so the loader is stopped exactly once on either path.
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(DispatchedTripDetail.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj<Data> result) {
                        // A result of 1 is taken as success. Any other value shows a toast with
                        // only the first entry of the errors list.
                        if (result.getResult() == 1) {
                            showTrip(result.getData().getTripDetails());
                            StringBuilder lrs = new StringBuilder();
                            // Each LR becomes one line: number, two spaces, package count and
                            // "pkgs". For example, LR 101 with 4 packages gives "101  4 pkgs".
                            // trim() drops the final newline.
                            for (TripLr lr : result.getData().getLrs()) {
                                lrs.append(lr.getLrNo()).append("  ").append(lr.getTotal_lr_packages_count()).append(" pkgs\n");
                            }
                            txtLrs.setText(lrs.toString().trim());
                        } else {
                            Toast.makeText(DispatchedTripDetail.this, "" + result.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void showTrip(Trip trip) {
        txtChallan.setText(trip.getVhc_no());
        // Null is skipped, so the view keeps its layout text instead of being cleared.
        if (trip.getTruckNumber() != null) {
            txtTruck.setText(CommonCodes.changeTruckNumberFormat(trip.getTruckNumber()));
        }
        txtDriver.setText(trip.getDriverName());
        if (trip.getDispatchDateTime() != null) {
            // Converts the UTC time to IST and keeps the part before "T". For example,
            // "2024-03-07T20:15:00Z" becomes "2024-03-08T01:45:00", then "2024-03-08", then
            // "08-03-2024" on the next line. Text that fails to parse passes through unchanged.
            String date = CommonCodes.changeDateUTCtoIST(trip.getDispatchDateTime()).split("T")[0];
            txtDispatchDate.setText(CommonCodes.changeDateFormat(date));
        }
        // Both places are required; if either is null, the places view keeps its layout text.
        if (trip.getFromPlace() != null && trip.getToPlace() != null) {
            txtPlaces.setText(trip.getFromPlace().getAddress() + " - " + trip.getToPlace().getAddress());
        }
    }
}

/*
 * Lists dispatched trips as rows showing truck number, challan number, package and LR counts,
 * dispatch date, and start and end cities. Tapping a row stores the trip pk, shows a loader, and
 * calls getchallanAgainstRA on a new thread. That method fetches the arrivals already recorded
 * against the challan. With no arrivals it opens RecordArrivalTripDetail directly. Otherwise it
 * fills a dialog's list with GetRAAgainstChallanAdapter and shows the dialog. The view model,
 * dialog, recycler and button are fields that every bind reassigns, so a fetch always works on the
 * objects made by the most recent bind.
 */
package recordArrival.model;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import deleteTrip.model.DeleteTripInteractorImpl;
import deleteTrip.viewModel.DeleteTripViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.List;

import recordArrival.recordArrivalPojo.RAAgaistChallan;
import recordArrival.recordArrivalPojo.RecordedArrival;
import recordArrival.view.RecordArrivalTripDetail;
import recordArrival.viewModel.RecordArrivalViewModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripList.pojo.Trip;

public class RecordArrivalAdapter extends RecyclerView.Adapter<RecordArrivalAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference; add inserts into it directly.
     */
    private List<Trip> list;
    /**
     * Every fetch subscription is collected here so that unsubscribe cancels all of them at once.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    PreferenceHelper helper;
    Context context;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    DeleteTripViewModel deleteTripViewModel;
    /**
     * This field is static, so it is shared by all instances of the adapter. It holds the package
     * count of the last tapped trip.
     */
    private static int lrCount;
    private RecordArrivalViewModel recordArrivalViewModel;
    private GetRAAgainstChallanAdapter raAgainstChallanAdapter;
    private List<RecordedArrival> recordedArrivals;
    RecyclerView packaging_recycler;
    private LinearLayoutManager linearLayoutManager;
    private Button create_new_record_arrival_btn;
    ImageButton back_btn;
    private Dialog lrPackagingDialog;

    public RecordArrivalAdapter(Context context, List<Trip>  dispatchTripList) {
        list = dispatchTripList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_arrival, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Paper is initialised on every bind, before any Paper storage is used.
        Paper.init(context);

        // A fresh view model replaces the field on each bind, and getchallanAgainstRA uses
        // whichever one was made last.
        recordArrivalViewModel = new RecordArrivalViewModel( new RecordArrivalInteractorIMPL(), AndroidSchedulers.mainThread());

        if(list.get(position).getTruckNumber() != null) {
            holder.truckNo.setText(CommonCodes.changeTruckNumberFormat(list.get(position).getTruckNumber()));
        }

        holder.txt_challan_number.setText(list.get(position).getVhc_no());

        // The text is concatenated before String.valueOf runs, so the call receives a String that
        // is already built.
        holder.no_of_packages.setText(String.valueOf("Package Count:" + list.get(position).getLrPackageCount()));
        holder.no_of_lrs.setText(String.valueOf(list.get(position).getLrCount() + "LR's"));

        // The dispatch date goes through the same path as elsewhere: converted from UTC to IST,
        // cut at "T", then reformatted. If there is no "T", the whole converted string is kept.
        String dispatch_date =list.get(position).getDispatchDateTime();
        String utc_disp_date = CommonCodes.changeDateUTCtoIST(dispatch_date);
        String[] temp_date2 = utc_disp_date.split("T");
        String date_of_dispatch = temp_date2[0];
        holder.date.setText(CommonCodes.changeDateFormat(date_of_dispatch));

        // A null city shows empty text, so a reused holder does not show a stale name.
        if(list.get(position).getFromCity()!=null) {
            holder.startLocation.setText(list.get(position).getFromCity().getName());
        }
        else {
            holder.startLocation.setText("") ;
        }

        if(list.get(position).getToCity()!=null) {
            holder.endLocation.setText(list.get(position).getToCity().getName());
        }
        else {
            holder.endLocation.setText("");
        }


        // A new dialog is built on every bind and stored in a field. The one from the most recent
        // bind is the one onNext fills and shows, whichever row was tapped.
        lrPackagingDialog = new Dialog(context);
        // requestFeature has to run before setContentView adds content to the window.
        lrPackagingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        lrPackagingDialog.setContentView (R.layout.challan_record_arrival_against_lr_model);

        packaging_recycler =lrPackagingDialog.findViewById(R.id.packaging_recycler);
        create_new_record_arrival_btn =lrPackagingDialog.findViewById(R.id.create_new_record_arrival_btn);
        back_btn = lrPackagingDialog.findViewById(R.id.back_btn);

        // This layout manager is attached to the recycler at bind time, before any adapter is set
        // on it.
        linearLayoutManager = new LinearLayoutManager(context);
        packaging_recycler.setLayoutManager(linearLayoutManager);
        packaging_recycler.setHasFixedSize(true);
        packaging_recycler.setNestedScrollingEnabled(true);

        // The create button opens RecordArrivalTripDetail with no extras.
        create_new_record_arrival_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(context, RecordArrivalTripDetail.class);
                context.startActivity(intent);
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lrPackagingDialog.dismiss();
            }
        });
    }

    /**
     * The position must lie between 0 and the list size, otherwise list.add throws
     * IndexOutOfBoundsException before the notify call runs.
     */
    public void add(int position, Trip trip){
        list.add(position,trip);
        notifyItemInserted(position);
    }

    /**
     * Builds a non-cancelable loader with a transparent background and shows it before starting
     * the fetch. onCompleted and onError of the fetch dismiss it.
     */
    private void startDialog() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(context);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(mView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = mView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        if (loaderDialog != null) {
            loaderDialog.show();
        }
        rotateLoading.start();
        // The fetch is started from a new thread rather than from the click handler's own thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getchallanAgainstRA() ;
            }
        });
        thread.start();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each holder constructor also replaces the adapter's deleteTripViewModel and helper fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView truckNo, brokerName, date,txt_challan_number,no_of_packages,no_of_lrs;
        TextView startLocation, endLocation;
        ImageButton deleteTripBtn;


        public MyViewHolder(View itemView) {
            super(itemView);

            deleteTripViewModel = new DeleteTripViewModel(new DeleteTripInteractorImpl(), AndroidSchedulers.mainThread());
            helper = PreferenceHelper.get(context);

            truckNo = itemView.findViewById(R.id.truck_number_holder);
            date = itemView.findViewById(R.id.trip_progress_text);
            deleteTripBtn = itemView.findViewById(R.id.delete_trip_btn);
            startLocation = itemView.findViewById(R.id.start_location_text);
            endLocation = itemView.findViewById(R.id.end_location_text);
            txt_challan_number= itemView.findViewById(R.id.txt_challan_number);
            no_of_packages=itemView.findViewById(R.id.no_of_packages);
            no_of_lrs = itemView.findViewById(R.id.no_of_lrs);


            helper = PreferenceHelper.get(context);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects rows inserted through add
                    // after binding.
                    int p=getAdapterPosition();
                    // The trip pk is saved first, so getchallanAgainstRA can send it through
                    // helper.getTripPk().
                    helper.putTripPk(String.valueOf(list.get(p).getPk()));
                    // lrCount is set from the tapped trip before the loader opens.
                    lrCount=list.get(p).getLrPackageCount();

                    startDialog();

                }
            });
        }
    }

    /**
     * Sends the token, office pk, stored trip pk, the login source "TLS" and the stored RA trip
     * value. The result is added to the composite so that it can be cancelled.
     */
    public void getchallanAgainstRA() {

        subscription.add(recordArrivalViewModel.challanagainstRA(helper.getAccessToken(),helper.getTransportOfficePK(),
                helper.getTripPk(),"TLS",helper.getRATrip())
                .subscribe(new Observer<RAAgaistChallan>() {
                    @Override
                    public void onCompleted() {
                        // rotateLoading is set whenever loaderDialog is, because startDialog
                        // assigns both before the fetch begins.
                        if (loaderDialog != null) {
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loaderDialog != null) {
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                        }
                        // Any error shows only a generic toast after the loader is closed.
                        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RAAgaistChallan raAgaistChallan) {
                        // Result 1 counts as success. Any other value shows the first entry of
                        // getErrors(), so that list must not be empty.
                        if (raAgaistChallan.getResult() == 1) {
                         recordedArrivals = raAgaistChallan.getRecordedArrivals();

                            // An empty list skips the dialog and goes straight to creating a new
                            // arrival.
                            if(recordedArrivals.size() == 0){
                                Intent intent = new Intent(context,RecordArrivalTripDetail.class);
                                context.startActivity(intent);
                            }
                            else{
                                // The layout manager made here overrides canScrollVertically to
                                // always return true, and is kept in the field.
                                linearLayoutManager = new LinearLayoutManager(context) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return true;
                                    }
                                };
                                raAgainstChallanAdapter = new GetRAAgainstChallanAdapter(context,recordedArrivals);
                                packaging_recycler.setAdapter(raAgainstChallanAdapter);

                            // equals(false) hides the button only for a Boolean false; true or any
                            // other value shows it. A null value throws NullPointerException here.
                            if(raAgaistChallan.getPackages_left_to_be_recorded().equals(false)){
                                    create_new_record_arrival_btn.setVisibility(View.GONE);
                                }
                                else{
                                    create_new_record_arrival_btn.setVisibility(View.VISIBLE);
                                }
                                // The dialog is shown only after its list and button are set up.
                                lrPackagingDialog.show();
                            }
                        } else {
                            Toast.makeText(context, "" + raAgaistChallan.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Drops the fetches still on their way, so none reaches a screen that is gone.
     */
    public void unsubscribe() {
        // After this call, the composite also unsubscribes at once any subscription added to it
        // later.
        subscription.unsubscribe();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row gets its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

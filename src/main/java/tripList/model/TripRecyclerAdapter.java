/*
 * Shows a list of Trip objects as cards with date, consignor, broker, challan and truck number and
 * route, and offers an optional radio selection, a confirmed delete and a tap that opens
 * TripDetailsActivity. Selection state lives on each Trip and in prevSelection and flagBoolean. A
 * checked trip is also written to Paper storage and PreferenceHelper for other screens to read.
 * Deleting shows a blocking loader, then calls deleteTrip on a new thread, which subscribes to the
 * view model's delete request. A successful response removes the row, re-indexes the selection and
 * redraws the list. Holder construction sets helper and the view model, which binding and deletion
 * depend on.
 */
package tripList.model;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import auth.pojo.FinalResultObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import deleteTrip.model.DeleteTripInteractorImpl;
import deleteTrip.viewModel.DeleteTripViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripDetails.view.TripDetailsActivity;

import tripList.pojo.Trip;

public class TripRecyclerAdapter extends RecyclerView.Adapter<TripRecyclerAdapter.MyViewHolder> {

    /**
     * The constructor keeps the caller's list object, and the adapter changes it in place through
     * selection flags and row removal.
     */
    private List<Trip> listData;
    Context context;
    RotateLoading rotateLoading;
    Dialog loaderDialog;
    Button trip_confirm_btn;
    DeleteTripViewModel deleteTripViewModel;
    PreferenceHelper helper;
    String dispatchDate;

    /**
     * Shows the radio buttons when true and is passed on to the details screen.
     */
    Boolean isRadioButton;
    /**
     * Pk strings filled from listData during binding and stored under the Paper key "pks". They
     * are read by adapter position on a card tap and removed by position after a delete.
     */
    List<String> tripPks = new ArrayList<>();

    List<String> tripPksOffline = new ArrayList<>();

    /**
     * Holds the delete request subscriptions made by deleteTrip.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * trip_confirm_btn is made visible once a row is checked and hidden again after a successful
     * delete.
     */
    public TripRecyclerAdapter(Context ctx, List<Trip> listdata, Boolean isRadioBtn, Button trip_confirm_btn) {
        listData = listdata;
        context = ctx;
        isRadioButton = isRadioBtn;
        this.trip_confirm_btn = trip_confirm_btn;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.trip_card_new_1, parent, false);
        return new MyViewHolder(view);
    }

    boolean allRadioBtn = false;

    /**
     * Position of the last checked row, starting at 0. A new check unselects that row, and
     * deleteTrip shifts it when rows are removed.
     */
    private int prevSelection = 0;
    /**
     * Allows the automatic check of the office-matching row until the user checks a row.
     */
    private boolean flagBoolean = true;

    /**
     * Any message stops the spinner and dismisses the loader dialog. It therefore needs showLoader
     * to have created both first.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            rotateLoading.stop();
            loaderDialog.dismiss();
        }
    };

    /**
     * Writes the full pk list to Paper and applies radio state. It then fills each text view with
     * a placeholder where data is missing and wires the radio, delete and card listeners with the
     * position captured at bind time.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Paper must be initialised before book() is written to.
        Paper.init(context);
        for (int i = 0; i < listData.size(); i++) {
            tripPks.add(String.valueOf(listData.get(i).getPk()));
        }
        Paper.book().write("pks", tripPks);
        final Trip t = listData.get(position);

        if (isRadioButton) {
            holder.tripRadioButton.setVisibility(View.VISIBLE);
            if (t.isSelected()) {
                holder.tripRadioButton.setChecked(true);
                prevSelection = position;
            } else {
                holder.tripRadioButton.setChecked(false);
                // Auto-checks the row whose pk equals helper.getTransportOfficePK(). This
                // happens only while flagBoolean is true, which lasts until the user first checks
                // a row.
                if (helper.getTransportOfficePK() != null && helper.getTransportOfficePK().equals(String.valueOf(t.getPk())) && flagBoolean) {
                    prevSelection = position;
                    holder.tripRadioButton.setChecked(true);
                    t.setSelected(true);
                }
            }
        }
        // The old listener is removed first so that setting the checked state of a recycled holder
        // does not fire a listener and change another row's selection.
        holder.tripRadioButton.setOnCheckedChangeListener(null);
        holder.tripRadioButton.setChecked(listData.get(position).isSelected());


        // The broker name is set only when it is non-null and non-empty, otherwise the view's
        // current text stays.
        if (listData.get(position).getFleetServiceProviderName() != null && !listData.get(position).getFleetServiceProviderName().equals("")) {
            holder.brokerName.setText(listData.get(position).getFleetServiceProviderName());
        }

        holder.tripRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Records the new state on the row at the holder's current adapter position.
                listData.get(holder.getAdapterPosition()).setSelected(isChecked);

                if (isChecked) {

                    listData.get(position).setSelected(true);
                    Paper.book().write("tripPK", listData.get(position).getPk());
                    Paper.book().write("tripDetails", listData.get(position));
                    helper.putTripPk(String.valueOf(listData.get(position).getPk()));

                    // Example: with prevSelection 2, checking row 5 unselects and redraws row 2,
                    // clears flagBoolean, shows the confirm button and sets prevSelection to 5.
                    // Checking row 2 again only clears the flag and shows the button.
                    if (prevSelection >= 0) {

                        if (prevSelection != position) {
                            listData.get(prevSelection).setSelected(false);
                            notifyItemChanged(prevSelection);
                            flagBoolean = false;
                            trip_confirm_btn.setVisibility(View.VISIBLE);
                        }
                        if (prevSelection == position) {
                            flagBoolean = false;
                            trip_confirm_btn.setVisibility(View.VISIBLE);
                        }

                    }
                    prevSelection = position;

                } else {

                    // Unchecking clears only this row's flag. prevSelection keeps pointing at it.
                    listData.get(position).setSelected(false);
                }
            }
        });

        // Parses createdAt with the pattern yyyy-MM-dd'T'HH:mm:ss in the default locale and shows
        // it as dd-MMM-yy with English month names. A parse failure is printed and leaves the date
        // view unchanged.
        if (listData.get(position).getCreatedAt() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat endDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);

            try {
                dispatchDate = endDate.format(sdf.parse(listData.get(position).getCreatedAt()));
                holder.date.setText(dispatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Shows the customer company of the first booked load, and falls back to the text
        // "Consignor" when the list is empty. getBookedLoad() must not return null here.
        if (listData.get(position).getBookedLoad().size() > 0) {
            holder.consignorName.setText(listData.get(position).getBookedLoad().get(0).getCustomerCompanyName());
        } else {
            holder.consignorName.setText("Consignor");
        }

        // The vhc_no value fills the challan number view, with a single space when it is null.
        if (listData.get(position).getVhc_no() != null){
            holder.txt_challan_number_holder.setText(listData.get(position).getVhc_no());
        }else {
            holder.txt_challan_number_holder.setText(" ");
        }


        // The truck number is reformatted by CommonCodes.changeTruckNumberFormat. The null branch
        // changes only the text, not the visibility.
        if (listData.get(position).getTruckNumber() != null) {
            holder.truckNo.setVisibility(View.VISIBLE);
            String truckNumber = listData.get(position).getTruckNumber();
            holder.truckNo.setText(CommonCodes.changeTruckNumberFormat(truckNumber));
        } else {
            holder.truckNo.setText("Not Available");
        }

        if (listData.get(position).getFromCity() != null) {
            holder.startLocation.setText(listData.get(position).getFromCity().getName());
        } else {
            holder.startLocation.setText("Start Point");
        }

        if (listData.get(position).getToCity() != null) {
            holder.endLocation.setText(listData.get(position).getToCity().getName());
        } else {
            holder.endLocation.setText("End Point");
        }

        // Only the positive button leads to deletion, through showLoader with the bind-time
        // position. The negative button just closes the dialog.
        holder.deleteTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .title(R.string.deleteconfirmation)
                        .positiveText(R.string.postiveComment)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showLoader(position);
                            }
                        })
                        .negativeText(R.string.negativeComment)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });


        // Reads the stored pk list back from Paper, saves this row's pk to helper and opens the
        // details screen.
        holder.tripCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tripPksOffline = Paper.book().read("pks");
                // The trip pk is handed over through helper. Only the radio-button flag goes in
                // the intent.
                helper.putTripPk(tripPks.get(position));
                Intent goToDetails = new Intent(context, TripDetailsActivity.class);
                goToDetails.putExtra("isRadioButton", isRadioButton);
                context.startActivity(goToDetails);
            }
        });

    }

    /**
     * The window feature is requested before setContentView, as Android requires. The dialog
     * cannot be cancelled, so it stays until deleteTrip's callbacks dismiss it. The request is
     * started on a new thread.
     */
    public void showLoader(int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(context);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        new Thread(new Runnable() {
            public void run() {
                deleteTrip(position);
            }
        }).start();

    }

    /**
     * Does nothing when the list is empty. The request sends the access token, the trip pk at pos
     * and the office pk. The view model is built with the main-thread scheduler, and the callbacks
     * touch views and show toasts.
     */
    public void deleteTrip(int pos) {

        if (listData.size() != 0) {
            subscriptions.add(deleteTripViewModel.deleteTrip(helper.getAccessToken(), String.valueOf(listData.get(pos).getPk()), helper.getTransportOfficePK())
                    .subscribe(new Observer<FinalResultObj>() {
                        @Override
                        public void onCompleted() {
                            // Both completion and error dismiss the loader only if showLoader
                            // created it.
                            if (loaderDialog != null) {
                                loaderDialog.dismiss();
                                rotateLoading.stop();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (loaderDialog != null) {
                                loaderDialog.dismiss();
                                rotateLoading.stop();
                            }
                            // The empty-string prefix turns a null message into the text "null"
                            // rather than failing.
                            Toast.makeText(context, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(FinalResultObj finalResultObj) {
                            // Result 1 removes the row and its pk, result 0 shows the first error,
                            // and any other value does nothing.
                            if (finalResultObj.getResult() == 1) {
                                listData.remove(pos);
                                tripPks.remove(pos);
                                // The selected row moves up with the rows after pos; a deleted one
                                // leaves the start value.
                                if (prevSelection > pos) {
                                    // Example: deleting pos 1 while prevSelection is 3 moves the
                                    // selection to 2.
                                    prevSelection--;
                                } else if (prevSelection == pos) {
                                    prevSelection = 0;
                                }
                                // Every later row has moved up, so the whole list is redrawn and
                                // the confirm button is hidden because no row is checked.
                                notifyDataSetChanged();
                                trip_confirm_btn.setVisibility(View.GONE);
                                Toast.makeText(context, finalResultObj.getMessage(), Toast.LENGTH_SHORT).show();
                            } else if (finalResultObj.getResult() == 0) {
                                Toast.makeText(context, finalResultObj.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Item ids are the positions, so they are not stable across deletions.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position gets its own view type, so RecyclerView only recycles a holder into the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        // just return the position
        return position;
    }

    /**
     * Looks up the card's views once per holder and sets the adapter-wide view model and helper.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView truckNo, lr_count_text, startLocation, endLocation, date, brokerName, consignorName, txt_challan_number_holder;
        ImageButton deleteTripBtn;
        CardView tripCardView;
        RadioButton tripRadioButton;

        public MyViewHolder(View view) {
            super(view);
            // Constructing a holder assigns the adapter-wide view model and helper. Binding
            // relies on helper, which is set because a holder always exists before it is bound.
            deleteTripViewModel = new DeleteTripViewModel(new DeleteTripInteractorImpl(), AndroidSchedulers.mainThread());
            helper = PreferenceHelper.get(context);
            truckNo = view.findViewById(R.id.truck_number_holder);
            date = view.findViewById(R.id.trip_progress_text);
            deleteTripBtn = view.findViewById(R.id.delete_trip_btn);
            startLocation = view.findViewById(R.id.start_location_text);
            endLocation = view.findViewById(R.id.end_location_text);
            consignorName = view.findViewById(R.id.consignor_name_holder);
            brokerName = view.findViewById(R.id.broker_name_holder);
            tripRadioButton = view.findViewById(R.id.tripRadioButton);
            lr_count_text = view.findViewById(R.id.tripRadioButton);
            txt_challan_number_holder = view.findViewById(R.id.txt_challan_number_holder);
            tripCardView = view.findViewById(R.id.tripCardview);
        }
    }
}

/*
 * Binds a list of LR packages into table rows and lets the user delete one, either from the LR
 * itself or from the trip's challan. Binding reads the freight type, the trip pk and the RA-trip
 * flag from PreferenceHelper to choose which package count to show and whether the delete icon
 * appears. A delete click stores the row index in the static currentPosition, asks for
 * confirmation, shows a blocking loader, and then on a new thread subscribes to one of two
 * view-model calls depending on whether a trip pk is stored. Their observers stop the loader,
 * toast the server message, and on success drop the row at currentPosition and rebind the whole
 * list.
 */
package packages.model;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import auth.pojo.FinalResultObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.victor.loading.rotate.RotateLoading;

import createLr.pojo.LrPackage;

import removeLr.model.RemoveLrInteractorImpl;
import removeLr.viewModel.RemoveLrViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.List;

import lrStock.stockListPojo.StockData;

import lrDetails.LrDetailsActivity;

import packages.viewModel.PackagesViewModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import database.DatabaseHelper;

import tlsandroidapp.transport.tlsapp.R;

import tripDetails.view.TripDetailsActivity;

public class LrShowPackagingAdapter extends RecyclerView.Adapter<LrShowPackagingAdapter.MyViewHolder> {
    private List<LrPackage> listData;
    Context context;
    /**
     * Static, so every instance of this adapter shares it; it holds the row index that the success
     * handlers remove after a delete.
     */
    private static int currentPosition;
    DatabaseHelper databaseHelper;
    PreferenceHelper preferenceHelper;
    RotateLoading rotateLoading;
    private final PackagesViewModel packagesViewModel;
    private final RemoveLrViewModel removeLrViewModel;
    /**
     * loaderDialog and rotateLoading are rebuilt by deletePackage on each delete, and the
     * observers dismiss them through these fields.
     */
    Dialog loaderDialog, lrPackagingDialog;
    PreferenceHelper helper;
    /**
     * Holds the subscriptions created by both delete paths.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    Boolean isDispatched;
    /**
     * Per-row stock figures read by the same index as listData, used only in the PTL RA-trip
     * branch of onBindViewHolder.
     */
    private List<StockData> stockData;

    /**
     * isDispatched hides the delete icon on every row. Each view model is given its interactor
     * plus the Android main-thread scheduler.
     */
    public LrShowPackagingAdapter(Context context, List<LrPackage> listData, Dialog packagingDialog, Boolean isDispatched,List<StockData> stockData) {
        this.listData = listData;
        this.stockData = stockData;
        this.context = context;
        this.isDispatched = isDispatched;
        this.lrPackagingDialog = packagingDialog;
        packagesViewModel=new PackagesViewModel(new PackagesInteractorImpl(),
                AndroidSchedulers.mainThread());
        removeLrViewModel=new RemoveLrViewModel(new RemoveLrInteractorImpl(),
                AndroidSchedulers.mainThread());
        helper = PreferenceHelper.get(context);
    }

    @Override
    public LrShowPackagingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout_packaging, parent, false);
        return new LrShowPackagingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LrShowPackagingAdapter.MyViewHolder holder, final int position) {
        // Paper, the preference helper and a new DatabaseHelper are set up on every bind;
        // preferenceHelper is therefore set before deletePackage can run, because a click can only
        // come from a bound row.
        Paper.init(context);
        preferenceHelper = PreferenceHelper.get(context);
        databaseHelper = new DatabaseHelper(context);
        final LrPackage lp = listData.get(position);

        // The edit icon is always hidden; delete is hidden here for dispatched lists and again
        // below for freight types other than PTL.
        holder.edit_background_text.setVisibility(View.GONE);
        if (isDispatched) {
            holder.delete_background_text.setVisibility(View.GONE);
        }

        // Only the last row takes bottom_curve and the rest take table_background; with 3
        // packages, only position 2 gets bottom_curve.
        if (position == listData.size() - 1) {
            holder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        } else {
            holder.linBackground.setBackgroundResource(R.drawable.table_background);
        }

        holder.delete_background_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pk is read from listData at click time, using the position captured when
                // this row was bound.
                int packagePk = listData.get(position).getPk();
                deletePackage(packagePk);
                // deletePackage returns as soon as the confirmation dialog is shown, so this index
                // is already stored when Yes is pressed.
                currentPosition = position;
            }
        });

        // When a trip is stored, the freight is PTL and the RA-trip flag is the string "true", the
        // count comes from stockData at the same index, and a zero count shows N.A.
        if (preferenceHelper.getTripPk() != null && helper.getFreightType().equals("PTL") && "true".equals(helper.getRATrip())) {

            try {
                // Any exception here, such as stockData being shorter than listData or a null
                // count, is swallowed and the count text is left unchanged.
                if (stockData.get(position).getStock_package_count().floatValue() != 0f) {
                    holder.no_of_packaging_text.setText(String.valueOf(stockData.get(position).getStock_package_count()));
                } else {
                    holder.no_of_packaging_text.setText("N.A");
                }
            } catch (Exception e) {

            }
        } else {
            // Otherwise the package's own count string is shown, or N.A when it is null.
            if (lp.getNoOfPackages() != null) {
                holder.no_of_packaging_text.setText(lp.getNoOfPackages());
            } else {
                holder.no_of_packaging_text.setText("N.A");
            }
        }

        if (lp.getPackagingMethod() != null) {
            holder.packaging_method_text.setText(lp.getPackagingMethod());
        } else {
            holder.packaging_method_text.setText("N.A");
        }

        if (lp.getActualWeight() != null) {
            holder.actual_weight_text.setText(String.valueOf(lp.getActualWeight()));
        } else {
            holder.actual_weight_text.setText("N.A");
        }

        if (lp.getChargedWeight() != null) {
            holder.charged_weight_text.setText(String.valueOf(lp.getChargedWeight()));
        } else {
            holder.charged_weight_text.setText("N.A");
        }

        // Private marks are shown only for PTL; any other freight type hides the delete icon
        // instead, so deletion is offered only for PTL lists that are not dispatched.
        if (preferenceHelper.getFreightType().equals("PTL")) {
            holder.private_mark_text.setVisibility(View.VISIBLE);
            if (lp.getPrivateMarkers() != null) {
                holder.private_mark_text.setText(lp.getPrivateMarkers());
            } else {
                holder.private_mark_text.setText("N.A");
            }
        } else {
            holder.delete_background_text.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh non-cancelable loader with a transparent window for this delete; it is shown
     * only after the user confirms.
     */
    private void deletePackage(final int packagePk) {
        View viewLoader = LayoutInflater.from(context).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(context);
        loaderDialog.setContentView(viewLoader);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = viewLoader.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);

        String textMessage="";
        // When this is the only package and a trip is stored, the prompt warns that the LR will
        // also leave the challan.
        if (listData.size()==1 && preferenceHelper.getTripPk() != null) {
            textMessage = "Removing this package will also remove this LR from the challan";
        } else {
            textMessage = "Are you sure you want to remove this package?";
        }

       new MaterialDialog.Builder(context)
                .title(textMessage)
                .positiveText("Yes")
                .negativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The loader is shown on the UI thread before the request is started from
                        // a background thread.
                        loaderDialog.show();
                        rotateLoading.start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // With no trip pk the package is deleted from the LR; with one it
                                // is removed from the trip instead.
                                if (preferenceHelper.getTripPk() == null) {
                                    deletePackageFromLR(packagePk);
                                } else {
                                    removePackagesFromTrip(packagePk);
                                }
                            }
                        }).start();
                    }
                }).show();
    }

    private void deletePackageFromLR(int packagePk) {
        // Sends the access token, the LR pk from preferences, the single package pk as a string,
        // and the login source TLS.
        subscriptions.add(packagesViewModel.deletePackagesFromLR(helper.getAccessToken(),helper.getLRPk(),String.valueOf(packagePk),"TLS")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        // The null check guards the loader fields, which exist only after
                        // deletePackage has run.
                        if (rotateLoading!=null){
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (rotateLoading!=null){
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                        }

                        Toast.makeText(context, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj finalResultObj) {
                        // A result of 1 means success: an LrDetailsActivity host is asked to start
                        // its dialog, then the row at currentPosition is removed and the list
                        // rebound. Any other result toasts the first error entry.
                        if (finalResultObj.getResult() == 1) {
                            if (context instanceof LrDetailsActivity) {
                                ((LrDetailsActivity)context).startDialog();
                            }
                            Toast.makeText(context, finalResultObj.getMessage(), Toast.LENGTH_SHORT).show();

                            listData.remove(currentPosition);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "" + finalResultObj.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void removePackagesFromTrip(int packagePk) {

        // The pk is wrapped as a one-element bracketed list string, so pk 42 is sent as [42],
        // together with the "false" flag, the Packages type, TLS, and the trip and transport
        // office pks.
        String packagesPk = String.valueOf(packagePk);

        subscriptions.add(removeLrViewModel.removeLr(helper.getAccessToken(),"["+packagesPk+"]","false",
                "Packages","TLS",helper.getTripPk(),helper.getTransportOfficePK())
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        if (rotateLoading!=null){
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (rotateLoading!=null){
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                        }

                        Toast.makeText(context, ""+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(FinalResultObj finalResultObj) {
                        if (finalResultObj.getResult() == 1) {
                            // When this was the only package, matching the warning in
                            // deletePackage, the user is sent to TripDetailsActivity instead of
                            // the list being updated.
                            if (listData.size() == 1) {
                                Intent intent = new Intent(context, TripDetailsActivity.class);
                                context.startActivity(intent);
                            } else {
                                if (context instanceof LrDetailsActivity) {
                                    ((LrDetailsActivity)context).startDialog();
                                }
                                Toast.makeText(context,finalResultObj.getMessage(), Toast.LENGTH_LONG).show();

                                listData.remove(currentPosition);
                                // stockData runs parallel to listData, so the same row goes.
                                if (currentPosition < stockData.size()) {
                                    stockData.remove(currentPosition);
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            // A failed result toasts the first error entry through its toString
                            // form.
                            Toast.makeText(context,finalResultObj.getErrors().get(0).toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Ids are plain positions, so they shift whenever a row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position and the hidden delete icon never carries over to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views from rowlayout_packaging, looked up once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView private_mark_text, no_of_packaging_text,
                packaging_method_text, actual_weight_text,
                charged_weight_text;
        ImageView edit_background_text, delete_background_text;
        LinearLayout linBackground;

        public MyViewHolder(View view) {
            super(view);
            private_mark_text = view.findViewById(R.id.private_mark_text);
            no_of_packaging_text = view.findViewById(R.id.no_of_packaging_text);
            packaging_method_text = view.findViewById(R.id.packaging_method_text);
            actual_weight_text = view.findViewById(R.id.actual_weight_text);
            charged_weight_text = view.findViewById(R.id.charged_weight_text);
            edit_background_text = view.findViewById(R.id.edit_background_text);
            delete_background_text = view.findViewById(R.id.delete_background_text);
            linBackground = view.findViewById(R.id.linBackground);
        }
    }
}

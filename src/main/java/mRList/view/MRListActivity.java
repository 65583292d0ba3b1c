/*
 * Lists the money receipts of the office saved in preferences and, when a row is tapped, prepares
 * and opens the gate pass screen for that receipt. Every network step goes through startDialog,
 * which shows a blocking loader and runs the request on a new thread. The Call observer hides the
 * loader when the request ends or fails. openGatePass saves the receipt and gate pass keys,
 * fetches the details, and fills the Paper book before it starts GatePassActivity. Those writes
 * have to come before the launch, because the next screen reads them.
 */
package mRList.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auth.pojo.FinalResultObj;

import com.victor.loading.rotate.RotateLoading;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import gatePass.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;
import gatePass.MRDetails.GatePassDetailPojo.GatepassDetails;
import lorvoTra.MRDetails.GatePassDetailPojo.Lr;
import lorvoTra.MRDetails.GatePassDetailPojo.LrInvoicedPackagesList;
import lorvoTra.MRDetails.GatePassDetailPojo.MoneyReceipt;
import gatePass.MRDetails.model.MRDetailInteractorImpl;
import gatePass.MRDetails.viewModel.MRDetailViewModel;
import gatePass.view.GatePassActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

/**
 * The branch's money receipts. A row loads its gate pass details and opens GatePassActivity: in edit
 * mode when the receipt has a gate pass, else in create mode. The MR interactor has no io scheduler,
 * so its calls are subscribed from a worker thread.
 */
public class MRListActivity extends AppCompatActivity {

    private PreferenceHelper helper;
    private MRDetailViewModel viewModel;
    private RecyclerView recyclerView;
    private TextView noMrText;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    /**
     * Collects the subscriptions of both the list request and the details request.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr_list);
        // Paper must be set up here, before openGatePass writes to Paper.book().
        Paper.init(this);
        helper = PreferenceHelper.get(this);
        // The view model receives the interactor and the main-thread scheduler together; the
        // observers below change views and show toasts.
        viewModel = new MRDetailViewModel(new MRDetailInteractorImpl(), AndroidSchedulers.mainThread());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Money Receipts");
        ((ImageButton) toolbar.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the overridden onBackPressed below, so the toolbar back button also
                // goes to HomeActivity.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.branch_name)).setText(helper.getTransportOfficeName());
        noMrText = findViewById(R.id.no_trips_text);
        recyclerView = findViewById(R.id.mr_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first list load starts behind the loader only after noMrText and recyclerView are
        // found, because its callback uses both of them.
        startDialog(new Runnable() {
            @Override
            public void run() {
                loadMRList();
            }
        });
    }

    /**
     * Each call builds a new loader and replaces the fields, so stopDialog only acts on the most
     * recently created one.
     */
    private void startDialog(Runnable request) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        // The loader cannot be cancelled, so neither back nor a tap outside dismisses it. It goes
        // away only through stopDialog.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // Only the request runs on the new thread; building and showing the dialog above happens
        // on the caller's thread.
        new Thread(request).start();
    }

    private void stopDialog() {
        rotateLoading.stop();
        loaderDialog.dismiss();
    }

    /** A call's observer: the loader goes when the call ends, and a failed call is shown. */
    private abstract class Call<T> implements Observer<T> {
        @Override
        public void onCompleted() {
            // The loader is hidden here and in onError, never in onNext, so it stays on screen
            // until the stream ends.
            stopDialog();
        }

        @Override
        public void onError(Throwable e) {
            stopDialog();
            // The message is concatenated as is, so an exception without one shows "Error: null".
            Toast.makeText(MRListActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadMRList() {
        subscriptions.add(viewModel.mrList(helper.getAccessToken(), helper.getTransportOfficePK(), "TLS")
                .subscribe(new Call<FinalResultObj<List<MoneyReceipt>>>() {
                    @Override
                    public void onNext(FinalResultObj<List<MoneyReceipt>> result) {
                        // Example: result 1 with three receipts shows the list. Result 1 with an
                        // empty list shows only noMrText. Any other result also shows noMrText and
                        // adds a toast.
                        if (result.getResult() == 1 && !result.getData().isEmpty()) {
                            noMrText.setVisibility(View.GONE);
                            recyclerView.setAdapter(new MRAdapter(result.getData()));
                        } else {
                            noMrText.setVisibility(View.VISIBLE);
                            if (result.getResult() != 1) {
                                // Only the first error is shown; the "" + prefix turns an error of
                                // any type into text.
                                Toast.makeText(MRListActivity.this, "" + result.getErrors().get(0), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));
    }

    /**
     * Writes what GatePassActivity reads: prefs mr_pk and gp_pk, Paper "GPStatus" and
     * "gatePassDalneNix", and in edit mode the form keys with the gate pass's own values.
     */
    private void openGatePass(final MoneyReceipt mr) {
        // The null check keeps gpPk null when the receipt has no gate pass. Calling String.valueOf
        // on a null reference would give the four-letter text "null" instead.
        final String gpPk = mr.getGatepassPk() == null ? null : String.valueOf(mr.getGatepassPk());
        // Both pks are stored before the request is made, so they remain in preferences even if it
        // fails.
        helper.putMRPk(String.valueOf(mr.getPk()));
        helper.putGPPk(gpPk);
        startDialog(new Runnable() {
            @Override
            public void run() {
                // gpPk is null for a receipt without a gate pass; the receipt pk is always sent.
                subscriptions.add(viewModel.gpDetails(helper.getAccessToken(), "TLS", gpPk, String.valueOf(mr.getPk()))
                        .subscribe(new Call<GatePassDetailsResultObject>() {
                            @Override
                            public void onNext(GatePassDetailsResultObject result) {
                                // On a failed result nothing is cleared or written and
                                // GatePassActivity is not started; the loader is left to the Call
                                // callbacks.
                                if (result.getResult() != 1) {
                                    Toast.makeText(MRListActivity.this, "" + result.getErrors().get(0), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // This runs before every write below, so whatever it resets cannot
                                // remove the values written for this receipt.
                                GatePassActivity.deleteValues();
                                List<LrInvoicedPackagesList> rows = result.getData().getLrInvoicedPackagesList();
                                // The package rows are written in both modes, so create mode also
                                // gets them.
                                Paper.book().write("gatePassDalneNix", rows);
                                GatepassDetails gp = result.getData().getGatepassDetails();
                                // Edit mode needs both a gate pass pk on the receipt and gate pass
                                // details in the reply; if either is missing, the screen opens in
                                // create mode.
                                if (gpPk != null && gp != null) {
                                    Paper.book().write("GPStatus", "edit");
                                    // write skips null fields, so a missing party or truck value
                                    // leaves its key unwritten.
                                    write("deliveryPartyEntity", gp.getDeliveryPartyCompany());
                                    write("contactName", gp.getDeliveryPartyContactPerson());
                                    write("contactMobile", gp.getDeliveryPartyContactNumber());
                                    write("contactVehicle", gp.getTruckNumber());
                                    if (gp.getGatepassBranch() != null) {
                                        Paper.book().write("GatePassBranchPk", gp.getGatepassBranch().getPk());
                                    }
                                    // There is one entry per row, in the same order as the rows
                                    // stored under gatePassDalneNix, so index i is the same row in
                                    // both lists. For example, created counts 4, null and 2 give
                                    // ["4", "0", "2"].
                                    List<String> packagingList = new ArrayList<>();
                                    for (LrInvoicedPackagesList row : rows) {
                                        packagingList.add(String.valueOf(row.getGatepass_created() == null ? 0 : row.getGatepass_created()));
                                    }
                                    Paper.book().write("packagingList", packagingList);
                                    // The total is stored as text through String.valueOf.
                                    Paper.book().write("sum", String.valueOf(gp.getTotalPackages()));
                                } else {
                                    Paper.book().write("GPStatus", "create");
                                }
                                // The screen starts only after every write above has been issued
                                // in this callback.
                                startActivity(new Intent(MRListActivity.this, GatePassActivity.class));
                            }
                        }));
            }
        });
    }

    /**
     * A null value is skipped, so the key keeps whatever it held before, or stays absent.
     */
    private static void write(String key, String value) {
        if (value != null) {
            Paper.book().write(key, value);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP closes the activities above an existing HomeActivity in the task, including
        // this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private class MRAdapter extends RecyclerView.Adapter<MRAdapter.Holder> {
        /**
         * This is the reply's own list; it is not copied.
         */
        private final List<MoneyReceipt> list;

        MRAdapter(List<MoneyReceipt> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mr_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MoneyReceipt mr = list.get(position);
            holder.invoiceNo.setText(mr.getInvoiceNo());
            holder.customer.setText(mr.getInvoiceCustomerName());
            // Example: LRs A to B and C to D give "A -> B\nC -> D". trim drops the final newline,
            // a null LR list leaves the text empty, and a null name is appended as "null".
            StringBuilder lrs = new StringBuilder();
            if (mr.getLr() != null) {
                for (Lr lr : mr.getLr()) {
                    lrs.append(lr.getLrConsignorName()).append(" -> ").append(lr.getLrConsigneeName()).append("\n");
                }
            }
            holder.lrs.setText(lrs.toString().trim());
            // The label uses the same null test on the gate pass pk that openGatePass uses to
            // choose the mode.
            holder.gatePass.setText(mr.getGatepassPk() == null ? "Create Gate Pass" : "Gate Pass " + mr.getGatepassNo());
            // The listener is set again on every bind, so a recycled row opens the receipt it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGatePass(mr);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * These views are found once per inflated row and reused on every bind.
             */
            TextView invoiceNo, customer, lrs, gatePass;

            Holder(View itemView) {
                super(itemView);
                invoiceNo = itemView.findViewById(R.id.txt_invoice_no);
                customer = itemView.findViewById(R.id.txt_customer_name);
                lrs = itemView.findViewById(R.id.txt_lrs);
                gatePass = itemView.findViewById(R.id.txt_gatepass);
            }
        }
    }
}

/*
 * Shows one LR fetched from the server and lets it be edited, deleted or attached to a trip, and
 * lets its e-way bills be opened, removed or added. readExtras copies the lr_pk and lr_no extras
 * into PreferenceHelper and reads them back, so a launch without them reopens the last LR. Each
 * onResume runs startDialog, which loads the LR, passes it to showLr and then calls loadEwbs. The
 * single loader dialog stays up across both requests and is closed by whichever step ends the
 * chain. Removing an e-way bill reruns the chain, and a successful delete ends in leave. Every
 * request joins one CompositeSubscription, which onDestroy releases.
 */
package lrDetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import createLr.LrServices.LrCreateImpl;
import createLr.LrServices.LrCreateViewModel;
import createLr.pojo.Data;
import createLr.pojo.LrGoodsInvoice;
import createLr.view.CreateLrActivity;
import auth.pojo.FinalResultObj;
import lrStock.stockListPojo.StockData;
import ewb.model.EwbInteractorImpl;
import ewb.pojo.EwbListDetailsPojo;
import ewb.view.EwbDetailsActivity;
import ewb.view.QRScannerActivity;
import ewb.viewModel.EwbViewModel;
import helper.PreferenceHelper;
import io.paperdb.Paper;
import deleteLr.model.DeleteLrInteractorImpl;
import deleteLr.viewModel.DeleteLrViewModel;
import tripDetails.view.TripDetailsActivity;
import packages.model.LrShowPackagingAdapter;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;

/**
 * LR details (extras lr_no, lr_pk, editable, created): the LR, its packages, its e-way bills, and
 * the ways to edit, delete, add e-way bills or attach it to a trip. The LR is on the trip held in
 * prefs; with none, it is on no trip.
 */
public class LrDetailsActivity extends AppCompatActivity {
    private PreferenceHelper helper;
    /**
     * lrPk and lrNo are always read from prefs after readExtras. editable and created come
     * straight from the latest intent and may be null.
     */
    private String lrPk, lrNo, editable, created;
    /**
     * Stays null until the first successful load, and isDispatched treats null as dispatched.
     */
    private Data lr;
    private TextView lrDetails;
    private View btnEdit, btnDelete, btnAttach;
    private LinearLayout ewbList;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    private LrCreateViewModel lrCreateViewModel;
    private EwbViewModel ewbViewModel;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lr_details);
        // Must run before the attach handler's Paper.book() writes.
        Paper.init(this);
        helper = PreferenceHelper.get(this);
        // Both view models deliver on the main thread because their callbacks touch views and
        // dialogs.
        lrCreateViewModel = new LrCreateViewModel(new LrCreateImpl(), AndroidSchedulers.mainThread());
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());
        // Needs helper, which is set on the line above, because readExtras reads and writes prefs.
        readExtras(getIntent());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        lrDetails = findViewById(R.id.lr_details);
        btnEdit = findViewById(R.id.btn_edit_lr);
        btnDelete = findViewById(R.id.btn_delete_lr);
        btnAttach = findViewById(R.id.btn_attach_trip);
        ewbList = findViewById(R.id.ewb_list);

        // One loader is built here and reused by every request on this screen.
        View v = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(v);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so it stays up until a request callback dismisses it.
        loaderDialog.setCancelable(false);
        rotateLoading = v.findViewById(R.id.rotateloading);

        findViewById(R.id.btn_packages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPackages();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drafts are filled from the loaded LR and its dispatched state before
                // CreateLrActivity opens with the same lr_pk.
                CreateLrActivity.fillDrafts(LrDetailsActivity.this, lr, isDispatched());
                startActivity(new Intent(LrDetailsActivity.this, CreateLrActivity.class).putExtra("lr_pk", lrPk));
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteLr runs only from the positive button. "No" just closes the dialog.
                new MaterialDialog.Builder(LrDetailsActivity.this)
                        .title("Are you sure you want to delete LR " + lrNo + "?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteLr();
                            }
                        }).show();
            }
        });
        btnAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection TripsListActivity attaches: the LR (for PTL, as its stock list).
                ArrayList<String> lrPks = new ArrayList<>();
                // Single-element list holding this LR's key.
                lrPks.add(lrPk);
                Paper.book().write("lrPK", lrPks);
                Paper.book().write("lrNolist", lrNo);
                // Stored as the list's text form, so a key of 123 becomes "[123]".
                Paper.book().write("stockPKList", String.valueOf(lrPks));
                // isRadioButton true is passed to the trip list.
                startActivity(new Intent(LrDetailsActivity.this, TripsListActivity.class).putExtra("isRadioButton", true));
            }
        });
        findViewById(R.id.btn_add_ewb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is started with no extras, and the LR it applies to is the one held
                // in prefs.
                startActivity(new Intent(LrDetailsActivity.this, QRScannerActivity.class));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras. onResume then
        // reloads with the new key.
        setIntent(intent);
        readExtras(intent);
    }

    private void readExtras(Intent intent) {
        // Prefs are overwritten only when lr_pk is present, and lr_no is written even if it is
        // null. Without lr_pk, the previous LR's key and number are reused.
        if (intent.getStringExtra("lr_pk") != null) {
            helper.putLRPk(intent.getStringExtra("lr_pk"));
            helper.putLrNo(intent.getStringExtra("lr_no"));
        }
        lrPk = helper.getLRPk();
        lrNo = helper.getLrNo();
        editable = intent.getStringExtra("editable");
        created = intent.getStringExtra("created");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after editing the LR or scanning an
        // e-way bill.
        startDialog();
    }

    private boolean isDispatched() {
        // Only a loaded LR whose deletable is exactly 1 counts as not dispatched. Deletable 0 or
        // null, or no LR yet, returns true, which hides edit and delete.
        return lr == null || lr.getDeletable() == null || lr.getDeletable() != 1;
    }

    /**
     * Shows the loader and reloads the LR and its e-way bills.
     */
    public void startDialog() {
        // Shown here and closed only by the error paths below or by loadEwbs, so the loader covers
        // both requests.
        loaderDialog.show();
        rotateLoading.start();
        subscriptions.add(lrCreateViewModel.lrDetails(helper.getAccessToken(), lrPk, helper.getTransportOfficePK())
                .subscribe(new Observer<FinalResultObj<Data>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(LrDetailsActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj<Data> result) {
                        if (result.getResult() == 1) {
                            // loadEwbs is called only after showLr, and it is what dismisses the
                            // loader on success.
                            showLr(result.getData());
                            loadEwbs();
                        } else {
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                            // Assumes a failed result carries at least one error.
                            Toast.makeText(LrDetailsActivity.this, result.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void showLr(Data data) {
        // Assigned first so the isDispatched calls below use the new data.
        lr = data;
        ((TextView) findViewById(R.id.toolbar_title)).setText("LR " + data.getLrNo());
        StringBuilder text = new StringBuilder("LR No: " + data.getLrNo()
                + "\nDate: " + data.getUser_lr_created_date()
                + "\nPayment Basis: " + data.getPayment_basis()
                + "\nConsignor: " + data.getLrConsignorName() + " " + (data.getLrConsignorGstin() == null ? "" : data.getLrConsignorGstin())
                + "\nConsignee: " + data.getLrConsigneeName() + " " + (data.getLrConsigneeGstin() == null ? "" : data.getLrConsigneeGstin())
                + "\nFrom: " + (data.getFromPlace() == null ? "-" : data.getFromPlace().getPlaceName())
                + "\nTo: " + (data.getToPlace() == null ? "-" : data.getToPlace().getPlaceName())
                + "\nPackages: " + data.getNo_of_packages()
                + "\nActual Weight: " + data.getActual_weight_value() + "  Charged Weight: " + data.getCharged_weight_value()
                + "\nInvoices:");
        if (data.getLrGoodsInvoices() != null) {
            for (LrGoodsInvoice invoice : data.getLrGoodsInvoices()) {
                // One line per invoice, such as "INV1 (5000, HSN 2)", where the last figure is the
                // HSN list size and a null list counts as 0.
                text.append("\n  ").append(invoice.getGoodsInvoiceNumber()).append(" (").append(invoice.getGoodsInvoiceValue())
                        .append(", HSN ").append(invoice.getLrGoodsHsn() == null ? 0 : invoice.getLrGoodsHsn().size()).append(")");
            }
        }
        lrDetails.setText(text);
        // "yes".equals tolerates a null editable extra. Edit needs both editable "yes" and a
        // not-dispatched LR.
        btnEdit.setVisibility("yes".equals(editable) && !isDispatched() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(isDispatched() ? View.GONE : View.VISIBLE);
        // Attaching is offered only when no trip is held in prefs.
        btnAttach.setVisibility(helper.getTripPk() == null ? View.VISIBLE : View.GONE);
    }

    private void showPackages() {
        // Does nothing until an LR with a package list has loaded.
        if (lr == null || lr.getLrPackages() == null) {
            return;
        }
        Dialog packagesDialog = new Dialog(this);
        // Window features must be requested before setContentView.
        packagesDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        packagesDialog.setContentView(R.layout.dialog_lr_packages);
        RecyclerView recyclerView = packagesDialog.findViewById(R.id.lr_packages_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // isDispatched and an empty StockData list are passed to the adapter.
        recyclerView.setAdapter(new LrShowPackagingAdapter(this, lr.getLrPackages(), packagesDialog, isDispatched(), new ArrayList<StockData>()));
        packagesDialog.findViewById(R.id.close_packages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                packagesDialog.dismiss();
            }
        });
        packagesDialog.show();
        // Full width and content height are set on the window after show().
        packagesDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void loadEwbs() {
        // Only lrPk narrows this query. The other two filters are passed as null.
        subscriptions.add(ewbViewModel.getewblist(helper.getAccessToken(), helper.getTransportOfficePK(), null, lrPk, null)
                .subscribe(new Observer<FinalResultObj<List<EwbListDetailsPojo>>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the chain started by startDialog on success.
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onNext(FinalResultObj<List<EwbListDetailsPojo>> result) {
                        // Rows are cleared before the result check, so a failed or empty response
                        // leaves no stale rows.
                        ewbList.removeAllViews();
                        if (result.getResult() != 1 || result.getData() == null) {
                            return;
                        }
                        for (final EwbListDetailsPojo ewb : result.getData()) {
                            // Inflated with the parent for layout parameters but not attached,
                            // because addView attaches it below.
                            View row = LayoutInflater.from(LrDetailsActivity.this).inflate(R.layout.item_lr_ewb, ewbList, false);
                            ((TextView) row.findViewById(R.id.ewb_no)).setText(ewb.getEwayBillNo());
                            row.findViewById(R.id.ewb_no).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The e-way bill key travels through prefs rather than as an
                                    // extra, and only editable is forwarded.
                                    helper.putEwbPk(String.valueOf(ewb.getPk()));
                                    startActivity(new Intent(LrDetailsActivity.this, EwbDetailsActivity.class).putExtra("editable", editable));
                                }
                            });
                            row.findViewById(R.id.remove_ewb).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    removeEwb(String.valueOf(ewb.getPk()));
                                }
                            });
                            ewbList.addView(row);
                        }
                    }
                }));
    }

    private void removeEwb(String ewbPk) {
        loaderDialog.show();
        rotateLoading.start();
        // The trip key comes from prefs and is null when the LR is on no trip. "TLS" is fixed.
        subscriptions.add(ewbViewModel.removefromlr(helper.getAccessToken(), ewbPk, lrPk, helper.getTransportOfficePK(), helper.getTripPk(), "TLS")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(LrDetailsActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj result) {
                        if (result.getResult() == 1) {
                            // On success, startDialog shows the loader again and the reload closes
                            // it.
                            startDialog();
                        } else {
                            rotateLoading.stop();
                            loaderDialog.dismiss();
                            Toast.makeText(LrDetailsActivity.this, result.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void deleteLr() {
        loaderDialog.show();
        rotateLoading.start();
        // A new DeleteLrViewModel is built for each delete and delivers on the main thread.
        subscriptions.add(new DeleteLrViewModel(new DeleteLrInteractorImpl(), AndroidSchedulers.mainThread())
                .deleteLr(helper.getAccessToken(), helper.getTripPk(), lrPk, lrNo, helper.getTransportOfficePK(), "TLS")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(LrDetailsActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj result) {
                        if (result.getResult() == 1) {
                            Toast.makeText(LrDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            // leave finishes this screen. onCompleted still runs afterwards and
                            // closes the loader.
                            leave();
                        } else {
                            // Assumes a failed result carries at least one error. The screen stays
                            // open.
                            Toast.makeText(LrDetailsActivity.this, result.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Back to the trip's details when the LR is on a trip, else to the previous screen.
     */
    private void leave() {
        if (helper.getTripPk() != null) {
            // CLEAR_TOP removes screens above an existing trip details screen instead of stacking
            // another one.
            startActivity(new Intent(this, TripDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // A screen opened with created = "created" leaves through leave on Back, so it does not
        // fall back to the LR creation screen.
        if ("created".equals(created)) {
            leave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loader so its window does not outlive the activity.
        loaderDialog.dismiss();
        // Drops pending requests so their callbacks never touch destroyed views.
        subscriptions.unsubscribe();
    }
}

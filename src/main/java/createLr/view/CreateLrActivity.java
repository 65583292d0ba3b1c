/*
 * Drives the LR form from the toolbar, pager and Next button to a single multipart submit. Next
 * asks checkPage about the current page, and checkPage reads only the Paper draft keys and the
 * DatabaseHelper tables, never the page views. A valid last page calls startDialog, which shows a
 * blocking loader and runs submit on a new thread. submit turns the invoice, HSN and package rows
 * into JSON arrays and sends them with the draft keys and preference values; the observer then
 * closes the loader. deleteDB and fillDrafts are static, so other screens can reset or preload the
 * same drafts before this activity starts.
 */
package createLr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import com.victor.loading.rotate.RotateLoading;

import java.util.LinkedHashMap;
import java.util.Map;

import createLr.LrServices.LrCreateImpl;
import createLr.LrServices.LrCreateViewModel;
import createLr.pojo.Data;
import createLr.pojo.LrGoodsHsn;
import createLr.pojo.LrGoodsInvoice;
import createLr.pojo.LrPackage;
import createLr.pojo.Result;
import database.DatabaseHelper;
import helper.PreferenceHelper;
import io.paperdb.Paper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import editTrip.view.CustomViewPager;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

/**
 * The five-page LR form (LrViewPagerAdapter), paged by Next only, built like the trip form. The
 * pages keep their values under Paper keys and in the SQLite tables; submit sends them through
 * create_edit_lr_with_lr_no and opens the saved LR. An extra "lr_pk" means edit mode: the caller
 * has filled the drafts with fillDrafts. Without it, leftover drafts are cleared.
 */
public class CreateLrActivity extends AppCompatActivity {
    /**
     * Index i is the page number. onPageSelected reads TITLES[i], and the code treats
     * TITLES.length - 1 (4) as the last page, so there must be one entry per pager page.
     */
    private static final String[] TITLES = {"LR Details", "Consignor Details", "Consignee Details", "Package Details", "Invoice Details"};
    /**
     * Every Paper key that deleteDB removes. A key a page writes but that is left out here
     * survives deleteDB and carries over into the next form.
     */
    private static final String[] DRAFT_KEYS = {"lr_lr_no", "creation_date", "payment_basis", "billingBranch", "billingBranchPk",
            "briviTec", "briviTecPk", "door_pickup_status", "door_delivery_status", "lr_from", "lr_to", "from_lat", "from_lon",
            "to_lat", "to_lon", "from_city_pk_new", "to_city_pk_new", "custRefNumber", "gstin_number", "consigner_compny_name",
            "consigner_state", "consignor_pin", "urp_consigner", "consignor_pan_number", "consignor_place_pk_new",
            "consignor_place_text", "consigneegstin", "consigneeCompanyName", "consigneeState", "consigneePin", "urp_consignee",
            "consignee_pan_number", "consignee_place_pk_new", "consignee_place_text", "no_of_package", "packing_method",
            "private_mark", "actual_value", "charged_value", "edit", "package_edit", "invoice_edit", "invoice_num_edit",
            "inv_num", "inv_number", "inv_value", "hsn_edit", "editHSNUnit", "HSNToastString", "isLRDispatched"};
    /**
     * Paging is switched off in onCreate, so pages change through setCurrentItem calls in the Next
     * listener and in onBackPressed.
     */
    private CustomViewPager _mViewPager;
    private PageIndicatorView pageIndicatorView;
    private TextView toolbarTitle;
    private Button nextBtn;
    /**
     * Built anew by each startDialog call and closed only by the submit observer.
     */
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    private PreferenceHelper helper;
    /**
     * Built with the main-thread scheduler, so observer callbacks can touch views even though
     * submit subscribes from a worker thread.
     */
    private LrCreateViewModel lrCreateViewModel;
    /**
     * Null for a new LR, which also makes part(lrPk) null in the request.
     */
    private String lrPk;
    /**
     * Unsubscribed in onDestroy, so a reply that arrives after the activity is gone is not
     * delivered to the observer.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_lr);
        helper = PreferenceHelper.get(this);
        // Must come before deleteDB and before any page reads a Paper key.
        Paper.init(this);
        lrCreateViewModel = new LrCreateViewModel(new LrCreateImpl(), AndroidSchedulers.mainThread());
        lrPk = getIntent().getStringExtra("lr_pk");
        if (lrPk == null) {
            // Runs before setAdapter, so the pages are created over empty drafts for a new LR. In
            // edit mode the drafts written by fillDrafts are kept.
            deleteDB(this);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        ImageButton backBtn = toolbar.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.branch_name)).setText(helper.getTransportOfficeName());
        // Set by hand because onPageSelected is not called for the initial page.
        toolbarTitle.setText(TITLES[0]);

        _mViewPager = findViewById(R.id.viewPager);
        _mViewPager.setPagingEnabled(false);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        nextBtn = findViewById(R.id.next_btn);
        _mViewPager.setAdapter(new LrViewPagerAdapter(this, getSupportFragmentManager()));
        _mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                pageIndicatorView.setSelection(i);
                toolbarTitle.setText(TITLES[i]);
                // Pages 0 to 3 show "Next". Page 4 shows "Create LR" when lrPk is null, otherwise
                // "Edit LR".
                nextBtn.setText(i < TITLES.length - 1 ? "Next" : (lrPk == null ? "Create LR" : "Edit LR"));
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes first. An error blocks both moving forward and submitting, and
                // only a valid last page reaches startDialog.
                String error = checkPage(_mViewPager.getCurrentItem());
                if (error != null) {
                    Toast.makeText(CreateLrActivity.this, error, Toast.LENGTH_SHORT).show();
                } else if (_mViewPager.getCurrentItem() < TITLES.length - 1) {
                    _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                } else {
                    startDialog();
                }
            }
        });
    }

    /**
     * The first missing input of a page, or null when the page may be left.
     */
    private String checkPage(int page) {
        // Page 0 rules: the LR number is always required. The payment basis is required only for
        // PTL, the billing branch only for "To Bill", and each city pk only when its door status
        // is "true". For non-PTL freight the first page writes both statuses as "true", so both
        // places are required.
        if (page == 0) {
            if (Paper.book().read("lr_lr_no") == null) return "Please Enter LR Number.";
            if (helper.getFreightType().equals("PTL") && Paper.book().read("payment_basis") == null) return "Please Select Payment Basis.";
            if ("To Bill".equals(Paper.book().read("payment_basis")) && Paper.book().read("billingBranchPk") == null) return "Please Select Billing Branch.";
            if ("true".equals(Paper.book().read("door_pickup_status")) && Paper.book().read("from_city_pk_new") == null) return "Please Enter From Place.";
            if ("true".equals(Paper.book().read("door_delivery_status")) && Paper.book().read("to_city_pk_new") == null) return "Please Enter To Place.";
        } else if (page == 1 || page == 2) {
            // One branch covers both party pages by choosing the key names. For example, page 2
            // reads consigneegstin, consigneePin, urp_consignee, consigneeCompanyName and
            // consigneeState.
            boolean consignor = page == 1;
            String who = consignor ? "Consignor" : "Consignee";
            String gstin = Paper.book().read(consignor ? "gstin_number" : "consigneegstin");
            String pin = Paper.book().read(consignor ? "consignor_pin" : "consigneePin");
            // When the URP flag is "1", the GSTIN check is skipped. Otherwise only the length is
            // checked, so any 15-character text passes.
            if (!"1".equals(Paper.book().read(consignor ? "urp_consigner" : "urp_consignee")) && (gstin == null || gstin.length() != 15)) return "Please Enter Valid " + who + " GSTIN.";
            if (Paper.book().read(consignor ? "consigner_compny_name" : "consigneeCompanyName") == null) return "Please Enter " + who + " Name.";
            // The pin must be exactly six digits: "400001" passes, while "40001" and "40000A"
            // fail.
            if (pin == null || !pin.matches("\\d{6}")) return "Please Enter Valid " + who + " Pincode.";
            if (Paper.book().read(consignor ? "consigner_state" : "consigneeState") == null) return "Please Select " + who + " State.";
        } else if (page == 3) {
            // The package page needs at least one row in the packaging table.
            if (new DatabaseHelper(this).getAllPackagingData().getCount() == 0) return "Please Add Packages.";
        } else {
            // The invoice page needs at least one invoice row.
            if (new DatabaseHelper(this).getAllData().getCount() == 0) return "Please Add Invoice.";
            // A missing key reads as "" and passes. Any non-empty value blocks submission and is
            // appended to the message.
            if (!Paper.book().read("HSNToastString", "").equals("")) return "Please Add HSN Details for Invoice " + Paper.book().read("HSNToastString");
        }
        return null;
    }

    /**
     * The loader is not cancelable, so only onNext or onError in submit can close it. onCompleted
     * leaves it alone.
     */
    private void startDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(v);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = v.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // createEditLr runs the request on the subscribing thread, so it is subscribed off the UI
        // thread; results come back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                submit();
            }
        }).start();
    }

    /**
     * A null value gives a null part. Any other value is sent as text/plain holding String.valueOf
     * of it; for a Gson JsonArray that is its JSON text.
     */
    private static RequestBody part(Object value) {
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    /**
     * A missing key gives a null part. A non-String value, such as an Integer pk, is sent as its
     * decimal text.
     */
    private static RequestBody paper(String key) {
        return part(Paper.book().read(key));
    }

    /**
     * Runs on the worker thread started by startDialog. It only reads the tables and the drafts,
     * then subscribes.
     */
    private void submit() {
        DatabaseHelper db = new DatabaseHelper(this);
        // Invoices with their HSN rows; the page check has made sure every invoice has some.
        Map<String, JsonObject> invoices = new LinkedHashMap<>();
        // Columns are read by position: 1 is the invoice number, 2 the invoice value, 5 the HSN
        // code, 6 the quantity unit and 8 the quantity.
        Cursor joined = db.getJoinedData();
        while (joined.moveToNext()) {
            // Rows are grouped by invoice number, and LinkedHashMap keeps the order in which
            // invoices are first seen. For example, rows (A,h1), (A,h2), (B,h3) give invoice A
            // with two HSN entries and then B with one. The value is taken from the first row of
            // each invoice.
            JsonObject invoice = invoices.get(joined.getString(1));
            if (invoice == null) {
                invoice = new JsonObject();
                invoice.addProperty("goods_invoice_number", joined.getString(1));
                invoice.addProperty("goods_invoice_value", joined.getString(2));
                invoice.add("lr_goods_hsn", new JsonArray());
                invoices.put(joined.getString(1), invoice);
            }
            JsonObject hsn = new JsonObject();
            hsn.addProperty("hsnCode", joined.getString(5));
            hsn.addProperty("qtyUnit", joined.getString(6));
            hsn.addProperty("quantity", joined.getString(8));
            invoice.getAsJsonArray("lr_goods_hsn").add(hsn);
        }
        JsonArray invoiceArray = new JsonArray();
        for (JsonObject invoice : invoices.values()) {
            invoiceArray.add(invoice);
        }
        // Package rows under their column names, which are the LrPackage JSON names; pk is null
        // for a package not yet saved.
        JsonArray packages = new JsonArray();
        Cursor rows = db.getAllPackagingData();
        while (rows.moveToNext()) {
            JsonObject row = new JsonObject();
            // Column 0 is skipped. Every other column becomes a string property named after that
            // column.
            for (int i = 1; i < rows.getColumnCount(); i++) {
                row.addProperty(rows.getColumnName(i), rows.getString(i));
            }
            packages.add(row);
        }
        // The arguments are positional, so each one must sit where createEditLr expects it. The
        // nulls and the fixed "true" fill parameters this form does not set.
        subscriptions.add(lrCreateViewModel.createEditLr(part(helper.getAccessToken()), part(helper.getTransportOfficePK()),
                part(helper.getTripPk()), part(lrPk), part(helper.getFreightType()), paper("lr_lr_no"),
                paper("consignor_place_pk_new"), paper("consignee_place_pk_new"), paper("gstin_number"), paper("urp_consigner"),
                paper("consigner_compny_name"), paper("consigner_state"), paper("consignor_pin"), paper("consigneegstin"),
                paper("consigneeCompanyName"), paper("urp_consignee"), paper("consigneeState"), paper("consigneePin"),
                part("true"), part(invoiceArray), null, null, null, paper("payment_basis"), null, null,
                paper("creation_date"), part(packages), paper("custRefNumber"), paper("briviTecPk"),
                paper("door_pickup_status"), paper("door_delivery_status"), paper("from_city_pk_new"), paper("to_city_pk_new"),
                paper("billingBranchPk"), paper("consignor_pan_number"), paper("consignee_pan_number"))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Drafts are not cleared on error, so the user can submit again from the
                        // last page.
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(CreateLrActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result result) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        // Only result 1 counts as saved. Any other result shows the first error
                        // and keeps the form open with its drafts.
                        if (result.getResult() == 1) {
                            Toast.makeText(getApplicationContext(), "LR has been saved", Toast.LENGTH_SHORT).show();
                            // The saved pk and LR number go into preferences before the drafts are
                            // cleared and the details screen opens.
                            helper.putLRPk(String.valueOf(result.getLr_processed().getPk()));
                            helper.putLrNo(result.getLr_processed().getLrNo());
                            // Clearing here means the next form starts empty, whether or not it
                            // was an edit.
                            deleteDB(CreateLrActivity.this);
                            Intent intent = new Intent(CreateLrActivity.this, LrDetailsActivity.class);
                            intent.putExtra("lr_no", result.getLr_processed().getLrNo());
                            intent.putExtra("lr_pk", String.valueOf(result.getLr_processed().getPk()));
                            intent.putExtra("editable", "yes");
                            intent.putExtra("created", "created");
                            // If LrDetailsActivity is already in the back stack, the activities
                            // above it are removed instead of a second copy being stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), result.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Clears the form's drafts: its Paper keys and the invoice, HSN and package tables.
     */
    public static void deleteDB(Context context) {
        // Called on a new form, after a successful save, on a confirmed exit, and first inside
        // fillDrafts.
        for (String key : DRAFT_KEYS) {
            Paper.book().delete(key);
        }
        DatabaseHelper db = new DatabaseHelper(context);
        db.deleteAllData();
        db.hsnDeleteAllData();
        db.packagingDeleteAllData();
    }

    /**
     * Skips nulls, so an absent field leaves its key missing, which the pages and checkPage read
     * as not entered.
     */
    private static void put(String key, Object value) {
        if (value != null) {
            Paper.book().write(key, value);
        }
    }

    /**
     * Fills the drafts the pages read from a saved LR, for editing it.
     */
    public static void fillDrafts(Context context, Data lr, boolean dispatched) {
        // Starts from empty drafts, so nothing from an earlier form mixes with the loaded LR.
        deleteDB(context);
        put("lr_lr_no", lr.getLrNo());
        put("creation_date", lr.getUser_lr_created_date());
        put("payment_basis", lr.getPayment_basis());
        put("custRefNumber", lr.getCustomer_reference_number());
        put("billingBranchPk", lr.getBilling_branch_pk());
        put("briviTecPk", lr.getDelivery_location_pk());
        put("consignor_pan_number", lr.getLr_consignor_pan());
        put("consignee_pan_number", lr.getLr_consignee_pan());
        // Door statuses come from whether a place exists and are stored as the strings "true" or
        // "false", the form checkPage compares against. For example, an LR without a to place gets
        // "false", so to_city_pk_new is not required.
        Paper.book().write("door_pickup_status", String.valueOf(lr.getFromPlace() != null));
        Paper.book().write("door_delivery_status", String.valueOf(lr.getToPlace() != null));
        if (lr.getFromPlace() != null) {
            put("from_city_pk_new", lr.getFromPlace().getPlaceId());
            put("lr_from", lr.getFromPlace().getPlaceName());
            put("from_lat", lr.getFromPlace().getLatitude());
            put("from_lon", lr.getFromPlace().getLongitude());
        }
        if (lr.getToPlace() != null) {
            put("to_city_pk_new", lr.getToPlace().getPlaceId());
            put("lr_to", lr.getToPlace().getPlaceName());
            put("to_lat", lr.getToPlace().getLatitude());
            put("to_lon", lr.getToPlace().getLongitude());
        }
        // Boolean.TRUE.equals treats null as false, so a missing URP value becomes "0" and the
        // GSTIN check then applies.
        Paper.book().write("urp_consigner", Boolean.TRUE.equals(lr.getUrpConsignor()) ? "1" : "0");
        put("gstin_number", lr.getLrConsignorGstin());
        put("consigner_compny_name", lr.getLrConsignorName());
        // The state pk, not its name, is stored, because submit sends this key under the consignor
        // state.
        if (lr.getLrConsignorFacilityState() != null) put("consigner_state", lr.getLrConsignorFacilityState().getPk());
        if (lr.getLrConsignorFacilityPincode() != null) put("consignor_pin", lr.getLrConsignorFacilityPincode().getPinCode());
        if (lr.getConsignorPlace() != null) {
            put("consignor_place_pk_new", lr.getConsignorPlace().getPlaceId());
            put("consignor_place_text", lr.getConsignorPlace().getPlaceName());
        }
        Paper.book().write("urp_consignee", Boolean.TRUE.equals(lr.getUrpConsignee()) ? "1" : "0");
        put("consigneegstin", lr.getLrConsigneeGstin());
        put("consigneeCompanyName", lr.getLrConsigneeName());
        if (lr.getLrConsigneeFacilityState() != null) put("consigneeState", lr.getLrConsigneeFacilityState().getPk());
        if (lr.getLrConsigneeFacilityPincode() != null) put("consigneePin", lr.getLrConsigneeFacilityPincode().getPinCode());
        if (lr.getConsigneePlace() != null) {
            put("consignee_place_pk_new", lr.getConsigneePlace().getPlaceId());
            put("consignee_place_text", lr.getConsigneePlace().getPlaceName());
        }
        // Stored as a Boolean. The first page casts it to Boolean and, when true, locks the LR
        // number, creation date and payment basis.
        Paper.book().write("isLRDispatched", dispatched);
        DatabaseHelper db = new DatabaseHelper(context);
        if (lr.getLrPackages() != null) {
            for (LrPackage p : lr.getLrPackages()) {
                // Each package's server pk is written into its row as text, so submit sends it
                // back with the edited package.
                db.PackagingInsertdata(String.valueOf(p.getPk()), p.getNoOfPackages(), p.getPackagingMethod(), p.getPrivateMarkers(),
                        String.valueOf(p.getActualWeight()), String.valueOf(p.getChargedWeight()));
            }
        }
        if (lr.getLrGoodsInvoices() != null) {
            for (LrGoodsInvoice invoice : lr.getLrGoodsInvoices()) {
                // Invoice rows and their HSN rows share the invoice number, which is the key
                // submit groups on when it rebuilds lr_goods_hsn.
                db.insertdata(invoice.getGoodsInvoiceNumber(), String.valueOf(invoice.getGoodsInvoiceValue()));
                if (invoice.getLrGoodsHsn() != null) {
                    for (LrGoodsHsn hsn : invoice.getLrGoodsHsn()) {
                        // The unit's pk and its description are stored side by side with each HSN
                        // row.
                        db.hsnInsertdata(invoice.getGoodsInvoiceNumber(), String.valueOf(hsn.getHsnCode()),
                                String.valueOf(hsn.getQtyUnit().getPk()), hsn.getQtyUnit().getDescription(), hsn.getQuantity());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pages after the first step back; the first page asks before leaving and clears the
        // drafts.
        if (_mViewPager.getCurrentItem() > 0) {
            _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() - 1);
            return;
        }
        // Choosing No only closes the dialog. The form stays open on page 0 with its drafts.
        new MaterialDialog.Builder(this)
                .title("Are you sure you want to exit?")
                .content("If you leave before saving, your changes will be lost")
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Clearing before finish means an abandoned form leaves no drafts behind.
                        // In edit mode this also discards what fillDrafts wrote.
                        deleteDB(CreateLrActivity.this);
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending submit from calling back into this finished activity.
        subscriptions.unsubscribe();
    }
}

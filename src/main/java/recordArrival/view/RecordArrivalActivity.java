/*
 * Shows the packages a trip brought to the current transport office and lets the user send an
 * arrival record with per-package received counts, an arrival date, remarks and a completion flag.
 * On creation it shows a loader and usually calls getRecordArrivalDetails, whose response fills
 * the list adapter, remarks, checkbox, total count and delivery branch. The record button sums the
 * per-row counts kept in Paper under "list_of_package_received" and, if that sum is not zero,
 * calls sendRecordArrivalDetails, which rebuilds the package JSON from those counts and posts it.
 * All requests join one CompositeSubscription that is cleared in onDestroy.
 */
package recordArrival.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auth.VerifyOtpPojo.Branch;

import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import deliveryBranch.model.DeliveryBranchInteractorImpl;
import deliveryBranch.pojo.DeliveryBranchResultObject;
import deliveryBranch.viewModel.DeliveryBranchViewModel;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import dalneNix.stockspojo.LrPackages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recordArrival.model.GetRecordArrivalAdapter;
import recordArrival.model.getChallanDetails.GetChallanDetailsInteractorIMPL;
import recordArrival.model.getChallanDetails.RecordArrivalPojo;
import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;
import recordArrival.viewModel.GetChallanDetailsViewModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Keeps the fetched package rows in data and the last built package JSON in lrsData. Both are read
 * again when the record is sent, so sending assumes a successful fetch has already filled data.
 */
public class RecordArrivalActivity extends AppCompatActivity {
    LinearLayout record_arrival_root;
    ImageButton back_btn;
    Button recordArrivalButton;
    ScrollView scroll;
    RecyclerView list_arrival_recycler;
    LinearLayout linLay;
    EditText edt_remarks;

    PreferenceHelper preferenceHelper;
    Dialog loaderDialog;
    RotateLoading rotateLoading;
    GetRecordArrivalAdapter getRecordArrivalAdapter;
    TextView arrival_date;
    TextView branch_name;
    GetChallanDetailsViewModel getChallanDetailsViewModel;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Today's date at creation, used both for the default arrival date and as the date picker's
     * starting selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Date sent to the server, built as year-month-day with no zero padding: month index 2 and day
     * 5 give the segments "-3-5", because Calendar months start at 0.
     */
    private String datesend;
    private List<LrPackages> data;
    /**
     * Only ever assigned inside the package loops, where JSONArray.put returns the same array, so
     * after a loop it holds every object built.
     */
    private JSONArray lrsData;
    private String select_bool;
    private TextView total_no_packages_txt;
    private CheckBox record_arrival_complete;
    /**
     * Per-row received counts as strings, read back from Paper under "list_of_package_received".
     * Index i is paired with data.get(i) when sending, so both lists must have the same order and
     * length.
     */
    ArrayList<String> listOfPackageReceived = new ArrayList<>();
    String totallist = "0";
    /**
     * Sum of received counts set in sendRecordArrivalDetails and sent as the total. The record
     * button's click handler declares its own local of the same name, so only
     * sendRecordArrivalDetails changes this field.
     */
    int totalList = 0;
    /**
     * "true" or "false" as sent with the record; set by the checkbox listener and directly after a
     * fetch.
     */
    private String complete_str;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            rotateLoading.stop();
            loaderDialog.dismiss();

        }
    };
    /**
     * Holds every request subscription so onDestroy can drop them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private String strremark = "";

    /**
     * Branch names in the same order as the relevant branches list, so a picker position indexes
     * both.
     */
    private ArrayList<String> branchNameList = new ArrayList<>();
    private SpinnerDialog deliverySpinner;
    private TextView edtDeliveryBranch;
    private DeliveryBranchViewModel deliveryBranchViewModel;
    /**
     * Primary key of the trip's delivery office from the last fetch; stays null when the response
     * has no delivery office.
     */
    private String tripDeliveryBranchPk;

    /**
     * Converts density-independent pixels to pixels with the display density, so 200 dp on a
     * screen of density 2.0 gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_record_arrival);
        preferenceHelper = PreferenceHelper.get(RecordArrivalActivity.this);
        Paper.init(RecordArrivalActivity.this);
        // Resets these Paper keys each time the screen opens, so values left by an earlier screen
        // are not read here.
        Paper.book().write("remarks", "no");
        arrival_date = findViewById(R.id.arrival_date);
        scroll = findViewById(R.id.scroll);
        branch_name = findViewById(R.id.branch_name);
        total_no_packages_txt = findViewById(R.id.total_no_packages_txt);
        back_btn = findViewById(R.id.back_btn);
        edt_remarks = findViewById(R.id.edt_remarks);
        recordArrivalButton = findViewById(R.id.record_arrival_btn);
        list_arrival_recycler = findViewById(R.id.list_arrival_recycler);
        linearLayoutManager = new LinearLayoutManager(RecordArrivalActivity.this);
        list_arrival_recycler.setLayoutManager(linearLayoutManager);
        list_arrival_recycler.setHasFixedSize(true);
        list_arrival_recycler.setNestedScrollingEnabled(true);
        scroll.fullScroll(View.FOCUS_DOWN);
        edtDeliveryBranch = findViewById(R.id.edtDeliveryBranch);

        record_arrival_root = findViewById(R.id.record_arrival_root);
        record_arrival_complete = findViewById(R.id.record_arrival_complete);
        linLay = findViewById(R.id.linLay);
        branch_name.setText(preferenceHelper.getTransportOfficeName());
        getChallanDetailsViewModel = new GetChallanDetailsViewModel(new GetChallanDetailsInteractorIMPL(), AndroidSchedulers.mainThread());
        deliveryBranchViewModel = new DeliveryBranchViewModel(new DeliveryBranchInteractorImpl(), AndroidSchedulers.mainThread());
        // The loader is a Dialog holding the item_loader layout on a transparent background; its
        // RotateLoading view is kept so callbacks can stop it.
        View view = LayoutInflater.from(RecordArrivalActivity.this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(RecordArrivalActivity.this);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rotateLoading = view.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        Paper.book().delete("total");
        // A null RA key means no arrival record exists yet for this trip, so the button offers to
        // create one; otherwise it offers editing.
        if (preferenceHelper.getRAPk() == null) {
            recordArrivalButton.setText("Create Record Arrival");
        } else {
            recordArrivalButton.setText("Edit Record Arrival");
        }
        Intent intent = getIntent();
        // With no extra, or an extra of "1", details are fetched. Any other value skips the fetch,
        // and the handler closes the loader shown above.
        if (intent.getStringExtra("edit_dorvatro") != null) {
            if (intent.getStringExtra("edit_dorvatro").equals("1")) {
                getRecordArrivalDetails();
            } else {
                handler.sendEmptyMessage(0);
            }
        } else {
            getRecordArrivalDetails();
        }

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The picker callback rebuilds datesend the same way, so the displayed date and the sent
        // date stay in step.
        datesend = mYear + "-" + (mMonth + 1) + "-" + mDay;
        arrival_date.setText(CommonCodes.changeDateFormat(datesend));
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        datesend = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        arrival_date.setText(CommonCodes.changeDateFormat(datesend));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        arrival_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
        // setChecked only fires this listener when the state actually changes, so the fetch
        // callback also assigns complete_str itself.
        record_arrival_complete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    complete_str = "true";
                } else {
                    complete_str = "false";
                }
            }
        });

        // Hide the button and branch name while the soft keyboard takes up the screen
        record_arrival_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The root view's height minus this layout's height grows when the keyboard opens.
                // On a density-3 screen, a root of 1920 px against a layout of 1100 px gives 820,
                // above the 600 px limit, so the controls are hidden.
                int heightDiff = record_arrival_root.getRootView().getHeight() - record_arrival_root.getHeight();
                if (heightDiff > dpToPx(RecordArrivalActivity.this, 200)) {
                    recordArrivalButton.setVisibility(View.GONE);
                    branch_name.setVisibility(View.GONE);
                } else {
                    recordArrivalButton.setVisibility(View.VISIBLE);
                    branch_name.setVisibility(View.VISIBLE);
                }
            }
        });
        linLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(RecordArrivalActivity.this);
            }
        });
        recordArrivalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sums the stored per-row counts. Each entry must be a numeric string, because
                // Integer.parseInt throws on anything else; an empty or absent list gives 0.
                int totalList = 0;
                if (Paper.book().read("list_of_package_received") != null) {
                    listOfPackageReceived = Paper.book().read("list_of_package_received");
                    totalList = 0;
                    for (int i = 0; i < listOfPackageReceived.size(); i++) {
                        totalList = totalList + Integer.parseInt(listOfPackageReceived.get(i));
                    }
                }
                // A total of 0 blocks sending, so at least one package must be marked received;
                // counts of 3 and 0 give 3 and allow it.
                if (totalList != 0) {
                    sendRecordArrivalDetails();
                } else {
                    Toast.makeText(RecordArrivalActivity.this, "Please fill Packages Received.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same height test as the layout listener: a first press with the
                // keyboard open only closes it, a later press closes the screen.
                int heightDiff = record_arrival_root.getRootView().getHeight() - record_arrival_root.getHeight();
                if (heightDiff > dpToPx(RecordArrivalActivity.this, 200)) {
                    hideSoftKeyboard(RecordArrivalActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Requests still on their way are dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Hides the keyboard from the focused view's window; with nothing focused there is no window
     * token, so it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Fetches the challan details for the stored office, trip and RA key, then fills the screen
     * from the response. The loader is reopened here and closed by onCompleted or onError.
     */
    public void getRecordArrivalDetails() {
        // Cleared before each fetch, so a sum taken before the new rows are shown does not use
        // counts from an earlier load.
        Paper.book().delete("list_of_package_received");
        loaderDialog.show();
        rotateLoading.start();
        subscriptions.add(getChallanDetailsViewModel.getDetails(preferenceHelper.getAccessToken(), preferenceHelper.getTransportOfficePK(),
                preferenceHelper.getTripPk(), preferenceHelper.getRAPk(), "TLS", "true")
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
                        Toast.makeText(RecordArrivalActivity.this, "Error: " + e.getLocalizedMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetRecordArrivalResultObject getRecordArrivalResultObject) {
                        // A result of 1 means success; any other value shows the first error
                        // message and leaves the screen as it was.
                        int result = getRecordArrivalResultObject.getResult();
                        if (result == 1) {
                            data = getRecordArrivalResultObject.getData().getLrPackages();
                            JSONArray jsonArray = new JSONArray();
                            // The delivery office can be absent; its key is only kept when
                            // present, and the same check guards the branch text further down.
                            if (getRecordArrivalResultObject.getData().getTripDetails().getDeliveryOffice() != null) {
                                tripDeliveryBranchPk = getRecordArrivalResultObject.getData().getTripDetails().getDeliveryOffice().getPk();
                            }
                            getRecordArrivalAdapter = new GetRecordArrivalAdapter(RecordArrivalActivity.this, data, total_no_packages_txt, edt_remarks, recordArrivalButton);
                            list_arrival_recycler.setAdapter(getRecordArrivalAdapter);

                            if (getRecordArrivalResultObject.getData().getRecordedArrivals() != null)
                                edt_remarks.setText(getRecordArrivalResultObject.getData().getRecordedArrivals().getRemarks());
                            // Completion is read from the first package row only; with no rows
                            // select_bool keeps its previous value.
                            if (getRecordArrivalResultObject.getData().getLrPackages() != null
                                    && !getRecordArrivalResultObject.getData().getLrPackages().isEmpty())
                                select_bool = getRecordArrivalResultObject.getData().getLrPackages().get(0).getDorvatro_complete();

                            // Written as "true".equals so a null select_bool takes the else branch
                            // instead of throwing.
                            if ("true".equals(select_bool)) {
                                record_arrival_complete.setChecked(true);
                                complete_str = "true";
                            } else {
                                complete_str = "false";
                                record_arrival_complete.setChecked(false);
                            }

                            // Adds up delivered quantities and stores each row's received count as
                            // a string, "0" when the quantity is null. Delivered quantities of 3,
                            // null and 4 give packages_received "3", "0", "4" and a total of 7.
                            long total = 0;
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("pk", String.valueOf(data.get(i).getPk()));
                                    if (data.get(i).getLr_package() != null)
                                        jsonObject.put("lr_no", data.get(i).getLr_package().getLr().getLrNo());
                                    if (data.get(i).getNoOfPackages() != null)
                                        jsonObject.put("no_of_packages", String.valueOf(data.get(i).getNoOfPackages()));
                                    // A JSONException on one row is printed and the partly filled
                                    // object is still appended, so the array keeps one object per
                                    // row.
                                    if (data.get(i).getDeliveredQty() != null) {
                                        jsonObject.put("packages_received", data.get(i).getDeliveredQty().toString());
                                        total += data.get(i).getDeliveredQty();
                                    } else {
                                        jsonObject.put("packages_received", "0");
                                    }
                                    if (data.get(i).getPackagingMethod() != null)
                                        jsonObject.put("packaging_method", data.get(i).getPackagingMethod());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                lrsData = jsonArray.put(jsonObject);
                            }
                            total_no_packages_txt.setText("Total Packages Received: " +
                                    String.valueOf(total));

                            // Shows the delivery office's branch name and writes its key under
                            // "briviTecPk", which getDeliveryBranchs later checks against the
                            // relevant branches.
                            if (getRecordArrivalResultObject.getData().getTripDetails().getDeliveryOffice() != null) {
                                String deliveryBranchText = getRecordArrivalResultObject
                                        .getData().getTripDetails().getDeliveryOffice().getBranch_name();
                                edtDeliveryBranch.setText(deliveryBranchText);
                                Paper.book().write("briviTecPk", Integer.valueOf(getRecordArrivalResultObject.getData()
                                        .getTripDetails().getDeliveryOffice().getPk()));
                            }

                        } else {
                            // Expects at least one error message when the result is not 1.
                            Toast.makeText(RecordArrivalActivity.this, getRecordArrivalResultObject.getErrors().get(0),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Builds the package JSON from the fetched rows and the stored received counts, then posts it
     * with date, remarks, total and completion flag. It needs data from a successful fetch and a
     * count list at least as long as data.
     */
    public void sendRecordArrivalDetails() {
        View view = LayoutInflater.from(RecordArrivalActivity.this).inflate(R.layout.item_loader, null);
        // Replaces the loader fields with a new dialog, so the handler and later callbacks act on
        // this one instead of the dialog from onCreate.
        loaderDialog = new Dialog(RecordArrivalActivity.this);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        strremark = edt_remarks.getText().toString();
        JSONArray jsonArray = new JSONArray();
        // Recomputed here instead of reusing the click handler's sum, since that sum was kept in a
        // local variable.
        totalList = 0;
        if (Paper.book().read("list_of_package_received") != null) {
            listOfPackageReceived = Paper.book().read("list_of_package_received");
            for (int i = 0; i < listOfPackageReceived.size(); i++) {
                totalList = totalList + Integer.parseInt(listOfPackageReceived.get(i));
            }
        }
        // Unlike the fetch loop, no_of_packages here comes from the package's lr_package and
        // packages_received from the stored count at the same index.
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pk", String.valueOf(data.get(i).getPk()));
                if (data.get(i).getLr_package() != null)
                    jsonObject.put("lr_no", data.get(i).getLr_package().getLr().getLrNo());
                if (data.get(i).getLr_package() != null)
                    jsonObject.put("no_of_packages", String.valueOf(data.get(i).getLr_package().getNoOfPackages()));
                // Pairs row i with count i; a count list shorter than data makes get(i) throw.
                jsonObject.put("packages_received", listOfPackageReceived.get(i));
                if (data.get(i).getPackagingMethod() != null)
                    jsonObject.put("packaging_method", data.get(i).getPackagingMethod());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            lrsData = jsonArray.put(jsonObject);
        }

        // The transport office key is passed in two argument positions, and the row JSON travels
        // as one string.
        subscriptions.add(getChallanDetailsViewModel.sendDetails(preferenceHelper.getAccessToken(),
                datesend, preferenceHelper.getTransportOfficePK(), preferenceHelper.getTripPk(), preferenceHelper.getRAPk(),
                String.valueOf(lrsData), strremark, String.valueOf(totalList), preferenceHelper.getTransportOfficePK(),
                "TLS", complete_str)
                .subscribe(new Observer<RecordArrivalPojo>() {
                    @Override
                    public void onCompleted() {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                        Toast.makeText(RecordArrivalActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RecordArrivalPojo recordArrivalPojo) {
                        // On success a new trip list screen is started while this activity stays
                        // on the back stack; on failure the first entry of the error array is
                        // shown.
                        if (recordArrivalPojo.getResult() == 1) {
                            Toast.makeText(RecordArrivalActivity.this, "Record Arrival created Successfully",
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RecordArrivalActivity.this, RecordArrivalTripListActivity.class);
                            startActivity(intent);
                        } else
                            Toast.makeText(RecordArrivalActivity.this, "" + recordArrivalPojo.getErrors()[0],
                                    Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches the branches relevant to the trip's delivery branch and wires a picker to the
     * delivery branch field. The choice is stored under "briviTec" and "briviTecPk".
     */
    private void getDeliveryBranchs() {
        rotateLoading.start();
        loaderDialog.show();
        subscriptions.add(deliveryBranchViewModel.getRelevantBranchLocations
                (preferenceHelper.getAccessToken(), tripDeliveryBranchPk, "TLS")
                .subscribe(new Observer<DeliveryBranchResultObject>() {
                    @Override
                    public void onCompleted() {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onNext(DeliveryBranchResultObject deliveryBranchResultObject) {
                        // The branch list is read from getData() before the null check that
                        // follows, so that check only matters once the list has been taken.
                        int result = deliveryBranchResultObject.getResult();
                        if (result == 1) {

                            List<Branch> data = deliveryBranchResultObject.getData().getRelevantBranches();
                            if (deliveryBranchResultObject.getData() != null) {
                                // Rebuilt from scratch on every call, so repeated fetches do not
                                // duplicate names.
                                branchNameList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    branchNameList.add(data.get(i).getBranchName());
                                }
                                // A new picker is made for each response, and the click listener
                                // below shows the newest one.
                                deliverySpinner = new SpinnerDialog(RecordArrivalActivity.this, branchNameList,
                                        "Select Arrival Branch", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
                                {
                                    deliverySpinner.setCancellable(true);
                                    // The position indexes both branchNameList and data, which
                                    // were filled in the same order, so the name and key written
                                    // belong to one branch.
                                    deliverySpinner.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            edtDeliveryBranch.setText(branchNameList.get(position));
                                            Paper.book().write("briviTec", branchNameList.get(position));
                                            Paper.book().write("briviTecPk", data.get(position).getPk());
                                        }
                                    });

                                    edtDeliveryBranch.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            deliverySpinner.showSpinerDialog();
                                        }
                                    });
                                }

                                // Drop the stored branch if it is not among the relevant branches
                                if (Paper.book().read("briviTecPk") != null) {
                                    // Compares the stored key with each relevant branch's key; on
                                    // a match the field shows that branch's name, and with several
                                    // matches the last one wins.
                                    int pk = Paper.book().read("briviTecPk");
                                    boolean flag = false;
                                    for (int j = 0; j < data.size(); j++) {
                                        if (pk == data.get(j).getPk()) {
                                            edtDeliveryBranch.setText(data.get(j).getBranchName());
                                            flag = true;
                                        }
                                    }
                                    if (!flag)
                                        Paper.book().delete("briviTecPk");

                                }
                            }
                        } else {
                            Toast.makeText(RecordArrivalActivity.this, deliveryBranchResultObject.getErrors().get(0),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}

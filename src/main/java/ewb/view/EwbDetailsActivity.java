/*
 * Shows the details of one eway bill on a read-only screen. onCreate sets up preferences, the
 * Paper store and a view model that delivers results on the main thread, and binds the text views.
 * It then opens a non-cancelable loader dialog and starts a worker thread that subscribes to the
 * details request and afterwards posts to the handler, which stops and hides the loader. The
 * subscriber's onNext fills each text view from the returned bill, writing "N.A" or a labelled
 * "N.A" where a field is null. Two underlined links open the HSN screen and the Part B vehicle
 * update dialog.
 */
package ewb.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.pojo.FinalResultObj;

import com.victor.loading.rotate.RotateLoading;

import custom.CommonCodes;

import ewb.model.EwbInteractorImpl;
import ewb.pojo.EwbFromGspPojo;
import ewb.pojo.EwbResultObject;
import ewb.pojo.EwbStates;
import ewb.viewModel.EwbViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class EwbDetailsActivity extends AppCompatActivity {


    PreferenceHelper helper;
    EwbViewModel ewbViewModel;
    AutoCompleteTextView fromPlaceSpinner;
    /**
     * Filled together by loadStates, so index i of states and of statesPk describe the same state:
     * display text "name, code" here and its eway bill code as text there.
     */
    final List<String> states = new ArrayList<>();
    final List<String> statesPk = new ArrayList<>();
    double fromlong;
    private String str_cons_ewb;
    TextView date,subSupplyType,docsNo,docDate,ewb_time_text,fromGstin,fromAddress1,toGstin,toAddress1,totalValue,cgstValue,sgstValue,igstValue,cessValue,transin,transporterName,
                transporterMode,totalDistance,transDocNo,transDocDate,vehicleNoTxt,validUpto,extendedTimes,rejectStatus,goodsInvoices,ewbNumber,startLocation,endLocation,HSN_detail,
                vehicle_update_detail;

    /**
     * Holds four fixed codes, added in onCreate in the order 1 to 4.
     */
    final List<String> reasonPk = new ArrayList<>();
    /**
     * The eway bill from the last successful response; it is set in onNext before any view is
     * filled from it.
     */
    EwbFromGspPojo data;
    ImageButton backbtn;
    Toolbar toolbar;
    /**
     * Holds the details subscription added in callApi.
     */
    CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Copy of the "editable" intent extra, read in setupToolbar; it is null when the launching
     * intent has no such extra.
     */
    String editable;
    // Hides the loader once the background load thread has finished
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both loader fields are set by startDialog before the thread that posts here starts,
            // so they are already assigned when this runs.
            rotateLoading.stop();
            loaderDialog.dismiss();

        }
    };

    private static final String LOG_TAG = "MainActivity";
    private String serverKey = "YOUR_API_KEY";
    private static final int GOOGLE_API_CLIENT_ID = 0;
    String fromPlaceId;
    ImageView remove_from_place;
    private String fromPlaceValue;
    double fromlat;
    Dialog loaderDialog;
    RotateLoading rotateLoading;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: helper and the view model must exist and the views must be bound
        // before startDialog, because the thread it starts calls callApi, whose callback reads
        // helper and writes to these views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewb_details);
        // Paper must be initialised before any Paper.book() read, such as the one in loadStates.
        Paper.init(this);
        helper = PreferenceHelper.get(this);
        // Results are observed on the main thread, so onNext can set view text directly even
        // though the request is started from a worker thread.
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());

        setupToolbar("");

        bindViews();


        startDialog();

        reasonPk.add("1");
        reasonPk.add("2");
        reasonPk.add("3");
        reasonPk.add("4");

    }

    /**
     * Sets the toolbar as action bar with an empty title, reads the "editable" and "str_cons_ewb"
     * string extras from the launching intent, and makes the toolbar back button act like the
     * system back key.
     */
    private void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        backbtn = toolbar.findViewById(R.id.back_btn);

        Intent intent = getIntent();
        editable = intent.getStringExtra("editable");
        str_cons_ewb = intent.getStringExtra("str_cons_ewb");
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }

    /**
     * Binds every detail text view by id; it must run before any response arrives, because onNext
     * writes to these fields directly.
     */
    private void bindViews() {
        date = findViewById(R.id.ewb_date_text);
        subSupplyType = findViewById(R.id.subsupplytype_text);
        docsNo = findViewById(R.id.docno_text);
        docDate = findViewById(R.id.docdate_text);
        ewb_time_text = findViewById(R.id.ewb_time_text);
        fromGstin = findViewById(R.id.fromgstin_text);
        fromAddress1 = findViewById(R.id.fromaddress1_text);
        toGstin = findViewById(R.id.togstin_text);
        toAddress1 = findViewById(R.id.toaddress1_text);
        totalValue = findViewById(R.id.totalvalue_text);
        cgstValue = findViewById(R.id.cgstvalue_text);
        sgstValue = findViewById(R.id.sgstvalue_text);
        igstValue = findViewById(R.id.igstvalue_text);
        cessValue = findViewById(R.id.cessvalue_text);
        transin = findViewById(R.id.transin_text);
        transporterName = findViewById(R.id.transportername_text);
        transporterMode = findViewById(R.id.transportationmode_text);
        totalDistance = findViewById(R.id.totaldistance_text);
        transDocNo = findViewById(R.id.transdocno_text);
        transDocDate = findViewById(R.id.transdocdate_text);
        vehicleNoTxt = findViewById(R.id.vehicleno_text);
        validUpto = findViewById(R.id.validupto_text);
        extendedTimes = findViewById(R.id.extendedtimes_text);
        rejectStatus = findViewById(R.id.rejectstatus_text);
        goodsInvoices = findViewById(R.id.goodsinvoice_text);


        ewbNumber = findViewById(R.id.ewb_no_holder);
        startLocation = findViewById(R.id.lr_start_location_text);
        endLocation = findViewById(R.id.lr_end_location_text);
        HSN_detail = findViewById(R.id.hsn_details);
        // OR-ing in the underline flag keeps the existing paint flags, so the two links are
        // underlined without losing other text styling.
        HSN_detail.setPaintFlags(HSN_detail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vehicle_update_detail = findViewById(R.id.vehicle_details);
        vehicle_update_detail.setPaintFlags(vehicle_update_detail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        HSN_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HSNActivity.class);
                startActivity(intent);
            }
        });

        vehicle_update_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown through the platform fragment manager under the tag "weeklylist".
                new FragmentPartBUpdate().show(getFragmentManager(), "weeklylist");
            }
        });


    }


    /**
     * Rebuilds both lists from the "all_ewb_states" entry in the Paper store, clearing them first
     * so a second call does not duplicate entries. The entry must be present, since the loop calls
     * size() on what was read. Example: a state named X with code Y adds "X, Y" to states and its
     * eway bill code as text to statesPk.
     */
    private void loadStates() {

        List<EwbStates> list = Paper.book().read("all_ewb_states");
        states.clear();
        statesPk.clear();
        for (int i = 0; i < list.size(); i++) {
            states.add(list.get(i).getName() + ", " + list.get(i).getCode());
            statesPk.add(String.valueOf(list.get(i).getEwaybillCode()));
        }


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds the loader from item_loader, blocks back-key dismissal, shows it and starts the
     * spinner, then runs callApi on a new thread. The handler message is sent only after callApi
     * returns, that is, after the subscription has been added.
     */
    private void startDialog(){

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View alertDialogView = layoutInflater.inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(alertDialogView);
        // A transparent ColorDrawable makes the dialog window transparent, so only the loader layout is
        // visible.
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = alertDialogView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();

        new Thread(new Runnable() {
            @Override
            public void run() {

                callApi();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }


    /**
     * Requests the eway bill details with the stored access token, eway bill key and transport
     * office key, plus the literal "TLS", and adds the subscription to subscription. Completion
     * and errors are ignored, so a failed request leaves the views with their layout text.
     */
    private void callApi() {



        subscription.add(ewbViewModel.getEWBDetails(helper.getAccessToken(),helper.getEwbPk(),null,
                "TLS",helper.getTransportOfficePK()).subscribe(new Observer<FinalResultObj<EwbResultObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(FinalResultObj<EwbResultObject> ewbResultObjectFinalResultObj) {


                // Only a result code of 1 fills the screen; any other code leaves every view
                // unchanged.
                if(ewbResultObjectFinalResultObj.getResult()==1){

                    data = ewbResultObjectFinalResultObj.getData().getEwayBill();

                    // Each field below follows the same rule: its value is shown when non-null,
                    // otherwise "N.A". Only extendedTimes has no fallback.
                    if(data.getEwayBillNo()!=null)
                    ewbNumber.setText((data.getEwayBillNo()));
                    else
                        ewbNumber.setText("N.A");

                    if(data.getFromPlace()!=null)
                    startLocation.setText((data.getFromPlace()));
                    else
                        startLocation.setText("N.A");

                    if(data.getToPlace()!=null)
                    endLocation.setText((data.getToPlace()));
                    else
                        endLocation.setText("N.A");

                    // The input pattern is date, a literal T, then 24-hour time. The output is
                    // day, short month name and year, two spaces, then 12-hour time with AM/PM, so
                    // a time part of 14:05:00 is shown as 02:05 PM.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
                    SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy'  'hh:mm a");
                    // Both eway bill timestamps are read and shown as IST, so the shown time does
                    // not move with the device zone. A timestamp in another form is shown as sent.
                    fmtOut.setTimeZone(TimeZone.getTimeZone("IST"));
                    Date date1 = null;


                    if(data.getEwayBillDate()!=null) {
                        try {
                            date1 = dateFormat.parse(data.getEwayBillDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // date1 is still null when parsing failed, so the raw string is shown
                        // instead of a formatted one.
                        String date = date1 == null ? data.getEwayBillDate() : fmtOut.format(date1);
                        EwbDetailsActivity.this.date.setText(date);
                    }else {
                        EwbDetailsActivity.this.date.setText("N.A");
                    }

                    if(data.getSupplyType()!=null)
                    {
                        // Only the code "O" maps to Outward; every other non-null code, including
                        // unexpected ones, is shown as Inward.
                        if(data.getSupplyType().equals("O")){
                            subSupplyType.setText("Supply Type : Outward");
                        }else
                            subSupplyType.setText("Supply Type : Inward");

                    }
                    else
                        subSupplyType.setText("Supply Type: N.A ");


                    if(data.getDocNo()!=null){
                        docsNo.setText("Doc No : "+data.getDocNo());
                    }
                    else {
                        docsNo.setText("Doc No : N.A");
                    }

                    if(data.getDocDate()!=null){
                        docDate.setText("Doc Date : "+data.getDocDate());
                    }
                    else {
                        docDate.setText("Doc Date : N.A");
                    }


                    if(data.getFromGstin()!=null){
                        // Shows the trade name followed by the GSTIN in parentheses; only the
                        // GSTIN is checked for null.
                        fromGstin.setText(data.getFromTrdName() +"(GSTIN: "+data.getFromGstin() +")");
                    }
                    else
                        fromGstin.setText("N.A");



                    // Builds "addr1, addr2, place, pin" and then replaces it if an address line is
                    // empty. Each check overwrites the text, so the later match wins. Example:
                    // addr1 "A", addr2 "" and place "P" first give "A, , P, pin", and the second
                    // check turns it into "A, P, pin". Both address lines must be non-null here,
                    // because length() is called on them.
                    if(data.getFromPincode()!=null) {
                        fromAddress1.setText(data.getFromAddr1() + ", " + data.getFromAddr2()+ ", " + data.getFromPlace()+ ", " +  data.getFromPincode().getPinCode());
                        if(data.getFromAddr1().length() == 0){
                            fromAddress1.setText(data.getFromAddr2()+ ", " + data.getFromPlace()+ ", " +  data.getFromPincode().getPinCode());
                        }
                        if(data.getFromAddr2().length() == 0){
                            fromAddress1.setText(data.getFromAddr1() + ", " + data.getFromPlace()+ ", " +  data.getFromPincode().getPinCode());
                        }
                    }
                    else
                        fromAddress1.setText("N.A");



                    if(data.getToGstin()!=null){
                        toGstin.setText(data.getToTrdname() +"(GSTIN: "+data.getToGstin() +")");
                    }
                    else
                        toGstin.setText("N.A");



                    // Uses the same scheme as the from address, with three checks in turn: empty
                    // place, empty addr1 and empty addr2. A later match overwrites an earlier one.
                    // Example: addr1 "A" with place and addr2 both empty ends as "A, , pin",
                    // because the last check still inserts the empty place.
                    if(data.getToPincode()!=null) {
                        toAddress1.setText(data.getToAddr1() + ", " + data.getToAddr2()+ ", " + data.getToPlace()+ ", " +  data.getToPincode().getPinCode());
                        if(data.getToPlace().length() == 0){
                            toAddress1.setText(data.getToAddr1() + ", " + data.getToAddr2()+ ", "+  data.getToPincode().getPinCode());
                        }
                        if(data.getToAddr1().length() == 0){
                            toAddress1.setText(data.getToAddr2()+ ", " + data.getToPlace()+ ", "+  data.getToPincode().getPinCode());
                        }
                        if(data.getToAddr2().length() == 0){
                            toAddress1.setText(data.getToAddr1() + ", " + data.getToPlace()+ ", "+  data.getToPincode().getPinCode());
                        }
                    }
                    else
                        toAddress1.setText("N.A");



                    // Amounts are appended in their default string form, with no currency or
                    // decimal formatting.
                    if(data.getTotalValue()!=null){
                        totalValue.setText("Total: "+data.getTotalValue());
                    }
                    else {
                        totalValue.setText("Total: N.A");
                    }



                    if(data.getCgstValue()!=null){
                        cgstValue.setText("CGST: "+data.getCgstValue());
                    }
                    else {
                        cgstValue.setText("CGST: N.A");
                    }



                    if(data.getSgstValue()!=null){
                        sgstValue.setText("SGST: "+data.getSgstValue());
                    }
                    else {
                        sgstValue.setText("SGST: N.A");
                    }




                    if(data.getIgstValue()!=null){
                        igstValue.setText("IGST: "+data.getIgstValue());
                    }
                    else {
                        igstValue.setText("IGST: N.A");
                    }


                    if(data.getCessValue()!=null){
                        cessValue.setText("CESS: "+data.getCessValue());
                    }
                    else {
                        cessValue.setText("CESS: N.A");
                    }


                    if(data.getTransporterId()!=null){
                        transin.setText("Transin: "+data.getTransporterId().toString());
                    }
                    else {
                        transin.setText("Transin: N.A");
                    }


                    // Unlike most fields, an empty transporter name also counts as missing.
                    if(data.getTransporterName()!=null && data.getTransporterName().length() != 0){
                        transporterName.setText("Name: "+data.getTransporterName());
                    }
                    else {
                        transporterName.setText("Name: N.A");
                    }



                    if(data.getTransportationMode()!=null) {
                        // Shows the mode object's description rather than the object itself.
                        transporterMode.setText("Mode: " + data.getTransportationMode().getDescription());
                    }else {
                        transporterMode.setText("Mode: N.A");
                    }



                    if(data.getTransDistance()!=null){
                        totalDistance.setText("Total Distance: "+data.getTransDistance());
                    }
                    else {
                        totalDistance.setText("Total Distance: N.A");
                    }


                    if(data.getTransDocNo()!=null){
                        transDocNo.setText("Trans Doc No: "+data.getTransDocNo());
                    }
                    else {
                        transDocNo.setText("Trans Doc No: N.A");
                    }


                    if(data.getTransDocDate()!=null){
                        transDocDate.setText("Trans Doc Date:"+data.getTransDocDate());
                    }
                    else {
                        transDocDate.setText("Trans Doc Date: N.A");
                    }



                    if(data.getVehicleLatestNumber()!=null){
                        // The latest vehicle number is passed through
                        // CommonCodes.changeTruckNumberFormat before it is displayed.
                        vehicleNoTxt.setText("Vehicle No: "+ CommonCodes.changeTruckNumberFormat(data.getVehicleLatestNumber()));
                    }
                    else {
                        vehicleNoTxt.setText("Vehicle No: N.A");
                    }


                    if(data.getValidUpto()!=null) {
                        try {
                            // date1 may still hold the eway bill date parsed above, so the catch
                            // resets it to null. Without that reset, a failed parse here would
                            // show the earlier date as the validity.
                            date1 = dateFormat.parse(data.getValidUpto());
                        } catch (ParseException e) {
                            date1 = null;
                            e.printStackTrace();
                        }
                        String date = date1 == null ? data.getValidUpto() : fmtOut.format(date1);
                        validUpto.setText("Validity Upto: " + date);
                    }else {
                        validUpto.setText("Validity Upto: N.A");
                    }



                    // There is no else branch, so with a null count the view keeps its layout
                    // text. A count of 2 reads "Extended: 2 times".
                    if(data.getExtendedTimes()!=null){
                        extendedTimes.setText("Extended: "+data.getExtendedTimes() + " times");
                    }


                    // Only "ACT" counts as active and gets the normal background; any other
                    // non-null status is shown as Cancelled with the rejected background. A null
                    // status sets only the text and leaves the background unchanged.
                    if(data.getEwayBillStatus()!=null) {
                        if (data.getEwayBillStatus().equals("ACT")) {
                            rejectStatus.setText("Active");
                            rejectStatus.setBackgroundResource(R.drawable.button_curve);
                        } else {
                            rejectStatus.setText("Cancelled");
                            rejectStatus.setBackgroundResource(R.drawable.button_curve_rejected);
                        }
                    }else {
                        rejectStatus.setText("N.A");
                    }



                    // Shows how many entries the goods details list holds; three entries give "No.
                    // of goods invoice: 3".
                    if(data.getGoodsDetails()!=null){
                        goodsInvoices.setText("No. of goods invoice: "+ String.valueOf(data.getGoodsDetails().size()));
                    }
                    else {
                        goodsInvoices.setText("No. of goods invoice: N.A");
                    }




                }

            }
        }));
        }


}

/*
 * Lists every LR of the current trip and takes the trip through dispatch. loadAllLr fills the
 * RecyclerView at start-up and on pull-to-refresh. The dispatch button runs a server readiness
 * check behind a loader. The confirm button of the resulting dialog calls dispatchStartDialog and
 * sendData, which post the address and coordinates and open HomeActivity on success. Separate
 * dialogs check a truck number, a driver licence and a PAN against the server, and each path ends
 * in a location permission request whose grant dispatches the trip. The location grant at creation
 * fills location, addresses, latitude and longitude, which sendData later reads, while
 * loaderDialog and rotateLoading are shared by both loader methods and the request callbacks.
 */
package lrImages.view;

import lrImages.model.AllLrInteractorImpl;
import lrImages.pojo.AllLrResultObject;
import lrImages.pojo.CheckAfterLrImagePojo;
import lrImages.pojo.Data;
import lrImages.pojo.LrImagesDatum;
import lrImages.viewModel.AllLrViewModel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auth.pojo.FinalResultObj;

import dispatch.model.DispatchInteractorImpl;
import dispatch.viewModel.DispatchViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.victor.loading.rotate.RotateLoading;

import custom.CustomLayoutManager;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import im.delight.android.location.SimpleLocation;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;
import validation.model.PanValidationInteractorIMPL;
import validation.model.TruckDriverValidInteractorIMPL;
import validation.panValidationPOJO.PanValidationResultObject;
import validation.viewModel.PanValidationViewModel;
import validation.viewModel.TruckDriverValidateViewModel;

public class AllLrActivity extends AppCompatActivity {

    /**
     * Holds the last list response that had a result of 1. It starts as an empty object, and
     * loadAllLr replaces it only on success.
     */
    AllLrResultObject Listdata = new AllLrResultObject();

    /**
     * Gates the driver confirm button: only while it is true does a tap move on to the location
     * permission and so to dispatch.
     */
    private Boolean validatedPan = false;
    ImageButton pan_bck_btn;

    PermissionListener permissionListenerforLocation,permissionlistener;
    private PermissionListener dispatchPermissionListener;
    /**
     * Request codes for requestPermissions: INITIAL_REQUEST is 1337 and LOCATION_REQUEST is one
     * more, 1338, so each of the two requests carries its own code.
     */
    private static final int INITIAL_REQUEST = 1337;
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 1;
    /**
     * Both arrays name the same two location permissions; only the request code differs between
     * the two requestPermissions calls.
     */
    private static final String[] INITIAL_PERMS={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] LOCATION_PERMS={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Holds the last non-null message seen by checkDetailsFilled. Because it is a field and is
     * never cleared, a result of 0 without a message is judged by an earlier check's message, or
     * by the initial value on the first check.
     */
    String error = "";
    String validateError = "";
    String regextruckNumber = "/^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\s([0-9]{2})\\s([a-zA-Z]{2})\\s([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\s([0-9]{2})\\s([a-zA-Z]{1})\\s([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{2})([a-zA-Z]{2})([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{2})([a-zA-Z]{1})([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\-([0-9]{2})\\-([a-zA-Z]{2})\\-([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\-([0-9]{2})\\-([a-zA-Z]{1})\\-([0-9]{4})$";
    /**
     * Built on each location grant with the default locale, and used there to turn the coordinates
     * into a single address.
     */
    Geocoder geocoder;
    /**
     * Holds at most one address from the geocoder. It stays null when geocoding fails or location
     * services are off, and sendData then sends a fixed fallback text instead.
     */
    List<Address> addresses;
    Button dispatchTripBtn;
    /**
     * The address line sent with the dispatch, set by sendData just before each request.
     */
    private String mainAddress;
    RecyclerView recyclerView;
    /**
     * Shared by checkStartDialog and dispatchStartDialog: each replaces it with a new dialog, and
     * the request callbacks close whichever one is current.
     */
    Dialog loaderDialog;
    /**
     * Stored as text when the location permission is granted, not at dispatch time. They change
     * only when that grant callback runs again, and sendData sends them as they are.
     */
    String latitude,longitude;
    /**
     * lr and data are both set to the same Data object on each successful load.
     */
    public Data lr;
    LrImagesDatum datum;
    /**
     * Null until the location permission callback finds the fine permission granted; onResume,
     * onPause and the dispatch confirm button test for that null.
     */
    private SimpleLocation location;
    PreferenceHelper helper;
    private ImageButton back_btn_lr;
    Toolbar toolbar;
    TextView branch_name;
    /**
     * isEwbPresent, validateTruck and validateDriver start false and route the back buttons and
     * the truck step. validated and validturck have no initial value, so they hold null.
     */
    private Boolean isEwbPresent = false,validateTruck = false,validateDriver = false,validated,validturck;
    /**
     * Null until the first load with a result of 1; each such load builds a new adapter.
     */
    LrRecyclerAdapter lrRecyclerAdapter;
    RotateLoading rotateLoading;
    /**
     * These five dialogs are built once in onCreate and afterwards only shown and dismissed, so
     * their fields keep what the user typed between openings.
     */
    private Dialog panValidationDialogue, driverValidationDialogue, truckValidationDialog,driverConfirmDialogue,truckConfirmDialogue;
    EditText truck_number;
    private EditText pan_number,driver_lice_edit;
    private AppCompatButton btn;
    /**
     * Any message stops the spinner and closes the loader. This is only valid after checkStartDialog
     * or dispatchStartDialog has set loaderDialog and rotateLoading.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            rotateLoading.stop();
            loaderDialog.dismiss();

        }
    };
    /**
     * AllLrViewModel serves the LR list and the pre-dispatch check; the fields below serve
     * dispatch, the truck and driver checks, and the PAN check.
     */
    AllLrViewModel allLrViewModel;
    private DispatchViewModel dispatchViewModel;
    /**
     * Collects every request subscription so that onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    TruckDriverValidateViewModel truckDriverValidateViewModel;
    PanValidationViewModel panValidationViewModel;
    SwipeRefreshLayout all_lr__list_swipe_refresh;
    ImageButton back_btn,back_btn1,back_btn2,back_btn3;
    private TextView back_btn11;
    public Data data;
    private TextView vehicle_class,reg_date,reg_number,fitness_date,owner_name,chassis_number,engine_number,
            maker_manufacture,maker_model_class,financer_name,rc_expiry,owner_no,mv_tax_upto_date,insurer_name,insured_upto;
    private String registration_date,registration_number,registrationnumber,chassisNumber,engine_num,makerManufacture,
            makerModelClass,expiryDate,ownerName,validityOfTV,validityOfNTV,pincode,validDateFrom,
            validDateTo,nonTransVehicleClass,nonTransTo,nonTrnsFrom,vehicleName,driverVehicleClass,insure_upto,hazaedousValidTill;
    private LinearLayout validate_truck_number,confirm_driver_details,validate_driver_details;
    private TextView confirm_truck_validation;
    private TextView edit_truck_number,edit_pan_number_btn;
    private TextView txtCompanyName, txtPanStatus;
    private LinearLayout pan_valid_btn;
    private TextView edt_lic_button,edt_dob_button;
    private TextView driver_name,last_transaction_at,driver_status,father_name,date_of_birth,card_serial_no,enroll_date,
            office_name,aadhar_no,reciept_details,permanent_address,temporary_address,
            identification_mark,driver_qualification,blood_group,driver_gender,care_of,driver_pincode,last_activity,
            expiry_date,non_transport_from,non_transport_to,transport_from,transport_to,driver_vehicle_class,driver_veh_name,
            non_transport_class_of_vehicles,transport_class_of_vehicles,validity_of_NTV,validity_of_TV,valid_date_from,
            valid_date_to,hazardous_valid_till,hill_valid_till,driver_license_no;
    private TextView license_expiry_edit;
    private String Driver_License_No,careOf,hillValidTill;
    /**
     * Today's date, read in onCreate as the starting date of the licence date picker.
     */
    private int mYear, mMonth, mDay;
    private String lastActivity;
    /**
     * Cleared when the instruction dialog starts a dispatch, and set back to true when the
     * dispatch response or error arrives.
     */
    boolean processClick = true;
    Calendar now = Calendar.getInstance();
    CheckAfterLrImagePojo data1;
    Boolean withoutewb;
    /**
     * lrImagesData is set to an empty list in onCreate; lrImagesList is the list handed to the
     * adapter and is replaced by loadAllLr.
     */
    List<LrImagesDatum> lrImagesData;
    private List<LrImagesDatum> lrImagesList;
    private static boolean isValidTruckNo(String truckNo) {

        final String Rx_String="/^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|" +
                "(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})" +
                "\\s([0-9]{2})\\s([a-zA-Z]{2})\\s([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|" +
                "(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|" +
                "(DD)|(DL)|(LD)|(PY){1})\\s([0-9]{2})\\s([a-zA-Z]{1})\\s([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|" +
                "(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|" +
                "(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{2})([a-zA-Z]{2})([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|" +
                "(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|" +
                "(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{2})([a-zA-Z]{1})([0-9]{4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|" +
                "(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|" +
                "(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\-([0-9]{2})\\-([a-zA-Z]{2})\\-([0-9]{4})$|^((AP)|(AR)|(AS)|" +
                "(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|" +
                "(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})\\-([0-9]{2})\\-([a-zA-Z]{1})\\-([0-9]{4})$";

        Pattern pattern = Pattern.compile(Rx_String);
        Matcher matcher = pattern.matcher(truckNo);
        return matcher.matches();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lr_list);
        // Paper storage must be given a context before any read or write, so it is set up first.
        io.paperdb.Paper.init(this);
        // The helper supplies the access token, trip, office and freight type that every request
        // below reads.
        helper = PreferenceHelper.get(this);
        dispatchTripBtn = findViewById(R.id.dispatch_trip_btn);
        back_btn_lr = findViewById(R.id.back_btn);
        branch_name = findViewById(R.id.branch_name);
        // Each view model gets its interactor and the Android main-thread scheduler. The observers
        // in this class touch views and dialogs, which Android allows only on the main thread.
        allLrViewModel = new AllLrViewModel(new AllLrInteractorImpl(), AndroidSchedulers.mainThread());
        truckDriverValidateViewModel = new TruckDriverValidateViewModel(new TruckDriverValidInteractorIMPL(),AndroidSchedulers.mainThread());
        panValidationViewModel = new PanValidationViewModel(new PanValidationInteractorIMPL(),AndroidSchedulers.mainThread());
        dispatchViewModel = new DispatchViewModel(new DispatchInteractorImpl(), AndroidSchedulers.mainThread());

        branch_name.setText(helper.getTransportOfficeName());
        // On grant, this listener builds the geocoder and the location object, looks up one
        // address and records the coordinates that sendData later sends.
        permissionListenerforLocation = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                geocoder = new Geocoder(AllLrActivity.this, Locale.getDefault());
                // The grant reported by TedPermission is checked again against the system before
                // the location object is made.
                if (!canAccessLocation())
                {
                    requestPermissions(INITIAL_PERMS, INITIAL_REQUEST);
                }
                // The location object is made only when the fine permission is held; otherwise the
                // permissions are requested again under LOCATION_REQUEST.
                if (canAccessLocation())
                {
                    location = new SimpleLocation(AllLrActivity.this);
                    location.setListener(new SimpleLocation.Listener()
                    {
                        // Position changes need no handling here; the coordinates are read once,
                        // just below.
                        @Override
                        public void onPositionChanged()
                        {

                        }
                    });
                }
                else
                {
                    requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
                }
                // With location services off, the settings screen opens and no address lookup
                // runs, so addresses keeps its earlier value.
                if (!location.hasLocationEnabled())
                {
                    SimpleLocation.openSettings(AllLrActivity.this);
                    Toast.makeText(AllLrActivity.this,R.string.enableLocation, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Updates start before the lookup, and the geocoder gets whatever latitude and
                    // longitude the location object holds at this moment.
                    location.beginUpdates();
                    try
                    {
                        // Asks for at most one address. An IOException, for example with no
                        // network, is only logged: addresses stays unchanged, but the coordinates
                        // below are still recorded.
                        addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Saved as strings for sendData.
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(AllLrActivity.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };

        // The permission is asked at once so that the location and address are ready before the
        // user reaches dispatch.
        checkLocationPermission();
        lrImagesData = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_all_lr_list);
        // Row changes do not resize the list itself, so RecyclerView can skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLayoutManager());

        // PAN dialog. requestFeature must come before setContentView, as Android requires for
        // window features; the same order holds for the dialogs below.
        panValidationDialogue = new Dialog(this);
        panValidationDialogue.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        panValidationDialogue.setContentView(R.layout.broker_pan_validation);
        edit_pan_number_btn = panValidationDialogue.findViewById(R.id.edit_pan_number_btn);
        pan_valid_btn = panValidationDialogue.findViewById(R.id.pan_valid_btn);
        pan_number = panValidationDialogue.findViewById(R.id.pan_number);
        txtCompanyName = panValidationDialogue.findViewById(R.id.txtCompanyName);
        txtPanStatus = panValidationDialogue.findViewById(R.id.txtPanStatus);
        pan_bck_btn = panValidationDialogue.findViewById(R.id.pan_bck_btn);
        // AllCaps upper-cases letters as they are typed or pasted, so the PAN reaches the server
        // in capitals.
        pan_number.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // Truck entry dialog: truck_edit moves on to the confirm dialog, and edit_truck_number
        // unlocks the field.
        truckValidationDialog = new Dialog(this);
        truckValidationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        truckValidationDialog.setContentView(R.layout.edit_truck_validation);
        validate_truck_number = truckValidationDialog.findViewById(R.id.truck_edit);
        truck_number = truckValidationDialog.findViewById(R.id.truck_number);
        edit_truck_number = truckValidationDialog.findViewById(R.id.edit_truck_number);
        back_btn = truckValidationDialog.findViewById(R.id.back_btn);
        truck_number.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        // Truck confirm dialog: its confirm_truck_details button sends the number for checking,
        // and the other views are its vehicle detail fields.
        truckConfirmDialogue = new Dialog(this);
        truckConfirmDialogue.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        truckConfirmDialogue.setContentView(R.layout.truck_validation_dialogue);
        confirm_truck_validation = truckConfirmDialogue.findViewById(R.id.confirm_truck_details);
        reg_date = truckConfirmDialogue.findViewById(R.id.reg_date);
        reg_number = truckConfirmDialogue.findViewById(R.id.reg_number);
        fitness_date = truckConfirmDialogue.findViewById(R.id.fitness_date);
        owner_name = truckConfirmDialogue.findViewById(R.id.owner_name);
        vehicle_class = truckConfirmDialogue.findViewById(R.id.vehicle_class);
        chassis_number = truckConfirmDialogue.findViewById(R.id.chassis_number);
        engine_number = truckConfirmDialogue.findViewById(R.id.engine_number);
        maker_manufacture = truckConfirmDialogue.findViewById(R.id.maker_manufacture);
        maker_model_class = truckConfirmDialogue.findViewById(R.id.maker_model_class);
        financer_name = truckConfirmDialogue.findViewById(R.id.financer_name);
        rc_expiry = truckConfirmDialogue.findViewById(R.id.rc_expiry);
        owner_no = truckConfirmDialogue.findViewById(R.id.owner_number);
        mv_tax_upto_date = truckConfirmDialogue.findViewById(R.id.mv_tax_upto_date);
        back_btn11 = truckConfirmDialogue.findViewById(R.id.back_button1);
        // Driver entry dialog: validate_details sends a licence number together with a date chosen
        // in the picker.
        driverValidationDialogue = new Dialog(this);
        driverValidationDialogue.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        driverValidationDialogue.setContentView(R.layout.edit_driver_validation);
        validate_driver_details = driverValidationDialogue.findViewById(R.id.validate_details);
        driver_lice_edit = driverValidationDialogue.findViewById(R.id.driver_lice_edit);
        license_expiry_edit = driverValidationDialogue.findViewById(R.id.license_expiry_edit);
        edt_lic_button = driverValidationDialogue.findViewById(R.id.edt_lic_button);
        edt_dob_button = driverValidationDialogue.findViewById(R.id.edt_dob_button);
        back_btn2 = driverValidationDialogue.findViewById(R.id.back_btn);
        // Driver confirm dialog, shown after a driver check with a result of 1; its fields are the
        // licence details.
        driverConfirmDialogue = new Dialog(this);
        driverConfirmDialogue.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        driverConfirmDialogue.setContentView(R.layout.driver_validation_dialogue);
        // Licence numbers are upper-cased as typed, like the truck and PAN fields.
        driver_lice_edit.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        back_btn3 = driverConfirmDialogue.findViewById(R.id.back_btn);

        confirm_driver_details = driverConfirmDialogue.findViewById(R.id.confirm_driver_details);
        driver_name = driverConfirmDialogue.findViewById(R.id.driver_name);
        last_transaction_at= driverConfirmDialogue.findViewById(R.id.last_transaction_at);
        driver_status = driverConfirmDialogue.findViewById(R.id.driver_status);
        father_name = driverConfirmDialogue.findViewById(R.id.father_name);
        date_of_birth = driverConfirmDialogue.findViewById(R.id.date_of_birth);
        card_serial_no = driverConfirmDialogue.findViewById(R.id.card_serial_no);
        enroll_date = driverConfirmDialogue.findViewById(R.id.enroll_date);
        office_name = driverConfirmDialogue.findViewById(R.id.office_name);
        aadhar_no = driverConfirmDialogue.findViewById(R.id.aadhar_no);
        reciept_details = driverConfirmDialogue.findViewById(R.id.reciept_details);
        permanent_address = driverConfirmDialogue.findViewById(R.id.permanent_address);
        temporary_address = driverConfirmDialogue.findViewById(R.id.temporary_address);
        identification_mark = driverConfirmDialogue.findViewById(R.id.identification_mark);
        driver_qualification = driverConfirmDialogue.findViewById(R.id.qualification);
        blood_group = driverConfirmDialogue.findViewById(R.id.blood_group);
        driver_gender = driverConfirmDialogue.findViewById(R.id.gender);
        care_of = driverConfirmDialogue.findViewById(R.id.care_of);
        driver_pincode = driverConfirmDialogue.findViewById(R.id.pincode);
        last_activity = driverConfirmDialogue.findViewById(R.id.last_activity);
        expiry_date = driverConfirmDialogue.findViewById(R.id.expiry_date);
        non_transport_from = driverConfirmDialogue.findViewById(R.id.non_transport_from);
        non_transport_to = driverConfirmDialogue.findViewById(R.id.non_transport_to);
        transport_from = driverConfirmDialogue.findViewById(R.id.transport_from);
        transport_to = driverConfirmDialogue.findViewById(R.id.transport_to);
        driver_vehicle_class = driverConfirmDialogue.findViewById(R.id.vehicle_class);
        driver_veh_name = driverConfirmDialogue.findViewById(R.id.driver_veh_name);
        non_transport_class_of_vehicles = driverConfirmDialogue.findViewById(R.id.non_transport_class_of_vehicles);
        transport_class_of_vehicles = driverConfirmDialogue.findViewById(R.id.transport_class_of_vehicles);
        validity_of_NTV = driverConfirmDialogue.findViewById(R.id.validity_of_NTV);
        validity_of_TV = driverConfirmDialogue.findViewById(R.id.validity_of_TV);
        valid_date_from = driverConfirmDialogue.findViewById(R.id.valid_date_from);
        valid_date_to = driverConfirmDialogue.findViewById(R.id.valid_date_to);
        hazardous_valid_till = driverConfirmDialogue.findViewById(R.id.hazardous_valid_till);
        hill_valid_till = driverConfirmDialogue.findViewById(R.id.hill_valid_till);
        driver_license_no = driverConfirmDialogue.findViewById(R.id.driver_license_no);
        all_lr__list_swipe_refresh = findViewById(R.id.all_lr__list_swipe_refresh);

        // First load of the LR list; the same call runs on every pull-to-refresh.
        loadAllLr();
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from 0, hence the + 1. Picking the 5th of the third month
                // gives year-3-5, with no zero padding, and this text is what validateDriver
                // receives as dob.
                license_expiry_edit.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDay);
        // This button, not the text field, opens the picker.
        edt_dob_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog1.show();
            }
        });

        // The key listener is parked in the tag so the field stays read-only until its edit button is tapped
        pan_number.setTag(pan_number.getKeyListener());
        // With no key listener the field accepts no typing; the edit button puts the saved
        // listener back.
        pan_number.setKeyListener(null);
        edit_pan_number_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field becomes focusable and enabled again, and the soft keyboard is shown so
                // the user can type right away.
                pan_number.setFocusable(true);
                pan_number.setClickable(true);
                pan_number.setFocusableInTouchMode(true);
                pan_number.setKeyListener((KeyListener) truck_number.getTag());
                pan_number.setEnabled(true);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(pan_number, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Same lock as the PAN field: the key listener waits in the tag until edit_truck_number
        // restores it.
        truck_number.setTag(truck_number.getKeyListener());
        truck_number.setKeyListener(null);
        edit_truck_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                truck_number.setFocusable(true);
                truck_number.setClickable(true);
                truck_number.setFocusableInTouchMode(true);
                truck_number.setKeyListener((KeyListener) truck_number.getTag());
                truck_number.setEnabled(true);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(truck_number, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        pan_valid_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toString() never returns null, so an empty field reaches panValidate as an empty
                // string, and the server decides on it.
                String pan = pan_number.getText().toString();
                if (pan != null) {
                    panValidate(pan);
                } else {
                    Toast.makeText(AllLrActivity.this, "Please Enter All Fields.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // No server call happens at this step; the number is checked only from the confirm dialog.
        validate_truck_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                truckValidationDialog.dismiss();
                truckConfirmDialogue.show();
            }
        });

        confirm_truck_validation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the PAN, an empty field is sent as an empty string.
                String truckNumber = truck_number.getText().toString();
                if (truckNumber != null)
                {
                    validateTruckNumber(truckNumber);
                }
                else
                {
                    Toast.makeText(AllLrActivity.this, "Please Enter All Fields.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        validate_driver_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The licence number and the picked date are read as they are. Both are non-null
                // strings, so validateDriver runs on every tap.
                String licenseNo = driver_lice_edit.getText().toString();
                String dob = license_expiry_edit.getText().toString();
                if (licenseNo != null && dob != null) {
                    validateDriver(licenseNo, dob);
                }
            }
        });

        confirm_driver_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validatedPan starts false, so it unboxes safely.
                if (validatedPan)
                {
                    driverConfirmDialogue.dismiss();
                    TedPermission.with(AllLrActivity.this)
                            .setPermissionListener(dispatchPermissionListener)
                            .setRationaleMessage("Location permision required")
                            .setDeniedMessage("Location permission is compulsory while dispatching the trip" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                            .setGotoSettingButtonText("setting")
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .check();
                }
            }
        });

        // Leaving truck entry closes it without any check.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                truckValidationDialog.dismiss();
            }
        });

        // Back from driver entry returns to the truck confirm dialog whenever validateTruck is
        // true, whatever isEwbPresent holds. When it is false, the dialog simply closes. Both
        // Boolean flags start false.
        back_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEwbPresent && validateTruck)
                {
                    driverValidationDialogue.dismiss();
                    truckConfirmDialogue.show();
                }
                else
                {
                    if (!isEwbPresent && validateTruck)
                    {
                        driverValidationDialogue.dismiss();
                        truckConfirmDialogue.show();
                    }
                    else
                    {
                        if(!validateTruck)
                        {
                            driverValidationDialogue.dismiss();
                        }

                    }
                }
            }
        });

        back_btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From truck confirm, back only closes the dialog when isEwbPresent is true. When
                // it is false, back returns to truck entry so the number can be changed.
                if (isEwbPresent)
                {
                    truckConfirmDialogue.dismiss();
                }
                else
                {
                    if (!isEwbPresent)
                    {
                        truckConfirmDialogue.dismiss();
                        truckValidationDialog.show();
                    }
                }
            }
        });
        back_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from driver confirm returns to driver entry, which still holds what was
                // typed there.
                driverValidationDialogue.show();
                driverConfirmDialogue.dismiss();
            }
        });

        pan_bck_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the PAN dialog opens driver confirm when validateDriver is true, and
                // truck confirm otherwise.
                if (validateDriver)
                {
                    driverConfirmDialogue.show();
                }
                else
                {
                    if(!validateDriver)
                    {
                        truckConfirmDialogue.show();
                    }
                }
            }
        });
        // The licence field is locked the same way, with its key listener parked in the tag.
        driver_lice_edit.setTag(driver_lice_edit.getKeyListener());
        driver_lice_edit.setKeyListener(null);
        edt_lic_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores clickability, focus and the saved key listener, then shows the keyboard
                // on this field.
                driver_lice_edit.setClickable(true);
                driver_lice_edit.setClickable(true);
                driver_lice_edit.setFocusable(true);
                driver_lice_edit.setFocusableInTouchMode(true);
                driver_lice_edit.setKeyListener((KeyListener) driver_lice_edit.getTag());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(driver_lice_edit, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Pull-to-refresh reloads the list; the onCompleted or onError of loadAllLr stops the
        // spinner.
        all_lr__list_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAllLr();
            }
        });

        back_btn_lr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Dispatch begins with the readiness check, not with the dispatch request itself.
        dispatchTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStartDialog();
            }
        });

        // The location permission asked as the last step of the truck, driver and PAN checks: on
        // grant, the trip is dispatched.
        dispatchPermissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Reached from the truck, driver and PAN paths; opens a fresh loader and sends the
                // dispatch.
                dispatchStartDialog();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(AllLrActivity.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };

        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(AllLrActivity.this,AllLrActivity.class);
                AllLrActivity.this.startActivity(intent);

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(AllLrActivity.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Opens a loader that back presses and outside taps cannot close, then runs the readiness
     * check; the check's onCompleted or onError closes it.
     */
    private void checkStartDialog()
    {
        View promptsView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(promptsView);
        // A transparent window background leaves only the spinner visible.
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = promptsView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // checkDetailsFilled is started on a new thread, where it only creates the subscription;
        // the callbacks that follow show dialogs and change views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkDetailsFilled();
            }
        }).start();
    }

    /**
     * Asks the server whether the trip is ready to dispatch. A result of 1 shows the instruction
     * dialog, and its confirm button starts the dispatch. A result of 0 shows the first server
     * error, but only for freight type "FTL". Any other result or freight type shows nothing.
     * onCompleted and onError close the loader opened in checkStartDialog.
     */
    private void checkDetailsFilled() {
        // Sends the token, trip and office. The subscription joins subscriptions so that onDestroy
        // can cancel it.
        subscriptions.add(allLrViewModel.lrImageCheck(helper.getAccessToken(),helper.getTripPk(),helper.getTransportOfficePK()).subscribe(new Observer<CheckAfterLrImagePojo>() {
            @Override
            public void onCompleted() {
                // checkStartDialog sets loaderDialog before this request, so the dialog is closed
                // here as well as in onError.
                if (loaderDialog != null) {
                    loaderDialog.dismiss();
                    rotateLoading.stop();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A generic toast; the Throwable's own message is not shown.
                Toast.makeText(AllLrActivity.this, "error", Toast.LENGTH_SHORT).show();
                if (loaderDialog != null) {
                    loaderDialog.dismiss();
                    rotateLoading.stop();
                }
            }

            @Override
            public void onNext(final CheckAfterLrImagePojo resultObject) {
                if (resultObject.getResult() == 1) {
                    View instructionsView = LayoutInflater.from(AllLrActivity.this).inflate(R.layout.dispatch_instructions_dialog, null);
                    // btn keeps the confirm button of the latest instruction dialog.
                    btn = instructionsView.findViewById(R.id.buttonConfirm);
                    AlertDialog.Builder alert = new AlertDialog.Builder(AllLrActivity.this);
                    alert.setView(instructionsView);
                    AlertDialog dialog = alert.create();
                    dialog.show();
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // location is null when the permission was refused at start. The trip
                            // is not dispatched without it: the permission is asked again, and a
                            // grant given meanwhile in settings makes the location at once.
                            if (location == null) {
                                checkLocationPermission();
                                if (location == null)
                                    return;
                            }
                            // Updates start again before dispatch, but the dispatch still sends
                            // the latitude and longitude saved at the permission grant.
                            location.beginUpdates();
                            dispatchStartDialog();
                            processClick = false;
                        }
                    });
                } else {
                    // Worked case: result 0, message "image error" and freight type FTL give an
                    // "Attach LR Image" dialog with the first error as its text. The same result
                    // with any other message puts the first error in the title instead.
                    if (resultObject.getResult() == 0)
                    {
                        // A null message leaves error as it was, so the earlier message decides
                        // which kind of dialog appears.
                        if (resultObject.getMessage() != null)
                        {
                            error = resultObject.getMessage();
                        }
                        if (helper.getFreightType().equals("FTL"))
                        {
                            if (error.equals("image error"))
                            {
                                new MaterialDialog.Builder(AllLrActivity.this)
                                        .title("Attach LR Image")
                                        .content(resultObject.getErrors().get(0).toString())
                                        .positiveText("OK")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                            {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                            else
                                {
                                new MaterialDialog.Builder(AllLrActivity.this)
                                        .title(resultObject.getErrors().get(0).toString())
                                        .positiveText("OK")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                            {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                            }
                    }
                }
            }
        }));
    }

    /**
     * Reloads every LR of the current trip for the current office. It is used both at start-up and
     * on pull-to-refresh. lrImagesList is reset before the request, and the adapter is rebuilt only when
     * the result is 1.
     */
    public void loadAllLr()
    {
        // The field is emptied before the request, but the adapter on screen keeps its own list
        // until a result of 1 replaces it.
        lrImagesList = new ArrayList<>();
        // Token, office and trip come from the preference helper, so the list follows whichever
        // trip is currently stored there.
        subscriptions.add(allLrViewModel.getAllLR(helper.getAccessToken(),helper.getTransportOfficePK(),helper.getTripPk()).subscribe(new Observer<AllLrResultObject>() {
            @Override
            public void onCompleted() {
                // Ends the pull-to-refresh spinner once the stream completes; onError does the
                // same on failure.
                all_lr__list_swipe_refresh.setRefreshing(false);
            }
            @Override
            public void onError(Throwable e) {
                all_lr__list_swipe_refresh.setRefreshing(false);
                Toast.makeText(AllLrActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(AllLrResultObject resultObject) {
                if (resultObject.getResult() == 1) {
                    // On success the whole response is kept, and data and lr both point at its
                    // Data.
                    Listdata = resultObject;

                    data = Listdata.getData();
                    lr = Listdata.getData();
                    lrImagesList = Listdata.getData().getLrImagesData();
                    // A new adapter is built on each successful load. getParent() returns the
                    // embedding activity when this one is a child, and null otherwise.
                    lrRecyclerAdapter = new LrRecyclerAdapter(AllLrActivity.this,lrImagesList,getParent());
                    recyclerView.setAdapter(lrRecyclerAdapter);
                    lrRecyclerAdapter.notifyDataSetChanged();
                } else {
                    // Any other result shows the first server error. This requires the errors list
                    // to hold at least one entry.
                    Toast.makeText(AllLrActivity.this, "" + resultObject.getErrors().get(0), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Sends the number with the fixed values "TLS" and "Truck" and no licence or date. Only a
     * result of 1 moves the flow on; any other result, or an error, leaves the confirm dialog
     * open.
     */
    private void validateTruckNumber(String truckNo)
    {
        subscriptions.add(truckDriverValidateViewModel.getTruckAndDriver(helper.getAccessToken(),
                helper.getTransportOfficePK(),
                "TLS",
                helper.getTripPk(),
                "Truck",
                truckNo,
                null,
                null )
                .subscribe(new Observer<TruckValidateResultObject>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(final TruckValidateResultObject validateResultObject) {
                        if (validateResultObject.getResult() == 1)
                        {
                            // validateDriver and validatedPan start false, so without a driver
                            // step the flow goes on to the location permission.
                            if (validateDriver && validatedPan)
                            {
                                truckConfirmDialogue.dismiss();
                                driverValidationDialogue.show();
                            }
                            else
                            {
                                // Both branches with validateDriver true go to driver entry,
                                // whatever validatedPan holds.
                                if (validateDriver && !validatedPan)
                                {
                                    truckConfirmDialogue.dismiss();
                                    driverValidationDialogue.show();

                                }
                                else
                                {
                                    if (!validateDriver)
                                    {
                                        // With no driver step, the confirm dialog closes and the
                                        // location permission is asked; its grant calls
                                        // dispatchStartDialog.
                                        truckConfirmDialogue.dismiss();

                                        TedPermission.with(AllLrActivity.this)
                                                .setPermissionListener(dispatchPermissionListener)
                                                .setRationaleMessage("Location permision required")
                                                .setDeniedMessage("Location permission is compulsory while dispatching the trip" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                                                .setGotoSettingButtonText("setting")
                                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                                .check();

                                    }
                                    else
                                        {
                                        Toast.makeText(AllLrActivity.this, ""+validateResultObject.getErrors(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Same call family as the truck check, but with "Driver", no truck number, and the licence and
     * date. A result of 1 opens driver confirm.
     */
    private void validateDriver(String licen, String dob) {
        subscriptions.add(truckDriverValidateViewModel.getValideDriver(helper.getAccessToken(),
                helper.getTransportOfficePK(),
                "TLS",
                helper.getTripPk(),
                "Driver",
                null,
                licen,
                dob)
                .subscribe(new Observer<DriverValidateResultObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final DriverValidateResultObject driverValidateResultObject) {
                        if (driverValidateResultObject.getResult() == 1) {

                            // The confirm dialog is shown before driver entry closes. Other
                            // results toast the first error, and a request error shows nothing.
                            driverConfirmDialogue.show();
                            driverValidationDialogue.dismiss();
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), ""+driverValidateResultObject.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Checks the PAN for the current office and trip. A result of 1 asks for the location
     * permission, whose grant dispatches; other results leave the PAN dialog as it is, and a
     * request error shows a toast.
     */
    public void panValidate(String panNo) {
        subscriptions.add(panValidationViewModel.getPanValidation(helper.getAccessToken(),
                helper.getTransportOfficePK(),
                panNo,
                "TLS",
                helper.getTripPk() )
                .subscribe(new Observer<PanValidationResultObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AllLrActivity.this, "Error", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(PanValidationResultObject panValidationResultObject) {
                        if (panValidationResultObject.getResult() == 1)
                        {
                            TedPermission.with(AllLrActivity.this)
                                    .setPermissionListener(dispatchPermissionListener)
                                    .setRationaleMessage("Location permision required")
                                    .setDeniedMessage("Location permission is compulsory while dispatching the trip" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                                    .setGotoSettingButtonText("setting")
                                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .check();

                        }
                    }
                }));
    }

    /**
     * Location updates run only while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // location exists only after a location grant, hence the null check.
        if (location != null)
            location.beginUpdates();
    }

    @Override
    protected void onPause() {
        // Updates stop before the activity pauses and start again in onResume.
        if (location != null)
            location.endUpdates();
        super.onPause();
    }

    /**
     * Requests still on their way are dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        // Unsubscribing the CompositeSubscription cancels each pending request, and in RxJava 1
        // anything added to it afterwards is unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed on to the current list adapter for handling.
        lrRecyclerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the location permission, which permissionListenerforLocation turns into the
     * location objects; asked at creation and again at a dispatch without them.
     */
    private void checkLocationPermission() {
        TedPermission.with(AllLrActivity.this)
                .setPermissionListener(permissionListenerforLocation)
                .setRationaleMessage("Location permission is required to Dispatch the trip")
                .setDeniedMessage("If you reject permission,you cannot Dispatch the trip" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("setting")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Same loader as checkStartDialog, but requestFeature runs here before setContentView, which
     * Android requires for window features. Dispatch starts immediately on the calling thread.
     */
    private void dispatchStartDialog() {
        View promptsView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(promptsView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = promptsView.findViewById(R.id.rotateloading);
        // Not cancelable: only the dispatch callbacks close this loader.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        sendData();
    }

    private void sendData()
    {
        // The null check comes first, so size() is never called on null. Worked case: no address
        // found, or a latitude of exactly 0.0, gives "cannot get address"; one address found gives
        // its first line.
        if (addresses == null || location.getLatitude() == 0.0 || addresses.size() <= 0)
        {
            mainAddress = "cannot get address";
        }
        else
        {
            // Updates restart here too, but the coordinates sent are still the saved latitude and
            // longitude strings.
            location.beginUpdates();

            mainAddress = addresses.get(0).getAddressLine(0);
        }
        // After the token and trip come five fixed "1" values, then the address, coordinates,
        // office and freight type.
        subscriptions.add(dispatchViewModel.getdispatch(helper.getAccessToken(),helper.getTripPk(),"1","1","1","1","1",mainAddress,latitude,longitude,helper.getTransportOfficePK(),helper.getFreightType())
                .subscribe(new Observer<FinalResultObj>() {
            @Override
            public void onCompleted() {
                // The loader is closed in onCompleted, in onError and on a result of 1 alike;
                // dismissing a dialog that is already closed has no effect.
                if (loaderDialog != null)
                {
                    rotateLoading.stop();
                    loaderDialog.dismiss();

                }
            }
            @Override
            public void onError(Throwable e)
            {
                if (loaderDialog != null)
                {
                    rotateLoading.stop();
                    loaderDialog.dismiss();
                }
                // processClick goes back to true on every response and every error.
                processClick = true;
                Toast.makeText(AllLrActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(FinalResultObj resultObject)
            {
                if (resultObject.getResult() == 1)
                {
                    if (loaderDialog != null)
                    {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }
                    processClick = true;
                    // Success opens HomeActivity and finishes this screen, so back does not return
                    // to the dispatched trip's list.
                    Intent intent = new Intent(AllLrActivity.this, HomeActivity.class);
                    startActivity(intent);
                    AllLrActivity.this.finish();
                    // The application context is used because this activity is already finishing.
                    Toast.makeText(getApplicationContext(), resultObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    processClick = true;
                    // Any other result shows the first server error and leaves the loader to
                    // onCompleted.
                    Toast.makeText(getApplicationContext(), resultObject.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
    /**
     * Only the fine permission counts; holding coarse location alone reads as no access.
     */
    private boolean canAccessLocation() {
        return (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private boolean hasPermission(String perm) {
        // True only when the system reports PERMISSION_GRANTED for this exact permission.
        return (PackageManager.PERMISSION_GRANTED==ActivityCompat.checkSelfPermission(this, perm));
    }
}

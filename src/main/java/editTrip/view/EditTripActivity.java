/*
 * Runs a paged trip form whose pages keep their input as draft keys in the Paper book, checks each
 * page when Next is pressed and sends the draft to the server from page 2. Swiping is off, so
 * pages change only through the Next button and onBackPressed, and onPageSelected swaps the
 * toolbar text, button label and AwesomeValidation rules for the page shown. On page 2,
 * startDialog shows a loader and calls submit on a worker thread, which reads the draft, converts
 * the truck times and subscribes to submitTrip. A success stores the returned trip pk, clears the
 * draft and opens another screen.
 */
package editTrip.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import auth.model.ResultObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.rd.PageIndicatorView;
import com.victor.loading.rotate.RotateLoading;

import editTrip.model.EditTripInteractorImpl;
import editTrip.viewModel.EditTripViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripDetails.model.TripDetailsInteractorImpl;
import tripDetails.viewModel.TripDetailsViewModel;

import tripDetails.view.TripDetailsActivity;

import tripList.view.TripsListActivity;

public class EditTripActivity extends AppCompatActivity {
    /**
     * Converts dp to pixels with the screen density; at density 3, the 200 dp threshold used in
     * setUpView becomes 600 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    /**
     * Swiping is switched off in setUpView, so currentItem changes only in the Next handler and
     * onBackPressed.
     */
    private CustomViewPager _mViewPager;
    private TripViewPagerAdapter _adapter;
    Toolbar toolbar;
    private LinearLayout lrLinLayout;
    /**
     * The spinner and loaderDialog are created together in startDialog and hidden by the handler,
     * onError or onDestroy; both stay null until the first submit.
     */
    RotateLoading rotateLoading;
    Dialog loaderDialog;
    TextView branch_name;
    /**
     * Consolidated e-way bill number from the launching intent; when set, page 2 may ask before
     * proceeding detaches it.
     */
    private String str_cons_ewb_no;
    /**
     * Truck number from the launching intent, compared with the draft truck number on page 2 to
     * decide whether that warning appears.
     */
    private String truck_no_compare;
    PageIndicatorView pageIndicatorView;
    TextView toolbarTitle;
    ImageButton backBtn;
    Button nextBtn;
    TripDetailsViewModel tripDetailsViewModel;
    PreferenceHelper helper;
    /**
     * Current rule set; onPageSelected replaces it for pages 1 and 2, while onCreate's layout
     * listener, onResume and onTouchEvent add the truck rule to whichever instance is current.
     */
    AwesomeValidation mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
    /**
     * Five alternatives; for example MH12AB1234 matches the first as prefix MH, digits 12, letters
     * AB, digits 1234. isValidTruckNo compiles the same pattern.
     */
    String regextruckNumber = "^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{1,2})([a-zA-Z]{0,2})([0-9]{1,4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{3})([a-zA-Z]{1})([0-9]{1,4})$|^([a-zA-Z]{3})([0-9]{4})$|^((DF){1})([0-9]{1,6})$|^((TR)|(BP)|(NP){1})([a-zA-Z0-9]{5,13})$";
    /**
     * Three capitals, one of C, P, H, F, A, T, B, L, J or G, one capital, four digits and a final
     * capital, so ABCPE1234F matches and any lower-case letter fails.
     */
    String regexPanNumber = "^([A-Z]{3})((C)|(P)|(H)|(F)|(A)|(T)|(B)|(L)|(J)|(G){1})([A-Z]{1})([0-9]{4})([A-Z]{1})$";

    EditTripViewModel editTripViewModel;
    /**
     * Trip pk sent with submitTrip; null when PreferenceHelper holds none.
     */
    private String trippk;
    /**
     * Created on the UI thread when the activity is built, so the worker thread in startDialog can
     * post a message here and the spinner is stopped and the loader dismissed on that UI thread;
     * any message does this.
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
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Starts as "[]", the text of an empty list; submit overwrites it and sends "[]" as null.
     */
    String mSelectedLrsList  = String.valueOf(new ArrayList<>());
    /**
     * Read from the draft in submit and passed to submitTrip unchanged.
     */
    private String door_pickup_status,door_delivery_status;
    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then prints it as yyyy-MM-dd
     * HH:mm:ss in the device's default zone; 10:00:00.000Z comes out as 15:30:00 on a device set
     * to UTC+5:30. Text in any other shape throws ParseException.
     */
    public static String convertToNewFormat(String dateStr) throws ParseException
    {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(utc);
        Date convertedDate = sdf.parse(dateStr);
        return sdfnewformat.format(convertedDate);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_trip_view_pager);
        helper = PreferenceHelper.get(this);
        // Paper must be initialised before setUpView, which reads and writes draft keys.
        Paper.init(this);
        branch_name = findViewById(R.id.branch_name);
        // Both view models are given the main-thread scheduler for delivering their results.
        tripDetailsViewModel = new TripDetailsViewModel(new TripDetailsInteractorImpl(), AndroidSchedulers.mainThread());
        editTripViewModel = new EditTripViewModel(new EditTripInteractorImpl(), AndroidSchedulers.mainThread());
        setupToolbar("");
        // setUpView must run before setTab, which registers its listener on the pager that
        // setUpView looks up.
        setUpView();
        setTab();
        // Both extras stay null when the intent carries none; page 2 then submits without the
        // e-way bill warning.
        if(getIntent().getExtras() != null){
            str_cons_ewb_no = getIntent().getExtras().getString("str_cons_ewb_no");
            truck_no_compare = getIntent().getExtras().getString("truck_no_compare");
        }
        // With no trip pk stored, leftover draft keys are cleared first; with a pk the existing
        // draft is kept.
        if(helper.getTripPk() == null){
            deleteDB();
        }

        branch_name.setText(helper.getTransportOfficeName());

        View content = getWindow().getDecorView().getRootView();
        // Adds the truck-number rule to mAwesomeValidation on every global layout pass of the
        // window.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                mAwesomeValidation.addValidation(EditTripActivity.this, R.id.truck, regextruckNumber, R.string.regexTruckNumber);
            }
        });

    }

    private void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        backBtn = toolbar.findViewById(R.id.back_btn);
        // The toolbar text starts as Trip Details whatever title is passed; onPageSelected changes
        // it per page.
        toolbarTitle.setText("Trip Details");
        setTitle("");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpView() {
        _mViewPager = findViewById(R.id.viewPager);
        _mViewPager.setPagingEnabled(false);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        nextBtn = findViewById(R.id.next_btn);
        _adapter = new TripViewPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        _mViewPager.setAdapter(_adapter);
        _mViewPager.setCurrentItem(0);

        lrLinLayout = findViewById(R.id.lrRelLayout);

        // For PTL, a blank delivery branch is removed so the page-0 check treats it as missing and
        // asks for one, while a filled one is kept. Other freight types store a blank value, which
        // page 0 never checks.
        if (helper.getFreightType().equals("PTL")) {
            if (Paper.book().read("briviTecPk") != null && !Paper.book().read("briviTecPk").equals("")) {
                Paper.book().read("briviTecPk");
            } else {
                Paper.book().delete("briviTecPk");
            }
        } else {
            Paper.book().write("briviTecPk", "");
        }


        lrLinLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Root height minus this layout's height; above 200 dp (600 px at density 3) the
                // Next button, branch name and page indicator are hidden, and they return once the
                // gap drops back.
                int heightDiff = lrLinLayout.getRootView().getHeight() - lrLinLayout.getHeight();
                if (heightDiff > dpToPx(EditTripActivity.this, 200)) {
                    nextBtn.setVisibility(View.GONE);
                    branch_name.setVisibility(View.GONE);
                    pageIndicatorView.setVisibility(View.GONE);
                } else {
                    nextBtn.setVisibility(View.VISIBLE);
                    branch_name.setVisibility(View.VISIBLE);
                    pageIndicatorView.setVisibility(View.VISIBLE);
                }
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 rules depend on freight type: PTL with door pickup or delivery needs a
                // from or to place, a challan number and a delivery branch; PTL without door
                // service needs the challan number and branch; other types need both places and a
                // challan number.
                if(_mViewPager.getCurrentItem() == 0) {
                    if (helper.getFreightType().equals("PTL")) {
                        // Both door status keys are compared without a null check, so they must
                        // already be stored; only the exact text "true" counts.
                        if (Paper.book().read("door_pickup_status").equals("true") || Paper.book().read("door_delivery_status").equals("true")) {

                            // For PTL one of the two places is enough, unlike the check for other
                            // freight types, which needs both.
                            if (Paper.book().read("from_city_pk_new") != null || Paper.book().read("to_city_pk_new") != null) {

                                if (Paper.book().read("challan_number") != null) {
                                    if (Paper.book().read("briviTecPk") != null) {
                                        _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                                    } else {
                                        Toast.makeText(EditTripActivity.this, "Please Fill the Delivery Branch.", Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    Toast.makeText(EditTripActivity.this, "Please Fill the Challan Number.", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                Toast.makeText(EditTripActivity.this, "Please Enter From Place and To Place Correctly.", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            if (Paper.book().read("challan_number") != null) {
                                if (Paper.book().read("briviTecPk") != null) {
                                    _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                                } else {
                                    Toast.makeText(EditTripActivity.this, "Please Fill the Delivery Branch.", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                Toast.makeText(EditTripActivity.this, "Please Fill the Challan Number.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Both places are required here, and no delivery branch is checked.
                        if (Paper.book().read("from_city_pk_new") != null && Paper.book().read("to_city_pk_new") != null) {

                            if (Paper.book().read("challan_number") != null) {
                                _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);

                            } else {
                                Toast.makeText(EditTripActivity.this, "Please Fill the Challan Number.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(EditTripActivity.this, "Please Enter From Place and To Place Correctly.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else  if(_mViewPager.getCurrentItem() == 1) {
                    // The cast selects String.valueOf(Object), so a stored number 1 also reads as
                    // "1" and a missing key reads as "null", which takes the broker branch.
                    if(String.valueOf((Object) Paper.book().read("broker_own_truck")).equals("1")){

                        // A missing truck number arrives as "null", which matches none of the
                        // alternatives and fails.
                        if (isValidTruckNo(String.valueOf((Object) Paper.book().read("truck_number_new")))) {
                            _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                        } else {
                            Toast.makeText(EditTripActivity.this, "Please Enter Valid Truck Number.", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if(mAwesomeValidation.validate()){
                            // The own PAN is optional: only a stored value is checked, and an
                            // absent one lets the page advance.
                            if(Paper.book().read("own_pan_number_new") != null){
                                String pan = Paper.book().read("own_pan_number_new");
                                if(isValidPan(pan)){
                                    _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                                }else {
                                    Toast.makeText(EditTripActivity.this, "Enter Proper PAN.", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() + 1);
                            }
                        }else {
                            Toast.makeText(EditTripActivity.this.getApplicationContext(), "Please fill all the details to proceed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else if(_mViewPager.getCurrentItem() == 2){
                    if(mAwesomeValidation.validate()) {
                        if (Paper.book().read("driver_lic_new") != null) {
                            if (Paper.book().read("driver_dob") != null) {

                                // With a bill attached and the draft truck differing from the
                                // intent's truck, the user must confirm before startDialog; equal
                                // trucks or no bill start the submit directly.
                                if (str_cons_ewb_no != null) {
                                    String message = "Consolidated Eway Bill # <b>" + str_cons_ewb_no + "</b>\nis already attached in this trip. \"Proceed\" will detach C-EWB from the Trip";
                                    // truck_no_compare is used unguarded, so the intent must carry
                                    // it whenever it carries str_cons_ewb_no.
                                    if (!truck_no_compare.equals(Paper.book().read("truck_number_new"))) {
                                        new MaterialDialog.Builder(EditTripActivity.this)
                                                .title("Warning")
                                                .titleColor(getResources().getColor(R.color.colorAccent))
                                                .content(Html.fromHtml(message))
                                                .contentColor(getResources().getColor(R.color.black_87))
                                                .negativeText("Cancel")
                                                .positiveText("Proceed")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        startDialog();
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();

                                    } else {
                                        startDialog();
                                    }

                                } else {
                                    startDialog();
                                }

                            } else {
                                Toast.makeText(EditTripActivity.this.getApplicationContext(), "Please Select Driver DOB", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(EditTripActivity.this.getApplicationContext(), "Please Fill the License number", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(EditTripActivity.this.getApplicationContext(), "Please fill all the details to proceed", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setTab() {
        _mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the dot indicator in step with the page.
                pageIndicatorView.setSelection(i);
                if (i == 0) {
                    toolbarTitle.setText("Trip Details");
                    nextBtn.setText("Next");
                    // Page 0 adds the truck rule to the current instance instead of replacing it.
                    mAwesomeValidation.addValidation(EditTripActivity.this, R.id.truck, regextruckNumber, R.string.regexTruckNumber);
                }
                if (i == 1) {
                    toolbarTitle.setText("Broker Details");
                    nextBtn.setText("Next");
                    // For an own truck the rule set is rebuilt with only the truck rule; for a
                    // broker it starts empty, though onResume, onTouchEvent and onCreate's layout
                    // listener can add the truck rule back.
                    if (String.valueOf((Object) Paper.book().read("broker_own_truck")).equals("1")) {
                        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
                        mAwesomeValidation.addValidation(EditTripActivity.this, R.id.truck, regextruckNumber, R.string.regexTruckNumber);

                    } else {
                        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
                    }
                } else if (i == 2) {
                    // A new instance drops earlier rules, so page 2 starts with only the driver
                    // name (letters and spaces) and a 10-digit mobile; the same listeners can add
                    // the truck rule again.
                    mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
                    toolbarTitle.setText("Driver Details");

                    // A trip_edit of "edit" labels the button Edit Trip; any other value or none
                    // gives Create Trip. The label does not change what submit sends.
                    if(Paper.book().read("trip_edit") != null){
                        if(Paper.book().read("trip_edit").equals("edit")){
                            nextBtn.setText("Edit Trip");
                        }else {
                            nextBtn.setText("Create Trip");
                        }
                    }else {
                        nextBtn.setText("Create Trip");
                    }

                    mAwesomeValidation.addValidation(EditTripActivity.this, R.id.driver_nme, "[a-zA-Z\\s]+", R.string.name);
                    // For example 9876543210 passes, while 987654321 or a number with a leading +
                    // fails.
                    mAwesomeValidation.addValidation(EditTripActivity.this, R.id.driver_mob, "^[0-9]{10}$", R.string.mobile);

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows the loader, then submits on a new thread. The handler message is sent when submit
     * returns, that is once the request is subscribed, not necessarily once it has answered.
     */
    private void startDialog() {
        View v = LayoutInflater.from(EditTripActivity.this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(EditTripActivity.this);
        loaderDialog.setContentView(v);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = v.findViewById(R.id.rotateloading);
        // Not cancelable, so the back key can't dismiss it; only the handler, onError or onDestroy
        // do.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Submit off the UI thread, then let the handler hide the loader.
                submit();


                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Gathers every draft key, shapes the times, LR list and pks, and subscribes to submitTrip;
     * the answer arrives in the Observer below.
     */
    private void submit() {
        String body_type_final_pk = Paper.book().read("body_type_final_pk") == null ? (String) Paper.book().read("body_type_final_pk") : String.valueOf((Object) Paper.book().read("body_type_final_pk"));
        String truck_number = Paper.book().read("truck_number_new");
        String broker_company_new = Paper.book().read("broker_company_new");
        String broker_name_new = Paper.book().read("broker_name_new");
        String broker_mobile_new = Paper.book().read("broker_mobile_new");
        String broker_pan_number_new = Paper.book().read("broker_pan_number_new");
        String own_pan_number_new = Paper.book().read("own_pan_number_new");
        String driver_name_new = Paper.book().read("driver_name_new");
        String driver_mob_new = Paper.book().read("driver_mob_new");
        String driver_lic_new = Paper.book().read("driver_lic_new");
        String from_city_pk_new = Paper.book().read("from_city_pk_new");
        String to_city_pk_new = Paper.book().read("to_city_pk_new");
        String broker_own_truck = Paper.book().read("broker_own_truck");
        String declaration_broker = Paper.book().read("declaration_broker");
        String truck_owner_pan_check = Paper.book().read("truck_owner_pan_check");
        String driver_dob = Paper.book().read("driver_dob");
        String challan_date = Paper.book().read("challan_date");
        String challan_number = Paper.book().read("challan_number");
        String truck_in_time = Paper.book().read("truck_in_time");
        String truck_out_time = Paper.book().read("truck_out_time");
        String dateString1 = null;
        String dateString2 = null;
        // The pattern ends at the literal Z, so parse ignores the appended text and reads the time
        // in the default zone; formatting in UTC then shifts it, e.g. 10:00:00Z read on a UTC+5:30
        // device is sent as 04:30:00Z. A parse failure leaves the time null.
        if(truck_in_time != null){
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date date1 = null;
            try {
                date1 = sdfInput.parse(truck_in_time+"GMT-05:30");
                TimeZone inputTimeZone = TimeZone.getTimeZone("UTC");
                sdfInput.setTimeZone(inputTimeZone);
                dateString1 = sdfInput.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Same conversion as the truck-in time.
        if(truck_out_time != null){
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date date2 = null;
            try {
                date2 = sdfInput.parse(truck_out_time+"GMT-05:30");
                TimeZone inputTimeZone = TimeZone.getTimeZone("UTC");
                sdfInput.setTimeZone(inputTimeZone);
                dateString2 = sdfInput.format(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        door_pickup_status = Paper.book().read("door_pickup_status");
        door_delivery_status = Paper.book().read("door_delivery_status");

        // PTL sends the stored stockPKList text; other types send the text of selectedLrsList, so
        // a list of 12 and 15 becomes "[12, 15]". Either way "[]" is sent as null.
        if (helper.getFreightType().equals("PTL")) {
            mSelectedLrsList  = Paper.book().read("stockPKList", "");
            if(mSelectedLrsList.equals("[]")){
                mSelectedLrsList = null;
            }

        } else {
            mSelectedLrsList = String.valueOf(Paper.book().read("selectedLrsList", ""));
            if(mSelectedLrsList.equals("[]")){
                mSelectedLrsList = null;
            }
        }

        // Sent as null when no delivery branch is stored.
        String deliveryBranchPk = Paper.book().read("briviTecPk") != null ? String.valueOf((Object) Paper.book().read("briviTecPk")) : null;


        // Uses the same null test as onCreate, where a missing pk clears the draft.
        if (helper.getTripPk() != null) {
            trippk = helper.getTripPk();
        } else {
            trippk = null;
        }

        // The argument order must match submitTrip's parameters exactly: nearly all are Strings,
        // so a swapped pair still compiles.
        subscriptions.add(editTripViewModel.submitTrip(helper.getAccessToken(), trippk, helper.getFreightType(), helper.getTransportOfficePK(), from_city_pk_new,  to_city_pk_new, truck_number, body_type_final_pk, broker_own_truck, broker_company_new, broker_name_new, broker_mobile_new, broker_pan_number_new, own_pan_number_new, declaration_broker, truck_owner_pan_check, driver_name_new, driver_mob_new, driver_lic_new, driver_dob ,mSelectedLrsList,challan_number,challan_date,dateString1,dateString2,deliveryBranchPk,door_pickup_status,door_delivery_status)
                .subscribe(new Observer<ResultObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader shown by startDialog; the handler may already have
                        // dismissed it.
                        Toast.makeText(EditTripActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResultObject object) {
                        // A result of 1 stores the returned trip pk, clears the draft and opens
                        // either the trip list (when renleTia is set) or trip details. renleTia is reset
                        // to false in both cases. Any other result shows the first entry of
                        // getErrors(), which must therefore not be empty.
                        int resultCode = object.getResult();
                        if (resultCode == 1) {
                            // renleTia reads as false when unset, which leads to trip details.
                            if (Paper.book().read("renleTia", false)) {
                                Toast.makeText(getApplicationContext(), "Trip has been saved", Toast.LENGTH_SHORT)
                                        .show();
                                Intent mIntent = new Intent(EditTripActivity.this, TripsListActivity.class);
                                Paper.book().write("renleTia", false);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The saved pk is stored before the next screen starts.
                                helper.putTripPk(String.valueOf(object.getTrip_processed().getPk()));
                                startActivity(mIntent);
                                // The draft is cleared only after a success; on an error the keys
                                // stay and the form keeps its input.
                                deleteDB();
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "Trip has been saved", Toast.LENGTH_SHORT)
                                        .show();
                                Intent mIntent = new Intent(EditTripActivity.this, TripDetailsActivity.class);
                                Paper.book().write("renleTia", false);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                helper.putTripPk(String.valueOf(object.getTrip_processed().getPk()));
                                startActivity(mIntent);
                                deleteDB();
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), object.getErrors()
                                    .get(0)
                                    .toString(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }));
    }

    /**
     * Clears the draft keys listed here. Other keys, such as stockPKList, selectedLrsList, renleTia,
     * trip_edit, body_type_final_pk, declaration_broker and truck_owner_pan_check, are kept.
     */
    private void deleteDB() {
        Paper.book().delete("from_city_pk_new");
        Paper.book().delete("to_city_pk_new");
        Paper.book().delete("broker_name_new");
        Paper.book().delete("broker_mobile_new");
        Paper.book().delete("broker_company_new");
        Paper.book().delete("truck_number_new");
        Paper.book().delete("driver_name_new");
        Paper.book().delete("driver_mob_new");
        Paper.book().delete("driver_lic_new");
        Paper.book().delete("broker_own_truck");
        Paper.book().delete("driver_dob");
        Paper.book().delete("own_pan_number_new");
        Paper.book().delete("broker_pan_number_new");
        Paper.book().delete("truck_in_time");
        Paper.book().delete("truck_out_time");
        Paper.book().delete("challan_date");
        Paper.book().delete("challan_number");
        Paper.book().delete("briviTecPk");
        Paper.book().delete("from_city_place_name");
        Paper.book().delete("from_latitude");
        Paper.book().delete("from_longitude");
        Paper.book().delete("to_city_place_name");
        Paper.book().delete("to_latitude");
        Paper.book().delete("to_longitude");
        Paper.book().delete("door_delivery_status");
        Paper.book().delete("door_pickup_status");

    }


    @Override
    public void onBackPressed() {
        // On the first page, and on any page other than 1 or 2, leaving needs confirmation and
        // clears the draft. Pages 1 and 2 just step back one page. When renleTia is set, confirming
        // only finishes the activity. Otherwise it returns to trip details with the back stack
        // cleared above it.
        if (_mViewPager.getCurrentItem() == 0) {
            new MaterialDialog.Builder(EditTripActivity.this)
                    .title("Are you sure you want to exit?")
                    .content("If you leave before saving, your changes will be lost")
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
                            dialog.dismiss();
                            // Confirming discards the draft keys before leaving.
                            deleteDB();
                            if (Paper.book().read("renleTia", false)) {
                                finish();
                            } else {
                                Intent in = new Intent(getApplicationContext(), TripDetailsActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                                finish();
                            }
                        }
                    }).show();

        }
        else if (_mViewPager.getCurrentItem() == 1) {
            // Steps back one page without a prompt; draft values stay.
            _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() - 1);
        }
        else if (_mViewPager.getCurrentItem() == 2) {
            _mViewPager.setCurrentItem(_mViewPager.getCurrentItem() - 1);
        } else {
            // Same confirmation and exit as on page 0.
            new MaterialDialog.Builder(EditTripActivity.this)
                    .title("Are you sure you want to exit?")
                    .content("If you leave before saving, your changes will be lost")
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
                            dialog.dismiss();
                            deleteDB();
                            if (Paper.book().read("renleTia", false)) {
                                finish();
                            } else {
                                Intent in = new Intent(getApplicationContext(), TripDetailsActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                                finish();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Compiles the same pattern as regextruckNumber on each call. DL123A4567 fails the first
     * alternative but matches the second as DL, 123, A, 4567.
     */
    private boolean isValidTruckNo(String truckNo) {

        String regex = "^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{1,2})([a-zA-Z]{0,2})([0-9]{1,4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|(PY){1})([0-9]{3})([a-zA-Z]{1})([0-9]{1,4})$|^([a-zA-Z]{3})([0-9]{4})$|^((DF){1})([0-9]{1,6})$|^((TR)|(BP)|(NP){1})([a-zA-Z0-9]{5,13})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(truckNo);
        return matcher.matches();
    }
    /**
     * matches() needs the whole string to fit, so abcpe1234f fails because the pattern accepts
     * capitals only.
     */
    private boolean isValidPan(String pan){
        Pattern pattern = Pattern.compile(regexPanNumber);

        // Create a matcher for the input String
        Matcher matcher = pattern.matcher(pan);
        return matcher.matches();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loaderDialog and rotateLoading are set together in startDialog, so a non-null dialog
        // means the spinner exists too; dismissing here keeps the dialog from outliving the
        // activity.
        if (loaderDialog != null) {
            rotateLoading.stop();
            loaderDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-adds the truck rule each time the activity resumes.
        mAwesomeValidation.addValidation(EditTripActivity.this, R.id.truck, regextruckNumber, R.string.regexTruckNumber);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach here and add the truck rule again before normal
        // handling.
        mAwesomeValidation.addValidation(EditTripActivity.this, R.id.truck, regextruckNumber, R.string.regexTruckNumber);
        return super.onTouchEvent(event);
    }

}

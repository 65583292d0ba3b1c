/*
 * Runs a two-page gate pass form whose pages can only be changed by its own buttons, not by
 * swiping. The form's state is shared through keys in the Paper book: the Next button validates
 * fields on page one and moves to page two. The create or edit button then checks that at least
 * one package count is non-zero and shows a blocking loader. It then sends the LR and package data
 * through the view model on a background thread. On a successful result the stored form keys are
 * deleted and the MR list screen is opened.
 */
package gatePass.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import auth.pojo.FinalResultObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.rd.PageIndicatorView;
import com.victor.loading.rotate.RotateLoading;

import editTrip.view.CustomViewPager;

import lorvoTra.MRDetails.GatePassDetailPojo.LrInvoicedPackagesList;
import gatePass.model.GatePassInteractorImpl;
import gatePass.viewModel.GatePassViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.List;
import java.util.regex.Pattern;

import mRList.view.MRListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class GatePassActivity extends AppCompatActivity {

    /**
     * Supplies the form pages to the view pager. Page index 0 is the party and contact page, and
     * page index 1 holds the package counts.
     */
    private GatePassViewPagerAdapter adapter;
    private List<LrInvoicedPackagesList> data;
    /**
     * Built in setUpView with the main-thread scheduler and used only by createEditGatePass.
     */
    private GatePassViewModel gatePassViewModel;
    PreferenceHelper helper;
    private CustomViewPager viewPager;
    ImageButton backBtn;
    Button nextBtn,create_gatepass_btn,edit_gatepass_btn;
    TextView nextText,branch_name,toolbarTitle;
    private PageIndicatorView pageIndicatorView;
    private RelativeLayout includePageIndicatorView;
    private LinearLayout lrLinLayout;
    private Dialog loaderDialog;
    Toolbar toolbar;
    private RotateLoading rotateLoading;
    /**
     * Holds the gate pass request subscription.
     */
    private CompositeSubscription subscriptions;
    /**
     * sum is set only when the "sum" key exists, so otherwise it keeps its earlier value, which is
     * null on a first send. mGatePass is the gate pass key for edits and null for creates.
     */
    private String sum,mGatePass;
    private List<String> listSum;

    /**
     * Replaced on every Next click so its rules match the current Paper state.
     */
    AwesomeValidation mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
    /**
     * Five alternatives. One is a two-letter code listed here, two digits that are not both zero,
     * up to two letters and two to four digits; for example KA01AB1234 matches as KA, 01, AB,
     * 1234. Another is a listed code, three digits, one letter and two to four digits. The others
     * are three letters plus four digits, DF plus one to six digits, or TR, BP or NP plus five to
     * thirteen letters or digits.
     */
    String regexTruckNumber = "^(((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|" +
            "(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|" +
            "(PY)){1})(([1-9]{1}[0-9]{1})|([0-9]{1}[1-9]){1})([a-zA-Z]{0,2})([0-9]{2,4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|" +
            "(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|" +
            "(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|" +
            "(PY)){1}([0-9]{3})([a-zA-Z]{1})([0-9]{2,4})$|^([a-zA-Z]{3})([0-9]{4})$|^((DF){1})([0-9]{1,6})$|^(((TR)|(BP)|(NP)){1})([a-zA-Z0-9]{5,13})$";
    /**
     * Ten digits with the first in 6 to 9; for example 9876543210 passes and 5876543210 fails.
     */
    private String regexMobileNumber = "^([6-9]{1}[0-9]{9})$";
    /**
     * Needs at least one character, so an empty field fails.
     */
    private String regexEmptyString = "^(.+)$";


    /**
     * Compiles the same pattern as regexTruckNumber on each call and requires the whole string to
     * match, not just part of it.
     */
    private static boolean isValidTruckNo(String truckNo) {
        final String TRUCK_NO_PATTERN =
                "^(((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|" +
                        "(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|" +
                        "(PY)){1})(([1-9]{1}[0-9]{1})|([0-9]{1}[1-9]){1})([a-zA-Z]{0,2})([0-9]{2,4})$|^((AP)|(AR)|(AS)|(BR)|(CG)|(GA)|(GJ)|" +
                        "(HR)|(HP)|(JK)|(JH)|(KA)|(KL)|(MP)|" +
                        "(MH)|(MN)|(ML)|(MZ)|(NL)|(OR)|(OD)|(PB)|(RJ)|(SK)|(TN)|(TS)|(TR)|(UA)|(UK)|(UP)|(WB)|(AN)|(CH)|(DN)|(DD)|(DL)|(LD)|" +
                        "(PY)){1}([0-9]{3})([a-zA-Z]{1})([0-9]{2,4})$|^([a-zA-Z]{3})([0-9]{4})$|^((DF){1})([0-9]{1,6})$|^(((TR)|(BP)|(NP)){1})([a-zA-Z0-9]{5,13})$";

        return Pattern.compile(TRUCK_NO_PATTERN).matcher(truckNo).matches();
    }

    /**
     * Scales by the display density; at a density of 2.0, 200 dp gives 400 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_pass);
        // helper must be set before setUpView, which reads the office name from it.
        helper = PreferenceHelper.get(this);
        subscriptions = new CompositeSubscription();
        // Paper must be initialised before any listener below reads or writes the book.
        Paper.init(this);
        setupToolbar("");
        setUpView();
        setTab();

    }

    private void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        backBtn = toolbar.findViewById(R.id.back_btn);
        toolbarTitle.setText("Create GatePass");
        setTitle("");

        // Shows Next before going back, because returning to page 0 needs the Next button again.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextBtn.setVisibility(View.VISIBLE);
                onBackPressed();

            }
        });

    }

    private void setTab() {
        // The page indicator does not follow the pager by itself, so each selected page index is
        // copied to it here.
        if (viewPager!=null) {

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pageIndicatorView.setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    private void setUpView() {
        branch_name = findViewById(R.id.branch_name);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        includePageIndicatorView = findViewById(R.id.includePageIndicatorView);
        lrLinLayout = findViewById(R.id.linLay);
        viewPager = findViewById(R.id.viewPager);
        // Swiping is turned off, so page changes happen only through the Next button and
        // onBackPressed.
        viewPager.setPagingEnabled(false);
        nextBtn = findViewById(R.id.next_btn);
        create_gatepass_btn = findViewById(R.id.create_gatepass_btn);
        edit_gatepass_btn=findViewById(R.id.edit_gatepass_btn);
        gatePassViewModel = new GatePassViewModel(new GatePassInteractorImpl(),
                AndroidSchedulers.mainThread());
        branch_name.setText(helper.getTransportOfficeName());

        adapter = new GatePassViewPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        nextBtn.setVisibility(View.VISIBLE);
        create_gatepass_btn.setVisibility(View.GONE);
        viewPager.setCurrentItem(0);
        // Runs after every layout pass, so the buttons follow the keyboard state: the action
        // button, branch name and indicator are hidden while the keyboard is open and brought back
        // when it closes.
        lrLinLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Soft keyboard is considered open when it takes more than 200dp of the screen
                if (lrLinLayout.getRootView().getHeight() - lrLinLayout.getHeight() > dpToPx(GatePassActivity.this, 200)) {

                    // On page 0 only Next is hidden. On page 1 only the create button is hidden
                    // here, while the edit button is left as it is.
                    if (viewPager.getCurrentItem() == 0) {

                        nextBtn.setVisibility(View.GONE);
                    } else {

                        create_gatepass_btn.setVisibility(View.GONE);

                    }

                    branch_name.setVisibility(View.GONE);
                    includePageIndicatorView.setVisibility(View.GONE);
                } else {
                    if (viewPager.getCurrentItem() == 0) {
                        nextBtn.setVisibility(View.VISIBLE);
                    } else {

                        // The "edit" value of GPStatus selects the edit button, and any other
                        // value selects create. The key must be present when this runs on page 1.
                        if(Paper.book().read("GPStatus").equals("edit")){
                            edit_gatepass_btn.setVisibility(View.VISIBLE);
                            create_gatepass_btn.setVisibility(View.GONE);
                        }else {

                            create_gatepass_btn.setVisibility(View.VISIBLE);
                            edit_gatepass_btn.setVisibility(View.GONE);
                        }

                    }
                    branch_name.setVisibility(View.VISIBLE);
                    includePageIndicatorView.setVisibility(View.VISIBLE);
                }
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Optional checks are added only when the matching Paper key exists, so a contact
                // mobile or vehicle number is checked only once one has been stored.
                mAwesomeValidation.clear();
                mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
                mAwesomeValidation.addValidation(GatePassActivity.this, R.id.edtDeliveryPartyEntity, regexEmptyString, R.string.entervalue);

                if(Paper.book().read("contactMobile")!=null){
                    mAwesomeValidation.addValidation(GatePassActivity.this, R.id.edtContactMobileNumber, regexMobileNumber, R.string.mobile);
                }

                if(Paper.book().read("contactVehicle")!=null){
                    mAwesomeValidation.addValidation(GatePassActivity.this, R.id.edtContactVehicleNumber, regexTruckNumber, R.string.regexTruckNumber);
                }

                if (mAwesomeValidation.validate()) {

                    // Validation passing moves the pager only from page 0; a click on other pages
                    // does nothing further.
                    if (viewPager.getCurrentItem() == 0) {

                        // A branch choice must already be stored before page 1 opens; without one
                        // a toast is shown and the pager stays on page 0.
                        if( Paper.book().read("GatePassBranchPk")!=null){

                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                            // Picks the same create or edit button as the layout listener, so both
                            // agree once the keyboard closes.
                            if(Paper.book().read("GPStatus").equals("edit")){
                                edit_gatepass_btn.setVisibility(View.VISIBLE);
                                create_gatepass_btn.setVisibility(View.GONE);
                            }else {

                                create_gatepass_btn.setVisibility(View.VISIBLE);
                                edit_gatepass_btn.setVisibility(View.GONE);
                            }

                            nextBtn.setVisibility(View.GONE);

                        }else {
                            Toast.makeText(GatePassActivity.this, "Select GatePass Branch", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            }
        });

        create_gatepass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entries equal to "0" are skipped. For example, ["0","2","0"] gives a count of 1
                // and the request goes ahead, while an all-"0" or empty list shows the toast
                // instead.
                listSum = Paper.book().read("packagingList");

                int count = 0;
                for (int i = 0; i < listSum.size(); i++) {
                    if (listSum.get(i).equals("0")) {

                    } else {
                        count = count + 1;
                    }
                }

                if(count==0){
                    Toast.makeText(GatePassActivity.this, "Please Enter Packaging Delivery.", Toast.LENGTH_SHORT).show();

                }else {

                    startDialog();
                }


            }
        });

        edit_gatepass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same check as the create button. Create and edit differ only later, in
                // createEditGatePass, through the GPStatus key.
                listSum = Paper.book().read("packagingList");

                int count = 0;
                for (int i = 0; i < listSum.size(); i++) {
                    if (listSum.get(i).equals("0")) {

                    } else {
                        count = count + 1;
                    }
                }

                if(count==0){
                    Toast.makeText(GatePassActivity.this, "Please Enter Packaging Delivery.", Toast.LENGTH_SHORT).show();

                }else {

                    startDialog();
                }


            }
        });
    }

    private void startDialog() {
        // Builds a non-cancelable loader with a transparent background so the user cannot act
        // while the request is running. It is dismissed in onCompleted or onError.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(contentView);
        loaderDialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rotateLoading = contentView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // The request is built off the UI thread. Both the Paper reads and the JSON building
        // happen on this thread.
        new Thread(new Runnable() {
            public void run() {

                createEditGatePass();
            }
        }).start();
    }

    public void createEditGatePass() {

        // Each LR in this list is paired with the packagingList entry at the same index.
        data = Paper.book().read("gatePassDalneNix");
        listSum = Paper.book().read("packagingList");

        JSONArray array = new JSONArray();

        // packagingList is read by the same index as gatePassDalneNix, so it needs at least as many
        // entries as the LR list. If it is empty, "[]" is sent.
        if (listSum.size() != 0) {
            // Yields one object per LR. For example, pks 11 and 12 with counts ["3","0"] give
            // [{"lr_inv_pk":11,"no_of_packages":3},{"lr_inv_pk":12,"no_of_packages":0}]. A null
            // count leaves out no_of_packages for that LR. Each count entry must parse as an int.
            for (int i = 0; i < data.size(); i++) {
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("lr_inv_pk", data.get(i).getPk());
                    if (listSum.get(i) != null) {
                        mainObject.put("no_of_packages", Integer.parseInt(listSum.get(i)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(mainObject);
            }
        }
        if (Paper.book().read("sum") != null) {
            // Reads the value again with an empty-string default and turns it into a string,
            // whatever type was stored.
            sum = String.valueOf(Paper.book().read("sum", ""));
        }

        String deliveryPartyEntity = Paper.book().read("deliveryPartyEntity");
        String contactName = Paper.book().read("contactName");
        String contactMobile = Paper.book().read("contactMobile");
        String contactVehicle = Paper.book().read("contactVehicle");
        String gatePassBranch =null;

        // A branch is sent only for the PTL freight type; for other types gatePassBranch stays
        // null even if a branch was picked.
        if (helper.getFreightType().equals("PTL")&& Paper.book().read("GatePassBranchPk")!=null) {
            gatePassBranch = String.valueOf((Object) Paper.book().read("GatePassBranchPk"));
        }
        // Create and edit share one call. A null gate pass key asks for a new gate pass, and the
        // stored key asks to edit that one.
        if(Paper.book().read("GPStatus").equals("edit")){

        mGatePass =helper.getGPPk();
        }else { mGatePass =null;}
        // The array is sent as its JSON text, and an empty array is sent as "[]".
        subscriptions.add(gatePassViewModel.createEditGatePass(helper.getAccessToken(), helper.getMRPk(), mGatePass, deliveryPartyEntity, contactName, contactMobile, contactVehicle, String.valueOf(array), sum, null,gatePassBranch,"TLS")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        // The loader is closed on both completion and error, so the screen is
                        // never left blocked.
                        rotateLoading.stop();
                        loaderDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        rotateLoading.stop();
                        loaderDialog.dismiss();
                    }

                    @Override
                    public void onNext(FinalResultObj finalResultObj) {

                        // A result of 1 counts as success. Any other result shows only the first
                        // entry of the error list, which must be non-empty.
                        if (finalResultObj.getResult() == 1) {

                            Toast.makeText(GatePassActivity.this, "Success msg: " + finalResultObj.getMessage(), Toast.LENGTH_SHORT).show();

                            // Clears the form keys before leaving, so the next gate pass starts
                            // empty.
                            deleteValues();
                            Intent intent = new Intent(GatePassActivity.this, MRListActivity.class);
                            startActivity(intent);
                            // Finishing stops the user from going back to a gate pass that has
                            // already been sent.
                            finish();

                        } else {
                            Toast.makeText(GatePassActivity.this, "Error msg: " + finalResultObj.getErrors().get(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }


    /**
     * Removes only the keys listed here. GPStatus and GatePassBranchPk are left in place, so later
     * screens can still read them.
     */
    public static void deleteValues(){

        Paper.book().delete("deliveryDate");
        Paper.book().delete("briviTec");
        Paper.book().delete("briviTecPk");
        Paper.book().delete("deliveryPartyEntity");
        Paper.book().delete("contactName");
        Paper.book().delete("contactMobile");
        Paper.book().delete("contactVehicle");
        Paper.book().delete("gatePassDalneNix");
        Paper.book().delete("packagingList");
        Paper.book().delete("sum");
    }

    @Override
    public void onBackPressed() {
        // On page 0, leaving needs confirmation through a dialog; choosing No just closes the
        // dialog.
        if(viewPager.getCurrentItem()==0) {

            new MaterialDialog.Builder(this)
                    .title("Are you sure you want to exit?")
                    .content("If you leave before saving, your changes will be lost")
                    .positiveText("Yes")
                    .negativeText("No")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })

                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();

                            finish();
                        }
                    })
                    .show();
        }

        else if (viewPager.getCurrentItem()==1){

            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            create_gatepass_btn.setVisibility(View.GONE);
            edit_gatepass_btn.setVisibility(View.GONE);
            nextBtn.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Uses the same rule as regexMobileNumber and matches only the whole string.
     */
    private boolean isValidMobileNumber(String contactMobile) {

        final String MOBILE_NO_PATTERN =
                "^([6-9]{1}[0-9]{9})$";

        return Pattern.compile(MOBILE_NO_PATTERN).matcher(contactMobile).matches();

    }
}

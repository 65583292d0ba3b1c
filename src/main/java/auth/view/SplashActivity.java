/*
 * Startup screen that waits one second and then clears cached draft form values from Paper. When a
 * network connection exists, it re-verifies the saved login with the server and picks the next
 * screen. A successful verify refreshes the token and profile in preferences, and the freight type
 * may block access with a dialog. Otherwise the stored office and the cached branch list choose
 * between home, branch selection and login. When the verify stream completes with a token present,
 * reference data is fetched and cached in Paper, and a stored office missing from the fresh branch
 * list is cleared. With no network it opens home directly.
 */
package auth.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import auth.VerifyOtpPojo.Branch;
import auth.model.Data;
import auth.model.RequestOPTInteractorImpl;
import auth.model.ResultObject;
import auth.pojo.FinalResultObj;
import auth.staticDataApi.pojo.model.StaticDataInteractorImpl;
import auth.staticDataApi.pojo.pojo.AllBodyType;
import auth.staticDataApi.pojo.pojo.StaticDataResultObject;
import auth.staticDataApi.pojo.viewModel.StaticDataViewModel;
import auth.viewModel.LoginViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.iid.FirebaseInstanceId;
import com.victor.loading.rotate.RotateLoading;

import ewb.model.EwbInteractorImpl;
import ewb.viewModel.EwbViewModel;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.fabric.sdk.android.Fabric;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds the Timer waits before running the splash task.
     */
    long delay = 1000;

    /**
     * Sent with the logout request.
     */
    String deviceVersionName;
    PreferenceHelper helper;
    LoginViewModel verifyTlsViewModel;
    LoginViewModel logoutViewModel;


    String latestCityPk;

    /**
     * The messaging token, device model and Android id below are sent to the server with the
     * verify call.
     */
    private String fcmId;
    private String deviceType;
    private String android_id;
    private StaticDataViewModel allStaticData;

    //To store all values of static api
    final List<String> truckBody = new ArrayList<>();
    /**
     * The three lists stay index-aligned: entry i of each describes the same body type.
     */
    final List<String> truckBodyPk = new ArrayList<>();
    final List<String> truckBodyImages = new ArrayList<>();
    private List<Branch> branchList;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    /**
     * Holds the verify, static-data and logout subscriptions started by this activity.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    EwbViewModel ewbViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs a thread policy that permits every operation, so StrictMode flags no disk or
        // network work on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Fabric.with(this, new Crashlytics());
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        fcmId = FirebaseInstanceId.getInstance().getToken();
        deviceType = Build.MODEL;
        deviceVersionName = "2.0.6";

        Paper.init(this);
        setContentView(R.layout.activity_splash);
        String apiKey = getString(R.string.places_api_key);
        // Guarded because the Places client is initialized once per process, and this activity can
        // be created more than once.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }




        /*Helper for storing in sharedPrefference*/
        helper = PreferenceHelper.get(this);
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());
        verifyTlsViewModel = new LoginViewModel(new RequestOPTInteractorImpl(), AndroidSchedulers.mainThread());
        allStaticData = new StaticDataViewModel(new StaticDataInteractorImpl(), AndroidSchedulers.mainThread());
        logoutViewModel = new LoginViewModel(new RequestOPTInteractorImpl(), AndroidSchedulers.mainThread());
        /*To check network connection*/
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The connection state is read once here. The timer task uses this snapshot, not the state
        // at the moment it fires.
        final NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();


        Timer RunSplash = new Timer();

        // Task to do when splash time is finished
        TimerTask ShowSplash = new TimerTask() {

            @Override
            public void run() {
                    // Runs on the Timer's own thread after the delay, not on the UI thread. Drafts
                    // are cleared before any navigation happens.
                    deletePaperValues();
                    if (networkInfo != null && networkInfo.isConnected() ) {
                       verifyTLS();
                    } else {
                      // Offline launches skip verification and the branch checks and go straight
                      // to home with whatever is stored.
                      Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                      startActivity(intent);
                      finish();
                  }
            }
        };

        RunSplash.schedule(ShowSplash, delay);
    }

    /**
     * Sends the stored mobile, token and device details to the verify endpoint. onNext decides the
     * next screen from the reply.
     */
    private void verifyTLS() {
        subscriptions.add(verifyTlsViewModel.verify(helper.getMobile(), helper.getAccessToken(), latestCityPk,
                fcmId, deviceType, android_id).subscribe(new Observer<ResultObject<Data>>() {
            @Override
            public void onCompleted() {
                // Under the Rx contract, onCompleted comes after onNext and never after onError.
                // So reference data is fetched only after a verify that did not fail, and only
                // while a token is stored.
                if (helper.getAccessToken() != null) {
                    loadAllStaticDataApi();
                }
                }
            @Override
            public void onError(Throwable e) {
                // Any failure of the verify call sends the user to login.
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNext(ResultObject<Data> tlsDetailsObj) {
                // A result of 1 means the login is still valid. Any other value sends the user to
                // login.
                if (tlsDetailsObj.getResult() == 1) {
                    // The refreshed token and profile fields overwrite the stored ones before any
                    // screen decision is made.
                    PreferenceHelper.get(getApplicationContext()).putAccessToken(tlsDetailsObj.getDatapojo().getToken());
                    PreferenceHelper.get(getApplicationContext()).putMobile(tlsDetailsObj.getDatapojo().getTls().getMobile());
                    PreferenceHelper.get(getApplicationContext()).putName(tlsDetailsObj.getDatapojo().getTls().getName());
                    PreferenceHelper.get(getApplicationContext()).putCompanyName(tlsDetailsObj.getDatapojo().getCompanyName());
                    PreferenceHelper.get(getApplicationContext()).putFreightType(tlsDetailsObj.getDatapojo().getFreight_type());
                    PreferenceHelper.get(getApplicationContext()).putCompanyLogo(tlsDetailsObj.getDatapojo().getCompanyLogo());
                    PreferenceHelper.get(getApplicationContext()).putUserImage(tlsDetailsObj.getDatapojo().getTls().getPhoto());
                    // This freight type blocks use of this app. The dialog cannot be dismissed by
                    // tapping outside it, so the user must pick one of its two buttons.
                    if (helper.getFreightType().equals("FTL-Advances")) {
                        new MaterialDialog.Builder(SplashActivity.this)
                                .title("Access Restricted")
                                .content(Html.fromHtml("Please use the <b>Advances app</b> for your company."))
                                .positiveText("Install Advances App")
                                .negativeText("Cancel")
                                .cancelable(false)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Opens the store listing for the other app; this activity
                                        // stays open behind it.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.taaloaderadvances.taaloader.taaloaderadvances")));
                                    }
                                })
                                .show();
                    } else {
                        // With no office stored, the cached branch list decides the next screen.
                        // Exactly one branch is stored automatically and home opens. Any other
                        // count, for example 3, opens the selection screen.
                        if (PreferenceHelper.get(SplashActivity.this).getTransportOfficePK() == null) {
                            if (Paper.book().read("branches") != null) {
                                List<Branch> branches = Paper.book().read("branches");
                                if (branches.size() == 1) {
                                    PreferenceHelper.get(SplashActivity.this).putTransportOfficePk(String.valueOf(branches.get(0).getPk()));
                                    PreferenceHelper.get(SplashActivity.this).putTransportOfficeName(String.valueOf(branches.get(0).getBranchName()));
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, SelectBranchActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // With no list to choose from, login fetches the branches again.
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // An office is already stored, so the user goes straight to home.
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }));
    }

    /**
     * Removes draft values kept in Paper from earlier form entry, so each online or offline launch
     * starts those forms empty.
     */
    private void deletePaperValues() {
        Paper.book().delete("from_city_pk_new");
        Paper.book().delete("to_city_pk_new");
        Paper.book().delete("body_type_final_pk");
        Paper.book().delete("broker_name_new");
        Paper.book().delete("broker_mobile_new");
        Paper.book().delete("broker_company_new");
        Paper.book().delete("truck_number_new");
        Paper.book().delete("driver_name_new");
        Paper.book().delete("driver_mob_new");
        Paper.book().delete("driver_lic_new");
        Paper.book().read("broker_own_truck");
        Paper.book().delete("lr_lr_no");
        Paper.book().delete("lr_from");
        Paper.book().delete("lr_to");
        Paper.book().delete("gstin_number");
        Paper.book().delete("consigner_compny_name");
        Paper.book().delete("consigner_state");
        Paper.book().delete("consignor_pin");
        Paper.book().delete("consigneegstin");
        Paper.book().delete("consigneeCompanyName");
        Paper.book().delete("consigneeState");
        Paper.book().delete("consigneePin");
        Paper.book().delete("urp_consignee");
        Paper.book().delete("urp_consigner");
        Paper.book().delete("no_of_package");
        Paper.book().delete("package_method");
        Paper.book().delete("private_mark");
        Paper.book().delete("payment_basis");
        Paper.book().delete("weight_value");
        Paper.book().delete("weight_type");
    }

    /**
     * Fetches reference data for the "TLS" type and caches it in Paper. onError and onCompleted do
     * nothing, so a failed fetch leaves the earlier cache in place.
     */
    public void loadAllStaticDataApi() {
        subscriptions.add(allStaticData.staticData(helper.getAccessToken(), "TLS").subscribe(new Observer<StaticDataResultObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StaticDataResultObject example) {
                // Only the states cache depends on the result code. The writes below run whatever
                // the result is.
                if (example.getResult() == 1) {

                    Paper.book().write("staticStates", example.getData().getAllStates());
                }
                Paper.book().write("staticHsnUnit", example.getData().getAllUnits());
                Paper.book().write("staticBodyType", example.getData().getAllBodyTypes());

                branchList = example.getData().getBranches();
                Paper.book().write("branches", branchList);
                // Counts how many fresh branches match the stored office. For example, stored "7"
                // with branch pks 3 and 5 gives 0, so the office is cleared and the next verify
                // leads to branch selection. With no office stored, equals(null) is false and
                // count also stays 0.
                int count = 0;
                for (int i = 0; i < branchList.size(); i++) {
                    if (String.valueOf(branchList.get(i).getPk()).equals(helper.getTransportOfficePK())) {
                        count++;
                    }
                }
                if (count == 0) {
                    helper.putTransportOfficePk(null);
                }

                List<AllBodyType> allBodyTypes = example.getData().getAllBodyTypes();
                // Cleared first so that a repeated response does not append duplicates to lists
                // kept from the previous one.
                truckBody.clear();
                truckBodyPk.clear();
                truckBodyImages.clear();
                for (int i = 0; i < allBodyTypes.size(); i++) {
                    truckBody.add(allBodyTypes.get(i).getName());
                    truckBodyPk.add(String.valueOf(allBodyTypes.get(i).getPk()));
                    truckBodyImages.add(allBodyTypes.get(i).getBodyTypePhoto());

                    // Each pass writes the lists as built so far, so the final pass leaves the
                    // full lists in Paper. An empty body-type list writes nothing, and the
                    // previous cached lists remain.
                    Paper.book().write("truck_body", truckBody);
                    Paper.book().write("truck_body_pk", truckBodyPk);
                    Paper.book().write("truck_type_image", truckBodyImages);
                }
            }
        }));
    }


    /**
     * Shows a loader dialog that cannot be cancelled. It then sends a logout with this app version
     * and a fixed reason, and hides the loader when the call ends either way.
     */
    private void logout() {
        View itemLoader = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(SplashActivity.this);
        loaderDialog.setContentView(itemLoader);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = itemLoader.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        subscriptions.add(logoutViewModel.logout(helper.getAccessToken(), deviceVersionName,
                "The user with FTL-Advances privilege has been accessing FTL/PTL Platform").subscribe(new Observer<FinalResultObj>() {
            @Override
            public void onCompleted() {
                loaderDialog.dismiss();
                rotateLoading.stop();
            }

            @Override
            public void onError(Throwable e) {
                loaderDialog.dismiss();
                rotateLoading.stop();
                // A failed logout still sends the user to login.
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNext(FinalResultObj finalResultObj) {
                // Only result 1 shows the toast and opens login. Any other result just closes the
                // loader in onCompleted and stays on this screen.
                if (finalResultObj.getResult() == 1) {
                    Toast.makeText(SplashActivity.this, "Successfully logged out", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }));
    }


}

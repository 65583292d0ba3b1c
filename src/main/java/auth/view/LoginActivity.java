/*
 * Runs phone-number sign-in with a one-time password and then sets up the signed-in session.
 * requestOTP checks the typed number and asks LoginViewModel for a code. On success it swaps the
 * number field for the pin entry and starts a 60-second countdown, after which the resend link
 * appears. verifyOTPNew sends the pin with device details, saves the returned session fields
 * through PreferenceHelper, and routes to the home or branch-selection screen; it then fetches
 * static lists into Paper storage. The mobile field set by requestOTP is read later by resend and
 * verify, so a request has to come first. Subscriptions are collected and dropped in onDestroy;
 * the terms and privacy links open in WebView dialogs.
 */
package auth.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.VerifyOtpPojo.Branch;
import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.model.RequestOPTInteractorImpl;
import auth.model.RequestOTPResponse;
import auth.pojo.FinalResultObj;
import auth.staticDataApi.pojo.model.StaticDataInteractorImpl;
import auth.staticDataApi.pojo.pojo.AllBodyType;
import auth.staticDataApi.pojo.pojo.StaticDataResultObject;
import auth.staticDataApi.pojo.viewModel.StaticDataViewModel;
import auth.viewModel.LoginViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.goodiebag.pinview.Pinview;
import com.google.firebase.iid.FirebaseInstanceId;
import com.victor.loading.rotate.RotateLoading;

import ewb.model.EwbInteractorImpl;
import ewb.viewModel.EwbViewModel;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Single sign-in screen; its network calls go through three view models built in onCreate, and the
 * loader dialog, the timer views and the mobile number are shared across requestOTP, resendOtp,
 * verifyOTPNew and logout.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Two zero-padded fields, minutes then seconds, filled by countTimer on each tick.
     */
    private static final String FORMAT = "%02d:%02d";
    TextView toolbarText;
    /**
     * Collects the request, resend, verify and logout subscriptions so onDestroy can drop them
     * together and no callback touches views after the screen is gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    String latestCityPk;
    /**
     * Device identifier and push token, both read once in onCreate and sent with the OTP
     * verification.
     */
    private String android_id;
    private String fcmId;

    LoginViewModel loginViewModel;
    EwbViewModel ewbViewModel;
    Pinview pinview;
    EditText userLogin;
    TextView resendOtp, timer;
    LinearLayout submit, alltnctxt;
    TextView tandc, privacyPolicy;
    /**
     * A separate LoginViewModel instance used only by logout, built the same way as
     * loginViewModel.
     */
    private LoginViewModel logoutViewModel;
    LinearLayout veriftOTPButton;
    Toolbar toolbar;
    PreferenceHelper helper;
    /**
     * Set by requestOTP from the input field; resendOtp and verifyOTPNew reuse it rather than
     * reading the field again.
     */
    private String mobile;
    private StaticDataViewModel allStaticData;

    /**
     * Device model and a fixed app version string; the version also goes with the logout call.
     */
    private String deviceType, deviceVersionName;
    /**
     * Parallel lists filled by getAllStaticData: index i in each of the three refers to the same
     * body type.
     */
    final List<String> truckbody = new ArrayList<>();
    final List<String> truckbodyPk = new ArrayList<>();
    final List<String> truckbodyImages = new ArrayList<>();
    private List<Branch> branchList;

    RotateLoading rotateLoading;
    /**
     * Each of requestOTP, verifyOTPNew and logout builds a fresh loader and stores it here, so
     * callbacks dismiss whichever loader was created last.
     */
    Dialog loaderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        bindViews();
        helper = PreferenceHelper.get(this);
        setupToolbar("");

        // Per-device identifier from the secure settings store, sent as a device id when
        // verifying.
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        fcmId = FirebaseInstanceId.getInstance().getToken();
        deviceType = Build.MODEL;
        deviceVersionName = "2.0.6";

        userLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        userLogin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() != KeyEvent.ACTION_DOWN))
                    return false;
                // Enter only submits when exactly ten characters are typed; other lengths fall
                // through so the key behaves normally, while the submit button instead shows an
                // error through requestOTP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && userLogin.getText().length() == 10) {
                    // Perform action on key press
                    requestOTP();
                    return true;
                }
                return false;
            }
        });
        pinview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() != KeyEvent.ACTION_DOWN))
                    return false;
                // The pin must hold all six digits before Enter sends it for verification.
                if (keyCode == KeyEvent.KEYCODE_ENTER && pinview.getValue().length() == 6) {
                    // Perform action on key press
                    verifyOTPNew();
                    return true;
                }
                return false;
            }
        });


        // The view models are created after the listeners are attached, but key and click events
        // can only arrive after onCreate returns, so they exist before first use.
        loginViewModel = new LoginViewModel(new RequestOPTInteractorImpl(), AndroidSchedulers.mainThread());
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());
        allStaticData = new StaticDataViewModel(new StaticDataInteractorImpl(), AndroidSchedulers.mainThread());
        logoutViewModel = new LoginViewModel(new RequestOPTInteractorImpl(), AndroidSchedulers.mainThread());


    }

    /**
     * The visible title is fixed to "Sign In" whatever titleCandidate holds; setTitle("") keeps
     * the action bar's own title from showing next to the custom toolbar text.
     */
    private void setupToolbar(String titleCandidate) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        toolbarText.setText("Sign In");
        setTitle("");
    }

    /**
     * Looks up every view and attaches the click handlers; it runs first in onCreate because later
     * steps use these fields.
     */
    private void bindViews() {
        pinview = findViewById(R.id.verify_otp_text);
        userLogin = findViewById(R.id.user_login);
        submit = findViewById(R.id.submit);
        veriftOTPButton = findViewById(R.id.verify_otp);
        resendOtp = findViewById(R.id.resend_otp);
        timer = findViewById(R.id.timer);
        tandc = findViewById(R.id.termsandconditionstxt);
        privacyPolicy = findViewById(R.id.privacypolicytxt);
        alltnctxt = findViewById(R.id.alltnctxt);

        // Submit, resend and verify buttons call the same methods as the Enter key, but without
        // the length checks the key listeners make.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOTP();

            }
        });
        // resend OTP
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOtp();

            }
        });

        // verify OTP
        veriftOTPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                verifyOTPNew();
            }
        });
        tandc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms dialog hosts a fresh WebView each time, so each tap reloads the page
                // from scratch.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                WebView webView = new WebView(LoginActivity.this);
                webView.loadUrl("https://www.freight-portal.example/tnc.html");
                webView.clearCache(true);
                webView.clearHistory();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.setHorizontalScrollBarEnabled(false);
                // Locks horizontal movement so the page scrolls only vertically and pinch zoom is
                // swallowed.
                webView.setOnTouchListener(new WebViewTouchListener());
                // Returning true after loading the URL in the same view keeps link navigation
                // inside the dialog instead of handing it to another app.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                builder.setView(webView);
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the terms dialog, with the single-column layout so text wraps to
                // the dialog width.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                WebView webView = new WebView(LoginActivity.this);
                webView.loadUrl("https://www.freight-portal.example/privacy_policy.html");
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setOnTouchListener(new WebViewTouchListener());
                webView.clearCache(true);
                webView.clearHistory();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                builder.setView(webView);
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Touch filter for the dialog WebViews: it consumes multi-touch gestures and pins
     * single-finger movement to the x where the finger went down.
     */
    public class WebViewTouchListener implements View.OnTouchListener {

        private float downX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the event, so the WebView never receives two-finger gestures
            // such as pinch zoom.
            if (event.getPointerCount() > 1) {
                //Multi touch detected
                return true;
            }

            // keep the horizontal position fixed so the page only scrolls vertically
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Remembered so that later events in the same gesture can be rewritten to this
                    // x.
                    downX = event.getX();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Rewriting x to the down position makes a diagonal drag from (100, 300) to
                    // (160, 200) reach the WebView as (100, 200), which is a purely vertical
                    // scroll.
                    event.setLocation(downX, event.getY());
                    break;
            }
            // False lets the rewritten event continue to the WebView's own handling.
            return false;
        }
    }

    /**
     * To Resend OTP
     */
    private void resendOtp() {
        // Uses a plain progress dialog rather than the custom loader; it is closed on completion
        // or on error.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("loading");
        dialog.show();
        // Resends to the number stored by the earlier requestOTP; the field is null if no request
        // has been made.
        subscriptions.add(loginViewModel
                .getOTP(mobile, "Loader")
                .subscribe(new Observer<RequestOTPResponse>() {

                    @Override
                    public void onCompleted() {

                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                        dialog.dismiss();
                        userLogin.setError("" + e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(RequestOTPResponse response) {

                        // A result of 1 marks success; the link is hidden and the countdown
                        // restarted, and countTimer's onFinish shows it again after a minute.
                        if (response.getResult() == 1) {

                            resendOtp.setVisibility(View.GONE);
                            Toast.makeText(LoginActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            countTimer();

                        }
                    }


                })
        );
    }


    /**
     * To request OTP
     */
    private void requestOTP() {

        mobile = userLogin.getText().toString();
        // The three tests together reject any length other than ten; for example "98765" fails the
        // length < 10 test and only the error is shown.
        if (mobile.isEmpty() | mobile.length() > 10 | mobile.length() < 10) {
            userLogin.setError(" Enter Correct Mobile Number");
        } else if (mobile.length() == 10) {
            // Builds the transparent, non-cancelable spinner dialog so the user can't act again
            // while the request is in flight.
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.item_loader, null);
            loaderDialog = new Dialog(this);
            loaderDialog.setContentView(view);
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            rotateLoading = view.findViewById(R.id.rotateloading);
            loaderDialog.setCancelable(false);
            loaderDialog.show();
            rotateLoading.start();

            // The subscription is set up on a new thread; the loader is already showing on the
            // main thread before it starts.
            Thread thread = new Thread(new Runnable() {
                public void run() {

                    subscriptions.add(loginViewModel
                            .getOTP(mobile, "Loader")
                            .subscribe(new Observer<RequestOTPResponse>() {
                                @Override
                                public void onCompleted() {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();
                                    userLogin.setError("" + e.getLocalizedMessage());

                                }

                                @Override
                                public void onNext(RequestOTPResponse response) {
                                    response.getMessage();

                                    // On success the screen switches from number entry to pin
                                    // entry, hides the terms links and starts the one-minute
                                    // resend countdown.
                                    if (response.getResult() == 1) {
                                        veriftOTPButton.setVisibility(View.VISIBLE);
                                        submit.setVisibility(View.GONE);
                                        userLogin.setVisibility(View.GONE);
                                        pinview.setVisibility(View.VISIBLE);
                                        alltnctxt.setVisibility(View.GONE);
                                        countTimer();
                                    } else {
                                        // Only the first error string in the response is examined.
                                        String error = response.getErrors().get(0);
                                        // This specific error offers the user the other app's
                                        // store page instead of the plain error.
                                        if (error.equals("App not supported")) {
                                            new MaterialDialog.Builder(LoginActivity.this)
                                                    .title("Access Restricted")
                                                    .content(Html.fromHtml("Please use the <b>Advances app</b> for your company."))
                                                    .positiveText("Install Advances App")
                                                    .cancelable(true)
                                                    .negativeText("Cancel")
                                                    .cancelable(false)
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Cancel restarts this screen as a fresh instance
                                                            // and closes the current one, which clears the
                                                            // entered number.
                                                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    })
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Opens the app's store listing through a market
                                                            // URI; this screen stays open underneath.
                                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                                    Uri.parse("market://details?id=com.example.advancesapp")));

                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            // Any other failure marks the number field and removes
                                            // the loader.
                                            userLogin.setError("Not Registered");
                                            rotateLoading.stop();
                                            loaderDialog.dismiss();
                                        }

                                    }
                                }


                            })
                    );
                }
            });

            thread.start();
        }
    }


    /*
     *To verify OTP
     */
    private void verifyOTPNew() {
        // Same non-cancelable loader as requestOTP, shown before the background thread starts.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();

        Thread thread = new Thread(new Runnable() {
            public void run() {

                // The pin is read when the thread runs, not when the button was pressed.
                String value = pinview.getValue();
                // Sends the number from requestOTP, the pin and the device details gathered in
                // onCreate.
                subscriptions.add(loginViewModel
                        .verifyOTP(
                                mobile,
                                value, latestCityPk, fcmId, deviceType, android_id, deviceVersionName, "Loader"
                        )
                        .subscribe(new Observer<VerifyOTPResultObject>() {
                            @Override
                            public void onCompleted() {
                                rotateLoading.stop();
                                loaderDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                rotateLoading.stop();
                                loaderDialog.dismiss();

                                Toast.makeText(LoginActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(VerifyOTPResultObject object) {

                                // On success the token, user details and company details are
                                // written first, so that every branch below can read them back.
                                if (object.getResult() == 1) {
                                    PreferenceHelper.get(getApplicationContext()).putAccessToken(object.getData().getToken());
                                    PreferenceHelper.get(getApplicationContext()).putMobile(object.getData().getTls().getMobile());
                                    PreferenceHelper.get(getApplicationContext()).putName(object.getData().getTls().getName());
                                    PreferenceHelper.get(getApplicationContext()).putFreightType(object.getData().getFreight_type());
                                    PreferenceHelper.get(getApplicationContext()).putCompanyLogo(object.getData().getCompanyLogo());
                                    PreferenceHelper.get(getApplicationContext()).putCompanyName(object.getData().getCompanyName());
                                    PreferenceHelper.get(getApplicationContext()).putUserImage(object.getData().getTls().getPhoto());
                                    // Reads the freight type just stored; for this one type the
                                    // user is refused and the session is ended through logout.
                                    if (helper.getFreightType().equals("FTL-Advances")) {
                                        new MaterialDialog.Builder(LoginActivity.this)
                                                .title("Access Restricted")
                                                .content("Please use Advances App.")
                                                .positiveText("OK")
                                                .cancelable(false)
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // Pressing OK is the only way out of this
                                                        // non-cancelable dialog, and it always ends in
                                                        // logout.
                                                        logout();

                                                    }
                                                })
                                                .show();
                                    } else {
                                        // The full branch list is written to Paper storage
                                        // whichever screen comes next.
                                        branchList = object.getData().getBranches();
                                        Paper.book().write("branches", branchList);
                                        // With exactly one branch it is chosen automatically and
                                        // the user goes straight home.
                                        if (branchList.size() == 1) {
                                            PreferenceHelper.get(LoginActivity.this).putTransportOfficePk(String.valueOf(branchList.get(0).getPk()));
                                            PreferenceHelper.get(LoginActivity.this).putTransportOfficeName(String.valueOf(branchList.get(0).getBranchName()));
                                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // With no branches or several, the user is sent to
                                            // choose a branch.
                                            Intent intent = new Intent(getApplicationContext(), SelectBranchActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        // This fetch starts after finish() has been called. Its
                                        // subscription stays out of this activity's subscriptions,
                                        // which onDestroy unsubscribes, so the statics still arrive.
                                        getAllStaticData();
                                    }
                                } else {
                                    // On failure only the first error from the response is shown.
                                    Toast.makeText(LoginActivity.this, object.getErrors().get(0), Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
            }
        });

        thread.start();
    }

    /**
     * Caches static lookup lists after a successful sign-in, using the access token that
     * verifyOTPNew has just stored; errors and completion are ignored.
     */
    private void getAllStaticData() {
        allStaticData.staticData(helper.getAccessToken(), "TLS").
                subscribe(new Observer<StaticDataResultObject>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StaticDataResultObject example) {
                        // States are cached only when the result is 1, while units and body types
                        // below are written whatever the result.
                        if (example.getResult() == 1) {
                            Paper.book().write("staticStates", example.getData().getAllStates());
                        }
                        Paper.book().write("staticHsnUnit", example.getData().getAllUnits());
                        Paper.book().write("staticBodyType", example.getData().getAllBodyTypes());
                        List<AllBodyType> allBodyTypes = example.getData().getAllBodyTypes();
                        // Clearing first keeps a repeated fetch from appending duplicates to the
                        // shared lists.
                        truckbody.clear();
                        truckbodyPk.clear();
                        truckbodyImages.clear();
                        // Each pass appends one body type to all three lists at the same index and
                        // rewrites the three stored lists; for two body types the stored lists end
                        // with two entries each.
                        for (int i = 0; i < allBodyTypes.size(); i++) {
                            truckbody.add(allBodyTypes.get(i).getName());
                            truckbodyPk.add(String.valueOf(allBodyTypes.get(i).getPk()));
                            truckbodyImages.add(allBodyTypes.get(i).getBodyTypePhoto());
                            Paper.book().write("truck_body", truckbody);
                            Paper.book().write("truck_body_pk", truckbodyPk);
                            Paper.book().write("truck_type_image", truckbodyImages);
                        }
                    }
                });


    }

    /**
     * To set 1 min. timer
     */

    public void countTimer() {
        // Shows the timer and counts down one minute in one-second ticks; onFinish hides it and
        // reveals the resend link.
        timer.setVisibility(View.VISIBLE);
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes left after whole hours and seconds left after whole minutes; for 45500
                // ms remaining that gives 0 and 45, shown as "00:45".
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Resend becomes available only once the minute has passed.
                resendOtp.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
            }
        }.start();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the superclass teardown stops pending callbacks from touching this
        // screen's views.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Ends the session on the server with the stored token and a fixed reason string, then returns
     * to a fresh sign-in screen.
     */
    private void logout() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(view);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // Uses the separate logout view model, with the token saved during verification.
        subscriptions.add(logoutViewModel
                .logout(helper.getAccessToken(), deviceVersionName, "The user with FTL-Advances privilege has been accessing FTL/PTL Platform")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        loaderDialog.dismiss();
                        rotateLoading.stop();

                    }

                    @Override
                    public void onError(Throwable e) {
                        loaderDialog.dismiss();
                        rotateLoading.stop();
                        // A failed logout also restarts sign-in, so the user is never left on this
                        // screen after being refused.
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();


                    }

                    @Override
                    public void onNext(FinalResultObj obj) {
                        // Only a result of 1 shows the message and restarts; any other result
                        // leaves the screen as is once the loader is dismissed on completion.
                        if (obj.getResult() == 1) {
                            Toast.makeText(LoginActivity.this, "Successfully logged out", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    }
                }));


    }
}

/*
 * Hosts the signed-in home screen. It loads the user, company and office from PreferenceHelper and
 * the branch list from Paper, builds the toolbar and a navigation drawer, and shows the dashboard
 * fragment in the frame. Drawer clicks go through selectItem, which opens the profile screen for a
 * result, restarts the home screen or moves to branch selection. An OK result from the profile
 * screen triggers logout, which calls the login view model and returns to LoginActivity. Exiting
 * takes a second back press within two seconds, and GPS updates are requested in onResume and
 * removed in onPause.
 */
package home.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import auth.VerifyOtpPojo.Branch;
import auth.model.RequestOPTInteractorImpl;
import auth.pojo.FinalResultObj;
import auth.view.LoginActivity;
import auth.view.SelectBranchActivity;
import auth.viewModel.LoginViewModel;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.victor.loading.rotate.RotateLoading;

import custom.StartLocationAlert;

import dashboard.DashboardFragmentActivity;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.List;

import profile.view.view.ProfileFragment;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class HomeActivity extends LocalizationActivity {

    /**
     * selectItem compares these values with the drawer position minus one. LANGUAGE_SETTINGS has
     * no branch there, so it falls through with an empty tag.
     */
    public static final int PROFILE_FRAGMENT = 0;
    public static final int SELECT_BRANCH = 1;
    public static final int LANGUAGE_SETTINGS = 5;
    public static final int DASHBOARD_FRAGMENT = 8;

    /**
     * Read only in onBackPressed. When it is false, a back press just sets it to true again and
     * does nothing else.
     */
    boolean homePressed = true;
    /**
     * Set by the first back press and cleared by a handler two seconds later, so a second press
     * inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    private Toolbar toolbar;
    private TextView title;
    private String deviceVersionName;
    private Dialog loaderDialog;
    private RotateLoading rotateLoading;
    /**
     * Branches read from Paper under "branches". This may be null, which makeDrawer and selectItem
     * treat like a single branch.
     */
    private List<Branch> selectBranch;

    LoginViewModel logoutViewModel;
    PreferenceHelper preferenceHelper;

    IProfile iProfile;
    String version;
    Drawer result;

    /**
     * Shows the name of the selected transport office, taken from preferences.
     */
    TextView branchName;

    LocationManager locationManager;
    /**
     * Kept so that onPause can remove the same listener that requestLocationUpdates registered.
     */
    LocationListener locationListener;

    Activity mContext = this;

    /**
     * Holds the logout subscription.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Paper must be initialised before the branch list is read from it below.
        Paper.init(getApplicationContext());


        branchName = findViewById(R.id.branch_name);
        // Sent with the logout request as the device version. It is a fixed string, separate from
        // the versionName shown in the drawer.
        deviceVersionName = "2.0.6";
        preferenceHelper = PreferenceHelper.get(HomeActivity.this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        logoutViewModel = new LoginViewModel(new RequestOPTInteractorImpl(), AndroidSchedulers.mainThread());
        new AppUpdater(this).start();
        // Builds a Play Store update check. When its listener reports an available update, it
        // shows a dialog whose Update button opens the app's store page.
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        if (isUpdateAvailable) {
                            new AlertDialog.Builder(HomeActivity.this)
                                    .setTitle("Taa Loader Update !!")
                                    .setMessage("Please Update the application from play store to get the latest features," +
                                            " improvements and Bug Fixes.")

                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            Uri uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                                                    .appendQueryParameter("id", "tlsandroidapp.transport.tlsapp")
                                                    .appendQueryParameter("launch", "true")
                                                    .build();

                                            intent.setData(uri);
                                            // Restricting the intent to the Play Store package
                                            // makes the link open there rather than in a browser.
                                            // startActivity throws if no activity can handle it.
                                            intent.setPackage("com.android.vending");
                                            startActivity(intent);

                                        }
                                    })
                                    .setNegativeButton("Maybe Later", null)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {

                    }
                });

        appUpdaterUtils.stop();

        // Returns null when nothing was saved under the key; makeDrawer and selectItem check for
        // that.
        selectBranch = Paper.book().read("branches");

        PackageInfo pInfo = null;
        try {
            // If the lookup fails, version stays null and the drawer shows "Version:null".
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setupToolbar("");

        // A stored image string becomes the header icon; with none saved, the bundled profile icon
        // is used. Name and mobile may be null if they were never stored.
        if ((preferenceHelper.getUserImage()) != null) {
            iProfile = new ProfileDrawerItem()
                    .withName(preferenceHelper.getName())
                    .withEmail(preferenceHelper.getMobile())
                    .withIcon(preferenceHelper.getUserImage())
                    .withIsExpanded(true);
        } else {
            iProfile = new ProfileDrawerItem()
                    .withName(preferenceHelper.getName())
                    .withEmail(preferenceHelper.getMobile())
                    .withIcon(getResources().getDrawable(R.drawable.profileicon_blue))
                    .withIsExpanded(true);
        }
        // The drawer must exist before selectItem, which closes it through result. The toolbar
        // must already be set so the drawer can attach to it.
        makeDrawer();
        // The dashboard is the first content shown, and the empty Bundle becomes its arguments.
        selectItem(DASHBOARD_FRAGMENT, new Bundle());

        branchName.setText(preferenceHelper.getTransportOfficeName());
        Paper.init(this);
        // Clears "renleTia" every time this activity is created, so that value never survives a
        // return to the home screen.
        Paper.book().delete("renleTia");
    }


    /**
     * The title parameter is not used. The toolbar's own title view shows the company name, and
     * the action bar title is blanked so it does not appear beside it.
     */
    private void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.title = toolbar.findViewById(R.id.title);
        this.title.setText(preferenceHelper.getCompanyName());
        setTitle("");

    }

    private void makeDrawer() {

        // Every item shares identifier 2, so clicks are told apart by position in the listener,
        // not by identifier.
        SecondaryDrawerItem item0 = new SecondaryDrawerItem().withIdentifier(2).withName("Profile").withIcon(getResources().getDrawable(R.drawable.profileicon_blue));


        SecondaryDrawerItem item1;
        // With no saved list, or exactly one branch, the second row is left blank. An empty list
        // is not size 1, so it still shows Select Branch.
        if (selectBranch != null) {
            if (selectBranch.size() == 1) {
                item1 = new SecondaryDrawerItem().withIdentifier(2);
            } else {
                item1 = new SecondaryDrawerItem().withIdentifier(2).withName("Select Branch").withIcon(getResources().getDrawable(R.drawable.ic_branches));
            }
        } else {
            item1 = new SecondaryDrawerItem().withIdentifier(2);
        }

        // Blank rows pad the list. A click on one still calls selectItem with its position minus
        // one.
        SecondaryDrawerItem item2 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item3 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item4 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item5 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item6 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item7 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item8 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item9 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item10 = new SecondaryDrawerItem().withIdentifier(2).withName("");
        SecondaryDrawerItem item11 = new SecondaryDrawerItem().withIdentifier(2).withName("Version:" + version);

        // Create the Header
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.color.primary_dark)
                .addProfiles(iProfile)
                .withOnAccountHeaderProfileImageListener(new AccountHeader.OnAccountHeaderProfileImageListener() {
                    @Override
                    public boolean onProfileImageClick(View view, IProfile profile, boolean current) {
                        // Opens the profile screen without a request code, so its result never
                        // reaches onActivityResult and cannot trigger logout, unlike the drawer's
                        // Profile row.
                        Intent intent = new Intent(HomeActivity.this, ProfileFragment.class);
                        startActivity(intent);
                        return false;
                    }

                    @Override
                    public boolean onProfileImageLongClick(View view, IProfile profile, boolean current) {
                        return false;
                    }
                })
                .withSelectionListEnabledForSingleProfile(false)
                .build();

        result = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(headerResult)
                .withToolbar(toolbar)
                .addDrawerItems(
                        item0,
                        item1,
                        item2,
                        item3,
                        item4,
                        item5,
                        item6,
                        item7,
                        item8,
                        item9,
                        item10,
                        item11
                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // The position is shifted down by one before it is matched against the
                        // constants, so a reported position of 1 maps to PROFILE_FRAGMENT (0) and
                        // 2 maps to SELECT_BRANCH (1).
                        selectItem(position - 1, new Bundle());
                        return true;
                    }
                })
                .build();
    }

    /**
     * Closes the drawer, acts on the chosen position, then puts a fragment into the frame under
     * that branch's tag. Only DASHBOARD_FRAGMENT supplies a real fragment; in the other cases a
     * blank Fragment replaces the frame, unless a fragment with that tag already exists.
     */
    private void selectItem(int position, Bundle data) {
        Fragment fragmentToBeSelected = new Fragment();
        String tag = "";
        // Guards against selectItem running before makeDrawer has set result.
        if (result != null) {
            result.closeDrawer();
        }
        if (position == PROFILE_FRAGMENT) {
            Intent intent = new Intent(HomeActivity.this, ProfileFragment.class);
            // Request code 100 is checked in onActivityResult, where an OK result for it logs the
            // user out.
            startActivityForResult(intent, 100);
            tag = "profile";

        } else if (position == SELECT_BRANCH) {
            tag = "selectBranch";
            // With no saved list or a single branch, the home screen restarts itself; otherwise
            // SelectBranchActivity opens. Either way the task is cleared, so back cannot return
            // here.
            if (selectBranch == null || selectBranch.size() == 1) {
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, before the new activity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SelectBranchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else if (position == DASHBOARD_FRAGMENT) {
            fragmentToBeSelected = new DashboardFragmentActivity();
            tag = "dashboard";
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        // A new fragment takes the arguments as given. A fragment already under the tag keeps its
        // arguments and has the new keys merged in, with new values overwriting old ones for the
        // same key.
        if (fragmentByTag == null) {
            fragmentToBeSelected.setArguments(data);
            fragmentManager.beginTransaction().replace(R.id.frame, fragmentToBeSelected, tag).commit();
        } else {
            if (fragmentByTag.getArguments() == null) {
                fragmentByTag.setArguments(data);
            } else {
                fragmentByTag.getArguments().putAll(data);
            }
            fragmentManager.beginTransaction().replace(R.id.frame, fragmentByTag).commit();
        }
    }

    /**
     * Shows a loader the user cannot dismiss, then sends the logout request with the stored token.
     * The screen is left for LoginActivity on success or on any error.
     */
    private void logout() {
        View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(HomeActivity.this);
        loaderDialog.setContentView(view);
        android.view.Window window = loaderDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = view.findViewById(R.id.rotateloading);
        // Not cancellable, so the user cannot dismiss the loader while the request runs.
        loaderDialog.setCancelable(false);
        loaderDialog.show();

        rotateLoading.start();
        String accessToken = preferenceHelper.getAccessToken();

        subscriptions.add(logoutViewModel.logout(accessToken, deviceVersionName,
                "The user with FTL-Advances privilege has been accessing FTL/PTL Platform\n")
                .subscribe(new Observer<FinalResultObj>() {
                    // Completion only hides the loader; navigation happens in onNext or onError.
                    @Override
                    public void onCompleted() {
                        loaderDialog.dismiss();
                        rotateLoading.stop();


                    }

                    @Override
                    public void onError(Throwable e) {
                        loaderDialog.dismiss();
                        rotateLoading.stop();
                        Intent i = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(i);
                        finish();

                    }

                    @Override
                    public void onNext(FinalResultObj finalResultObj) {
                        // Only a result of 1 leaves the screen. Any other value keeps the user
                        // here once onCompleted hides the loader.
                        if (finalResultObj.getResult() == 1) {
                            Toast.makeText(HomeActivity.this, "Successfully logged out", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getBaseContext(), LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                }));

    }


    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so a back press never exits while the drawer is showing.
        if (result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // When fragments are on the back stack, back pops them through the default handling
            // instead.
            if (fm.getBackStackEntryCount() == 0) {
                if (homePressed) {
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        return;
                    }

                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();

                    // Two seconds after the first press, the exit window closes and the Paper keys
                    // below are deleted, whether or not the user pressed again.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;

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

                        }
                    }, 2000);
                } else {
                    homePressed = true;
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When GPS is off, StartLocationAlert is shown. Updates are requested in both cases.
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            new StartLocationAlert(mContext);
            requestLocationUpdates();
        } else {
            requestLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        if (locationManager != null) {
            // Returns without registering when neither fine nor coarse location is granted;
            // permission is not requested here.
            if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // 0 ms and 0 m ask for every fix the GPS provider produces. The listener ignores all
            // callbacks, and onPause removes it.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first successful registration, so pausing before permission was granted
        // removes nothing.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the profile screen logs out. Back or cancel returns here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            logout();
        }
    }
}

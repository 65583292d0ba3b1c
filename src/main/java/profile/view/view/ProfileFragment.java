/*
 * Shows the signed-in user's profile (name, mobile number, company and branch, photo) and lets the
 * user change the mobile number through an OTP check, replace the photo, or log out. onCreate
 * binds the views and listeners, builds the five view models on the Android main-thread scheduler,
 * and then calls loadProfile, which stores the response in the shared tls field. A number change
 * runs changeMobileNumber, then confirmOtpForMobile on success, then loadProfile once the OTP is
 * accepted. A photo change first checks permissions, then runs openCamera. The picked image comes
 * back through onActivityResult or image_attachment and is compressed into compressedImageFile,
 * which sendPhoto uploads before reloading the profile. Every Rx subscription is added to one
 * CompositeSubscription that onDestroy releases.
 */
package profile.view.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import auth.model.RequestOPTInteractorImpl;
import auth.model.ResultObject;
import auth.pojo.FinalResultObj;
import auth.view.LoginActivity;
import auth.viewModel.LoginViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.victor.loading.rotate.RotateLoading;

import de.hdodenhof.circleimageview.CircleImageView;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import id.zelory.compressor.Compressor;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import profile.view.model.EditPhotoInteractorImpl;
import profile.view.model.EditTlsMobileInteractorImpl;
import profile.view.model.NewMobileInteractorImpl;
import profile.view.model.TlsProfileInteractorImpl;
import profile.view.pojo.ResultObjectNew;
import profile.view.pojo.TlsProfilePojo;
import profile.view.viewModel.EditPhotoViewModel;
import profile.view.viewModel.EditTlsMobViewModel;
import profile.view.viewModel.NewMobViewModel;
import profile.view.viewModel.TlsProfileViewModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import zoomage.Imageutils;

public class ProfileFragment extends AppCompatActivity implements Imageutils.ImageAttachmentListener{

    /**
     * Request code whose result carries an "image_uris" list extra; onActivityResult uses only the
     * first URI in that list.
     */
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    /**
     * Media type shared by both multipart bodies built in createPartFromString and
     * createPartFromFile.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private AppCompatButton buttonConfirm;
    private EditText editTextConfirmOtp;
    /**
     * Profile from the last result-1 response of loadProfile; it stays null until one arrives, and
     * openCamera branches on it.
     */
    TlsProfilePojo tls;
    EditTlsMobViewModel editTlsMobViewModel;
    ImageButton editImage;
    private String deviceVersionName;
    Button submitMob, logoutBtn;
    TextView toolbarText;
    ImageButton toolbarBackBtn;
    ViewSwitcher mobileViewSwitcher;
    /**
     * Replaced by a new instance before every picker, camera or gallery launch, and before a
     * camera result is forwarded to it.
     */
    private Imageutils imageutils;
    TextView textView;
    private ImageView ivPreview;
    TextView transporterComapnyName;
    File imageFile;
    /**
     * Written by each image path just before sendPhoto, which reads it, so sendPhoto needs no
     * argument; it holds the most recent compressed image.
     */
    File compressedImageFile;
    Toolbar toolbar;
    /**
     * Shown with rotateLoading started by loadProfile, changeMobileNumber and sendPhoto; each of
     * their onCompleted and onError callbacks stops the spinner and dismisses the dialog.
     */
    Dialog loaderDialog;
    EditPhotoViewModel editPhotoViewModel;
    NewMobViewModel newMobViewModel;
    LoginViewModel logoutViewModel;
    TlsProfileViewModel tlsProfileViewModel;
    /**
     * Holds the profile, mobile, OTP confirmation, photo and logout subscriptions; onDestroy
     * unsubscribes them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    PreferenceHelper helper;
    RotateLoading rotateLoading;
    TextView mob;
    EditText mobno_edit;
    /**
     * Camera results arrive with this code and are handed back to Imageutils instead of being
     * compressed here.
     */
    private final int CAMERA_REQUEST_CODE = Imageutils.CAMERA_REQUEST;
    CircleImageView tlsProfileImage;
    /**
     * Assigned in onCreate after the click listeners are registered; those listeners read it only
     * at click time, by which point it is set. When permission is granted it calls openCamera.
     */
    PermissionListener permissionlistener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // The loader is a title-less dialog with a transparent window, so only the rotating
        // indicator is visible; requestFeature has to run before setContentView or the window
        // rejects it.
        View mLoaderView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(mLoaderView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = mLoaderView.findViewById(R.id.rotateloading);
        helper = PreferenceHelper.get(this);
        // Sent as the app version argument of the logout request.
        deviceVersionName = "2.0.6";


        textView = findViewById(R.id.textView);
        transporterComapnyName = findViewById(R.id.transporter_company_name);
        mob = findViewById(R.id.mob);
        mobno_edit = findViewById(R.id.mobno_edit);

        tlsProfileImage = findViewById(R.id.tls_profile_image);
        mobileViewSwitcher = findViewById(R.id.switch_mobile);

        editImage = findViewById(R.id.edit_img);
        submitMob = findViewById(R.id.submit_edited_mob);
        logoutBtn = findViewById(R.id.logout_btn);

        // The argument is ignored; setupToolbar sets the "Profile" text itself.
        setupToolbar("");

        // Tapping the number flips the ViewSwitcher to the edit field and reveals the submit
        // button; submitMob and onBackPressed flip it back.
        mob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileViewSwitcher.showNext();
                submitMob.setVisibility(View.VISIBLE);
            }
        });

        submitMob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a length of exactly 10 characters is checked. For example, "98765" sets an
                // error and nothing is sent. A ten-character entry starts the request, flips back
                // to the text view and hides the button at once, without waiting for the response.
                if(mobno_edit.getText().toString().length() == 10){

                    changeMobileNumber();
                    mobileViewSwitcher.showNext();
                    submitMob.setVisibility(View.GONE);
                }
                else{
                    mobno_edit.setError("Enter correct mobile number");
                }
            }
        });

        tlsProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo and the edit button run the same check, and openCamera runs only after
                // both CAMERA and WRITE_EXTERNAL_STORAGE are granted; a denial shows the denied
                // list in a toast.
                TedPermission.with(ProfileFragment.this)
                        .setPermissionListener(permissionlistener)
                        .setRationaleMessage("We need permission for camera and External storage")
                        .setDeniedMessage("If you reject permission,we cannot auto detect OTP\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .setGotoSettingButtonText("setting")
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });

        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TedPermission.with(ProfileFragment.this)
                        .setPermissionListener(permissionlistener)
                        .setRationaleMessage("We need permission for camera and External storage")
                        .setDeniedMessage("If you reject permission,we cannot auto detect OTP\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .setGotoSettingButtonText("setting")
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout happens only on OK; dismissing the dialog in any other way leaves the
                // user signed in.
                new MaterialDialog.Builder(ProfileFragment.this)
                        .title("Logout")
                        .content("Are you sure you want to logout?")
                        .positiveText("OK")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                logout();
                            }
                        })
                        .show();

            }
        });


        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                openCamera();
            }


            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(ProfileFragment.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();

            }
        };


        // Every view model emits on the main thread, so the observers below can update views
        // directly.
        logoutViewModel = new LoginViewModel(new RequestOPTInteractorImpl(),
                AndroidSchedulers.mainThread());
        tlsProfileViewModel = new TlsProfileViewModel(new TlsProfileInteractorImpl(),
                AndroidSchedulers.mainThread());
        editPhotoViewModel = new EditPhotoViewModel(new EditPhotoInteractorImpl(), AndroidSchedulers.mainThread());
        newMobViewModel = new NewMobViewModel(new NewMobileInteractorImpl(), AndroidSchedulers.mainThread());
        editTlsMobViewModel = new EditTlsMobViewModel(new EditTlsMobileInteractorImpl(), AndroidSchedulers.mainThread());

        // Called last because it uses loaderDialog, rotateLoading, helper and tlsProfileViewModel,
        // which are all set above.
        loadProfile();



    }

    /**
     * Binds the custom toolbar title and back button. Back opens HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing HomeActivity in the task.
     * setTitle("") blanks the default action bar title so only toolbar_title shows.
     */
    private void setupToolbar(String title) {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        toolbarBackBtn = toolbar.findViewById(R.id.back_btn);
        toolbarText.setText("Profile");

        toolbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(ProfileFragment.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        setTitle("");
    }

    /**
     * Sends the entered number with the stored access token and transport office key. A result of
     * 1 shows the server message and opens the OTP dialog. A result of 0 shows the first error.
     * Any other result code, and any request error, only hides the loader.
     */
    private void changeMobileNumber() {

        loaderDialog.show();
        rotateLoading.start();

        subscriptions.add(newMobViewModel.editMobileNumber(helper.getAccessToken(), helper.getTransportOfficePK(),
                mobno_edit.getText().toString()).
                subscribe(new Observer<FinalResultObj>() {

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
                    public void onNext(FinalResultObj resObj) {

                        if (resObj.getResult() == 1) {
                            Toast.makeText(ProfileFragment.this, resObj.getMessage(),
                                    Toast.LENGTH_SHORT).show();

                            confirmOtpForMobile();
                        } else if (resObj.getResult() == 0) {
                            Toast.makeText(ProfileFragment.this, resObj.getErrors().get(0).toString(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }));
    }

    /**
     * Builds a fresh OTP dialog and rebinds buttonConfirm and editTextConfirmOtp to it on each
     * call. The number sent for verification is read from mobno_edit again when Confirm is
     * pressed, not copied when the request was made, so editing the field in between changes what
     * gets verified.
     */
    private void confirmOtpForMobile() {


        View loginDialogView = LayoutInflater.from(this).inflate(R.layout.item_confirm, null);
        buttonConfirm = loginDialogView.findViewById(R.id.buttonConfirm);
        editTextConfirmOtp = loginDialogView.findViewById(R.id.editTextOtp);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(loginDialogView);
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty OTP is not rejected here; the string is passed to verifyNewMobile as
                // typed.
                String otp = editTextConfirmOtp.getText().toString();

                ProgressDialog pd = new ProgressDialog(ProfileFragment.this);
                pd.setMessage("loading");
                pd.show();
                // The OTP dialog closes before the request completes, so a wrong OTP means running
                // the whole number change again.
                alert.dismiss();
                subscriptions.add(editTlsMobViewModel.verifyNewMobile(helper.getAccessToken(), helper.getTransportOfficePK(),
                        mobno_edit.getText().toString(),
                        otp).subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                        pd.dismiss();
                    }


                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        Toast.makeText(ProfileFragment.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj finalResultObj) {

                        // Only result 1 reloads the profile, so mob shows the new number; other
                        // results just dismiss the progress dialog without a message.
                        if (finalResultObj.getResult() == 1) {
                            Toast.makeText(ProfileFragment.this, finalResultObj.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            loadProfile();

                        }
                    }

                }));
            }
        });

    }

    /**
     * Entry point after permissions are granted. With no known photo it opens the Imageutils
     * picker directly. With an existing photo it first shows that photo full screen, with camera,
     * gallery, upload and close actions.
     */
    public void openCamera() {
        // tls is null until loadProfile succeeds. In that case no photo is known, so the picker
        // opens.
        if(tls!=null)
        {
            if(tls.getPhoto() == null){
                imageutils = new Imageutils(this);
                imageutils.imagepicker(1);
            } else {
                // Full-screen translucent dialog that can't be cancelled by touching outside; only
                // its buttons or the back key (see the key listener below) close it.
                final Dialog nagDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nagDialog.setCancelable(false);
                nagDialog.setContentView(R.layout.preview_lr_image_new);
                FloatingActionButton Camera = nagDialog.findViewById(R.id.fabCamera);
                FloatingActionButton Gallery = nagDialog.findViewById(R.id.fabGallary);
                Button btnClose = nagDialog.findViewById(R.id.btnIvClose);
                LinearLayout linearLayoutUploadNewLr = nagDialog.findViewById(R.id.edit_lr_img_btn);
                ivPreview = nagDialog.findViewById(R.id.iv_preview_image);

                // The camera and gallery actions each use a new Imageutils with request argument
                // 1, and the result returns through onActivityResult.
                Camera.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        imageutils = new Imageutils(ProfileFragment.this);
                        imageutils.launchCamera(1);

                        nagDialog.dismiss();
                    }
                });

                Gallery.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        imageutils = new Imageutils(ProfileFragment.this);
                        imageutils.launchGallery(1);

                        nagDialog.dismiss();
                    }
                });

                // Shows the current photo in the preview; tls is non-null in this branch, so
                // getPhoto is read safely here.
                Glide.with(ProfileFragment.this)
                        .load(tls.getPhoto())
                        .into(ivPreview);


                // Runs the permission check again; on grant the listener calls openCamera, which
                // shows this preview dialog again because tls still has a photo.
                linearLayoutUploadNewLr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TedPermission.with(ProfileFragment.this)
                                .setPermissionListener(permissionlistener)
                                .setRationaleMessage("Camera and External storage permission is required to open camera in the App")
                                .setDeniedMessage("If you reject permission,you cannot use camera in the App\n\nPlease turn on permissions at [Setting] > [Permission]")
                                .setGotoSettingButtonText("setting")
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();

                        nagDialog.dismiss();

                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nagDialog.dismiss();
                    }
                });
                nagDialog.show();
                // Returning true consumes every key event, so back closes the dialog and all other
                // keys do nothing while it is open.
                nagDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
                {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event)
                    {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            if(nagDialog != null)
                                nagDialog.dismiss();
                        }
                        return true;
                    }
                });
            }
        }

        else{
            imageutils = new Imageutils(this);
            imageutils.imagepicker(1);
        }
    }


    /**
     * Fetches the profile for the stored token and office key. Only a result of 1 stores tls and
     * fills the views; other results and errors leave the previous values and just hide the
     * loader.
     */
    private void loadProfile() {

        loaderDialog.show();
        rotateLoading.start();

        subscriptions.add(tlsProfileViewModel.profile(helper.getAccessToken(), helper.getTransportOfficePK()).
                subscribe(new Observer<ResultObjectNew<TlsProfilePojo>>() {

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
                    public void onNext(ResultObjectNew<TlsProfilePojo> responseObject) {
                        if (responseObject.getResult() == 1) {
                            tls = responseObject.getData();
                            textView.setText(tls.getName());
                            mob.setText(tls.getMobile());


                            // Each pass overwrites the same TextView, so the last office wins;
                            // with offices "A, North" and then "B, South", the text ends as "B,
                            // South". An empty list leaves the text unchanged.
                            for (int i = 0; i < tls.getTransporterOffice().size(); i++) {
                                transporterComapnyName.setText(tls.getTransporterOffice().get(i).getCompany().getCompanyName()
                                        + ", " + tls.getTransporterOffice().get(i).getBranchName());
                            }


                            // Both branches load tls.getPhoto() into the same view; only the
                            // null-photo branch adds the profileicon_blue placeholder, which is
                            // what appears when no photo is set.
                            if (tls.getPhoto() != null) {
                                Glide.with(ProfileFragment.this)
                                        .load(tls.getPhoto())
                                        .into(tlsProfileImage);
                            } else {
                                Glide.with(ProfileFragment.this)
                                        .load(tls.getPhoto())
                                        .placeholder(R.drawable.profileicon_blue)
                                        .into(tlsProfileImage);
                            }
                        }

                    }
                }));
    }

    /**
     * Wraps a plain string as a request body typed multipart/form-data; sendPhoto uses it for the
     * access token.
     */
    private RequestBody createPartFromString(String partString) {
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), partString);
    }

    /**
     * Builds a form-data part whose file name comes from the file itself; for example, "tls_photo"
     * and a file named "img.jpg" give a part named tls_photo with filename img.jpg.
     */
    @NonNull
    private MultipartBody.Part createPartFromFile(String partName, File file) {
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(MULTIPART_FORM_DATA),
                        file
                );
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Of the three handled results, two compress a file and call sendPhoto, and the camera result
     * goes back to Imageutils. Any other request code, or a result that is not RESULT_OK, is
     * handled only by super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == INTENT_REQUEST_GET_IMAGES && resultCode == Activity.RESULT_OK) {
            ArrayList<Uri> image_uris = data.getParcelableArrayListExtra("image_uris");
            // Only the first URI is used, and its path is treated as a file path on disk.
            imageFile = new File(image_uris.get(0).getPath());

            try {
                // If compression throws, nothing is uploaded.
                compressedImageFile = new Compressor(this).compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            sendPhoto();
        }

        else if (requestCode == Imageutils.GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            // Gallery results carry a content URI, which getRealPathFromURI turns into a file path
            // before compression.
            Uri uri = data.getData();
            File file = new File(getRealPathFromURI(uri));
            try {
                compressedImageFile = new Compressor(this).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            sendPhoto();

        }
        else if(requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

           // A fresh Imageutils processes the camera result; this activity implements its
           // ImageAttachmentListener callback, image_attachment.
           imageutils = new Imageutils(this);
           imageutils.onActivityResult(requestCode,resultCode,data);
        }


    }

    /**
     * Queries the URI with no projection, moves to the first row and reads the MediaStore DATA
     * column as the file path. It relies on the URI resolving to at least one row that has that
     * column.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }


    /**
     * Requires compressedImageFile to be set. It uploads the access token as a string part and the
     * image as the "tls_photo" part. Result 1 reloads the profile, which shows the loader again,
     * and then toasts; any other result only hides the loader.
     */
    private void sendPhoto() {

        loaderDialog.show();
        rotateLoading.start();

        subscriptions.add(editPhotoViewModel.photo(
                createPartFromString(helper.getAccessToken()),
                createPartFromFile("tls_photo", compressedImageFile)).
                subscribe(new Observer<ResultObject>() {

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
                    public void onNext(ResultObject res) {
                        if (res.getResult() == 1) {

                            loadProfile();
                            Toast.makeText(ProfileFragment.this, R.string.profilePhotoChanged, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Sends the access token, the app version and null for the third argument. Result 1 and any
     * error both clear the stored transport office key, delete "branchPk" from the Paper book, and
     * open LoginActivity as a new cleared task so back can't return here. A non-1 result leaves
     * the user on this screen with no message.
     */
    private void logout() {

        subscriptions.add(logoutViewModel.logout(helper.getAccessToken(), deviceVersionName, null)
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure still opens LoginActivity, as the success path does.
                        final Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        helper.putTransportOfficePk(null);
                        Paper.book().delete("branchPk");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onNext(FinalResultObj resObj) {
                        if (resObj.getResult() == 1) {
                            Toast.makeText(ProfileFragment.this, "Successfully logged out", Toast.LENGTH_SHORT).show();
                            final Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            helper.putTransportOfficePk(null);
                            Paper.book().delete("branchPk");
                            startActivity(intent);
                            finish();
                        }
                    }
                }));
    }

    /**
     * If the edit field is showing, back flips the switcher to the plain number and hides submit
     * without sending anything. Otherwise it opens HomeActivity with CLEAR_TOP. super is never
     * called, so back by itself does not finish this activity.
     */
    @Override
    public void onBackPressed() {

        if(mobno_edit.getVisibility()==View.VISIBLE){
            mobileViewSwitcher.showNext();
            submitMob.setVisibility(View.GONE);
        }
        else{
            final Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops pending observers from touching views or dialogs after
        // the activity is gone; a CompositeSubscription also unsubscribes anything added to it
        // after this point.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Ignores from, filename and the bitmap. It resolves the URI to a file path, compresses that
     * file into compressedImageFile and uploads it with sendPhoto.
     */
    @Override
    public void image_attachment(int from, String filename, Bitmap file, Uri uri) {
        File file1 = new File(getRealPathFromURI(uri));

        try {
            // On an IOException nothing is uploaded.
            compressedImageFile = new Compressor(this).compressToFile(file1);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sendPhoto();
    }
}

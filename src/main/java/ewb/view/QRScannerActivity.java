/*
 * Collects e-way bill numbers for the LR whose pk is held in preferences, and then links them to
 * that LR on the server. Numbers come from a camera scan, from typed entry, or from a pick list of
 * bills already created for the trip. A scanned or typed number goes through fetchEwbApi, which
 * shows the bill's details; proceeding adds the number to ewbNoListArray, a static list mirrored
 * in Paper storage under "ewbNoListArray" and shared by every LR. loadEwbList filters that list
 * down to the current LR for display. Submitting runs linkEwbToLrs, which posts the filtered
 * numbers, removes them from storage on success and opens the LR details screen.
 */
package ewb.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auth.pojo.FinalResultObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.victor.loading.rotate.RotateLoading;

import ewb.model.EwbInteractorImpl;
import ewb.pojo.EwbCreatedPojo;
import ewb.pojo.EwbFromGspPojo;
import ewb.pojo.EwbResultObject;
import ewb.viewModel.EwbViewModel;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lrDetails.LrDetailsActivity;

import multiSelectDialog.MultiSelectDialog;
import multiSelectDialog.MultiSelectModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import brisaRia.EWBLocalVariable;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Extends the capture activity so that handleDecode receives each decoded barcode, while camera,
 * beep and preview control come from the base class getters.
 */
public class QRScannerActivity extends CaptureActivity {
    /**
     * Every bill number gathered on this device, each tagged with the LR pk it was added for.
     * Being static, it outlives any one instance. onCreate clears it, but several methods first
     * replace it with the copy read from Paper under "ewbNoListArray", so the persisted list is
     * what most paths act on.
     */
    static ArrayList<EWBLocalVariable> ewbNoListArray = new ArrayList<>();
    /**
     * Subset of ewbNoListArray whose lr_pk equals helper.getLRPk(). It is rebuilt by loadEwbList
     * and linkEwbToLrs.
     */
    static ArrayList<EWBLocalVariable> tempEwbNoListArray = new ArrayList<>();
    /**
     * Ids passed to the multi-select dialog as already ticked and to the list adapter; cancelling
     * the dialog empties it.
     */
    final ArrayList<Integer> preselectedEwbIds = new ArrayList<>();
    /**
     * Choices for the multi-select dialog, rebuilt by loadCreatedEwbs from the trip's created
     * bills. While it is empty, the EWB button shows a toast instead of the dialog.
     */
    final ArrayList<MultiSelectModel> listOfEwayBills = new ArrayList<>();
    private Toolbar toolbar;

    /**
     * Request code for the camera permission; onRequestPermissionsResult acts only on this value.
     */
    private static final int REQUEST_CAMERA = 1;
    Button ewbButton;
    /**
     * Static so the static etFocus can reach it, so it points at the field bound by whichever
     * instance ran onCreate last. The text "Input Disabled" written by etFocus is also read by
     * submitButtonFunction as the sign that typing is locked.
     */
    static EditText addEwbBtn;
    RecyclerView ewbList;
    Button submit;
    ImageButton backBtn;
    TextView or_text;
    TextView add_multiple;
    private LinearLayout recyBottomLay;
    private ViewfinderView viewfinder_view;

    /**
     * ewbPk and ewbNo are filled in step by loadCreatedEwbs, so index i in one matches index i in
     * the other.
     */
    ArrayList<Integer> ewbPk = new ArrayList<>();
    ArrayList<String> ewbNo = new ArrayList<>();
    EwbViewModel ewbViewModel;
    /**
     * Collects every Rx subscription this screen starts; each network call adds to it.
     */
    CompositeSubscription subscription = new CompositeSubscription();
    PreferenceHelper helper;
    RotateLoading rotateLoading;
    /**
     * Loader dialog and spinner are replaced on each startDialog or startDialog1 call, so the
     * handler and error callbacks act on the most recent pair.
     */
    Dialog loaderDialog;
    /**
     * Shares the value 1 with REQUEST_CAMERA.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    EwbAdapterHorizontal addEwbAdapter;

    TextView ewbNumber;
    TextView date;
    TextView fromAddress1;
    TextView fromGstin;
    TextView toAddress1;
    TextView toGstin;
    TextView totalValue;
    TextView cgstValue;
    TextView sgstValue;
    TextView igstValue;
    TextView cessValue;
    TextView transin;
    TextView transporterName;
    TextView transporterMode;
    TextView totalDistance;
    TextView transDocNo;
    TextView transDocDate;
    TextView rejectStatus;
    TextView vehicleNoTxt;
    TextView validUpto;
    TextView extendedTimes;
    TextView startLocation;
    TextView endLocation;
    TextView ewb_time_text;
    TextView docDate;
    TextView subSupplyType;
    TextView docsNo;
    TextView goodsInvoices;
    private TextView noEwbText;
    private ImageView ivFlash;
    MultiSelectDialog multiSelectDialog;

    /**
     * Bill number that startDialog1 fetches, read when its worker thread runs; set by handleDecode
     * from a scan and by add_multiple from the text field.
     */
    String qrCode = "";

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception thrown while stopping the spinner or dismissing the loader is printed
            // and dropped rather than propagated.
            try {
                rotateLoading.stop();
                loaderDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private RelativeLayout content_frame;

    /**
     * Locks the text field while the full list holds any bill, and unlocks and blanks it when the
     * list is empty. The check is on ewbNoListArray, not on the per-LR subset, so entries stored
     * for another LR also lock typing.
     */
    public static void etFocus(){
        if (ewbNoListArray.size()>0){
            addEwbBtn.setEnabled(false);
            addEwbBtn.setInputType(InputType.TYPE_NULL);
            addEwbBtn.setText("Input Disabled");
        }else {
            addEwbBtn.setEnabled(true);
            addEwbBtn.setInputType(InputType.TYPE_CLASS_TEXT);
            addEwbBtn.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        Paper.init(this);
        ewbButton = findViewById(R.id.ewb);
        addEwbBtn = findViewById(R.id.add_ewb_button);
        ewbList = findViewById(R.id.add_ewb_list);
        submit = findViewById(R.id.proceed);
        backBtn = findViewById(R.id.backBtn);
        or_text = findViewById(R.id.txtOR);
        add_multiple = findViewById(R.id.add_multiple);
        recyBottomLay = findViewById(R.id.recyBottomLay);
        toolbar =  findViewById(R.id.toolbar);
        viewfinder_view = findViewById(R.id.viewfinder_view);
        ivFlash = findViewById(R.id.ivFlash);
        noEwbText = findViewById(R.id.noEwbText);
        content_frame = findViewById(R.id.content_frame);
        // Clearing the static lists drops in-memory state left by an earlier instance; loadEwbList
        // below refills from storage.
        ewbNoListArray.clear();
        tempEwbNoListArray.clear();
        // The base class beeps and vibrates on each successful decode.
        getBeepManager().setPlayBeep(true);
        getBeepManager().setVibrate(true);
        // Registers a layout listener, so the section heights are applied once content_frame has
        // been measured.
        setLayout();

        helper = PreferenceHelper.get(this);
        // The view model pairs the interactor with the main-thread scheduler.
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());
        ewbList.setHasFixedSize(true);
        ewbList.setLayoutManager(new LinearLayoutManager(this));

        add_multiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed numbers here skip the 12-character check that submitButtonFunction applies
                // and go straight to the details fetch.
                if (addEwbBtn.getText().length() > 0) {
                    qrCode = addEwbBtn.getText().toString();
                    startDialog1();

                } else {
                    Toast.makeText(QRScannerActivity.this, "Please Enter EWB Number.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows whatever was stored for the current LR before any network call finishes.
        loadEwbList();
        // The created-bill list is requested on a separate thread. Until it arrives,
        // listOfEwayBills is empty and the EWB button only shows a toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCreatedEwbs();
            }
        }).start();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFlash(v);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButtonFunction();
            }
        });

        // The pick-list button and its "or" label appear only when a trip pk is stored and the
        // freight type is exactly "FTL". INVISIBLE keeps their space in the layout, so the other
        // views do not shift.
        if (helper.getTripPk() != null) {
            if (helper.getFreightType().equals("FTL")){
                ewbButton.setVisibility(View.VISIBLE);
                or_text.setVisibility(View.VISIBLE);
            }else {
                ewbButton.setVisibility(View.INVISIBLE);
                or_text.setVisibility(View.INVISIBLE);
            }
        } else {
            ewbButton.setVisibility(View.INVISIBLE);
            or_text.setVisibility(View.INVISIBLE);
        }
        ewbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOfEwayBills.size() > 0) {
                    multiSelectDialog = new MultiSelectDialog()
                            .title("Select E-Way Bill")
                            .titleSize(25)
                            .positiveText("Done")
                            .negativeText("Cancel")
                            .preSelectIDsList(preselectedEwbIds)
                            .multiSelectList(listOfEwayBills)
                            .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                                @Override
                                public void onSelected(
                                        ArrayList<Integer> selectedIds,
                                        ArrayList<String> selectedNames,
                                        String dataString) {
                                    // ewbExists is reset for each selected number, so one
                                    // duplicate does not block the rest. A number counts as
                                    // present if any stored entry has it, whatever LR that entry
                                    // is tagged with.
                                    for (int i = 0; i < selectedNames.size(); i++) {
                                        String selectedEwbNo = selectedNames.get(i);
                                        boolean ewbExists = false;
                                        // Re-reading storage makes the duplicate check use the
                                        // persisted list. When nothing is stored, or the stored
                                        // list is empty, the number is added without a check.
                                        if (Paper.book().read("ewbNoListArray") != null) {

                                            ewbNoListArray = Paper.book().read("ewbNoListArray");
                                            if (ewbNoListArray.size() > 0) {

                                                for (int ewbCtr = 0; ewbCtr < ewbNoListArray.size(); ewbCtr++) {

                                                    if (ewbNoListArray.get(ewbCtr).getEwb_no().equals(selectedEwbNo)) {
                                                        ewbExists = true;
                                                    }

                                                }
                                                if (!ewbExists) {
                                                    addEwbObjectToList(helper.getLRPk(), selectedEwbNo);

                                                } else {
                                                    Toast.makeText(QRScannerActivity.this, "EWB Already Added", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                addEwbObjectToList(helper.getLRPk(), selectedEwbNo);
                                            }

                                        } else {
                                            addEwbObjectToList(helper.getLRPk(), selectedEwbNo);

                                        }

                                    }
                                    // Rebuilds the per-LR adapter and sets the text field's lock
                                    // to match the new list size.
                                    loadEwbList();
                                    etFocus();
                                }


                                @Override
                                public void onCancel() {
                                    // Forgetting the preselection makes the next dialog open with
                                    // nothing ticked.
                                    preselectedEwbIds.clear();
                                    multiSelectDialog.dismiss();
                                }
                            });

                    multiSelectDialog.show(getFragmentManager(), "multiSelectDialog");
                } else {
                    Toast.makeText(QRScannerActivity.this, "No EWB's created for this Trip", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runtime permission is requested only on API 23 and above, because earlier releases grant
        // it at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
    }

    /**
     * Handles three cases. A non-empty list is confirmed and linked through startDialog.
     * Otherwise, a typed number that is not the lock text must be exactly 12 characters; it is
     * confirmed and fetched through startDialog1. Anything else gets a toast. For example, an
     * 11-character entry stops at the length toast, and an empty field reaches the final toast.
     */
    private void submitButtonFunction() {
        if (ewbNoListArray.size() > 0) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title("Are you sure you want to add these E-Way bills?")
                    .positiveText("add")
                    .negativeText("cancel")
                    .show();
            // Resize mode lets the dialog shrink above the soft keyboard.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    // Clicking add shows the loader and starts the link call, then closes this
                    // confirmation.
                    View btn = dialog.getActionButton(DialogAction.POSITIVE);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDialog();
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else if (addEwbBtn.getText().toString().length() > 0 && !addEwbBtn.getText().toString().equals("Input Disabled")) {
            // Only the length is checked here; the characters themselves are not.
            if (addEwbBtn.getText().toString().length()!=12){
                Toast.makeText(QRScannerActivity.this, "Please enter correct ewb number", Toast.LENGTH_SHORT).show();
            }else {
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title("Are you sure you want to add EWB " + addEwbBtn.getText().toString() + " ?")
                        .positiveText("add")
                        .negativeText("cancel")
                        .show();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        View btn = dialog.getActionButton(DialogAction.POSITIVE);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDialog1();
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        } else {
            Toast.makeText(QRScannerActivity.this, "Please select or enter an EWB to proceed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when CAMERA is already granted to the app.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // grantResults can come back empty when the request is interrupted, so the length
                // is checked before element 0 is read.
                if (grantResults.length > 0) {

                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted ) {
                        Toast.makeText(getApplicationContext(), "Permission Granted, Now you can access camera", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access and camera", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When the system reports that a rationale should be shown, the user
                            // sees a message and OK asks again. Otherwise nothing more happens
                            // after the denial toast.
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                                            REQUEST_CAMERA);
                                                }
                                            }
                                        });
                                // Returning skips the break; the effect is the same, since nothing
                                // follows the switch.
                                return;
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void offFlash() {
        // Reads the parameters from the camera held by the base class's camera manager, then
        // writes them back with the flash mode changed. Changing the parameters object alone does
        // not reach the camera.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void openFlash() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    /**
     * The view's selected state records whether the torch is on, so the first tap turns it on and
     * the next tap turns it off.
     */
    private void clickFlash(View view) {
        if (view.isSelected()) {
            offFlash();
            view.setSelected(false);
        } else {
            openFlash();
            view.setSelected(true);
        }
    }

    /**
     * Only delegates to the base class; handleDecode and fetchEwbApi call this method directly
     * after a dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Asks for the bills created for the trip in preferences. On each result, all three lists are
     * cleared and rebuilt together, so ewbPk, ewbNo and listOfEwayBills keep the same length. Only
     * a result code of 1 fills them; any other code, or an error, leaves them empty.
     */
    private void loadCreatedEwbs() {
        subscription.add(ewbViewModel.getewbcreated(helper.getAccessToken(),
                helper.getTransportOfficePK(), helper.getTripPk())
                .subscribe(new rx.Observer<FinalResultObj<List<EwbCreatedPojo>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        ewbPk.clear();
                        ewbNo.clear();
                        listOfEwayBills.clear();
                        // The loader is still null when this runs from onCreate before any dialog,
                        // so it is only closed if it exists; it does exist when this runs after a
                        // successful link.
                        if (loaderDialog != null) {
                            loaderDialog.cancel();
                            rotateLoading.stop();
                        }
                    }

                    @Override
                    public void onNext(FinalResultObj<List<EwbCreatedPojo>> listFinalResultObj) {
                        ewbPk.clear();
                        ewbNo.clear();
                        listOfEwayBills.clear();
                        if (listFinalResultObj.getResult() == 1) {
                            for (int i = 0; i < listFinalResultObj.getData().size(); i++) {
                                ewbPk.add(listFinalResultObj.getData().get(i).getPk());
                                ewbNo.add(listFinalResultObj.getData().get(i).getEwayBillNo());
                                // Each model is built from the created bill's pk, bill number and
                                // five descriptive fields.
                                listOfEwayBills.add(new MultiSelectModel(
                                        listFinalResultObj.getData().get(i).getPk(),
                                        listFinalResultObj.getData().get(i).getEwayBillNo(),
                                        listFinalResultObj.getData().get(i).getFromTrdName(),
                                        listFinalResultObj.getData().get(i).getToTrdname(),
                                        listFinalResultObj.getData().get(i).getFromPlace(),
                                        listFinalResultObj.getData().get(i).getToPlace(),
                                        listFinalResultObj.getData().get(i).getDocNo()
                                ));

                            }
                        }
                    }

                    //end onNext

                }));
    }

    //  function to show loader dialog
    private void startDialog() {
        // Shows a non-cancellable loader with a transparent background, then runs linkEwbToLrs on
        // a worker thread and posts to handler when that method returns.
        View dLayout = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(dLayout);
        loaderDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = dLayout.findViewById(R.id.rotateloading);
        // Non-cancellable, so only the handler or an error callback closes it.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                linkEwbToLrs();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    //  function to show loader dialog
    private void startDialog1() {
        // Same loader as startDialog, but the worker runs fetchEwbApi on the number held in qrCode
        // at the moment the thread runs.
        View dLayout = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.setContentView(dLayout);
        loaderDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = dLayout.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchEwbApi(qrCode);
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Requests the details of one bill. When the result code is 1, it restarts the preview and
     * opens a details dialog whose fields are filled when it is shown. Any other code shows
     * "Couldn't Fetch", and an error shows its own message.
     */
    private void fetchEwbApi(String ewbNo) {
        subscription.add(ewbViewModel.getEWBDetails(helper.getAccessToken(),
                null, ewbNo, "TLS", helper.getTransportOfficePK())
                .subscribe(new Observer<FinalResultObj<EwbResultObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(QRScannerActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FinalResultObj<EwbResultObject> ewbResultObjFinalResultObj) {
                        // This final local shadows the qrCode field, so the proceed handler below
                        // adds the number this call fetched even if the field changes in the
                        // meantime.
                        final String qrCode = ewbNo;
                        if (ewbResultObjFinalResultObj.getResult() == 1) {
                            // Restarts the camera preview that handleDecode stopped before showing
                            // the result.
                            onResume();
                            getCameraManager().startPreview();
                            final MaterialDialog dialog = new MaterialDialog
                                    .Builder(QRScannerActivity.this)
                                    .title("E-Way Bill Details")
                                    .customView(R.layout.item_ewb_details, true)
                                    .negativeText("cancel")
                                    .positiveText("proceed")
                                    .show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    // The views are looked up on each show because they live in
                                    // the dialog's custom layout, not in the activity's.
                                    date = dialog.getCustomView().findViewById(R.id.ewb_date_text);
                                    subSupplyType = dialog.getCustomView().findViewById(R.id.subsupplytype_text);
                                    docsNo = dialog.getCustomView().findViewById(R.id.docno_text);
                                    docDate = dialog.getCustomView().findViewById(R.id.docdate_text);
                                    fromGstin = dialog.getCustomView().findViewById(R.id.fromgstin_text);
                                    fromAddress1 = dialog.getCustomView().findViewById(R.id.fromaddress1_text);
                                    toGstin = dialog.getCustomView().findViewById(R.id.togstin_text);
                                    toAddress1 = dialog.getCustomView().findViewById(R.id.toaddress1_text);
                                    totalValue = dialog.getCustomView().findViewById(R.id.totalvalue_text);
                                    cgstValue = dialog.getCustomView().findViewById(R.id.cgstvalue_text);
                                    sgstValue = dialog.getCustomView().findViewById(R.id.sgstvalue_text);
                                    igstValue = dialog.getCustomView().findViewById(R.id.igstvalue_text);
                                    cessValue = dialog.getCustomView().findViewById(R.id.cessvalue_text);
                                    transin = dialog.getCustomView().findViewById(R.id.transin_text);
                                    transporterName = dialog.getCustomView().findViewById(R.id.transportername_text);
                                    transporterMode = dialog.getCustomView().findViewById(R.id.transportationmode_text);
                                    totalDistance = dialog.getCustomView().findViewById(R.id.totaldistance_text);
                                    transDocNo = dialog.getCustomView().findViewById(R.id.transdocno_text);
                                    transDocDate = dialog.getCustomView().findViewById(R.id.transdocdate_text);
                                    vehicleNoTxt = dialog.getCustomView().findViewById(R.id.vehicleno_text);
                                    validUpto = dialog.getCustomView().findViewById(R.id.validupto_text);
                                    extendedTimes = dialog.getCustomView().findViewById(R.id.extendedtimes_text);
                                    rejectStatus = dialog.getCustomView().findViewById(R.id.rejectstatus_text);
                                    ewbNumber = dialog.getCustomView().findViewById(R.id.ewb_no_holder);
                                    startLocation = dialog.getCustomView().findViewById(R.id.lr_start_location_text);
                                    endLocation = dialog.getCustomView().findViewById(R.id.lr_end_location_text);
                                    ewb_time_text = dialog.getCustomView().findViewById(R.id.ewb_time_text);
                                    goodsInvoices = dialog.getCustomView().findViewById(R.id.goodsinvoice_text);

                                    View btn = dialog.getActionButton(DialogAction.POSITIVE);
                                    // Proceed relaunches this activity with its own intent and
                                    // finishes this instance, then runs the list update below. The
                                    // list is written to storage there, and storage is where the
                                    // relaunched instance's loadEwbList reads from.
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = getIntent();
                                            finish();
                                            startActivity(intent);
                                            if (addEwbBtn.getText().length() > 0){
                                                addEwbBtn.setText("");
                                            }
                                            // Uses the same duplicate rule as the pick list: any
                                            // stored entry with this number, for any LR, blocks
                                            // the add. An empty or absent stored list adds without
                                            // checking.
                                            if (Paper.book().read("ewbNoListArray") != null) {
                                                ewbNoListArray = Paper.book().read("ewbNoListArray");
                                                if (ewbNoListArray.size() > 0) {
                                                    submit.setVisibility(View.VISIBLE);
                                                    boolean ewbExists = false;
                                                    for (int i = 0; i < ewbNoListArray.size(); i++) {
                                                        if (ewbNoListArray.get(i).getEwb_no().equals(qrCode)) {
                                                            ewbExists = true;
                                                        }
                                                    }
                                                    if (!ewbExists){
                                                        addEwbObjectToList(helper.getLRPk(), qrCode);
                                                    }else {
                                                        Toast.makeText(QRScannerActivity.this, "EWB Already Added", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    addEwbObjectToList(helper.getLRPk(), qrCode);
                                                }
                                            }else {

                                                addEwbObjectToList(helper.getLRPk(), qrCode);
                                            }
                                            dialog.dismiss();
                                            new AlertDialog.Builder(QRScannerActivity.this).create().dismiss();
                                            loadEwbList();
                                            // Also writes the list under a second key, "ewb_list";
                                            // the other methods here read and write only
                                            // "ewbNoListArray".
                                            Paper.book().write("ewb_list", ewbNoListArray);
                                        }
                                    });
                                    // Each field below is checked on its own and falls back to
                                    // N.A, or a labelled N.A, when its value is null.
                                    EwbFromGspPojo ewbResultObj = ewbResultObjFinalResultObj.getData().getEwayBill();


                                    if (ewbResultObj.getEwayBillNo() != null) {
                                        ewbNumber.setText(ewbResultObj.getEwayBillNo());
                                    } else {
                                        ewbNumber.setText("N.A");
                                    }
                                    if (ewbResultObj.getFromPlace() != null) {
                                        startLocation.setText(ewbResultObj.getFromPlace());
                                    } else {
                                        startLocation.setText("N.A");
                                    }
                                    if (ewbResultObj.getToPlace() != null) {
                                        endLocation.setText(ewbResultObj.getToPlace());

                                    } else {
                                        endLocation.setText("N.A");

                                    }

                                    // Input pattern is ISO-like without a zone, read and shown as IST
                                    // whatever the device's zone. The output uses a 12-hour clock
                                    // with two spaces before the time.
                                    DateFormat mysqlDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    mysqlDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
                                    DateFormat indointernationalFormat = new SimpleDateFormat("dd-MMM-yyyy  hh:mm a");
                                    indointernationalFormat.setTimeZone(TimeZone.getTimeZone("IST"));

                                    if (ewbResultObj.getEwayBillDate() != null) {
                                        // This local shadows the date TextView field, which is why
                                        // the text is set through QRScannerActivity.this.date. In
                                        // the else branch the name refers to the field again.
                                        Date date = null;
                                        try {
                                            date = mysqlDateFormat.parse(ewbResultObj.getEwayBillDate());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // A value that does not match the input pattern is shown
                                        // exactly as received rather than left blank.
                                        String shownDate = date == null ? ewbResultObj.getEwayBillDate() : indointernationalFormat.format(date);
                                        QRScannerActivity.this.date.setText(shownDate);
                                    } else {
                                        date.setText("N.A");
                                    }
                                    if (ewbResultObj.getSupplyType() != null) {
                                        // Only "O" reads as Outward; any other non-null code,
                                        // including an empty one, reads as Inward.
                                        if (ewbResultObj.getSupplyType().equals("O")) {
                                            subSupplyType.setText("Supply Type: Outward");
                                        } else {
                                            subSupplyType.setText("Supply Type: Inward");
                                        }
                                    } else {
                                        subSupplyType.setText("Supply Type: N.A ");
                                    }
                                    if (ewbResultObj.getDocNo() != null) {
                                        docsNo.setText("Doc No: " + ewbResultObj.getDocNo());
                                    } else {
                                        docsNo.setText("Doc No: N.A");
                                    }
                                    if (ewbResultObj.getDocDate() != null) {
                                        docDate.setText("Doc Date: " + ewbResultObj.getDocDate());
                                    } else {
                                        docDate.setText("Doc Date: N.A");
                                    }
                                    if (ewbResultObj.getFromGstin() != null) {
                                        fromGstin.setText(ewbResultObj.getFromTrdName() + "(GSTIN: " + ewbResultObj.getFromGstin() + ")");
                                    } else {
                                        fromGstin.setText("N.A");
                                    }
                                    if (ewbResultObj.getFromPincode() != null) {
                                        fromAddress1.setText(ewbResultObj.getFromAddr1() + ", " + ewbResultObj.getFromAddr2() + ", " + ewbResultObj.getFromPlace() + ", " + ewbResultObj.getFromPincode().getPinCode());
                                        if (ewbResultObj.getFromAddr1().length() == 0) {
                                            fromAddress1.setText(ewbResultObj.getFromAddr2() + ", " + ewbResultObj.getFromPlace() + ", " + ewbResultObj.getFromPincode().getPinCode());
                                        }
                                        if (ewbResultObj.getFromAddr2().length() == 0) {
                                            fromAddress1.setText(ewbResultObj.getFromAddr1() + ", " + ewbResultObj.getFromPlace() + ", " + ewbResultObj.getFromPincode().getPinCode());
                                        }
                                    } else {
                                        fromAddress1.setText("N.A");
                                    }
                                    if (ewbResultObj.getToGstin() != null) {

                                        toGstin.setText(ewbResultObj.getToTrdname() + "(GSTIN: " + ewbResultObj.getToGstin() + ")");
                                    } else {
                                        toGstin.setText("N.A");
                                    }
                                    if (ewbResultObj.getToPincode() != null) {

                                        toAddress1.setText(ewbResultObj.getToAddr1() + ", " + ewbResultObj.getToAddr2() + ", " + ewbResultObj.getToPlace() + ", " + ewbResultObj.getToPincode().getPinCode());
                                        if (ewbResultObj.getToPlace().length() == 0) {
                                            toAddress1.setText(ewbResultObj.getToAddr1() + ", " + ewbResultObj.getToAddr2() + ", " + ewbResultObj.getToPincode().getPinCode());
                                        }
                                        if (ewbResultObj.getToAddr1().length() == 0) {
                                            toAddress1.setText(ewbResultObj.getToAddr2() + ", " + ewbResultObj.getToPlace() + ", " + ewbResultObj.getToPincode().getPinCode());
                                        }
                                        if (ewbResultObj.getToAddr2().length() == 0) {

                                            toAddress1.setText(ewbResultObj.getToAddr1() + ", " + ewbResultObj.getToPlace() + ", " + ewbResultObj.getToPincode().getPinCode());
                                        }
                                    } else {
                                        toAddress1.setText("N.A");
                                    }
                                    if (ewbResultObj.getTotalValue() != null) {
                                        totalValue.setText("Total: " + ewbResultObj.getTotalValue());
                                    } else {
                                        totalValue.setText("Total: N.A");
                                    }
                                    if (ewbResultObj.getCgstValue() != null) {
                                        cgstValue.setText("CGST: " + ewbResultObj.getCgstValue());
                                    } else {
                                        cgstValue.setText("CGST: N.A");
                                    }
                                    if (ewbResultObj.getSgstValue() != null) {
                                        sgstValue.setText("SGST: " + ewbResultObj.getSgstValue());
                                    } else {
                                        sgstValue.setText("SGST: N.A");
                                    }
                                    if (ewbResultObj.getIgstValue() != null) {
                                        igstValue.setText("IGST: " + ewbResultObj.getIgstValue());
                                    } else {
                                        igstValue.setText("IGST: N.A");
                                    }
                                    if (ewbResultObj.getCessValue() != null) {
                                        cessValue.setText("CESS: " + ewbResultObj.getCessValue());
                                    } else {
                                        cessValue.setText("CESS: N.A");
                                    }
                                    if (ewbResultObj.getTransporterId() != null) {
                                        transin.setText("Transin: " + ewbResultObj.getTransporterId().toString());
                                    } else {
                                        transin.setText("Transin: N.A");
                                    }
                                    // An empty name is treated the same as a missing one.
                                    if (ewbResultObj.getTransporterName() != null && ewbResultObj.getTransporterName().length() != 0) {
                                        transporterName.setText("Name: " + ewbResultObj.getTransporterName());
                                    } else {
                                        transporterName.setText("Name: N.A");
                                    }
                                    if (ewbResultObj.getTransportationMode() != null) {
                                        // The mode is an object, and its description is what is
                                        // shown.
                                        transporterMode.setText("Mode: " + ewbResultObj.getTransportationMode().getDescription());
                                    } else {
                                        transporterMode.setText("Mode: N.A");
                                    }
                                    if (ewbResultObj.getTransDistance() != null) {
                                        totalDistance.setText("Total Distance: " + ewbResultObj.getTransDistance());
                                    } else {
                                        totalDistance.setText("Total Distance: N.A");
                                    }
                                    if (ewbResultObj.getTransDocNo() != null) {
                                        transDocNo.setText("Trans Doc No: " + ewbResultObj.getTransDocNo());
                                    } else {
                                        transDocNo.setText("Trans Doc No: N.A");
                                    }
                                    if (ewbResultObj.getTransDocDate() != null) {
                                        transDocDate.setText("Trans Doc Date:" + ewbResultObj.getTransDocDate());
                                    } else {
                                        transDocDate.setText("Trans Doc Date: N.A");
                                    }
                                    if (ewbResultObj.getVehicleLatestNumber() != null) {
                                        vehicleNoTxt.setText("Vehicle No: " + ewbResultObj.getVehicleLatestNumber());
                                    } else {
                                        vehicleNoTxt.setText("Vehicle No: N.A");
                                    }

                                    // Parsed and shown the same way as the bill date, including
                                    // the fallback to the raw text.
                                    if (ewbResultObj.getValidUpto() != null) {
                                        Date date = null;
                                        try {
                                            date = mysqlDateFormat.parse(ewbResultObj.getValidUpto());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        String shownDate = date == null ? ewbResultObj.getValidUpto() : indointernationalFormat.format(date);
                                        validUpto.setText("Validity Upto: " + shownDate);
                                    } else {
                                        validUpto.setText("Validity Upto: N.A");
                                    }
                                    // There is no else branch, so when the count is null the view
                                    // keeps the text from its layout.
                                    if (ewbResultObj.getExtendedTimes() != null) {
                                        extendedTimes.setText("Extended: " + ewbResultObj.getExtendedTimes() + " times");
                                    }

                                    if (ewbResultObj.getEwayBillStatus() != null) {
                                        // Only "ACT" counts as Active; any other non-null status
                                        // is shown as Cancelled with the rejected background.
                                        if (ewbResultObj.getEwayBillStatus().equals("ACT")) {
                                            rejectStatus.setText("Active");
                                            rejectStatus.setBackgroundResource(R.drawable.button_curve);
                                        } else {
                                            rejectStatus.setText("Cancelled");
                                            rejectStatus.setBackgroundResource(R.drawable.button_curve_rejected);
                                        }
                                    } else {
                                        rejectStatus.setText("N.A");
                                    }

                                }
                            });
                        } else {
                            Toast.makeText(QRScannerActivity.this, "Couldn't Fetch", Toast.LENGTH_SHORT).show();
                        }
                    }

                    //end onNext
                }));
    }


    /**
     * Refreshes from storage and keeps only the entries tagged with the current LR pk. It then
     * toggles submit and the empty-state text and sets a new adapter on each call. If nothing is
     * stored, the in-memory list is filtered as it is. For example, with three stored entries, two
     * for LR A and one for LR B, and A current, the adapter gets two rows and submit is shown.
     */
    private void loadEwbList() {
        tempEwbNoListArray.clear();
        if (Paper.book().read("ewbNoListArray") != null) {
            ewbNoListArray = Paper.book().read("ewbNoListArray");
        }
        for (int i = 0; i < ewbNoListArray.size(); i++) {
            if (ewbNoListArray.get(i).getLr_pk().equals(helper.getLRPk())) {
                tempEwbNoListArray.add(ewbNoListArray.get(i));
            }
        }
        if (tempEwbNoListArray.size() > 0) {
            submit.setVisibility(View.VISIBLE);
            noEwbText.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.GONE);
            noEwbText.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is built on each call, so it holds the newly filtered list; it also
        // receives the preselected ids and the submit button.
        addEwbAdapter = new EwbAdapterHorizontal(this, tempEwbNoListArray, preselectedEwbIds,submit);
        ewbList.setAdapter(addEwbAdapter);
        addEwbAdapter.notifyDataSetChanged();

    }

    /**
     * Appends one entry, shows submit and writes the whole list to storage, then returns the same
     * static list. Callers in this class do their own duplicate check first.
     */
    public ArrayList<EWBLocalVariable> addEwbObjectToList(String lrPk, String ewbNo) {
        ewbNoListArray.add(new EWBLocalVariable(lrPk, ewbNo));
        submit.setVisibility(View.VISIBLE);
        Paper.book().write("ewbNoListArray", ewbNoListArray);
        return ewbNoListArray;
    }

    /**
     * Collects the numbers tagged with the current LR, persists the full list, and posts the
     * numbers with trip, LR and freight type from preferences. The numbers are sent as
     * String.valueOf of a List, so numbers X and Y go as the text "[X, Y]", and an empty selection
     * goes as "[]".
     */
    private void linkEwbToLrs() {
        List<String> ewayBilllists = new ArrayList<>();

        tempEwbNoListArray.clear();

        for (int i = 0; i < ewbNoListArray.size(); i++) {
            if (ewbNoListArray.get(i).getLr_pk().equals(helper.getLRPk())) {
                tempEwbNoListArray.add(ewbNoListArray.get(i));
                ewayBilllists.add(ewbNoListArray.get(i).getEwb_no());
            }
        }

        Paper.book().write("ewbNoListArray", ewbNoListArray);

        subscription.add(ewbViewModel.addewbtolr(helper.getAccessToken(),
                helper.getTransportOfficePK(), helper.getTripPk(), helper.getLRPk(), String.valueOf(ewayBilllists), helper.getFreightType(), "LR", "TLS")
                .subscribe(new Observer<FinalResultObj>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loader on failure so the user can try again; the stored list
                        // is left unchanged.
                        loaderDialog.cancel();
                        rotateLoading.stop();
                        Toast.makeText(getBaseContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final FinalResultObj finalResultObj) {
                        // On success the user is sent to LR details with CLEAR_TOP and this screen
                        // finishes. Only the submitted LR's entries leave the persisted list.
                        if (finalResultObj.getResult() == 1) {
                            Intent intent1 = new Intent(QRScannerActivity.this, LrDetailsActivity.class);
                            intent1.putExtra("lr_no", helper.getLrNo());
                            intent1.putExtra("lr_pk", helper.getLRPk());
                            intent1.putExtra("editable", "yes");
                            intent1.putExtra("created", "created");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                            finish();
                            // Removes entries in place. The index advances only when nothing was
                            // removed, so adjacent matches are not skipped. For entries A(LR1),
                            // B(LR1), C(LR2) with LR1 current, index 0 removes A, then removes B,
                            // then stops at C, leaving [C].
                            int index = 0;
                            while (index < ewbNoListArray.size()) {
                                if (ewbNoListArray.get(index).getLr_pk().equals(helper.getLRPk())) {
                                    ewbNoListArray.remove(index);
                                } else {
                                    index++;
                                }
                            }
                            Paper.book().write("ewbNoListArray", ewbNoListArray);
                            // Refreshes the created-bill choices after a successful link.
                            loadCreatedEwbs();
                        } else {
                            // The toast shows the first error in the result, so a failed result
                            // must carry at least one error.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getBaseContext(), "" + finalResultObj.getErrors().get(0).toString(), Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    }

                }));
    }

    @Override
    public void onBackPressed() {
        if (submit.getVisibility() == View.VISIBLE) {
            submitButtonFunction();
        } else {
            finish();
        }
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {

        String data[] = result.getText().split("/");
        if (data[0].length()==12) {
            getCameraManager().stopPreview();
            qrCode = data[0];
            // Not cancellable, so it closes only through its buttons.
            final MaterialDialog dialog = new MaterialDialog
                    .Builder(this)
                    .title("Scanned Result")
                    .content("" + data[0])
                    .positiveText("OK")
                    .negativeText("Cancel")
                    .cancelable(false)
                    .show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    View btn = dialog.getActionButton(DialogAction.POSITIVE);
                    View btn1 = dialog.getActionButton(DialogAction.NEGATIVE);

                    // OK leaves this dialog open and starts the fetch under the loader; Cancel
                    // closes it and restarts the preview.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDialog1();
                        }
                    });
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            onResume();
                            getCameraManager().startPreview();

                        }
                    });

                }
            });
        }else {
            onResume();
        }

    }

    /**
     * Sizes the toolbar and bottom list and pads the scan box and empty-state text as fractions of
     * content_frame's measured height.
     */
    public void setLayout(){
        // The listener is never removed, so these sizes are recomputed on every global layout pass
        // of the frame.
        content_frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = content_frame.getHeight();

                // Splits the frame 40/25/35 between the scan box, the toolbar and the bottom list;
                // a height of 1000 gives 400, 250 and 350.
                int frameBoxHeight = (int)((double) height *0.4);
                int toolBarHeight =(int) ((double) height * 0.25);
                int recyBottomHeight =(int) ((double) height * 0.35);
                int top = (int) ((double) frameBoxHeight / 2);
                // Distance between half the scan box plus the bottom list and half the frame; a
                // height of 1000 gives top 200 and bottom 200 + 350 - 500 = 50.
                int bottom = (top + recyBottomHeight) - (height / 2);

                toolbar.getLayoutParams().height = toolBarHeight;
                recyBottomLay.getLayoutParams().height = recyBottomHeight;
                // All values here are pixels, since getHeight and the status-bar dimension are
                // pixel sizes. With a 72 px status bar and height 1000, the padding is 50 + 36 =
                // 86.
                int bottomPaddingInDp = bottom+(getStatusBarHeight()/2);
                // The cast applies before the division, so 0.4 * 1000 becomes 400 and then 200,
                // which the empty-state text gets as bottom padding.
                int topPaddingforHeading = (int) (0.4*height)/2;
                viewfinder_view.setPadding(0, 0, 0, bottomPaddingInDp);
                noEwbText.setPadding(0,0,0,topPaddingforHeading);
            }
        });
    }
    /**
     * Multiplies by the display density; 16 dp at density 2.0 gives 32 px.
     */
    public float convertDpToPx(Context context, float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no id is
     * found, which drops that term from the viewfinder padding.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}

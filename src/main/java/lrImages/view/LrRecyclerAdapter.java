/*
 * Shows one card per LR record with its number, start and end places and image, and lets the user
 * attach or replace that image and upload it. Tapping a card's image stores the row's pk and asks
 * for camera and storage permission. On grant, a single-image picker is opened for a result, and
 * the hosting activity must pass that result to onActivityResult. That method compresses the
 * picked file and calls submitImage for a multipart upload. The row pk and the compressed file
 * travel through adapter fields, not parameters, so a new tap before the picker returns changes
 * which row the upload targets; a result of 1 reloads the list.
 */
package lrImages.view;

import lrImages.model.AllLrInteractorImpl;
import lrImages.pojo.LrImagesDatum;
import lrImages.viewModel.AllLrViewModel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import auth.pojo.FinalResultObj;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;

import helper.PreferenceHelper;

import id.zelory.compressor.Compressor;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import lrPod.model.LrPodInteractorImpl;
import lrPod.viewModel.LrPodViewModel;

public class LrRecyclerAdapter extends RecyclerView.Adapter<LrRecyclerAdapter.MyLrViewHolder> {

    /**
     * Media type given to every part of the upload, both the text fields and the image file.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Request code passed to startActivityForResult when opening the picker; onActivityResult
     * ignores any result carrying another code.
     */
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    AllLrViewModel allLrViewModel;
    Context context;
    Activity activity;
    PreferenceHelper helper;

    /**
     * Collects the subscription of each upload started by submitImage; every upload adds one more.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * ivPreview is bound from each item view, while the full-screen preview dialog looks up its
     * own local view with the same id, which shadows this field.
     */
    ImageView ivPreview,lrimage1;
    List<LrImagesDatum> lrImagesData;
    /**
     * Reassigned on every bind, so after scrolling it holds whichever row was bound last; the
     * click handler uses its own captured local instead.
     */
    LrImagesDatum lrImagesDatum;
    /**
     * Written by onActivityResult just before submitImage reads it; each new pick replaces it.
     */
    File compressedImageFile;
    /**
     * Pk of the last tapped row as text, set in the click handler before the permission prompt so
     * it is ready when the upload is built.
     */
    String lrpk;
    LrPodViewModel lrPodViewModel;
    PermissionListener permissionlistener;



    public class MyLrViewHolder extends RecyclerView.ViewHolder{

        TextView lrNo,fromCity,toCity;
        public ImageView addLrImg,lrImage;

        public MyLrViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each new holder replaces the adapter-wide allLrViewModel, helper, lrPodViewModel
            // and permissionlistener, so the adapter always uses the ones from the most recently
            // created holder.
            allLrViewModel = new AllLrViewModel(new AllLrInteractorImpl(),
                    AndroidSchedulers.mainThread());
            // Uses the adapter's context field, which the adapter constructor sets before any
            // holder can be created.
            helper = PreferenceHelper.get(context);

            lrNo = itemView.findViewById(R.id.lr_no_holder);
            fromCity = itemView.findViewById(R.id.lr_start_location_text);
            toCity = itemView.findViewById(R.id.lr_end_location_text);
            addLrImg = itemView.findViewById(R.id.add_lr_imageview);
            lrImage = itemView.findViewById(R.id.lr_img);
            ivPreview = itemView.findViewById(R.id.iv_preview_image);
            lrimage1 = lrImage;

            lrPodViewModel = new LrPodViewModel(new LrPodInteractorImpl(),
                    AndroidSchedulers.mainThread());

            permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Minimum and maximum selection are both 1, which is why onActivityResult
                    // reads only the first URI.
                    Config config = new Config();
                    config.setToolbarTitleRes(R.string.custom_title);
                    config.setSelectionMin(1);
                    config.setSelectionLimit(1);
                    // The config is set on the picker class rather than on the intent, so it has
                    // to be set before the activity is started.
                    ImagePickerActivity.setConfig(config);

                    // context must be an Activity because the picker is started for a result on
                    // it; that Activity receives the result and must forward it to this adapter's
                    // onActivityResult.
                    Intent intent = new Intent(context, ImagePickerActivity.class);
                    ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES);
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    // Lists the refused permissions in a short toast; no picker is opened.
                    Toast.makeText(context, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                }
            };


        }
    }

    /**
     * Keeps the caller's list by reference, so changes the caller makes to it show up in later
     * binds and in getItemCount.
     */
    public LrRecyclerAdapter(Context context, List<LrImagesDatum> lrImagesData, Activity activity){
        this.lrImagesData = lrImagesData;
        this.context = context;
        this.activity = activity;
        // Paper has to be initialised before book() is used, both here and in onBindViewHolder.
        Paper.init(context);
        // Clears image_check so the key stays absent until a row without an image is bound.
        Paper.book().delete("image_check");
    }




    @NonNull
    @Override
    public MyLrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lr_image_uplode,parent,false);
        return new MyLrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyLrViewHolder holder, int position) {

            // This local shadows the field, and the click listener below captures the local, so
            // each row's listener works on its own record.
            LrImagesDatum lrImagesDatum = lrImagesData.get(position);
            this.lrImagesDatum = lrImagesDatum;

            if (lrImagesDatum.getLrNo() != null) {
                holder.lrNo.setText("LR Num: " + lrImagesDatum.getLrNo());
            }

            // Rows must carry fromPlace and toPlace objects; only the place names inside them are
            // checked for null.
            if (lrImagesDatum.getFromPlace().getPlaceName() != null) {
                holder.fromCity.setText(lrImagesDatum.getFromPlace().getPlaceName());
            }

            if (lrImagesDatum.getToPlace().getPlaceName() != null) {
                holder.toCity.setText(lrImagesDatum.getToPlace().getPlaceName());
            }

            // With an image: load it with Glide, hide the add icon and stretch the image to fill
            // the view. Without one: show the add icon and write NO under image_check.
            if (lrImagesDatum.getLrImage() != null) {
                Glide.with(context).load(lrImagesDatum.getLrImage()).into(holder.lrImage);
                holder.addLrImg.setVisibility(View.GONE);
                holder.lrImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                holder.addLrImg.setVisibility(View.VISIBLE);
                Paper.book().write("image_check","NO");
            }

            // Set again on every bind, replacing the listener left from the holder's previous row.
            holder.lrImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks the pk up by the position captured at bind time and stores it before
                    // any permission prompt, so the upload goes to this row.
                    lrpk = String.valueOf(lrImagesData.get(position).getPk());
                    if(lrImagesDatum != null){
                        // A row with no image goes straight to the permission check and picker; a
                        // row with an image first opens a full-screen preview offering edit or
                        // close.
                        if(lrImagesDatum.getLrImage() ==  null){
                            TedPermission.with(context)
                                    .setPermissionListener(permissionlistener)
                                    .setRationaleMessage( "Camera and External storage permission is required to open camera in the App")
                                    .setDeniedMessage("If you reject permission,you cannot use camera in the App\n\nPlease turn on permissions at [Setting] > [Permission]")
                                    .setGotoSettingButtonText("setting")
                                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                                    .check();
                        }else{
                            // Full-screen translucent dialog; because it is not cancelable, back
                            // and outside taps close it only through the key listener set below.
                            final Dialog nagDialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            nagDialog.setCancelable(false);
                            nagDialog.setContentView(R.layout.preview_lr_image);
                            Button btnClose = nagDialog.findViewById(R.id.btnIvClose);
                            LinearLayout edit_lr_img_btn = nagDialog.findViewById(R.id.edit_lr_img_btn);
                            ImageView ivPreview = nagDialog.findViewById(R.id.iv_preview_image);
                            Glide.with(context).load(lrImagesDatum.getLrImage()).into(ivPreview);

                            edit_lr_img_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Edit asks for permission again and closes the preview; the
                                    // picked image is then uploaded for the pk already stored by
                                    // this tap.
                                    TedPermission.with(context)
                                            .setPermissionListener(permissionlistener)
                                            .setRationaleMessage( "Camera and External storage permission is required to open camera in the App")
                                            .setDeniedMessage("If you reject permission,you cannot use camera in the App\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setGotoSettingButtonText("setting")
                                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                                            .check();
                                    nagDialog.dismiss();
                                }
                            });

                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    nagDialog.dismiss();
                                }
                            });
                            nagDialog.show();
                            nagDialog.setOnKeyListener(new Dialog.OnKeyListener()
                            {

                                @Override
                                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2)
                                {
                                    // Back dismisses the dialog; returning true for every key
                                    // keeps all keys from the dialog's default handling.
                                    if (keyCode == KeyEvent.KEYCODE_BACK)
                                    {
                                        if (nagDialog != null) nagDialog.dismiss();
                                    }
                                    return true;
                                }
                            });
                        }
                    }else{
                        TedPermission.with(context)
                                .setPermissionListener(permissionlistener)
                                .setRationaleMessage( "Camera and External storage permission is required to open camera in the App")
                                .setDeniedMessage("If you reject permission,you cannot use camera in the App\n\nPlease turn on permissions at [Setting] > [Permission]")
                                .setGotoSettingButtonText("setting")
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }

                }
            });

    }

    @Override
    public int getItemCount() {
        // Row count is simply the size of the list given to the constructor.
        return lrImagesData.size();
    }


    /**
     * Sends the token, trip pk and office pk from preferences along with the tapped row's pk and
     * the compressed file. A result of 1 reloads the list, which requires context to be an
     * AllLrActivity. onError does nothing, so a failed upload leaves the list unchanged.
     */
    private void submitImage() {
        // The five parts are built from preferences and adapter fields, so lrpk and
        // compressedImageFile must already be set by the click handler and onActivityResult.
        subscriptions.add(lrPodViewModel.submitLrPod(createPartFromString(helper.getAccessToken()),
                createPartFromString(helper.getTripPk()),
                createPartFromString(helper.getTransportOfficePK()),
                createPartFromString(lrpk),
                createPartFromFile("lr_image", compressedImageFile)
        ).subscribe(new Observer<FinalResultObj>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(FinalResultObj resultObject) {
                // Only a result of 1 triggers the reload; any other value leaves the list as it
                // is.
                if(resultObject.getResult() == 1){
                    ((AllLrActivity)context).loadAllLr();
                }
            }
        }));
    }

    /**
     * RecyclerView.Adapter has no such callback, so this runs only when the hosting activity
     * forwards its own result here; cancelled picks and other request codes are ignored.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == INTENT_REQUEST_GET_IMAGES && resultCode == Activity.RESULT_OK) {
            ArrayList<Uri> image_uris = data.getParcelableArrayListExtra("image_uris");

            // Only the first URI is used, matching the picker limit of one, and its path is
            // treated directly as a filesystem path.
            File selectedFile = new File(image_uris.get(0).getPath());
            try {
                // Compression writes a new file; on IOException the stack trace is printed and no
                // upload is started.
                compressedImageFile = new Compressor(context).compressToFile(selectedFile);
                submitImage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    private RequestBody createPartFromString(String dataString) {
        // Wraps a text value as a request body carrying the multipart media type.
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), dataString);
    }

    /**
     * Creates a MultipartBody.Part using file request body,name and file name
     */
    @NonNull
    private MultipartBody.Part createPartFromFile(String partName, File file) {
        // For part name lr_image and a file named photo.jpg, the part is sent as form field
        // lr_image with filename photo.jpg and the file's bytes as its body.
        RequestBody reqBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), reqBody);
    }

}

/*
 * Shows a borderless dialog that fetches the Part B update entries for one e-way bill and lists
 * them. onViewCreated builds the list and the view model, and onActivityCreated then calls
 * loadPartBUpdates. That method shows a modal loader and subscribes on a new thread, using the
 * access token and e-way bill key read from PreferenceHelper. The view model delivers the response
 * on the Android main thread, where onNext fills the list or closes the dialog, and onCompleted or
 * onError closes the loader. Subscriptions go into one CompositeSubscription, which onDestroyView
 * clears.
 */
package ewb.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

import ewb.model.PartBInteractorImpl;
import ewb.model.PartBRecyclerAdapter;
import ewb.pojo.PartB.Datum;
import ewb.pojo.PartB.PartBUpdateResultObject;
import ewb.viewModel.PartBUpdateViewModel;

import helper.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class FragmentPartBUpdate extends DialogFragment {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    private PartBRecyclerAdapter mAdapter;
    /**
     * Holds the fetch subscription so that onDestroyView can drop it in one call, together with
     * any others added to it.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    PreferenceHelper helper;
    PartBUpdateViewModel partBUpdateViewModel;
    private Integer currentPage = 1;
    /**
     * A successful response replaces this list as a whole, so it is never appended to.
     */
    List<Datum> updatedList = new ArrayList<>();
    Dialog loaderDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_view_part_bupdate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = view.findViewById(R.id.list);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // mAdapter has not been assigned yet at this point, so the list stays empty until onNext
        // installs an adapter.
        recyclerView.setAdapter(mAdapter);
        helper = PreferenceHelper.get(getActivity());
        partBUpdateViewModel = new PartBUpdateViewModel(new PartBInteractorImpl(), AndroidSchedulers.mainThread());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts here, after onViewCreated has set helper and partBUpdateViewModel,
        // which loadPartBUpdates needs.
        loadPartBUpdates();
    }

    public void loadPartBUpdates() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(getActivity());
        loaderDialog.setContentView(dialogView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RotateLoading rotateLoading = dialogView.findViewById(R.id.rotateloading);
        // The loader can't be dismissed by the user. Only onCompleted, onError or onDestroyView
        // closes it.
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // Only the subscribe call runs on this thread. The view model applies observeOn with the
        // main thread, so the observer methods below run on the main thread, where they touch
        // views and dialogs.
        new Thread(new Runnable() {
            @Override
            public void run() {

                subscription.add(partBUpdateViewModel.getPartBUpdateDetail(helper.getAccessToken(),helper.getEwbPk())
                        .subscribe(new Observer<PartBUpdateResultObject>() {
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
                            public void onNext(PartBUpdateResultObject object) {
                                // A result of 1 marks success, and a new adapter over the returned
                                // data replaces the old one. Any other value closes this whole
                                // dialog fragment and shows the first entry of the error list as a
                                // toast.
                                if (object.getResult() == 1){
                                    updatedList = object.getData();
                                    mAdapter = new PartBRecyclerAdapter(getActivity(),updatedList);
                                    recyclerView.setAdapter(mAdapter);
                                }else {
                                    getDialog().dismiss();
                                    Toast.makeText(getActivity(), object.getErrors().get(0), Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                );
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        // A response that comes after the dialog is gone is dropped, with its loader.
        subscription.clear();
        loaderDialog.dismiss();
        super.onDestroyView();
    }
}

/*
 * Shows a paged list of HSN entries for the stored e-way bill and transport office. onCreate wires
 * up an adapter over hsnlist whose load-more callback calls gethsnlist, and then fetches the first
 * page. Each gethsnlist call shows its own modal loader and subscribes on a new thread with the
 * access token, office key, e-way bill key and currentPage. The callbacks arrive on the main
 * thread through EwbViewModel. A successful response adds the page to hsnlist and refreshes the
 * adapter, then either advances currentPage or clears the static showLoading flag once the last
 * page is in.
 */
package ewb.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

import ewb.model.EwbInteractorImpl;
import ewb.model.HSNPaginationAdapter;
import ewb.pojo.HSN;
import ewb.pojo.HSNResultObject;
import ewb.viewModel.EwbViewModel;

import helper.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

public class HSNActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    private HSNPaginationAdapter mAdapter;
    private CompositeSubscription subscription = new CompositeSubscription();
    PreferenceHelper helper;
    EwbViewModel ewbViewModel;
    /**
     * Because this field is static, its value is shared by every instance and outlives the
     * activity. It is set true while pages remain and false after the last page.
     */
    public static boolean showLoading = true;
    /**
     * The page sent with the next request, starting at 1. It moves forward only after a successful
     * response when more pages remain, so a failed or unsuccessful call leaves the same page to be
     * requested again.
     */
    private Integer currentPage = 1;
    /**
     * The page count, worked out in onNext from the total the server reports.
     */
    int TOTAL_PAGE;
    List<HSN> hsnlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hsn);
        recyclerView = findViewById(R.id.list);
        mAdapter = new HSNPaginationAdapter(HSNActivity.this, hsnlist);
        // The adapter calls this back when it wants another page.
        mAdapter.setLoadData(new LoadHSN() {
            @Override
            public void onLoadMore() {
                gethsnlist();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        helper = PreferenceHelper.get(this);
        ewbViewModel = new EwbViewModel(new EwbInteractorImpl(), AndroidSchedulers.mainThread());
        gethsnlist();
    }

    public void gethsnlist() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.item_loader, null);
        final Dialog loaderDialog = new Dialog(this);
        loaderDialog.setContentView(dialogView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RotateLoading rotateLoading = dialogView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        new Thread(new Runnable() {
            @Override
            public void run() {

                subscription.add(ewbViewModel.gethsndetails(helper.getAccessToken(), helper.getTransportOfficePK(), helper.getEwbPk(), String.valueOf(currentPage))
                        .subscribe(new Observer<HSNResultObject>() {
                            @Override
                            public void onCompleted() {
                                if (rotateLoading != null){
                                    rotateLoading.stop();
                                }
                                loaderDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                rotateLoading.stop();
                                loaderDialog.dismiss();
                            }

                            @Override
                            public void onNext(HSNResultObject object) {
                                if (object.getResult() == 1) {
                                    // Ten rows per page are assumed. For example, a total of 25
                                    // gives (25 + 9) / 10 = 3 pages, and 20 gives 2.
                                    if (object.getTotal_count() <= 10) {
                                        TOTAL_PAGE = 1;
                                    } else {
                                        TOTAL_PAGE = (object.getTotal_count() + 9) / 10;
                                    }
                                    // When there is only one page, the list is emptied first, so a
                                    // repeated fetch replaces the rows instead of adding them
                                    // twice.
                                    if (TOTAL_PAGE == 1) {
                                        hsnlist.clear();
                                    }
                                    hsnlist.addAll(object.getData());
                                    mAdapter.notifyDataSetChanged();
                                    // With 25 rows, page 1 gives TOTAL_PAGE 3, so currentPage
                                    // becomes 2 and showLoading stays true. After page 3 arrives,
                                    // 3 <= 3 sets showLoading false and currentPage stays at 3.
                                    if (TOTAL_PAGE <= currentPage) {
                                        showLoading = false;
                                    } else {
                                        currentPage += 1;
                                        showLoading = true;
                                    }
                                }
                            }
                        })
                );
            }
        }).start();
    }

    /**
     * A callback handed to the adapter through setLoadData. The implementation given in onCreate
     * fetches the next page.
     */
    public interface LoadHSN {
        void onLoadMore();
    }
}

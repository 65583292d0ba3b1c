/*
 * Shows the office's dispatched trips in a paged list, with a search dialog, a date-range picker
 * and pull-to-refresh. Every load goes through loadTripList, which sends the current page number
 * and filter fields to the view model. On a successful result it appends that page to details and
 * rebuilds the adapter over it. Page number, filters and date range are shared fields: each entry
 * point (search, date set, remove filter, swipe, scroll to end) sets them first and then starts a
 * load, and reload resets paging to page 1 with an empty list. Subscriptions are collected so
 * onDestroy can drop them together.
 */
package dispatchedTrips.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.victor.loading.rotate.RotateLoading;

import dispatchedTrips.model.DispatchTripAdapter;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripList.model.TripListInteractorImpl;
import tripList.pojo.Trip;
import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;
import tripList.viewModel.TripListViewModel;

/**
 * Acts as the date-range picker's listener, so the chosen range arrives in onDateSet.
 */
public class DispatchedTripActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * The 1-based page sent with each request; reload sets it to 1, and reaching the end of the
     * list sets it from the number of rows loaded.
     */
    private int pageNo = 1;
    Dialog loaderDialog;
    RotateLoading rotateLoading;
    FloatingActionButton dateFab, customerFab;
    FloatingActionMenu fab1;
    private Dialog searchDialog;
    EditText edtSearch;
    private Button btnSearch;
    private EditText edtCustomer, edtChallan, edtBroker, edtDriverName, edtTruckNumber;
    private ImageButton back_btn;
    PreferenceHelper helper;
    TextView branch_name, noTripsText, countText;
    FloatingActionButton removeFilterFab;
    DispatchTripAdapter dispatchTripAdapter;
    private ListView tripListView;
    SwipeRefreshLayout swipeRefresh;
    String sortByCustomerNameString = null;
    /**
     * All trips loaded so far, across pages, in arrival order; the adapter is always built over
     * this list, so it has to be emptied before page 1 is fetched again.
     */
    List<Trip> details = new ArrayList<>();
    /**
     * Date-range filter written by onDateSet as year-month-day with unpadded numbers; null means
     * no date filter, and the remove-filter and refresh actions set it back to null.
     */
    String from_date = null, to_date = null;
    List<String> customers = new ArrayList<>();
    /**
     * Set only when the user starts a drag and cleared once the end is reached, so onScroll calls
     * caused by the list filling up on its own do not request more pages.
     */
    boolean userScrolled = false;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private RelativeLayout paginationBottomProgressBar;
    /**
     * length is a running total fed by setLength; count is the total number of trips reported by
     * the server for the current query.
     */
    private int length = 0, count;
    private boolean refresh = false;
    private TripListViewModel tripListViewModel;
    /**
     * Filter values from the search dialog, where an empty input is stored as null; they persist
     * after the dialog's inputs are cleared, until remove-filter or refresh resets them.
     */
    private String strCustomerName,strChallanNo,strBrokerName,strDriverName,strTruckNumber;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageButton backButton;

    /**
     * Only resets paging state; the caller still has to start a load, and details now refers to a
     * new list, not the one the current adapter holds.
     */
    public void reload() {
        this.pageNo = 1;
        this.details = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper storage is initialised here, before the book is used further down.
        Paper.init(this);
        setContentView(R.layout.activity_dispatched_trips);
        helper = PreferenceHelper.get(this);
        helper.putRATrip("false");
        swipeRefresh = findViewById(R.id.trip_swipe_refresh);
        fab1 = findViewById(R.id.menu_yellow);
        customerFab = findViewById(R.id.fab22);
        branch_name = findViewById(R.id.branch_name);
        paginationBottomProgressBar = findViewById(R.id.paginationBottomProgressBar);
        dateFab = findViewById(R.id.fab12);
        removeFilterFab = findViewById(R.id.remove_dispatched_filter_fab);
        countText = findViewById(R.id.dispatched_trip_count);
        noTripsText = findViewById(R.id.no_trips_text);
        helper = PreferenceHelper.get(DispatchedTripActivity.this);

        tripListViewModel = new TripListViewModel(new TripListInteractorImpl(), AndroidSchedulers.mainThread());
        // Any stored "dorvaTro" entry is dropped each time this screen is created.
        Paper.book().delete("dorvaTro");
        this.tripListView = findViewById(R.id.lr_list_details);

        setupToolbar("");

        // The first page is loaded right away, behind the blocking loader dialog.
        startDialog();
        implementScrollListener();
        // The search dialog is built once and reused, so its input views and listeners are set up
        // only here.
        this.searchDialog = new Dialog(this);
        // The feature must be requested before setContentView.
        this.searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.searchDialog.setContentView(R.layout.enter_search_value_dialog);
        edtSearch = this.searchDialog.findViewById(R.id.edtSearch);
        btnSearch = this.searchDialog.findViewById(R.id.btnSearch);
        edtCustomer = this.searchDialog.findViewById(R.id.edtCustomer);
        edtChallan = this.searchDialog.findViewById(R.id.edtChallan);
        edtBroker = this.searchDialog.findViewById(R.id.edtBroker);
        edtDriverName = this.searchDialog.findViewById(R.id.edtDriverName);
        edtTruckNumber = this.searchDialog.findViewById(R.id.edtTruckNumber);
        back_btn = this.searchDialog.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DispatchedTripActivity.this.searchDialog.dismiss();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each input is read and an empty one turned into null, so only the filled fields
                // reach the request as filters.
                strCustomerName = edtCustomer.getText().toString();
                if(strCustomerName.equals("")){
                    strCustomerName = null;
                }
                strChallanNo = edtChallan.getText().toString();
                if(strChallanNo.equals("")){
                    strChallanNo = null;
                }
                strBrokerName = edtBroker.getText().toString();
                if(strBrokerName.equals("")){
                    strBrokerName = null;
                }
                strDriverName = edtDriverName.getText().toString();
                if(strDriverName.equals("")){
                    strDriverName = null;
                }
                strTruckNumber = edtTruckNumber.getText().toString();
                if(strTruckNumber.equals("")){
                    strTruckNumber = null;
                }
                // With every field empty, a toast is shown and no state changes or load happens.
                if(strChallanNo == null && strCustomerName == null
                    && strBrokerName == null && strDriverName == null && strTruckNumber == null)
                {
                    Toast.makeText(DispatchedTripActivity.this,"Please fill at least one filter value",Toast.LENGTH_SHORT).show();
                }else {
                    // Loads page 1 with the new filter values, which remain in the str fields
                    // after the inputs are cleared below; the search dialog itself is closed when
                    // the load finishes or fails.
                    details.clear();
                    reload();
                    startDialog();
                    fab1.close(true);
                    edtCustomer.setText("");
                    edtBroker.setText("");
                    edtChallan.setText("");
                    edtDriverName.setText("");
                    edtTruckNumber.setText("");
                    removeFilterFab.setVisibility(View.VISIBLE);
                }

            }
        });
        branch_name.setText(helper.getTransportOfficeName());

        dateFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Choosing a date range drops any sort value first.
                DispatchedTripActivity.this.sortByCustomerNameString = null;

                Calendar now = Calendar.getInstance();
                // The picker opens on today's date.
                DatePickerDialog dpd = DatePickerDialog.newInstance(DispatchedTripActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show(DispatchedTripActivity.this.getFragmentManager(), "Datepickerdialog");
            }
        });
        this.customerFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DispatchedTripActivity.this.searchDialog.show();
                // The width is set after show so the dialog spans the screen width.
                DispatchedTripActivity.this.searchDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                DispatchedTripActivity.this.fab1.close(true);
            }
        });
        // Drops every filter and the date range, restores the menu, and reloads page 1 behind the
        // loader dialog.
        this.removeFilterFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeFilterFab.setVisibility(View.GONE);
                strTruckNumber = null;
                strDriverName = null;
                strBrokerName = null;
                strChallanNo = null;
                strCustomerName = null;
                fab1.setVisibility(View.VISIBLE);
                DispatchedTripActivity.this.reload();
                DispatchedTripActivity.this.from_date = null;
                DispatchedTripActivity.this.to_date = null;
                DispatchedTripActivity.this.sortByCustomerNameString = null;
                DispatchedTripActivity.this.refresh = true;
                DispatchedTripActivity.this.details.clear();
                DispatchedTripActivity.this.startDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
        // Same reset as the remove-filter button, except that loadTripList is called directly
        // because the swipe indicator already shows progress; that indicator is cleared when the
        // load completes or fails.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                removeFilterFab.setVisibility(View.GONE);
                strTruckNumber = null;
                strDriverName = null;
                strBrokerName = null;
                strChallanNo = null;
                strCustomerName = null;
                fab1.setVisibility(View.VISIBLE);
                DispatchedTripActivity.this.reload();
                DispatchedTripActivity.this.from_date = null;
                DispatchedTripActivity.this.to_date = null;
                DispatchedTripActivity.this.sortByCustomerNameString = null;
                DispatchedTripActivity.this.refresh = true;
                DispatchedTripActivity.this.details.clear();
                DispatchedTripActivity.this.loadTripList();
            }
        });
    }

    /**
     * Binds the custom toolbar; the action bar's own title is blanked so only the toolbar's text
     * view shows a title.
     */
    private void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        backButton = toolbar.findViewById(R.id.back_btn);
        toolbarTitle.setText("Dispatched Trips");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DispatchedTripActivity.this, HomeActivity.class);
                // An existing HomeActivity is reused and the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DispatchedTripActivity.this.startActivity(intent);
            }
        });
        setTitle("");
    }

    /**
     * Shows a fresh non-cancelable loader and starts a load on a new thread; only loadTripList's
     * completion and error handlers dismiss the loader, so every call must end in one of them.
     */
    private void startDialog() {
        LayoutInflater inflater = LayoutInflater.from(DispatchedTripActivity.this);
        final View loaderView = inflater.inflate(R.layout.item_loader, null);
        this.loaderDialog = new Dialog(DispatchedTripActivity.this);
        this.loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.loaderDialog.setContentView(loaderView);
        this.loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.rotateLoading = loaderView.findViewById(R.id.rotateloading);
        this.loaderDialog.setCancelable(false);
        this.loaderDialog.show();
        this.rotateLoading.start();
        new Thread(new Runnable() {
            public void run() {
                DispatchedTripActivity.this.loadTripList();
            }
        }).start();
    }

    /**
     * Drives both pagination and when pull-to-refresh is allowed.
     */
    private void implementScrollListener() {
        this.tripListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The user is dragging.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    DispatchedTripActivity.this.userScrolled = true;
                }
            }

            // Assumes a page size of 10, as does setSelection in loadTripList: with 20 trips
            // loaded and the last row visible, pageNo becomes 20 / 10 + 1 = 3. pageNo is updated
            // even when the check below sends no request.
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (DispatchedTripActivity.this.userScrolled && firstVisibleItem + visibleItemCount == totalItemCount) {
                    DispatchedTripActivity.this.userScrolled = false;
                    DispatchedTripActivity.this.pageNo = (totalItemCount / 10) + 1;
                    // count is the server's total and stays 0 until the first successful response.
                    // No further page is requested once every counted trip is loaded, nor while
                    // the bottom progress bar shows that a page is still on its way.
                    if (totalItemCount < DispatchedTripActivity.this.count
                            && DispatchedTripActivity.this.paginationBottomProgressBar.getVisibility() != View.VISIBLE) {
                        DispatchedTripActivity.this.paginationBottomProgressBar.setVisibility(View.VISIBLE);
                        DispatchedTripActivity.this.loadTripList();
                    }
                }
                // Pull-to-refresh is enabled only while the first row sits at the very top, so a
                // downward drag anywhere else scrolls the list instead of refreshing it.
                if (DispatchedTripActivity.this.tripListView.getChildAt(0) != null) {
                    DispatchedTripActivity.this.swipeRefresh.setEnabled(DispatchedTripActivity.this.tripListView.getFirstVisiblePosition() == 0 && DispatchedTripActivity.this.tripListView.getChildAt(0).getTop() == 0);
                }
            }
        });
    }

    /**
     * Adds to the running total instead of replacing it; loadTripList passes the whole list size
     * after each page.
     */
    public void setLength(int length) {
        this.length += length;
    }

    /**
     * Builds the request from the shared fields, so callers set pageNo and filters before calling;
     * null filter and date values are passed unchanged.
     */
    private void loadTripList() {
        this.subscriptions.add(this.tripListViewModel.gettrips(helper.getAccessToken(), helper.getTransportOfficePK(),
                this.pageNo + "", from_date, to_date, strCustomerName, strBrokerName, strDriverName, strTruckNumber,
                strChallanNo, helper.getFreightType(), "false", "true", null
        )
                .subscribe(new Observer<TripListResultObject<TripData>>() {
                    // Completion and error both close the loader, the search dialog, the
                    // refresh indicator and the bottom progress bar.
                    @Override
                    public void onCompleted() {
                        DispatchedTripActivity.this.rotateLoading.stop();
                        DispatchedTripActivity.this.loaderDialog.dismiss();
                        DispatchedTripActivity.this.searchDialog.dismiss();
                        DispatchedTripActivity.this.swipeRefresh.setRefreshing(false);
                        DispatchedTripActivity.this.paginationBottomProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DispatchedTripActivity.this.rotateLoading.stop();
                        DispatchedTripActivity.this.loaderDialog.dismiss();
                        DispatchedTripActivity.this.searchDialog.dismiss();
                        DispatchedTripActivity.this.swipeRefresh.setRefreshing(false);
                        DispatchedTripActivity.this.paginationBottomProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TripListResultObject<TripData> tripDataTripListResultObject) {
                        // Any result other than 1 shows the empty-list text and hides the filter
                        // menu, and the list shows details as it stands (empty after a reload).
                        if (tripDataTripListResultObject.getResult() == 1) {
                            if (DispatchedTripActivity.this.noTripsText.getVisibility() == View.VISIBLE)
                                DispatchedTripActivity.this.noTripsText.setVisibility(View.GONE);
                            // Pages are appended in arrival order, so a page fetched twice without
                            // reload or clear appears twice.
                            details.addAll(tripDataTripListResultObject.getData().getTrips());
                            DispatchedTripActivity.this.setLength(DispatchedTripActivity.this.details.size());
                            DispatchedTripActivity.this.count = tripDataTripListResultObject.getData().getTripDisplayCount();
                            countText.setText(String.valueOf(tripDataTripListResultObject.getData().getTripDisplayCount()));
                            // A new adapter is set for every page, which resets the scroll
                            // position; setSelection then jumps to the first row of the page just
                            // loaded, e.g. pageNo 3 selects row 20 and pageNo 1 selects row 0.
                            DispatchedTripActivity.this.dispatchTripAdapter = new DispatchTripAdapter(DispatchedTripActivity.this, DispatchedTripActivity.this.details);
                            DispatchedTripActivity.this.tripListView.setAdapter(DispatchedTripActivity.this.dispatchTripAdapter);
                            DispatchedTripActivity.this.dispatchTripAdapter.notifyDataSetChanged();
                            DispatchedTripActivity.this.tripListView.setSelection((DispatchedTripActivity.this.pageNo - 1) * 10);
                            // The search dialog may still be open after a search, so it is closed
                            // as soon as the result arrives.
                            if(searchDialog.isShowing())
                            {
                                searchDialog.dismiss();
                            }
                            if (DispatchedTripActivity.this.paginationBottomProgressBar.isShown())
                                DispatchedTripActivity.this.paginationBottomProgressBar.setVisibility(View.GONE);
                            // The menu is swapped for the remove-filter button only for a date or
                            // sort filter; a search submission already showed that button when it
                            // was sent.
                            if(DispatchedTripActivity.this.from_date != null)
                            {
                                removeFilterFab.setVisibility(View.VISIBLE);
                                fab1.setVisibility(View.GONE);
                            }else if (DispatchedTripActivity.this.sortByCustomerNameString != null)
                            {
                                removeFilterFab.setVisibility(View.VISIBLE);
                                fab1.setVisibility(View.GONE);
                            }
                        } else {
                            // The list is rebound to details as it stands, so a failed filter
                            // after reload shows an empty list together with the empty-list text.
                            DispatchedTripActivity.this.tripListView.setAdapter(new DispatchTripAdapter(DispatchedTripActivity.this, DispatchedTripActivity.this.details));
                            noTripsText.setVisibility(View.VISIBLE);
                            fab1.setVisibility(View.GONE);
                        }


                    }
                }));

    }

    /**
     * The picker passes zero-based months, so 1 is added: start month 0 and day 5 give a from_date
     * ending in "-1-5".
     */
    public void onDateSet(DatePickerDialog view, int startYear, int startMonth, int startDayOfMonth, int endYear, int endMonth, int endDayOfMonth) {
        this.fab1.close(true);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat smf = new SimpleDateFormat("MMM");
        calendar.set(Calendar.MONTH, startMonth);
        calendar.set(Calendar.MONTH, endMonth);
        this.from_date = startYear + "-" + (startMonth + 1) + "-" + startDayOfMonth;
        this.to_date = endYear + "-" + (endMonth + 1) + "-" + endDayOfMonth;
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        // The range is checked before loading; a from date after the to date shows a toast and
        // returns without loading.
        try {
            Date date1 = sdf.parse(this.from_date);
            if (date1.after(sdf.parse(this.to_date))) {
                Toast.makeText(this, "From Date" + this.from_date + "cannot be greater than to date" + this.to_date, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Loads page 1 of the chosen range; onNext then shows the remove-filter button because
        // from_date is set.
        reload();
        startDialog();
    }

    /**
     * Requests still on their way are dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Goes to HomeActivity the same way the toolbar back button does, instead of running the
     * default back handling.
     */
    public void onBackPressed() {
        Intent intent = new Intent(DispatchedTripActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

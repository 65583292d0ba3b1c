/*
 * Shows a paged list of trips for recording arrivals, fetched through TripListViewModel.gettrips
 * and displayed through RecordArrivalAdapter. onCreate wires the views, the search dialog and the
 * listeners, then startDialog shows a blocking loader and fetches page 1. Scrolling to the end
 * fetches the next page, which is appended to the shared details list. The search dialog, swipe
 * refresh and the remove-filter button all change the filter fields, reset to page 1 through
 * reload and fetch again. loadTripList reads pageNo, the dates and the filter strings at the
 * moment it is called, so those fields must be set before each call.
 */
package recordArrival.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.victor.loading.rotate.RotateLoading;

import custom.CustomLayoutManager;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import recordArrival.model.RecordArrivalAdapter;
import recordArrival.model.RecordArrivalInteractorIMPL;
import recordArrival.viewModel.RecordArrivalViewModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tlsandroidapp.transport.tlsapp.R;

import tripList.model.TripListInteractorImpl;
import tripList.pojo.Trip;
import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;
import tripList.viewModel.TripListViewModel;

public class RecordArrivalTripListActivity extends AppCompatActivity{

    /**
     * Menu holding the search button; it is closed after a search opens or runs, and hidden when a
     * response has no trips.
     */
    FloatingActionMenu fab1;
    FloatingActionButton customerFab;
    RecordArrivalAdapter recordArrivalAdapter;

    RecyclerView recordArrivalRecyclerview;

    CustomLayoutManager customLayoutManager;
    SwipeRefreshLayout swipeRefresh;

    FloatingActionButton dateFab;

    RecordArrivalViewModel recordArrivalViewModel;

    /**
     * Page sent by the next loadTripList. A value of 1 makes onNext build a new adapter; any other
     * value only notifies the existing one.
     */
    private int pageNo=1;

    /**
     * Collects every request subscription so that onDestroy can drop them all together.
     */
    private CompositeSubscription subscription=new CompositeSubscription();

    PreferenceHelper helper;

    private Dialog searchDialog;

    private Button btnSearch;

    private EditText edtCustomer, edtChallan, edtTruckNumber, edtDriverName, edtBroker;

    /**
     * A null value is passed to gettrips when that filter is unused. Only challan, truck number
     * and from place are ever set from the search dialog; customer, broker and driver are only
     * ever reset to null here.
     */
    private String strCustomerName, strChallanNo, strTruckNumber, strBrokerName, strDriverName;


    /**
     * Refreshed from the layout manager on every onScrolled call.
     */
    private int visibleItemCount, firstVisibleItem, totalItemCount;
    TextView branch_name;



    /*For pagination*/
    boolean userScrolled = false;

    private RelativeLayout paginationBottomProgressBar;

    FloatingActionButton removeFilterFab;

    ImageButton backButton;

    TextView countText;

    TextView noTripsText;

    Dialog loaderDialog;

    RotateLoading rotateLoading;

    /**
     * Running total grown by setlength with the whole list size after each successful page. It
     * sums list sizes, not rows: pages of 10 and 10 give 10 + 20 = 30.
     */
    private int length = 0;


    TextView toolbarTitle;

    Toolbar toolbar;

    private TripListViewModel tripListViewModel;
    /**
     * Total number of trips the server reported in the last successful response, compared against
     * the rows already loaded.
     */
    private int count;

    /**
     * The dates are passed to gettrips as the range; the refresh and remove-filter paths set them
     * back to null.
     */
    String from_date=null, to_date = null, sortByDateString = null , sortByCustomerNameString = null;

    EditText edtSearch;

    private ImageButton back_btn;

    LinearLayout lin_from_placce;

    private TextView no_current_trips_txt;


    /**
     * Starts over at page 1 with a fresh list. The current adapter keeps showing the old list
     * until the next response builds a new adapter.
     */
    public void reload() {
        pageNo = 1;
        details = new ArrayList<>();
    }

    LinearLayout broker_linear,customer_linear,driver_linear;


    private boolean refresh=false;

    /**
     * Rows from every page loaded since the last reload. The adapter is built over this same list
     * object, so rows appended by later pages appear after notifyDataSetChanged.
     */
    List<Trip> details=new ArrayList<>();
    EditText edtFromPlace;
    private String strFromPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_arrival_trip_list);
        recordArrivalRecyclerview=findViewById(R.id.recordArrivalRecyclerview);

        helper = PreferenceHelper.get(this);

        helper.putRATrip("true");


        // Paper must be initialised before Paper.book() is used below.
        Paper.init(RecordArrivalTripListActivity.this);

        setupToolbar("");

        swipeRefresh = findViewById(R.id.trip_swipe_refresh);
        no_current_trips_txt = findViewById(R.id.no_current_trips_txt);

        fab1 = findViewById(R.id.menu_yellow);
        customerFab = findViewById(R.id.fab22);
        branch_name = findViewById(R.id.branch_name);


        Paper.book().delete("dorvaTro"); // Clearing stored record arrival data



        paginationBottomProgressBar = findViewById(R.id.paginationBottomProgressBar);
        dateFab = findViewById(R.id.fab12);
        removeFilterFab = findViewById(R.id.remove_dispatched_filter_fab);
        countText = findViewById(R.id.dispatched_trip_count);
        noTripsText = findViewById(R.id.no_trips_text);

        helper = PreferenceHelper.get(this);

        recordArrivalViewModel =new RecordArrivalViewModel(new RecordArrivalInteractorIMPL(),AndroidSchedulers.mainThread());
        // Both view models are handed the main-thread scheduler; only tripListViewModel is used to
        // fetch trips here.
        tripListViewModel = new TripListViewModel(new TripListInteractorImpl(), AndroidSchedulers.mainThread());

        // The first fetch is page 1, shown behind the blocking loader.
        pageNo =1;
        startDialog();
        recordArrivalRecyclerview.setHasFixedSize(true);
        // Kept in a field because the scroll listener reads its item counts and first visible
        // position.
        customLayoutManager = new CustomLayoutManager();
        recordArrivalRecyclerview.setLayoutManager(customLayoutManager);
        implementScrollListener();


        searchDialog = new Dialog(this);
        // requestFeature has to come before setContentView, or Android throws when the feature is
        // requested.
        searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setContentView(R.layout.enter_search_value_dialog);

        edtSearch = searchDialog.findViewById(R.id.edtSearch);
        btnSearch = searchDialog.findViewById(R.id.btnSearch);
        edtCustomer = searchDialog.findViewById(R.id.edtCustomer);
        edtChallan = searchDialog.findViewById(R.id.edtChallan);
        edtBroker = searchDialog.findViewById(R.id.edtBroker);
        edtDriverName = searchDialog.findViewById(R.id.edtDriverName);
        edtTruckNumber = searchDialog.findViewById(R.id.edtTruckNumber);
        back_btn = searchDialog.findViewById(R.id.back_btn);

        lin_from_placce = searchDialog.findViewById(R.id.lin_from_placce);
        edtFromPlace = searchDialog.findViewById(R.id.edtFromPlace);
        broker_linear = searchDialog.findViewById(R.id.broker_linear);
        customer_linear = searchDialog.findViewById(R.id.customer_linear);
        driver_linear = searchDialog.findViewById(R.id.driver_linear);

        //For set Place text linear visible

        broker_linear.setVisibility(View.GONE);
        // Hides the broker, customer and driver rows and shows the from-place row, matching the
        // three values btnSearch reads.
        customer_linear.setVisibility(View.GONE);
        driver_linear.setVisibility(View.GONE);
        lin_from_placce.setVisibility(View.VISIBLE);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field becomes null, so gettrips gets null for that filter and the check
                // below can tell that nothing was entered.
                strChallanNo = edtChallan.getText().toString();
                if (strChallanNo.equals("")) {
                    strChallanNo = null;
                }
                strTruckNumber = edtTruckNumber.getText().toString();
                if (strTruckNumber.equals("")) {
                    strTruckNumber = null;
                }

                //For validation of From Place
                strFromPlace = edtFromPlace.getText().toString();
                if (strFromPlace.equals("")) {
                    strFromPlace = null;
                }

                // For example, empty challan, truck and from place fields give a toast and no
                // request; any one filled field starts a search.
                if (strChallanNo == null && strFromPlace==null && strTruckNumber == null ) {

                    Toast.makeText(RecordArrivalTripListActivity.this, "Please fill at least one filter value", Toast.LENGTH_SHORT).show();

                } else {

                    fab1.close(true);
                    // Only the inputs are cleared; the str fields keep their values for
                    // loadTripList. The search dialog stays open until the response callbacks
                    // dismiss it.
                    edtCustomer.setText("");
                    edtBroker.setText("");
                    edtChallan.setText("");
                    edtFromPlace.setText("");
                    edtDriverName.setText("");
                    edtTruckNumber.setText("");

                    // Lets the user drop the filters again.
                    removeFilterFab.setVisibility(View.VISIBLE);

                    // reload must come first, so the response lands on page 1 and gets a fresh
                    // adapter over a new list.
                    reload();
                    startDialog();
                }

            }
        });

        //For transport office name
        branch_name.setText(helper.getTransportOfficeName());


        customerFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.show();
                // The layout is set after show so that the dialog takes the full screen width.
                searchDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.WRAP_CONTENT);
                fab1.close(true);
            }
        });

        removeFilterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every filter and the date range, then fetches page 1 again behind the
                // loader.
                removeFilterFab.setVisibility(View.GONE);

                strCustomerName=null;
                strChallanNo=null;
                strFromPlace=null;
                strBrokerName=null;
                strDriverName=null;
                strTruckNumber=null;


                fab1.setVisibility(View.VISIBLE);

                reload();
                from_date = null;
                to_date = null;
                sortByCustomerNameString = null;
                details.clear();
                refresh=true;
                startDialog();
                // A swipe refresh may still be spinning; the blocking loader shows progress
                // instead.
                swipeRefresh.setRefreshing(false);
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //When swipe do refresh, remove all filters
                removeFilterFab.setVisibility(View.GONE);

                // Same reset as the remove-filter button, but without the blocking loader, because
                // the swipe spinner already shows progress; the response callbacks stop that
                // spinner.
                strCustomerName=null;
                strChallanNo=null;
                strFromPlace=null;
                strBrokerName=null;
                strDriverName=null;
                strTruckNumber=null;

                fab1.setVisibility(View.VISIBLE);
                reload();
                from_date = null;
                to_date = null;
                sortByCustomerNameString = null;
                details.clear();
                refresh=true;
                loadTripList();
            }
        });
    }

    private void setupToolbar(String nameFromJson) {
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle=toolbar.findViewById(R.id.toolbar_title);
        backButton=toolbar.findViewById(R.id.back_btn);
        // The title is always "Trip List"; the nameFromJson argument does not affect it.
        toolbarTitle.setText("Trip List");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in
                // the task instead of stacking a new copy.
                Intent i=new Intent(RecordArrivalTripListActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // Blanks the action bar's own title so that only the custom toolbar text shows.
        setTitle("");
    }

    /*Implementing scroll listener for pagination of the trip list*/
    private void implementScrollListener() {
        recordArrivalRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // RecyclerView has already set its scroll state to newState when it calls this, so
                // any state change marks userScrolled.
                if (newState == recyclerView.getScrollState()) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalItemCount = customLayoutManager.getItemCount();
                visibleItemCount = customLayoutManager.getChildCount();
                firstVisibleItem = customLayoutManager.findFirstVisibleItemPosition();
                // The end is reached when the first visible position plus the visible count equals
                // the total, e.g. 12 + 8 == 20.
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    userScrolled = false;
                    // Derives the page from the rows already loaded, assuming 10 rows per page: 20
                    // rows give page 3, and 25 rows give 25 / 10 + 1 = 3.
                    pageNo = (totalItemCount / 10) + 1;
                    // count is the total the server reported in the last response. While it is
                    // still 0, before any response, no further page is requested, nor while the
                    // bottom progress bar shows that a page is still on its way.
                    if ((totalItemCount < count) && paginationBottomProgressBar.getVisibility() != View.VISIBLE) {
                        paginationBottomProgressBar.setVisibility(View.VISIBLE);
                        loadTripList();
                    }
                }
            }
        });
    }

    /**
     * Adds x to the running length; see length for what the total counts.
     */
    public void setlength(int x) {
        length = length + x;
    }

    /**
     * Builds a new loader dialog on every call and stores it in loaderDialog, so the callbacks
     * dismiss the latest one. It cannot be cancelled, which keeps the screen blocked until a
     * callback dismisses it.
     */
    private void startDialog() {
        View dialogView = LayoutInflater.from(RecordArrivalTripListActivity.this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(RecordArrivalTripListActivity.this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(dialogView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = dialogView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
        // Here loadTripList runs on a new thread, while the swipe and scroll paths call it
        // directly on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadTripList();
            }
        }).start();
    }

    /**
     * Sends the current page, dates and filters, plus the token, office key and freight type from
     * preferences. Each request's subscription is added to the composite, so onDestroy can cancel
     * any still pending.
     */
    private void loadTripList() {
        subscription.add(tripListViewModel.gettrips(helper.getAccessToken(), helper.getTransportOfficePK(), String.valueOf(pageNo),
                from_date, to_date, strCustomerName, strBrokerName, strDriverName, strTruckNumber, strChallanNo, helper.getFreightType(),
                "true","true",strFromPlace)
                .subscribe(new Observer<TripListResultObject<TripData>>() {
                               @Override
                               public void onCompleted() {
                                   // The loader, the search dialog, the refresh spinner and the
                                   // bottom progress bar are all dismissed, whichever path started
                                   // the request.
                                   rotateLoading.stop();
                                   loaderDialog.dismiss();
                                   searchDialog.dismiss();
                                   swipeRefresh.setRefreshing(false);
                                   paginationBottomProgressBar.setVisibility(View.GONE);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // details and pageNo stay as they are, so the next scroll to
                                   // the end recomputes the page from the rows already loaded and
                                   // tries again.
                                   rotateLoading.stop();
                                   loaderDialog.dismiss();
                                   searchDialog.dismiss();
                                   swipeRefresh.setRefreshing(false);
                                   paginationBottomProgressBar.setVisibility(View.GONE);

                                   Toast.makeText(RecordArrivalTripListActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                               }

                               @Override
                               public void onNext(TripListResultObject<TripData> trips) {
                                  // Any result other than 1 takes the no-trips branch below.
                                  if(trips.getResult()==1) {
                                      // Each page is appended to the accumulated list. Page 1 gets
                                      // a new adapter over it; a later page only tells the adapter,
                                      // so the list keeps its scroll position.
                                      details.addAll(trips.getData().getTrips());
                                      setlength(details.size());
                                      // Updates the total that the scroll listener compares
                                      // against; the count label shows the same number.
                                      count = trips.getData().getTripDisplayCount();
                                      countText.setText(String.valueOf(trips.getData().getTripDisplayCount()));
                                      if (pageNo == 1) {
                                          recordArrivalAdapter = new RecordArrivalAdapter(RecordArrivalTripListActivity.this, details);
                                          recordArrivalRecyclerview.setAdapter(recordArrivalAdapter);
                                      } else {
                                          recordArrivalAdapter.notifyDataSetChanged();
                                      }
                                      fab1.setVisibility(View.VISIBLE);
                                      paginationBottomProgressBar.isShown();
                                      paginationBottomProgressBar.setVisibility(View.GONE);
                                      if(searchDialog.isShowing()){
                                          searchDialog.dismiss();
                                      }
                                      noTripsText.setVisibility(View.GONE);
                                  }else{
                                      // The list shows details as it stands, empty after a reload,
                                      // so no earlier rows stay beside the no-trips text.
                                      recordArrivalAdapter = new RecordArrivalAdapter(RecordArrivalTripListActivity.this, details);
                                      recordArrivalRecyclerview.setAdapter(recordArrivalAdapter);
                                      noTripsText.setVisibility(View.VISIBLE);
                                      // With the menu hidden, the user can only clear the filters
                                      // through the remove-filter button or a swipe, and both make
                                      // the menu visible again.
                                      fab1.setVisibility(View.GONE);
                                  }


                               }
                           }
                ));
    }


    /**
     * Requests still on their way, this screen's and its rows', are dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        if (recordArrivalAdapter != null) {
            recordArrivalAdapter.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // super is not called, so the back press opens HomeActivity with CLEAR_TOP instead of just
        // finishing this screen.
        Intent i=new Intent(RecordArrivalTripListActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}

/*
 * Shows a paged list of current trips for the transport office stored in PreferenceHelper, and
 * lets the user pick a trip and attach LRs or stock to it. Every fetch goes through getTripList,
 * which reads pageNo, the date range and the five text filters from shared fields. Filter changes
 * and refreshes reset those fields and pageNo through reload, then refetch page 1. Scrolling to
 * the end appends the next page. The confirm button reads the trip stored under "tripDetails" in
 * Paper and opens a confirmation dialog, first asking dispatchViewModel for a warning when a
 * consolidated e-way bill exists; confirming calls confirmToAssignLR.
 */
package tripList.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dispatch.model.DispatchInteractorImpl;
import dispatch.viewModel.DispatchViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.victor.loading.rotate.RotateLoading;

import custom.CustomLayoutManager;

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

import tripDetails.view.TripDetailsActivity;

import tripList.model.ConfirmTripPojo;
import tripList.model.TripListInteractorImpl;
import tripList.model.TripRecyclerAdapter;
import tripList.pojo.Trip;
import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;
import tripList.viewModel.TripListViewModel;

public class TripsListActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    Button confirm_btn,cancel_btn;
    RecyclerView tripsList;
    RotateLoading rotateLoading;
    Dialog loaderDialog;
    /**
     * Trips gathered across all fetched pages; page 1 replaces its contents and later pages
     * append, and each new adapter is given this list.
     */
    private List<Trip> tripListData;
    TripListViewModel tripListViewModel;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    Button trip_confirm_btn;
    TextView company_name_txt,lr_no_txt,noCurrentTrips;
    private Trip listData;
    PreferenceHelper helper;
    RelativeLayout trip_card_btn;
    private Dialog truckListConfirmDialog;
    private String startLocation_place_name,endLocation_place_name;
    FloatingActionMenu fab1;
    FloatingActionButton dateFab,customerFab,removeFilterFab;
    private Dialog searchDialog;
    private Button btnSearch;
    EditText edtSearch,edtDriverName,edtCustomer,edtChallan,edtBroker,edtTruckNumber;
    /**
     * Comes from the "isRadioButton" intent extra (false when absent) and is passed unchanged to
     * every TripRecyclerAdapter built in getTripList.
     */
    private Boolean isRadiobutton;
    private DispatchViewModel dispatchViewModel;
    ImageButton backBtn;
    TextView toolbarTitle,branch_name;
    Toolbar toolbar;
    CustomLayoutManager customLayoutManager;
    /**
     * One-based page number sent to the server; the value 1 also tells onNext to clear
     * tripListData before adding, so a refetch replaces rather than appends.
     */
    private int pageNo;
    /**
     * Running total grown by setLength after each successful page, never reset by reload.
     */
    private int length;
    TripData trip;
    TripData data;
    /**
     * count holds the server's total trip count from getTripDisplayCount; the other three are
     * recomputed on every scroll event to detect when the last row is visible.
     */
    private int count,totalItemCount,visibleItemCount,firstVisibleItem;
    TripRecyclerAdapter tripRecyclerAdapter;
    SwipeRefreshLayout tripListSwipeRefresh;
    /**
     * Text filters from the search dialog; null means that filter is not set, and every reset path
     * sets them all back to null together.
     */
    private String strTruckNumber,strDriverName,strBrokerName;
    private String strChallanNo,strCustomerName;
    private ImageButton back_btn;
    private RelativeLayout paginationBottomProgressBar;
    /**
     * Date range from onDateSet, built as year-month-day with a one-based, unpadded month and day;
     * null on both means no date filter.
     */
    String from_date = null,to_date = null;
    List<String> sortByDate,sortByCustomerName;
    String sortByCustomerNameString;
    /**
     * Set when the scroll state changes and cleared once a page load is triggered, so one scroll
     * gesture asks for at most one extra page.
     */
    boolean userScrolled = false;

    /**
     * Initialises paging state before onCreate runs, so the list exists for the listeners and the
     * first fetch asks for page 1.
     */
    public TripsListActivity() {
        this.tripListData = new ArrayList<>();
        this.pageNo = 1;
        this.length = 0;
    }

    /**
     * Puts paging back to page 1 with a fresh empty list; callers then start getTripList, whose
     * onNext also clears on page 1.
     */
    public void reload(){
        this.pageNo=1;
        tripListData = new ArrayList<>();
    }
    /**
     * Builds both dialogs, wires every button and listener, shows the loader and starts the first
     * fetch; the click handlers all share the filter and paging fields above.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trips);
        setUpToolbar("");
        // Paper must be initialised before any read or write below; deleting "tripDetails" drops a
        // trip selected on an earlier visit, which the confirm button would otherwise read.
        Paper.init(this);
        Paper.book().delete("tripDetails");

        // The confirmation dialog is built once and reused; its two text views are refilled each
        // time before it is shown.
        truckListConfirmDialog = new Dialog(this);
        truckListConfirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        truckListConfirmDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        truckListConfirmDialog.setContentView(R.layout.trip_confirmation_dialog);
        lr_no_txt = truckListConfirmDialog.findViewById(R.id.lr_no_txt);
        company_name_txt = truckListConfirmDialog.findViewById(R.id.company_name_txt);
        cancel_btn = truckListConfirmDialog.findViewById(R.id.cancel_btn);
        confirm_btn = truckListConfirmDialog.findViewById(R.id.confirm_btn);
        fab1 = findViewById(R.id.menu_yellow);
        trip_confirm_btn = findViewById(R.id.trip_confirm_btn);
        dateFab = findViewById(R.id.fab12);
        customerFab = findViewById(R.id.fab22);
        removeFilterFab = findViewById(R.id.remove_filter_fab);
        noCurrentTrips = findViewById(R.id.no_current_trips_txt);
        trip_card_btn = findViewById(R.id.trip_card_btn);
        branch_name = findViewById(R.id.branch_name);
        paginationBottomProgressBar = findViewById(R.id.paginationBottomProgressBar);
        tripsList  = findViewById(R.id.list_trips);
        tripsList.setHasFixedSize(true);
        customLayoutManager = new CustomLayoutManager();
        tripsList.setLayoutManager(customLayoutManager);
        tripsList.setAdapter(tripRecyclerAdapter);
        isRadiobutton = getIntent().getBooleanExtra("isRadioButton",false);
        tripListSwipeRefresh = findViewById(R.id.trip_list_swipe_refresh);
        // Both view models deliver results on the Android main thread, so the observer callbacks
        // further down can touch views directly.
        tripListViewModel = new TripListViewModel(new TripListInteractorImpl(), AndroidSchedulers.mainThread());
        dispatchViewModel = new DispatchViewModel(new DispatchInteractorImpl(), AndroidSchedulers.mainThread());
        helper = PreferenceHelper.get(this);
        // The branch label shows the office name saved in preferences; the same helper supplies
        // the access token, office key, trip key and freight type for every request.
        branch_name.setText(helper.getTransportOfficeName());
        sortByDate = new ArrayList<>();
        sortByCustomerName = new ArrayList<>();
        // Pull-to-refresh clears every text and date filter, hides the remove-filter button and
        // the confirm button, shows the filter menu again and refetches page 1; it uses the swipe
        // spinner instead of a new loader, and the fetch callbacks stop that spinner.
        tripListSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                tripListData.clear();
                reload();
                removeFilterFab.setVisibility(View.GONE);
                strTruckNumber = strDriverName = strBrokerName = strCustomerName = strChallanNo = null;
                fab1.setVisibility(View.VISIBLE);
                from_date = to_date = sortByCustomerNameString = null;
                trip_confirm_btn.setVisibility(View.GONE);
                getTripList();
            }
        });
        // The loader is non-cancelable and stays until getTripList's onCompleted or onError
        // dismisses it.
        startDialog();

        //initial trip list load
        Thread threadtriplist = new Thread(new Runnable() {
            @Override
            public void run() {
                getTripList();
            }
        });
        threadtriplist.start();

        trip_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the trip last stored under "tripDetails"; the dialog text below is built
                // from it.
                listData = Paper.book().read("tripDetails");

                // Without a consolidated e-way bill the confirmation opens at once; with one,
                // warningConsEwb first asks the server whether the change needs a warning.
                if(listData.getConsolidated_ewb() == null)
                {
                    lr_no_txt.setText(String.valueOf(Paper.book().read("lrNolist","")));

                    String truck_no = "";
                    if(listData.getTruckNumber() != null){
                        truck_no = listData.getTruckNumber();
                    }
                    // For PTL, each end uses the branch name of the office when door delivery is
                    // "false" and the place address otherwise. Other freight types use the from
                    // and to addresses only when present, else the previous values of these fields
                    // stay.
                    if(helper.getFreightType().equals("PTL"))
                    {
                        if(listData.getFrom_door_delivery().equals("false")){
                            startLocation_place_name = listData.getTransporterOffice().getBranchName();
                        }
                        else {
                            startLocation_place_name = listData.getFromPlace().getAddress();
                        }
                        if(listData.getTo_door_delivery().equals("false")){
                            endLocation_place_name = listData.getDeliveryOffice().getBranchName();
                        }
                        else {
                            endLocation_place_name = listData.getToPlace().getAddress();
                        }
                    }
                    else
                    {
                        if(listData.getFromPlace()!=null){
                            startLocation_place_name = listData.getFromPlace().getAddress();
                        }
                        if(listData.getToPlace()!=null){
                            endLocation_place_name = listData.getToPlace().getAddress();
                        }
                    }


                    // Produces three lines, for example "Challan: V1", then the truck number
                    // (empty when none), then "start to end".
                    company_name_txt.setText("Challan: " + listData.getVhc_no() + "\n" + truck_no + "\n"+ startLocation_place_name + " to " + endLocation_place_name);

                    truckListConfirmDialog.show();
                }
                else {
                    // This loader is dismissed by warningConsEwb's onCompleted or onError.
                    startDialog();

                    Thread threadWarningConsEwb = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            warningConsEwb();
                        }
                    });
                    threadWarningConsEwb.start();
                }
            }
        });

        // Confirming sends the attach request; the dialog is dismissed from that request's onNext,
        // not here.
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmToAssignLR();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckListConfirmDialog.dismiss();
            }
        });

        //Custom Search Dialog
        searchDialog = new Dialog(this);
        searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setContentView(R.layout.enter_search_value_dialog);
        edtSearch = searchDialog.findViewById(R.id.edtSearch);
        btnSearch = searchDialog.findViewById(R.id.btnSearch);
        edtBroker = searchDialog.findViewById(R.id.edtBroker);
        edtChallan = searchDialog.findViewById(R.id.edtChallan);
        edtCustomer = searchDialog.findViewById(R.id.edtCustomer);
        edtDriverName = searchDialog.findViewById(R.id.edtDriverName);
        edtTruckNumber = searchDialog.findViewById(R.id.edtTruckNumber);
        back_btn = searchDialog.findViewById(R.id.back_btn);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
            }
        });

        // Each empty field becomes null, so getTripList sends null rather than an empty string for
        // a filter the user left blank.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // At least one text filter must be filled before a fetch starts; with all five
                // blank only a toast appears and the dialog stays open.
                if(strChallanNo == null && strCustomerName == null && strBrokerName == null && strDriverName == null && strTruckNumber == null){
                    Toast.makeText(TripsListActivity.this, "Please fill at least one filter value", Toast.LENGTH_SHORT).show();
                }
                else{

                    // Restarts paging at page 1 with the new filters. from_date and to_date are
                    // left unchanged, so a date range chosen earlier still applies together with
                    // the text filters.
                    tripListData.clear();
                    reload();
                    startDialog();
                    Thread threadtriplist = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getTripList();
                        }
                    });
                    threadtriplist.start();

                    // The inputs are cleared only after the values were copied into the str
                    // fields, so the dialog opens empty next time while the filters stay in force.
                    edtCustomer.setText("");
                    edtChallan.setText("");
                    edtBroker.setText("");
                    edtDriverName.setText("");
                    edtTruckNumber.setText("");

                    // While a filter is active the filter menu is hidden and only the
                    // remove-filter button shows; remove-filter or pull-to-refresh restores the
                    // menu.
                    fab1.setVisibility(View.GONE);
                    removeFilterFab.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens a range picker that starts on today; the chosen range comes back through onDateSet
        // because this activity is the listener.
        dateFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        TripsListActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        // Closes the floating menu, shows the search dialog and then sets it to full width with a
        // height that wraps its content.
        customerFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fab1.close(true);
                searchDialog.show();
                searchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Undoes every filter the same way as pull-to-refresh, but shows the blocking loader while
        // page 1 is fetched again.
        removeFilterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilterFab.setVisibility(View.GONE);
                strTruckNumber = strDriverName = strBrokerName = strCustomerName = strChallanNo = null;
                fab1.setVisibility(View.VISIBLE);
                tripListData.clear();
                reload();
                from_date = to_date = sortByCustomerNameString = null;
                trip_confirm_btn.setVisibility(View.GONE);
                startDialog();

                Thread threadtriplist = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getTripList();
                    }
                });
                threadtriplist.start();
            }
        });

        implementScrollListener();
    }

    /**
     * Shows the fixed "Current Trips" text in the custom toolbar view; setTitle("") blanks the
     * default action bar title so only that text appears.
     */
    private void setUpToolbar(String title){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        backBtn = toolbar.findViewById(R.id.back_btn);
        toolbarTitle.setText("Current Trips");
        setTitle("");
        // The toolbar back button goes through onBackPressed, so it follows the same "renleTia"
        // rule as the system back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds a new non-cancelable loader each call and replaces both loaderDialog and
     * rotateLoading, so the fetch callbacks always stop the most recently shown one.
     */
    private void startDialog(){
        View loaderView = LayoutInflater.from(this).inflate(R.layout.item_loader, null);
        loaderDialog = new Dialog(this);
        loaderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(loaderView);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateLoading = loaderView.findViewById(R.id.rotateloading);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        rotateLoading.start();
    }

    /**
     * Drives pagination: a scroll-state event sets userScrolled, and onScrolled loads the next
     * page when the last row becomes visible.
     */
    private void implementScrollListener() {
        tripsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (newState == recyclerView.getScrollState()){
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Visible row count plus the first visible position equals the item total only
                // when the last row is on screen; for example 4 visible rows starting at position
                // 16 of 20.
                totalItemCount = customLayoutManager.getItemCount();
                visibleItemCount =customLayoutManager.getChildCount();
                firstVisibleItem = customLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the last item is on screen
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    userScrolled = false;
                    // Derives the page from the rows already loaded, assuming pages of 10; integer
                    // division makes 20 rows ask for page 3, and 25 rows also ask for page 3.
                    pageNo= (totalItemCount / 10) + 1;

                    // Stops paging once the loaded rows reach the server's total in count; the
                    // bottom progress bar shown here is hidden again by the fetch callbacks.
                    if(totalItemCount < count) {
                        paginationBottomProgressBar.setVisibility(View.VISIBLE);
                        getTripList();
                    }
                }
            }
        });
    }

    /**
     * Adds to the running total rather than replacing it; called with the full list size after
     * each page, so pages ending at 10 and 20 rows leave length at 30.
     */
    public void setLength(int length) {
        this.length += length;
    }

    /**
     * Sends the current page and every filter field (nulls included), the freight type, two
     * "false" flags and a null, and subscribes on the main thread. The subscription is kept in
     * subscriptions along with the other requests.
     */
    public void getTripList() {
        subscriptions.add(
                tripListViewModel.gettrips(helper.getAccessToken(), helper.getTransportOfficePK(),
                        String.valueOf(pageNo),from_date,to_date,strCustomerName,strBrokerName,strDriverName,strTruckNumber,strChallanNo,helper.getFreightType(),String.valueOf(false),String.valueOf(false),null)
                        .subscribe(new Observer<TripListResultObject<TripData>>() {
                            @Override
                            public void onCompleted() {
                                // Completion and error both stop the loader, the swipe spinner and
                                // the bottom progress bar, so each fetch path ends in the same
                                // idle state.
                                rotateLoading.stop();
                                loaderDialog.dismiss();
                                tripListSwipeRefresh.setRefreshing(false);
                                paginationBottomProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                rotateLoading.stop();
                                loaderDialog.dismiss();
                                tripListSwipeRefresh.setRefreshing(false);
                                Toast.makeText(TripsListActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                paginationBottomProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TripListResultObject<TripData> tripListResultObject) {

                                // A result of 1 means success; page 1 clears the list first so
                                // filters and refreshes replace the old rows, while later pages
                                // append.
                                if(tripListResultObject.getResult()==1){
                                    if(pageNo == 1){
                                        tripListData.clear();
                                    }
                                    data = tripListResultObject.getData();
                                    paginationBottomProgressBar.setVisibility(View.GONE);
                                    noCurrentTrips.setVisibility(View.GONE);
                                    tripsList.setVisibility(View.VISIBLE);
                                    trip = tripListResultObject.getData();
                                    tripListData.addAll(tripListResultObject.getData().getTrips());
                                    setLength(tripListData.size());
                                    count = tripListResultObject.getData().getTripDisplayCount();
                                    // Builds a new adapter over the whole accumulated list after
                                    // each page and hands it the confirm button, which the adapter
                                    // receives along with the data.
                                    tripRecyclerAdapter = new TripRecyclerAdapter(TripsListActivity.this, tripListData,isRadiobutton,trip_confirm_btn);
                                    tripsList.setAdapter(tripRecyclerAdapter);
                                    // The search dialog closes only after a successful response,
                                    // so after a failed search it stays open with the entered
                                    // values.
                                    if (searchDialog.isShowing())
                                        searchDialog.dismiss();

                                    // Checks only the trips in this response, not the accumulated
                                    // list: an empty page hides the list, the filter menu and the
                                    // confirm button and shows the no-trips message.
                                    if(tripListResultObject.getData().getTrips().size()==0){
                                        noCurrentTrips.setVisibility(View.VISIBLE);
                                        tripsList.setVisibility(View.GONE);
                                        fab1.setVisibility(View.GONE);
                                        trip_confirm_btn.setVisibility(View.GONE);
                                    }
                                }
                                else
                                {
                                    // On a non-success result the first server error is shown, the
                                    // filter menu returns so the user can change filters, and the
                                    // no-trips message appears.
                                    Toast.makeText(TripsListActivity.this, ""+tripListResultObject.getErrors().get(0), Toast.LENGTH_SHORT).show();
                                    fab1.setVisibility(View.VISIBLE);
                                    noCurrentTrips.setVisibility(View.VISIBLE);
                                }
                            }
                        }));
    }

    @Override
    public void onBackPressed() {

        // When renleTia is true this screen only finishes and returns to its caller. Otherwise it
        // opens HomeActivity with CLEAR_TOP and finishes.
        if(Paper.book().read("renleTia",false))
        {
            finish();
        }
        else {
            Intent i = new Intent(TripsListActivity.this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Closes the menu and shows the remove-filter button before the range is checked, then sets
     * the date filter and refetches page 1.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        fab1.close(true);
        removeFilterFab.setVisibility(View.VISIBLE);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        calendar.set(Calendar.MONTH, monthOfYear);
        String startMonthName = month_date.format(calendar.getTime());
        calendar.set(Calendar.MONTH, monthOfYearEnd);
        String endMonthName = month_date.format(calendar.getTime());

        // Month values from the picker are zero-based, hence the +1; month and day are not
        // zero-padded, so month 0, day 5 becomes "1-5" after the year.
        String from = year + "-" + (monthOfYear+1) + "-" +dayOfMonth;
        String to = yearEnd+ "-" + (monthOfYearEnd+1) + "-" +dayOfMonthEnd;

        // Parses both strings only to compare them; if parsing throws, the trace is printed and
        // the range is applied without the order check.
        SimpleDateFormat fdate = new SimpleDateFormat("yy-MM-dd");
        try {
            Date d1 = fdate.parse(from);
            Date d2 = fdate.parse(to);

            // A reversed range shows a toast and returns without fetching, leaving the filter in
            // use (from_date and to_date) as it was.
            if(d1.after(d2)){
                Toast.makeText(TripsListActivity.this, "From Date" + from + "cannot be greater than to date" + to, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Applies the range and clears sortByCustomerNameString, but keeps any text filters;
        // reload restarts paging at page 1.
        from_date = from;
        to_date = to;
        sortByCustomerNameString = null;
        reload();
        startDialog();

        Thread threadtriplist = new Thread(new Runnable() {
            @Override
            public void run() {
                getTripList();
            }
        });
        threadtriplist.start();
    }

    /**
     * Sends the LR or stock keys that go with the selected trip. PTL reads the "stockPKList"
     * string and sends null when it is the empty list "[]". Other freight types send the toString
     * of the "lrPK" list, or the text "null" when nothing is stored.
     */
    public void confirmToAssignLR() {
        String pks;

        if(helper.getFreightType().equals("PTL"))
        {
            pks = Paper.book().read("stockPKList","");

            if(pks.equals("[]"))
            {
                pks = null;
            }
        }
        else
        {
            ArrayList<String> lrpk = Paper.book().read("lrPK");
            pks = String.valueOf(lrpk);
        }

        // The trip key and office key come from preferences; the attach request carries the same
        // "TLS" value that warningConsEwb sends.
        subscriptions.add(
                tripListViewModel.confirmTrip(helper.getAccessToken(), "TLS",helper.getTransportOfficePK(),helper.getTripPk(),pks,helper.getFreightType())
                        .subscribe(new Observer<ConfirmTripPojo>() {
                            @Override
                            public void onCompleted() {
                                // Stops whichever loader was last created by startDialog; this
                                // request does not start one itself.
                                if(loaderDialog!=null) {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(loaderDialog!=null) {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();
                                }
                                Toast.makeText(TripsListActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ConfirmTripPojo confirmTripPojo) {

                                // A result of 1 means the LRs were attached: it shows a toast,
                                // resets "renleTia" and opens TripDetailsActivity with CLEAR_TOP.
                                // Either outcome dismisses the confirmation dialog.
                                if (confirmTripPojo.getResult() == 1) {
                                    Intent naIntent = new Intent(TripsListActivity.this, TripDetailsActivity.class);

                                    Toast.makeText(TripsListActivity.this, "Successfully Attached LR " , Toast.LENGTH_SHORT).show();
                                    naIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // renleTia is cleared before leaving, so a later back press from
                                    // this screen goes to HomeActivity instead of just finishing.
                                    Paper.book().write("renleTia", false);
                                    startActivity(naIntent);
                                    truckListConfirmDialog.dismiss();
                                } else {
                                    // On failure only the first server error is shown, and the
                                    // dialog closes so the user can pick again.
                                    Toast.makeText(TripsListActivity.this, "" + confirmTripPojo.getErrors().get(0), Toast.LENGTH_SHORT).show();
                                    truckListConfirmDialog.dismiss();
                                }
                            }
                        }));
    }

    /**
     * Runs only when the stored trip has a consolidated e-way bill. A warning answer asks the user
     * to proceed before the usual confirmation dialog opens; a non-zero result shows the first
     * error and no confirmation.
     */
    private void warningConsEwb()
    {
        subscriptions.add(
                dispatchViewModel.warningConsEwb(helper.getAccessToken(),helper.getTripPk(),"TLS")
                        .subscribe(new Observer<dispatch.model.Error>() {
                            @Override
                            public void onCompleted() {
                                if (loaderDialog != null) {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (loaderDialog != null) {
                                    rotateLoading.stop();
                                    loaderDialog.dismiss();
                                }
                            }

                            @Override
                            public void onNext(dispatch.model.Error errorVP) {
                                // The bill number is wrapped in bold tags and rendered with
                                // Html.fromHtml in the warning body; listData here is the trip
                                // read by the confirm button, whose bill is non-null on this path.
                                String cons = "Consolidated Eway Bill < <b>"+listData.getConsolidated_ewb().getConsEwayBillNo()+"</b> >\n"+"is already attached to this trip. Changes will will lead to generation of a new C-EWB";
                                // Only a result of 0 with the message
                                // "warning_detach_consolidated_ewb" opens the warning; a result of
                                // 0 with any other message shows nothing.
                                if (errorVP.getResult() == 0) {
                                    if (errorVP.getMessage().equals("warning_detach_consolidated_ewb"))
                                    {
                                        new MaterialDialog.Builder(TripsListActivity.this)
                                                .title("Warning")
                                                .titleColor(getResources().getColor(R.color.colorAccent))
                                                .content(Html.fromHtml(cons))
                                                .contentColor(getResources().getColor(R.color.black_87))
                                                .negativeText("Cancel")
                                                .positiveText("Proceed")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                        // Proceed re-reads the stored trip and fills the
                                                        // confirmation dialog with the door-delivery rules
                                                        // used for PTL, whatever the freight type, then
                                                        // shows it; confirming there leads to
                                                        // confirmToAssignLR.
                                                        listData = Paper.book().read("tripDetails");
                                                        lr_no_txt.setText(String.valueOf(Paper.book().read("lrNolist","")));

                                                        String truck_no = "";
                                                        if(listData.getTruckNumber() != null){
                                                            truck_no = listData.getTruckNumber();
                                                        }

                                                        if(listData.getFrom_door_delivery().equals("false")){
                                                            startLocation_place_name = listData.getTransporterOffice().getBranchName();
                                                        }
                                                        else {
                                                            startLocation_place_name = listData.getFromPlace().getAddress();
                                                        }
                                                        if(listData.getTo_door_delivery().equals("false")){
                                                            endLocation_place_name = listData.getDeliveryOffice().getBranchName();
                                                        }
                                                        else {
                                                            endLocation_place_name = listData.getToPlace().getAddress();
                                                        }

                                                        company_name_txt.setText("Challan: " + listData.getVhc_no() + "\n" + truck_no + "\n"+ startLocation_place_name + " to " + endLocation_place_name);

                                                        truckListConfirmDialog.show();
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // Cancel closes only the warning; the confirmation
                                                        // dialog is not opened and nothing is sent.
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                }
                                else {
                                    Toast.makeText(getApplicationContext(),errorVP.getErrors().get(0).toString(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        }));
    }
}

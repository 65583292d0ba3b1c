/*
 * Records packaging lines, each a package count, packing method, private mark, actual weight and
 * charged weight, in DatabaseHelper's packaging table and lists them in a RecyclerView. Every form
 * field copies its text into a matching Paper key on each change. The add handler builds the new
 * row mostly from those keys and then clears them with deleteValues. The packing method comes from
 * a SpinnerDialog of unit descriptions cached under "staticHsnUnit", or, when "OTHERS" is picked,
 * from the free-text field. setPackagingAdapter re-reads all rows after each change; a Paper
 * "edit" value of "yes" shows the edit button instead of add, and a true "isLRDispatched" disables
 * the form.
 */
package createLr.view;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auth.staticDataApi.pojo.pojo.AllUnit;

import createLr.CustomerDetail.pojo.PackagingAddDatabase;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

import tlsandroidapp.transport.tlsapp.R;

public class CreateLrFragment5 extends Fragment {
    private LinearLayout layout_frag5;

    EditText no_of_package,package_method,private_mark,actual_value,charged_value;
    Button add_packaging,edit_packaging;
    TextView ftl_packing_method,spi_packing_method,txt_packing_method,txt_private_mark;

    /**
     * Replaced after each add or edit, and ftl_packing_method's click listener is rebound to the
     * new dialog each time.
     */
    SpinnerDialog spinnerDialog;
    String[] payment = {"To Pay", "To Bill", "Paid"};

    /**
     * unitName is filled from this list in the same order, and the spinner callbacks look up an
     * entry in it by the clicked position.
     */
    List<AllUnit> unitList;
    String selectedUnit;
    PreferenceHelper preferenceHelper;
    ArrayList<String> unitName = new ArrayList<>();
    private TextView txt_private_marker;
    private LinearLayout table_inv;
    RecyclerView recyclerView;
    PackagingAdapter packagingAdapter;
    /**
     * Static, so all instances share one helper; each bindView call assigns a new one.
     */
    static DatabaseHelper dataBaseHelper;
    private String no_package_str,private_marker_str,charged_value_str,actual_value_str;
    private String mUnit;
    private ScrollView scrollView;
    private String str;



    public CreateLrFragment5() {
    }

    public static Fragment newInstance() {
        return new CreateLrFragment5();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused == null)
            return;
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_withoutewb5,container, false);
        // Paper is initialised before bindView because bindView and setData read Paper keys
        // straight away.
        Paper.init(requireActivity());
        bindView(rootView);

        return rootView;
    }
    //Binding Views
    private void bindView(View rootView) {

        no_of_package=rootView.findViewById(R.id.no_of_package);
        package_method=rootView.findViewById(R.id.package_method);
        private_mark=rootView.findViewById(R.id.private_mark);
        ftl_packing_method=rootView.findViewById(R.id.ftl_packing_method);
        charged_value=rootView.findViewById(R.id.weight_value);
        actual_value=rootView.findViewById(R.id.weight_type);
        txt_private_marker=rootView.findViewById(R.id.txt_private_marker);
        txt_private_mark=rootView.findViewById(R.id.txt_private_mark);
        txt_packing_method=rootView.findViewById(R.id.txt_packinh_method);
        spi_packing_method=rootView.findViewById(R.id.spi_packing_method);
        table_inv=rootView.findViewById(R.id.table_inv);
        add_packaging=rootView.findViewById(R.id.add_packaging);
        scrollView=rootView.findViewById(R.id.scrolling_data);
        edit_packaging=rootView.findViewById(R.id.edit_packaging);
        layout_frag5=rootView.findViewById(R.id.layout_frag5);

        table_inv.setVisibility(View.GONE);
        // When "edit" holds any value other than "yes", neither button's visibility is changed and
        // the layout's own values stand.
        if (Paper.book().read("edit")!=null)
        {
            if (Paper.book().read("edit").equals("yes"))
            {
                edit_packaging.setVisibility(View.VISIBLE);
                add_packaging.setVisibility(View.GONE);

            }

        }
        else {
            edit_packaging.setVisibility(View.GONE);
            add_packaging.setVisibility(View.VISIBLE);

        }





        preferenceHelper = PreferenceHelper.get(requireActivity());

        dataBaseHelper = new DatabaseHelper(requireActivity());

        recyclerView=rootView.findViewById(R.id.packaging_recycler);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        // The argument is null on first bind; the adapter actually shown is a new one built inside
        // setPackagingAdapter.
        setPackagingAdapter(packagingAdapter);

        layout_frag5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(requireActivity());
            }
        });

        // The null check comes before the Boolean cast so an unset flag leaves every field
        // enabled.
        if (Paper.book().read("isLRDispatched")!=null)
        {
            if ((Boolean) Paper.book().read("isLRDispatched"))
            {
                no_of_package.setEnabled(false);
                package_method.setEnabled(false);
                ftl_packing_method.setEnabled(false);
                private_mark.setEnabled(false);
                actual_value.setEnabled(false);
                charged_value.setEnabled(false);
                add_packaging.setEnabled(false);
                edit_packaging.setEnabled(false);
            }
        }


        edit_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Count, actual weight and charged weight are required; private mark and packing
                // method may be empty.
                if (no_of_package.getText().toString().equals("")|| actual_value.getText().toString().equals("")||charged_value.getText().toString().equals(""))
                    Toast.makeText(requireActivity(),"Please Fill No. of Packages, Actual weight and Charged Weight",Toast.LENGTH_SHORT).show();
                else {
                    // The row id comes from the "package_edit" key; a missing key becomes the text
                    // "null".
                    String p_id= String.valueOf((Object) Paper.book().read("package_edit"));
                    no_package_str =no_of_package.getText().toString();
                    private_marker_str=private_mark.getText().toString();
                    // The method is taken from Paper, where the spinner callback or the
                    // package_method watcher put it, not from a field.
                    mUnit= Paper.book().read("packing_method");
                    actual_value_str=actual_value.getText().toString();
                    charged_value_str=charged_value.getText().toString();
                    dataBaseHelper.modifyPackagingdata(p_id,no_package_str, mUnit,private_marker_str,actual_value_str, charged_value_str);
                    setPackagingAdapter(packagingAdapter);
                    edit_packaging.setVisibility(View.GONE);
                    add_packaging.setVisibility(View.VISIBLE);
                    // Removing "edit" makes the next bindView show the add button again.
                    Paper.book().delete("edit");
                    no_of_package.setText("");
                    private_mark.setText("");
                    actual_value.setText("");
                    charged_value.setText("");
                    ftl_packing_method.setText("");
                    // The dialog is rebuilt on the current unitName; this one cannot be cancelled,
                    // unlike those built on add and at bind time.
                    spinnerDialog=new SpinnerDialog(requireActivity(), unitName,"Select Payment Method",R.style.DialogAnimations_SmileWindow,"");

                    spinnerDialog.setShowKeyboard(false);
                    spinnerDialog.setCancellable(false);//optional
                    spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                        @Override
                        public void onClick(String s, int i) {
                            // "OTHERS" reveals the free-text field and drops the stored method, so
                            // whatever the user then types there, via its watcher, becomes the
                            // method.
                            if (s.equals("OTHERS")){
                                ftl_packing_method.setText(s);
                                txt_packing_method.setVisibility(View.VISIBLE);
                                package_method.setVisibility(View.VISIBLE);
                                Paper.book().delete("packing_method");
                            }else{
                                ftl_packing_method.setText(s);
                                // The clicked position i indexes unitList, so the description
                                // stored matches the clicked entry only while both lists keep the
                                // same order.
                                selectedUnit =unitList.get(i).getDescription()+"";
                                package_method.setVisibility(View.GONE);
                                txt_packing_method.setVisibility(View.GONE);
                                Paper.book().write("packing_method",selectedUnit);
                            }
                        }
                    });
                    ftl_packing_method.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spinnerDialog.showSpinerDialog();
                        }
                    });

                }

            }
        });

        add_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (no_of_package.getText().toString().equals("")|| actual_value.getText().toString().equals("")||charged_value.getText().toString().equals(""))
                    Toast.makeText(requireActivity(),"Please Fill No. of Packages, Actual weight and Charged Weight",Toast.LENGTH_SHORT).show();
                else {
                    String packageCount,packingMethod,actualWeight,chargedWeight,privateMark;
                    // The count comes from Paper, defaulting to "0"; the method and private mark
                    // default to null.
                    if (Paper.book().read("no_of_package")!=null)
                        packageCount = Paper.book().read("no_of_package");
                    else
                        packageCount="0";

                    if (Paper.book().read("packing_method")!=null)
                        packingMethod = Paper.book().read("packing_method")+"";
                    else
                        packingMethod = null;

                    // Weights come from the fields when their keys exist, else "0". Typing "12" as
                    // actual weight writes it to both keys and copies it into charged weight;
                    // changing charged to "15" then stores 12 and 15.
                    if (Paper.book().read("actual_value")!=null)
                        actualWeight = actual_value.getText().toString();
                    else
                        actualWeight="0";

                    if (Paper.book().read("charged_value")!=null)
                        chargedWeight = charged_value.getText().toString();
                    else
                        chargedWeight="0";

                    if (Paper.book().read("private_mark")!=null)
                        privateMark = Paper.book().read("private_mark");
                    else
                        privateMark=null;



                    // The first argument is passed as null; the rest follow the packaging column
                    // order used in setPackagingAdapter.
                    boolean result = dataBaseHelper.PackagingInsertdata(null,packageCount, packingMethod,privateMark,actualWeight, chargedWeight);
                    if (result) {
                        Toast.makeText(requireActivity(), "Packaging Added", Toast.LENGTH_SHORT).show();

                    } else
                        Toast.makeText(requireActivity(), "Packaging Add Error.", Toast.LENGTH_SHORT).show();
                    // The list is reloaded and the form cleared whether or not the insert
                    // succeeded.
                    setPackagingAdapter(packagingAdapter);
                    // Clearing the fields fires their watchers, which delete their keys;
                    // deleteValues afterwards removes any key still left.
                    no_of_package.setText("");
                    package_method.setText("");
                    private_mark.setText("");
                    actual_value.setText("");
                    charged_value.setText("");
                    ftl_packing_method.setText("");
                    deleteValues();
                    spinnerDialog=new SpinnerDialog(requireActivity(), unitName,"Select Payment Method",R.style.DialogAnimations_SmileWindow,"");


                    spinnerDialog.setCancellable(true);
                    spinnerDialog.setShowKeyboard(false);

                    spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                        @Override
                        public void onClick(String s, int i) {
                            if (s.equals("OTHERS")){
                                ftl_packing_method.setText(s);
                                txt_packing_method.setVisibility(View.VISIBLE);
                                package_method.setVisibility(View.VISIBLE);
                                Paper.book().delete("packing_method");
                            }else {
                                ftl_packing_method.setText(s);
                                selectedUnit =unitList.get(i).getDescription()+"";
                                package_method.setVisibility(View.GONE);
                                txt_packing_method.setVisibility(View.GONE);
                                Paper.book().write("packing_method",selectedUnit);
                            }
                        }
                    });
                    ftl_packing_method.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spinnerDialog.showSpinerDialog();
                        }
                    });

                }

            }
        });

        // For "PTL" freight the private mark and the spinner picker are shown and the free-text
        // method field hidden.
        if (preferenceHelper.getFreightType().equals("PTL")) {
            private_mark.setVisibility(View.VISIBLE);
            txt_private_mark.setVisibility(View.VISIBLE);
            txt_packing_method.setVisibility(View.GONE);
            package_method.setVisibility(View.GONE);
            spi_packing_method.setVisibility(View.VISIBLE);
            ftl_packing_method.setVisibility(View.VISIBLE);
            txt_private_marker.setVisibility(View.VISIBLE);

        }
        // Without cached units no dialog is built here, so tapping the packing-method label does
        // nothing until an add or edit binds one.
        if (Paper.book().read("staticHsnUnit")!=null) {
            unitList = Paper.book().read("staticHsnUnit");
            int size = unitList.size();
            unitName.clear();
            for (int i = 0; i < size; i++) {
                unitName.add(unitList.get(i).getDescription());
            }
            // Built with "OK" as its close label and a cancellable dialog, unlike the rebuilt
            // ones.
            spinnerDialog = new SpinnerDialog(requireActivity(), unitName, "Select Packaging Method", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");

            spinnerDialog.setCancellable(true);
            spinnerDialog.setShowKeyboard(false);


            //Interface to set On click
            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String s, int i) {
                    // Same handling as the add and edit callbacks: "OTHERS" switches to free text,
                    // any other entry is stored under "packing_method".
                    if (s.equals("OTHERS")) {
                        ftl_packing_method.setText(s);
                        txt_packing_method.setVisibility(View.VISIBLE);
                        package_method.setVisibility(View.VISIBLE);

                        Paper.book().delete("packing_method");
                    } else {
                        ftl_packing_method.setText(s);
                        selectedUnit = unitList.get(i).getDescription() + "";
                        package_method.setVisibility(View.GONE);
                        txt_packing_method.setVisibility(View.GONE);
                        Paper.book().write("packing_method", selectedUnit);
                    }

                }
            });
            ftl_packing_method.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    spinnerDialog.showSpinerDialog();
                }
            });

        }
        // Runs after unitList is loaded so a saved method can be matched, and before the watchers
        // are attached so its setText does not write back to Paper.
        setData();


        no_of_package.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text deletes the key; anything else stores the
                // untrimmed text.
                if (no_of_package.getText().toString().trim().equals(""))
                    Paper.book().delete("no_of_package");
                else
                    Paper.book().write("no_of_package", no_of_package.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        package_method.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (package_method.getText().toString().trim().equals(""))
                    Paper.book().delete("packing_method");
                else
                    Paper.book().write("packing_method", package_method.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        private_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (private_mark.getText().toString().trim().equals(""))
                    Paper.book().delete("private_mark");
                else
                    Paper.book().write("private_mark", private_mark.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        actual_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors actual weight into the charged field; that setText fires the charged
                // watcher, which writes the same value to "charged_value" again. Emptying actual
                // weight deletes both keys and empties the charged field.
                if (actual_value.getText().toString().trim().equals("")){
                    Paper.book().delete("actual_value");
                    Paper.book().delete("charged_value");
                    charged_value.setText(actual_value.getText().toString());
                }
                else {
                    Paper.book().write("actual_value", actual_value.getText().toString());
                    charged_value.setText(actual_value.getText().toString());
                    Paper.book().write("charged_value", actual_value.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        charged_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (charged_value.getText().toString().trim().equals(""))
                    Paper.book().delete("charged_value");
                else
                    Paper.book().write("charged_value", charged_value.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





    }

    /**
     * Restores a saved packing method: it goes into the free-text field first, and if it equals a
     * unit description the picker is shown instead.
     */
    public void setData() {
        if (Paper.book().read("packing_method")!=null) {
            package_method.setText(Paper.book().read("packing_method")+"");

            String str = Paper.book().read("packing_method");
            // Without a unitList loaded from "staticHsnUnit" nothing matches, and the value stays
            // only in package_method.
            for ( int i = 0; unitList != null && i < unitList.size(); i ++){
               String units= unitList.get(i).getDescription()+"";
               // On a match the picker label, selectedUnit and the stored key all take the unit's
               // description, and the table is made visible.
               if (str.equals(units)){
                   spi_packing_method.setVisibility(View.VISIBLE);
                   ftl_packing_method.setVisibility(View.VISIBLE);
                   ftl_packing_method.setText(unitList.get(i).getDescription()+"");
                   selectedUnit=unitList.get(i).getDescription()+"";
                   package_method.setVisibility(View.GONE);
                   txt_packing_method.setVisibility(View.GONE);
                   table_inv.setVisibility(View.VISIBLE);
                   Paper.book().write("packing_method",selectedUnit);
               }
            }
        }
    }

    /**
     * The parameter is stored into the field but not used for display; a new PackagingAdapter
     * built from the current rows is set instead.
     */
    public void setPackagingAdapter(PackagingAdapter packagingAdapter) {
        this.packagingAdapter=packagingAdapter;
        Cursor datasort = dataBaseHelper.getAllPackagingData();
        datasort.getCount();
        ArrayList<PackagingAddDatabase> arrayList=new ArrayList<>();
        try {


            if (datasort.moveToFirst()) {
                do {
                    // Columns are read by position: id, count, method, private mark, actual
                    // weight, charged weight and sync flag.
                    int p_id = datasort.getInt(0);
                    String no_of_package = datasort.getString(1);
                    String packing_method = datasort.getString(2);
                    String private_mark = datasort.getString(3);
                    String actual_weight = datasort.getString(4);
                    String charged_weight = datasort.getString(5);
                    String isSynced = datasort.getString(6);

                    arrayList.add(new PackagingAddDatabase(String.valueOf(p_id), no_of_package, packing_method, private_mark, actual_weight, charged_weight,isSynced));
                } while (datasort.moveToNext());
            }
        }catch (Exception e)
        {e.printStackTrace();}
        datasort.close();

        // With no rows the RecyclerView keeps whatever adapter it had and the table's visibility
        // is left unchanged.
        if (arrayList.size()>0)
        {
            table_inv.setVisibility(View.VISIBLE);
            // The adapter is given every form field and both buttons.
            PackagingAdapter packagingAdapter2=new PackagingAdapter(requireActivity(),arrayList,no_of_package,ftl_packing_method,package_method,private_mark,actual_value,charged_value,edit_packaging,add_packaging);
            recyclerView.setAdapter(packagingAdapter2);
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.smoothScrollBy(0, scrollView.getBottom());
                }
            });
        }
    }

    /**
     * Inserts one packaging row built entirely from the Paper keys, with the same defaults as the
     * add button, then clears those keys; nothing on screen is refreshed.
     */
    public void storePackages() {
        String no_of_package,packing_method,actual_value,charged_value,private_mark;
        if (Paper.book().read("no_of_package")!=null)
            no_of_package = Paper.book().read("no_of_package");
        else
            no_of_package="0";

        if (Paper.book().read("packing_method")!=null)
            packing_method = Paper.book().read("packing_method")+"";
        else
            packing_method = null;

        // Unlike the add button, the weights here come from Paper rather than from the fields.
        if (Paper.book().read("actual_value")!=null)
            actual_value = Paper.book().read("actual_value");
        else
            actual_value="0";

        if (Paper.book().read("charged_value")!=null)
            charged_value = Paper.book().read("charged_value");
        else
            charged_value="0";

        if (Paper.book().read("private_mark")!=null)
            private_mark = Paper.book().read("private_mark");
        else
            private_mark=null;



        dataBaseHelper.PackagingInsertdata(null,no_of_package, packing_method,private_mark,actual_value, charged_value);

        deleteValues();

    }

    /**
     * Clears the five form keys; "edit" and "package_edit" are left as they are.
     */
    public void deleteValues() {


        Paper.book().delete("no_of_package");
        Paper.book().delete("packing_method");
        Paper.book().delete("actual_value");
        Paper.book().delete("charged_value");
        Paper.book().delete("private_mark");
    }
}

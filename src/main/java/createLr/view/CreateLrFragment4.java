/*
 * Keeps a list of invoices, each an invoice number and a value, in the SQLite store behind
 * DatabaseHelper and shows them in a RecyclerView. bindViews wires the form: the add button runs
 * addInvoicesInTable, which refuses a number already stored, and the edit button rewrites the row
 * whose old number it reads from the Paper key "invoice_edit". After each change, and on every
 * resume, getAllInvoices re-reads all rows and builds a new EditInvoiceListDataAdapter. That
 * adapter gets this fragment, both input fields and both buttons. A true "isLRDispatched" flag in
 * Paper disables the form.
 */
package createLr.view;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import database.DatabaseHelper;
import database.DatabaseVariables;

import tlsandroidapp.transport.tlsapp.R;

public class CreateLrFragment4 extends Fragment
{

    private EditText editName;
    private EditText edtValue;
    LinearLayout tableRow;
    LinearLayout layout_frag4;
    private ImageView deleteAll;
    private DatabaseHelper dataBaseHelper;
    /**
     * Hold the text last read from the two inputs; the add and edit handlers overwrite both on
     * every click.
     */
    private String mNumber, mValue;
    private Button addInvoiceBtn, editInvoice;
    ScrollView scrollView;

    private RecyclerView mRecyclerView;
    LinearLayoutManager linearLayoutManager;
    private TextView txt1;
    List<String> unitName = new ArrayList<>();
    PreferenceHelper helper;
    /**
     * Pattern registered with AwesomeValidation for the hsnCode field in bindViews.
     */
    String regexhsn = "^/d{4,8}$";
    AwesomeValidation mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

    public static Fragment newInstance() {
        return new CreateLrFragment4();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_withoutewb4, container, false);
        super.onSaveInstanceState(savedInstanceState);
        bindViews(v);
        return v;
    }

    private void bindViews(final View view) {
        // Paper must be initialised before any Paper.book() call below, so this runs first.
        Paper.init(requireActivity());
        dataBaseHelper = new DatabaseHelper(requireActivity());
        mRecyclerView = view.findViewById(R.id.recycle_of_goods);
        editName = view.findViewById(R.id.goods_invoice_number);
        edtValue = view.findViewById(R.id.goods_invoice_value);
        deleteAll = view.findViewById(R.id.deleteAll);
        addInvoiceBtn = view.findViewById(R.id.add_invoice);
        scrollView = view.findViewById(R.id.scrolling_data);
        tableRow = view.findViewById(R.id.table_inv);
        editInvoice = view.findViewById(R.id.edit_good_invoice);
        layout_frag4 = view.findViewById(R.id.layout_frag4);
        linearLayoutManager = new LinearLayoutManager(requireActivity());


        // The table stays hidden until getAllInvoices or a successful insert finds at least one
        // row.
        tableRow.setVisibility(View.GONE);
        editInvoice.setVisibility(View.GONE);
        // Invoice numbers are uppercased as typed, so the case-sensitive duplicate check in
        // addInvoicesInTable compares uppercase strings: typing "inv7" stores "INV7".
        editName.setFilters (new InputFilter[] {new InputFilter.AllCaps()});
        unitName = new ArrayList<>();
        helper = PreferenceHelper.get(requireActivity());

        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every invoice row and reloads the list; the table row stays visible
                // because getAllInvoices only ever shows it.
                dataBaseHelper.deleteAllData();
                getAllInvoices();
            }
        });

        layout_frag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(requireActivity());
            }
        });

        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        mAwesomeValidation.addValidation(requireActivity(), R.id.hsnCode, regexhsn, R.string.regexhsn);
        addInvoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addInvoicesInTable();
            }
        });
        editInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf on an Object turns a missing key into the text "null" rather than
                // a null reference.
                String oldNumber = String.valueOf((Object) Paper.book().read("invoice_edit"));
                mNumber = editName.getText().toString();
                mValue = edtValue.getText().toString();
                // Both fields must be filled; unlike the add path, no duplicate-number check is
                // made here.
                if (!mNumber.equals("") && !mValue.equals("")) {
                    dataBaseHelper.modifydata(oldNumber, mNumber, mValue);
                    getAllInvoices();
                    // The old invoice number from "invoice_num_edit" and the new one go to
                    // modifyHsnTableInvNum, after the invoice row itself was changed.
                    String oldInvoiceNumber = Paper.book().read("invoice_num_edit");
                    dataBaseHelper.modifyHsnTableInvNum(oldInvoiceNumber, mNumber);
                    addInvoiceBtn.setVisibility(View.VISIBLE);
                    editInvoice.setVisibility(View.GONE);
                    edtValue.setText("");
                    editName.setText("");
                } else {
                    Toast.makeText(requireActivity(), "Please Enter All Values", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The null check comes before the Boolean cast so an unset flag leaves the form enabled
        // instead of failing on unboxing.
        if(Paper.book().read("isLRDispatched") != null) {
            if ((Boolean) Paper.book().read("isLRDispatched")) {
                editName.setEnabled(false);
                edtValue.setEnabled(false);
                addInvoiceBtn.setEnabled(false);
                editInvoice.setEnabled(false);
            }
        }
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void addInvoicesInTable() {
        mNumber = editName.getText().toString();
        mValue = edtValue.getText().toString();
        if (!mNumber.equals("") && !mValue.equals("")){
            Cursor res2 = dataBaseHelper.getAllData();
            res2.getCount();
            List<DatabaseVariables> invoiceList = new ArrayList<>();
            try
            {
                // On an empty cursor moveToFirst returns false and the list stays empty.
                if (res2.moveToFirst()) {
                    do {
                        int id = res2.getInt(0);
                        String number = res2.getString(1);
                        String value = res2.getString(2);
                        invoiceList.add(new DatabaseVariables(id, number, value));
                    } while (res2.moveToNext());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            res2.close();
            int count = 0;
            // With no stored rows the else branch inserts directly, with no scan needed.
            if (invoiceList.size() != 0){
                for (int i = 0; i < invoiceList.size(); i++){
                    DatabaseVariables databaseVariables = invoiceList.get(i);

                    // Counts stored rows whose number equals the typed one: with "INV1" and "INV2"
                    // stored, typing "INV2" gives count 1 and the "Already Exist" toast.
                    if (databaseVariables.getName().equals(mNumber)){
                        count = count + 1;
                    }
                }
                if (count == 0){
                    boolean isInserted = dataBaseHelper.insertdata(mNumber, mValue);
                    // When insertdata reports failure the fields keep their text and no message is
                    // shown.
                    if(isInserted){
                        tableRow.setVisibility(View.VISIBLE);
                        edtValue.setText("");
                        editName.setText("");
                        // Posted so the scroll runs after the layout has taken the new row into
                        // account.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        getAllInvoices();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Invoice Number Already Exist.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!mNumber.equals("")){
                    boolean isInserted = dataBaseHelper.insertdata(mNumber, mValue);
                    if(isInserted){
                        tableRow.setVisibility(View.VISIBLE);
                        edtValue.setText("");
                        editName.setText("");
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        getAllInvoices();
                    }
                }
            }
        } else {
            // Both fields empty gives one combined toast; otherwise one toast per empty field.
            if (mNumber.equals("") && mValue.equals("")){
                Toast.makeText(requireActivity(),"Enter Invoice Number And Value", Toast.LENGTH_SHORT).show();
            } else {
                if (mNumber.equals("")){
                    Toast.makeText(requireActivity(),"Enter Invoice Number", Toast.LENGTH_SHORT).show();
                }
                if (mValue.equals("")){
                    Toast.makeText(requireActivity(),"Enter Invoice Value", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Reads every invoice row into a fresh list and replaces the RecyclerView's adapter with one
     * built on it.
     */
    public void getAllInvoices(){
        Cursor res = dataBaseHelper.getAllData();
        res.getCount();

        ArrayList<DatabaseVariables> invoiceList = new ArrayList<>();

        try
        {
            if (res.moveToFirst()) {
                do {
                    int id = res.getInt(0);
                    String number = res.getString(1);
                    String value = res.getString(2);
                    invoiceList.add(new DatabaseVariables(id, number, value));
                } while (res.moveToNext());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        res.close();

        // Shows the table when rows exist but never hides it when the list is empty.
        if (invoiceList.size() != 0) {
            tableRow.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerView.setAdapter(new EditInvoiceListDataAdapter(invoiceList, requireActivity(), this, editName, edtValue, addInvoiceBtn, editInvoice));
        // Nested scrolling is off so the list scrolls with the outer ScrollView rather than on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.smoothScrollBy(0, scrollView.getBottom());
            }
        });
    }
    /**
     * matches() requires the whole string to fit regexStr, not just a part of it.
     */
    private static boolean isHSNCode(String HSN) {
        String regexStr = "/^d{4,8}$";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(HSN);
        return matcher.matches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects rows changed while the fragment was away.
        getAllInvoices();
    }
}

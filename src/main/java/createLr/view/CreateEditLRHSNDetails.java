/*
 * A full-screen dialog fragment for listing, adding and editing the HSN entries of one invoice,
 * stored through DatabaseHelper. It takes the invoice key and header values from Paper keys
 * written before it opens (inv_num, inv_number, inv_value), and it offers units read from the
 * Paper key "staticHsnUnit" in a searchable SpinnerDialog. Adding runs regexHsn, which checks
 * length, and then addHSNInTable, which rejects a code already on the invoice. Editing calls
 * modifyhsndata with the key from "hsn_edit" and the unit from "editHSNUnit". Each successful
 * write reloads the list through getAllHSNRespectiveToLR, and when "isLRDispatched" is true the
 * inputs are disabled.
 */
package createLr.view;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auth.staticDataApi.pojo.pojo.AllUnit;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;
import database.DatabaseVariables;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Shown with show(); a caller wanting to react to closing sets setOnDismissListener before that.
 */
public class CreateEditLRHSNDetails extends DialogFragment {

    private RecyclerView mRecyclerView;
    private DatabaseHelper dataBaseHelper;
    private Button add_hsn_btn;
    private Button editHSN;
    private Button backButton;
    private EditText hsnCode, hsnQuantity;
    LinearLayout table_hsn;
    TextView quantity_Unit;
    PreferenceHelper helper;
    /**
     * mUnit holds the chosen unit's pk as text, while mUnitDesc holds its description; both are
     * filled by the spinner callback in loadUnits.
     */
    private String mhsnCode, mQuntity, mUnit, minvoicNum, mUnitDesc;
    private List<AllUnit> unitList;
    ArrayList<String> unitName = new ArrayList<String>();
    private SpinnerDialog spinnerDialog;
    TextView txt_invoice_number, txt_invoice_value;
    private String invoice_value, invoice_number;
    /**
     * Set to 1 when a unit is picked and reset to 0 after a successful insert, so every new entry
     * needs a fresh unit pick even though selectedUnit keeps its old value.
     */
    private int unitSelectedFlag = 0;

    String selectedUnit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run before loadUnits, because loadUnits attaches its click listener to
        // quantity_Unit, which bindView looks up.
        View view = inflater.inflate(R.layout.activity_hsndetails, container, false);
        bindView(view);
        loadUnits();
        return view;

    }

    private void bindView(View view) {
        // Paper must be initialised before any Paper.book() read below.
        Paper.init(requireActivity());
        dataBaseHelper = new DatabaseHelper(requireActivity());
        mRecyclerView = view.findViewById(R.id.recycle_of_hsngoods);
        hsnCode = view.findViewById(R.id.hsnCode);
        quantity_Unit = view.findViewById(R.id.hsn_unit);
        hsnQuantity = view.findViewById(R.id.hsnQuantity);
        add_hsn_btn = view.findViewById(R.id.add_hsn);
        editHSN = view.findViewById(R.id.edit_hsn);
        backButton = view.findViewById(R.id.back_btnn);
        table_hsn = view.findViewById(R.id.table_hsn);
        txt_invoice_number = view.findViewById(R.id.txt_invoice_number);
        txt_invoice_value = view.findViewById(R.id.txt_invoice_value);

        // The form starts in add mode; edit mode swaps the visibility of the two buttons.
        editHSN.setVisibility(View.GONE);

        unitName = new ArrayList<>();
        helper = PreferenceHelper.get(requireActivity());

        // A window feature must be requested before the dialog's content is set, and onCreateView
        // runs before that happens.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Read before getAllHSNRespectiveToLR, which queries rows by this invoice key.
        minvoicNum = Paper.book().read("inv_num");


        getAllHSNRespectiveToLR();

        //Invoice header values stored in Paper by the invoice list
        invoice_number = Paper.book().read("inv_number");
        invoice_value = Paper.book().read("inv_value");
        txt_invoice_number.setText(invoice_number);
        txt_invoice_value.setText(invoice_value);

        add_hsn_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regexHsn();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();

            }
        });
        // Checked for null first, because casting a missing value to boolean would throw a
        // NullPointerException when unboxing.
        if (Paper.book().read("isLRDispatched") != null) {
            if ((boolean) Paper.book().read("isLRDispatched")) {
                add_hsn_btn.setEnabled(false);
                backButton.setEnabled(false);
                hsnCode.setEnabled(false);
                hsnQuantity.setEnabled(false);
                quantity_Unit.setEnabled(false);
            }
        }

        editHSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast selects String.valueOf(Object), so a missing key yields the text "null"
                // rather than a null reference.
                String ig = String.valueOf((Object) Paper.book().read("hsn_edit"));

                minvoicNum = Paper.book().read("inv_num");
                mQuntity = hsnQuantity.getText().toString();
                mhsnCode = hsnCode.getText().toString();
                mUnitDesc = quantity_Unit.getText().toString();
                // The unit pk comes from Paper, written in loadUnits whenever a unit is picked,
                // not from selectedUnit.
                mUnit = Paper.book().read("editHSNUnit");

                // getText().toString() returns a string even when the field is empty, so in
                // practice only mUnit can be null here, and only until a unit key exists in Paper.
                if (mQuntity != null && mhsnCode != null && mUnit != null) {
                    // Same rule as regexHsn: lengths 4 to 8 pass, so "1234" is accepted and "123"
                    // is rejected.
                    if (hsnCode.length() >= 4 && hsnCode.length() <= 8) {
                        dataBaseHelper.modifyhsndata(ig,
                                minvoicNum,
                                mhsnCode,
                                mUnit,
                                mUnitDesc,
                                mQuntity);

                        // Reload first so the list shows the update, then clear the form and
                        // return to add mode.
                        getAllHSNRespectiveToLR();
                        hsnCode.setText("");
                        hsnQuantity.setText("");
                        quantity_Unit.setText("");

                        editHSN.setVisibility(View.GONE);
                        add_hsn_btn.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(requireActivity(), "Please Enter Valid HSN Code", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Please Enter All Fields", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }

    /**
     * Reached only through regexHsn, so the code length is already 4 to 8; a non-empty quantity
     * and a picked unit are also required.
     */
    public void addHSNInTable() {


//   ---------------------   When Invoice add dynamically that time wee need invnumber----------------------

        minvoicNum = Paper.book().read("inv_num");
//   -------------------------------------------------------------------------------------------------------
        mQuntity = hsnQuantity.getText().toString();
        mhsnCode = hsnCode.getText().toString();
        // mUnitDesc needs no read here, because the spinner callback already set it together with
        // selectedUnit.
        mUnit = selectedUnit;
        if (!mQuntity.equals("") && unitSelectedFlag != 0) {
            // Existing rows of this invoice are loaded only to test whether the code is a
            // duplicate.
            Cursor cursor = dataBaseHelper.hsnOfInvoice(minvoicNum);
            ArrayList<DatabaseVariables> presentList = new ArrayList<>();
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(0);
                        String invId = cursor.getString(1);
                        String itemCd = cursor.getString(2);
                        String unit = cursor.getString(3);
                        String unitDesc = cursor.getString(4);
                        String qty = cursor.getString(5);
                        // Column order is id, invoice, code, unit, unit description, quantity; the
                        // other readers below use the same positions.
                        presentList.add(new DatabaseVariables(id, invId, itemCd, unit, unitDesc, qty));
                    } while (cursor.moveToNext() || cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.close();
            if (presentList.size() != 0) {
                int flag = 0;
                for (int index = 0; index < presentList.size(); index++) {
                    // The match is an exact string comparison: an existing "1001" blocks a new
                    // "1001" but not "01001".
                    if (presentList.get(index).getHsnCode().equals(mhsnCode)) {
                        flag++;
                    }
                }
                if (flag == 0) {
                    // An empty code would insert nothing without showing any message.
                    if (!mhsnCode.equals("")) {
                        if (dataBaseHelper.hsnInsertdata(minvoicNum,
                                mhsnCode, mUnit,
                                mUnitDesc,
                                mQuntity)) {

                            // Inputs are cleared and the flag reset only when hsnInsertdata
                            // reports success, so after a failed insert the entry stays on screen.
                            unitSelectedFlag = 0;
                            table_hsn.setVisibility(View.VISIBLE);

                            hsnCode.setText("");
                            quantity_Unit.setText("");
                            hsnQuantity.setText("");
                            getAllHSNRespectiveToLR();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "HSN Code Already Exist.", Toast.LENGTH_SHORT).show();

                }
            } else {
                // With no rows yet there is nothing to compare against, so the insert goes ahead
                // directly.
                if (!mhsnCode.equals("")) {
                    if (dataBaseHelper.hsnInsertdata(minvoicNum,
                            mhsnCode, mUnit,
                            mUnitDesc,
                            mQuntity)) {
                        unitSelectedFlag = 0;
                        table_hsn.setVisibility(View.VISIBLE);

                        hsnCode.setText("");
                        quantity_Unit.setText("");
                        hsnQuantity.setText("");
                        getAllHSNRespectiveToLR();
                    }
                }
            }

        } else {
            // The message names only what is missing: a picked unit with an empty quantity gives
            // "Enter Quantity ", and both missing gives the combined text.
            if (mQuntity.equals("") && unitSelectedFlag == 0) {
                Toast.makeText(requireActivity(), "Enter HSN Unit and Quantity."
                        , Toast.LENGTH_SHORT).show();
            } else {
                String content = "Enter ";
                if (unitSelectedFlag == 0) {
                    content = content + "Unit ";
                }
                if (mQuntity.equals("")) {
                    content = content + "Quantity ";
                }
                Toast.makeText(requireActivity(), content, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //		Displays all HSN entries of the current invoice
    public void getAllHSNRespectiveToLR() {
        // Uses the invoice key last stored in minvoicNum, so callers must refresh it first when
        // the invoice can change.
        Cursor cursor = dataBaseHelper.hsnOfInvoice(minvoicNum);

        // The table is made visible when rows exist, but never hidden here when there are none.
        if (cursor.getCount() != 0) {
            table_hsn.setVisibility(View.VISIBLE);
        }
        ArrayList<DatabaseVariables> presentList = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String invId = cursor.getString(1);
                    String itemCd = cursor.getString(2);
                    String unit = cursor.getString(3);
                    String unitDesc = cursor.getString(4);
                    String qty = cursor.getString(5);
                    presentList.add(new DatabaseVariables(id, invId, itemCd, unit, unitDesc, qty));
                } while (cursor.moveToNext() || cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        // Every call builds a new adapter and passes it the form fields and both buttons.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Passing editHSN and add_hsn_btn lets the list adapter work with the same edit/add button
        // pair that the handlers above switch.
        mRecyclerView.setAdapter(new HSNListDataAdapter(presentList, requireActivity(),
                hsnCode, quantity_Unit, hsnQuantity, add_hsn_btn, editHSN));
    }

    public void loadUnits() {
        // Without cached units no spinner is built and the unit field gets no listener, so every
        // add ends in the "Enter Unit" message.
        if (Paper.book().read("staticHsnUnit") != null) {
            unitList = Paper.book().read("staticHsnUnit");
            unitName.clear();
            for (int index = 0; index < unitList.size(); index++) {
                // unitName is filled in unitList order, so each name's index matches its unit in
                // unitList.
                unitName.add(unitList.get(index).getDescription());
            }
            spinnerDialog = new SpinnerDialog(getActivity(), unitName,
                    "Select Unit Method", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "Ok");

            spinnerDialog.setCancellable(true);
            spinnerDialog.setShowKeyboard(false);
            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    // The position indexes unitList directly, relying on the shared order built
                    // above.
                    quantity_Unit.setText(unitList.get(position).getDescription());
                    selectedUnit = String.valueOf(unitList.get(position).getPk());
                    // Stored in Paper so that the edit handler in bindView reads the same unit.
                    Paper.book().write("editHSNUnit", selectedUnit);
                    mUnitDesc = unitList.get(position).getDescription();
                    unitSelectedFlag = 1;
                }
            });

            quantity_Unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spinnerDialog.showSpinerDialog();
                }
            });
        }
    }

    public void regexHsn() {
        // Only the length is checked, so "ABCD" passes while "123" and "123456789" do not.
        if (hsnCode.getText().toString().length() >= 4 && hsnCode.getText().toString().length() <= 8) {
            addHSNInTable();
        } else {
            Toast.makeText(requireActivity(), "Please Enter correct HSN Code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set by the caller so it can refresh its own screen when this dialog closes.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, and only then the caller's listener.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //for full screen dialog fragment
        if (getDialog() != null) {
            // Done in onStart because the dialog window exists by then; MATCH_PARENT in both
            // directions fills the screen, and the transparent background lets the layout's own
            // background show.
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

/*
 * RecyclerView adapter for invoice rows, each showing number, value and the count of HSN entries
 * stored for that invoice. The edit fields passed to the long constructor also set the mode: when
 * edtnumber is set, edit and delete icons appear and the HSN icon opens CreateEditLRHSNDetails
 * after writing inv_num, inv_number and inv_value to Paper; when it is null, the icon opens a
 * plain Dialog listing that invoice's entries through hsnOfInvoice. While binding, invoice numbers
 * with zero HSN rows are collected into the Paper key "HSNToastString", and a delete resets that
 * text.
 */
package createLr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import custom.CustomLayoutManager;

import io.paperdb.Paper;

import java.util.ArrayList;

import database.DatabaseHelper;
import database.DatabaseVariables;

import tlsandroidapp.transport.tlsapp.R;

public class EditInvoiceListDataAdapter extends RecyclerView.Adapter<EditInvoiceListDataAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DatabaseVariables> mDataset;
    private DatabaseHelper dataBaseHelper;
    private Dialog hsndetail;
    private RecyclerView recycle_of_hsngoods;
    ImageView back_btn;
    private DatabaseHelper myDb;
    /**
     * Used only in edit mode, to get its FragmentManager and to reload invoices when the HSN
     * dialog closes.
     */
    private CreateLrFragment4 invoicesPage;
    EditText edtnumber, edtvalue;
    Button addinvoice, editinvoice;

    public EditInvoiceListDataAdapter(Context context, ArrayList<DatabaseVariables> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    public EditInvoiceListDataAdapter(ArrayList<DatabaseVariables> mDataset, Context context,
                                      CreateLrFragment4 invoicesPage,
                                      EditText edtnumber,
                                      EditText edtvalue,
                                      Button addinvoice,
                                      Button editinvoice
    ) {
        this.mDataset = mDataset;
        this.context = context;
        this.invoicesPage = invoicesPage;
        this.edtnumber = edtnumber;
        this.edtvalue = edtvalue;
        this.addinvoice = addinvoice;
        this.editinvoice = editinvoice;

        Paper.init(context);
        // Clears the collected text left by any earlier adapter before binding starts.
        Paper.book().write("HSNToastString", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_table_goods_invoice, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Comma-separated invoice numbers without HSN rows; with "A1" and "B2" both empty it becomes
     * "A1, B2", and cnt decides when a separator is needed.
     */
    private String toastString = "";
    private int cnt = 0;
    private Cursor cursor;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Also used by hsnOfInvoice, so it is set before any row can be clicked.
        dataBaseHelper = new DatabaseHelper(context);
        final ViewHolder viewholder = holder;
        viewholder.txtName.setText(mDataset.get(position).getName());
        viewholder.txtValue.setText(mDataset.get(position).getValue());

        myDb = new DatabaseHelper(context);
//     Edit and delete icons are shown only when edit fields were passed in

        if (edtnumber != null) {
            viewholder.editSingle.setVisibility(View.VISIBLE);
            viewholder.deleteSingle.setVisibility(View.VISIBLE);
        }

        try {
            // HSN rows are keyed by the invoice number (getName), not by the database id.
            cursor = myDb.hsnOfInvoice(mDataset.get(position).getName());
            holder.hsncount.setText(String.valueOf(cursor.getCount()));
            if (cursor.getCount() == 0) {

                if (cnt > 0) {
                    toastString = toastString + ", ";
                }
                toastString = toastString + mDataset.get(position).getName();
                Paper.book().write("HSNToastString", toastString);
                cnt++;
            }
            cursor.close();

            // Only the last row gets the curved-bottom background, which closes the table
            // visually.
            if (position == mDataset.size() - 1) {
                viewholder.linBackground.setBackgroundResource(R.drawable.bottom_curve);

            } else {
                viewholder.linBackground.setBackgroundResource(R.drawable.table_background);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        holder.btn_add_HSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

//     Opens the HSN dialog fragment for editing

                if (edtnumber != null) {
                    FragmentManager fm = invoicesPage.getFragmentManager();
                    // These keys are read in CreateEditLRHSNDetails.bindView; inv_num is the key
                    // for its queries, while the other two only fill its header texts.
                    Paper.book().write("inv_num", mDataset.get(position).getName());
                    Paper.book().write("inv_number", holder.txtName.getText().toString());
                    Paper.book().write("inv_value", holder.txtValue.getText().toString());
                    CreateEditLRHSNDetails createEditLRHSNDetails = new CreateEditLRHSNDetails();

                    // Reloading the invoices when the dialog closes refreshes the HSN counts shown
                    // in each row.
                    createEditLRHSNDetails.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            invoicesPage.getAllInvoices();
                        }
                    });
                    // Shown through the invoices page's FragmentManager, so the dialog belongs to
                    // that fragment's manager.
                    createEditLRHSNDetails.show(fm, "sdfasdf");
                }
                else {
                    // Read-only mode: a plain Dialog with a list and a back button, with no
                    // editing.
                    hsndetail = new Dialog(context);
                    hsndetail.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    hsndetail.setContentView(R.layout.hsn_details_showing);

                    recycle_of_hsngoods = hsndetail.findViewById(R.id.recycle_of_hsngoods);
                    back_btn = hsndetail.findViewById(R.id.back_btn);
                    recycle_of_hsngoods.setHasFixedSize(true);
                    recycle_of_hsngoods.setLayoutManager(new CustomLayoutManager());
                    hsndetail.show();


                    // Must run after findViewById above, because hsnOfInvoice sets its adapter on
                    // recycle_of_hsngoods.
                    hsnOfInvoice(mDataset.get(position).getName());
                    back_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hsndetail.dismiss();
                        }
                    });

                }
            }
        });

//        Delete and edit actions for an invoice row
        viewholder.deleteSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is changed only when deleteData reports at least one removed row.
                if (myDb.deleteData(String.valueOf(mDataset.get(position).getDatabaseId())) > 0) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mDataset.size());
                    // The collected text is emptied because the rebind that follows rebuilds it
                    // from the remaining rows.
                    toastString = "";
                    cnt = 0;
                    Paper.book().write("HSNToastString", "");
                    notifyDataSetChanged();
                    notifyItemChanged(position);
                }
            }
        });

        viewholder.editSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database id and number are stored in Paper for the page's edit action, and
                // the buttons switch the form to edit mode.
                Paper.book().write("invoice_edit", mDataset.get(position).getDatabaseId());
                Paper.book().write("invoice_num_edit", mDataset.get(position).getName());
                edtnumber.setText(mDataset.get(position).getName());
                edtvalue.setText(mDataset.get(position).getValue());

                addinvoice.setVisibility(View.GONE);
                editinvoice.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Builds the read-only HSN list for one invoice number, reading columns in the same order as
     * CreateEditLRHSNDetails.
     */
    public void hsnOfInvoice(String num) {

        Cursor cursor = dataBaseHelper.hsnOfInvoice(num);
        cursor.getCount();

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
        recycle_of_hsngoods.setLayoutManager(new LinearLayoutManager(context));
        // This adapter is built from the context and the list only, without any form fields.
        recycle_of_hsngoods.setAdapter(new HSNListDataAdapter(context, presentList));
    }


    /**
     * Inserts at the given index and notifies only that row, so the other rows are not rebound.
     */
    public void add(int position, DatabaseVariables item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {

        return mDataset.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable across inserts or deletes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is never reused for
        // a different position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtValue;
        ImageView btn_add_HSN, editSingle, deleteSingle;
        TextView hsncount;
        LinearLayout linBackground;


        public ViewHolder(View v) {
            super(v);

            txtName = v.findViewById(R.id.txt1);
            txtValue = v.findViewById(R.id.txt2);
            deleteSingle = v.findViewById(R.id.deleteSingle);
            editSingle = v.findViewById(R.id.editSingle);

            btn_add_HSN = v.findViewById(R.id.btn_add_HSN);
            hsncount = v.findViewById(R.id.hsncount);
            linBackground = v.findViewById(R.id.linBackground);
            // Checked once per holder creation: when the LR is dispatched, edit and delete are
            // disabled.
            if (Paper.book().read("isLRDispatched") != null) {
                if ((boolean) Paper.book().read("isLRDispatched")) {
                    deleteSingle.setEnabled(false);
                    editSingle.setEnabled(false);

                }
            }
        }
    }
}

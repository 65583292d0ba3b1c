/*
 * Shows one table row per invoiced LR package and lets the user enter how many packages are
 * delivered against it. Per-row delivered counts are kept in the Paper store under
 * "packagingList". Each edit replaces that row's entry, adds up every row, saves the total as
 * "sum" and shows it in txtTotal. The holder constructor seeds both the in-memory lists and the
 * stored list, so it has to run before any watcher fires.
 */
package gatePass.model;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lorvoTra.MRDetails.GatePassDetailPojo.LrInvoicedPackagesList;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class GatePassTableAdapter extends RecyclerView.Adapter<GatePassTableAdapter.GatePassTableViewHolder> {

    private Context context;
    /**
     * Rows in display order; a position here also indexes listTotalSum, listToBeBilled and the
     * stored list.
     */
    private List<LrInvoicedPackagesList> lrRows;
    private TextView txtTotal;
    /**
     * Per-row delivered counts as strings, replaced by the stored list on each edit.
     */
    private List<String> listTotalSum;
    /**
     * Per-row upper limits, taken from each row's to-be-billed count and used to reject larger
     * entries.
     */
    private List<String> listToBeBilled;
    /**
     * Only used to test whether the stored list exists yet.
     */
    private List<String> temp;

    public GatePassTableAdapter(Context context, List<LrInvoicedPackagesList> lrRows, TextView txtTotal) {
        this.context = context;
        this.lrRows = lrRows;
        this.txtTotal = txtTotal;
    }

    @NonNull
    @Override
    public GatePassTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gatepass_table, parent, false);
        return new GatePassTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GatePassTableViewHolder holder, int position) {
        holder.txtLrNo.setText(lrRows.get(position).getLrPackages().getLr().getLrNo());
        holder.txtPackMethod.setText(lrRows.get(position).getLrPackages().getPackagingMethod());
        holder.txtPackQuantity.setText(String.valueOf(lrRows.get(position).getTo_be_billed()));
        // A non-null "packaging_delivery" flag locks the field, and only the value "yes" also
        // shows the saved gatepass count. Without the flag the field stays editable and is
        // prefilled when a count exists.
        if (Paper.book().read("packaging_delivery") != null) {
            if (Paper.book().read("packaging_delivery").equals("yes")) {
                if (lrRows.get(position).getGatepass_created() != null) {
                    holder.edtPackDelivered.setText(String.valueOf(lrRows.get(position).getGatepass_created()));
                    holder.edtPackDelivered.setSelection(String.valueOf(lrRows.get(position).getGatepass_created()).length());
                }
            }
            holder.edtPackDelivered.setEnabled(false);
        } else {
            if (lrRows.get(position).getGatepass_created() != null) {
                holder.edtPackDelivered.setText(String.valueOf(lrRows.get(position).getGatepass_created()));
            }
            holder.edtPackDelivered.setEnabled(true);
        }

        // The last row gets the curved bottom drawable, so a one-row list shows only that one.
        if (position == lrRows.size() - 1) {
            holder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        } else {
            holder.linBackground.setBackgroundResource(R.drawable.table_background);
        }

        // The watcher captures this bind's position, which indexes both the stored list and
        // listToBeBilled. The holder keeps it so a rebind replaces it instead of adding another.
        holder.edtPackDelivered.removeTextChangedListener(holder.watcher);
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits do nothing until the holder constructor has stored the list.
                if (Paper.book().read("packagingList") != null) {
                    listTotalSum = Paper.book().read("packagingList");
                    // An emptied field counts as zero.
                    if (holder.edtPackDelivered.getText().toString().equals("")) {
                        listTotalSum.set(position, "0");
                    } else {
                        // An entry above the row's to-be-billed count is refused. Clearing the
                        // field re-enters this watcher, which then records zero. Example: with a
                        // limit of 5, typing 7 shows the warning and leaves the row at 0.
                        if (Integer.parseInt(holder.edtPackDelivered.getText().toString()) > Integer.parseInt(listToBeBilled.get(position))) {
                            Toast.makeText(context, "Delivery Package should not be Greater than Packaging Quantity.", Toast.LENGTH_SHORT).show();
                            holder.edtPackDelivered.setText("");
                        } else {
                            listTotalSum.set(position, holder.edtPackDelivered.getText().toString());
                            holder.edtPackDelivered.setSelection(holder.edtPackDelivered.getText().length());
                        }
                    }

                    long result = 0;
                    // The loop runs over lrRows, so the stored list needs at least lrRows.size()
                    // entries. Example: stored "3", "0", "5" gives 8, which is saved as "sum" and
                    // shown.
                    for (int j = 0; j < lrRows.size(); j++) {
                        if (!listTotalSum.get(j).equals("")) {
                            // Blank entries are skipped rather than parsed.
                            result += Integer.parseInt(listTotalSum.get(j));
                        }
                    }

                    // Both the total and the updated list are persisted, so they outlive this
                    // adapter.
                    Paper.book().write("sum", String.valueOf(result));
                    Paper.book().write("packagingList", listTotalSum);
                    txtTotal.setText(String.valueOf(result));

                }
            }
        };
        holder.edtPackDelivered.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        return lrRows.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView creates a separate holder per row
        // instead of reusing one. Each creation reads lrRows back into the adapter's lists.
        return position;
    }

    public class GatePassTableViewHolder extends RecyclerView.ViewHolder {
        TextView txtLrNo, txtPackMethod, txtPackQuantity;
        EditText edtPackDelivered;
        LinearLayout linBackground;
        TextWatcher watcher;

        public GatePassTableViewHolder(@NonNull View itemView) {
            super(itemView);

            txtLrNo = itemView.findViewById(R.id.txtLrNo);
            txtPackMethod = itemView.findViewById(R.id.txtPackMethod);
            txtPackQuantity = itemView.findViewById(R.id.txtPackQuantity);
            edtPackDelivered = itemView.findViewById(R.id.edtPackDelivered);
            linBackground = itemView.findViewById(R.id.linBackground);

            // Paper is initialised here, before book() is read below.
            Paper.init(context);
            // These lists belong to the adapter, so every new holder rebuilds them from lrRows,
            // and listTotalSum restarts at all zeros.
            listTotalSum = new ArrayList<>();
            listToBeBilled = new ArrayList<>();

            // Both lists get one entry per row: zero delivered, with the row's to-be-billed count
            // as its limit.
            for (int i = 0; i < lrRows.size(); i++) {
                listTotalSum.add("0");
                listToBeBilled.add(String.valueOf(lrRows.get(i).getTo_be_billed()));
                if (lrRows.get(i).getLrPackages().getNoOfPackages() != null) {
                    listToBeBilled.set(i, String.valueOf(lrRows.get(i).getTo_be_billed()));
                }
            }

            // Seed the stored per-row delivered counts with zeros the first time
            temp = Paper.book().read("packagingList");
            if (temp == null) {
                Paper.book().write("packagingList", listTotalSum);
            }
        }
    }
}

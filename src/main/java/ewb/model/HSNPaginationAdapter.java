/*
 * Shows HSN rows in a RecyclerView with one extra footer row that drives paging. getItemCount and
 * getItemViewType treat every position below the list size as a data cell and the last position as
 * the loader. Binding the loader, which happens as it scrolls into view, calls loadData.onLoadMore
 * when HSNActivity.showLoading is set and rows exist, and hides the spinner otherwise. The adapter
 * keeps the caller's list itself, not a copy, so rows added to it show once the caller notifies
 * the adapter.
 */
package ewb.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ewb.pojo.HSN;
import ewb.view.HSNActivity;

import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class HSNPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HSN> hsnList;
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CELL = 0;
    private static final int LOADER = 1;
    private Context mContext;
    /**
     * Null until setLoadData is called; while null, the footer never requests more rows.
     */
    private HSNActivity.LoadHSN loadData;

    private LayoutInflater mLayoutInflater;
    public HSNPaginationAdapter(Context context, List<HSN> hsnList) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.hsnList=hsnList;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The loader type gets the footerview layout, every other type a data row.
        if(viewType==LOADER)
            return new Loader(mLayoutInflater.inflate(R.layout.footerview, parent, false));
        return new DataViewHolder(mLayoutInflater.inflate(R.layout.item_hsn_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case CELL:
                DataViewHolder holder=(DataViewHolder)viewHolder;
                final HSN hsn= hsnList.get(position);
                // Each text field falls back to "N.A" when its value is null.
                if(hsn.getHsnCode()!=null)
                    holder.hsncode_label.setText(hsn.getHsnCode().toString());
                else
                    holder.hsncode_label.setText("N.A");
                if(hsn.getProductDesc()!=null)
                    holder.product_description_label.setText(hsn.getProductDesc());
                else
                    holder.product_description_label.setText("N.A");
                // Quantity is shown with its unit description, so 10 with unit "BOX" gives "10
                // BOX"; without a unit only the quantity is shown.
                if(hsn.getQuantity()!=null)
                    holder.quantity_label.setText(hsn.getQuantity()+(hsn.getQtyUnit()!=null ? " "+hsn.getQtyUnit().getDescription() : ""));
                else
                    holder.quantity_label.setText("N.A");
                if(hsn.getTaxableAmount()!=null)
                    holder.taxable_amount_label.setText(hsn.getTaxableAmount());
                else
                    holder.taxable_amount_label.setText("N.A");
                // Shown as the cgst, sgst, igst and cess rates joined by "+", for example
                // "9+9+0+0".
                if(hsn.getCessRate()!=null && hsn.getCgstRate()!=null && hsn.getIgstRate()!=null )
                    holder.tax_label.setText(hsn.getCgstRate()+"+"+hsn.getSgstRate()+"+"+hsn.getIgstRate()+"+"+hsn.getCessRate());
                else
                    holder.tax_label.setText("N.A");
                break;
            case LOADER:
                Loader loader=(Loader)viewHolder;
                // More rows are loaded only while HSNActivity.showLoading is set and at least one
                // row exists. An empty first result therefore shows no spinner and requests
                // nothing.
                if(HSNActivity.showLoading && hsnList.size()>0)
                {
                    // With no loadData the footer's spinner visibility is left as it was.
                    if(loadData!=null)
                    {
                        loader.bar.setVisibility(View.VISIBLE);
                        // Called on each bind of the footer, so the footer scrolling out and back
                        // in while the conditions hold requests again.
                        loadData.onLoadMore();
                    }
                }
                else
                    loader.bar.setVisibility(View.GONE);
                break;
        }

    }

    private class Loader extends RecyclerView.ViewHolder {
        public Loader(View itemView) {
            super(itemView);
            bar = itemView.findViewById(R.id.progressBar);
        }
        ProgressBar bar;
    }


    private class DataViewHolder extends RecyclerView.ViewHolder {
        public DataViewHolder(View itemView) {
            super(itemView);
            hsncode_label = itemView.findViewById(R.id.desc_codee);
            product_description_label = itemView.findViewById(R.id.product_description_label);
            quantity_label= itemView.findViewById(R.id.quantity_label);
            taxable_amount_label= itemView.findViewById(R.id.taxable_amount_label);
            tax_label = itemView.findViewById(R.id.tax_label);

        }
        TextView hsncode_label;
        TextView product_description_label;
        TextView quantity_label;
        TextView taxable_amount_label;
        TextView tax_label;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer: 3 rows give 4 items, positions 0 to 2 cells
        // and 3 the loader; an empty list gives only the footer, hidden.
        return hsnList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position<hsnList.size()) return CELL;
        else return LOADER;
    }

    /**
     * Hooks up the callback the footer uses to request the next page.
     */
    public void setLoadData(HSNActivity.LoadHSN loadData) {
        this.loadData = loadData;
    }


}

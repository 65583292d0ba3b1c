/*
 * Shows scanned entries in a RecyclerView, each row an item_add_ewb layout with the number and a
 * remove icon. A row is shown only when its lr_pk equals the LR pk saved in PreferenceHelper;
 * other rows stay in the list but are set GONE. When both preselectedEwbIds and submit are null,
 * the adapter runs read-only and shows every row without the remove icon. Confirming a removal
 * drops the entry from listData and from the shared QRScannerActivity.ewbNoListArray, saves that
 * list with Paper and clears preselectedEwbIds, so the caller's lists are edited in place.
 */
package ewb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import brisaRia.EWBLocalVariable;

import tlsandroidapp.transport.tlsapp.R;

public class EwbAdapterHorizontal extends RecyclerView.Adapter<EwbAdapterHorizontal.ViewHolder> {
    /**
     * Owned by the caller and edited in place when a row is removed.
     */
    private List<EWBLocalVariable> listData;
    Context context;
    ArrayList<Integer> preselectedEwbIds;
    Button submit;
    PreferenceHelper helper;
    private LayoutInflater layoutInflater;


    public EwbAdapterHorizontal(Context context, List<EWBLocalVariable> listData, ArrayList<Integer> preselectedEwbIds, Button submit) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.preselectedEwbIds = preselectedEwbIds;
        this.submit = submit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_ewb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Paper has to be initialised before the Paper.book() write in the removal handler; both
        // Paper and the helper are set up again on every bind.
        Paper.init(context);
        helper = PreferenceHelper.get(context);
        // Example: with a saved LR pk of 12, an entry whose lr_pk is 12 is shown with its number,
        // and one whose lr_pk is 15 is hidden unless the adapter is read-only.
        if (listData.get(position).getLr_pk().equals(helper.getLRPk())) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.ewbNo.setText(listData.get(position).getEwb_no());
            // Read-only mode shows matching rows without a delete button too.
            if (preselectedEwbIds==null&&submit==null){
                holder.deleteEwb.setVisibility(View.GONE);
            }
            holder.deleteEwb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MaterialDialog dialog = new MaterialDialog.Builder(context)
                            .title("Are you sure you want to remove EWB Number " + listData.get(position).getEwb_no())
                            .positiveText("Yes")
                            .negativeText("No")
                            .show();
                    dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // listData.remove(position) returns the removed entry, which is then
                            // taken out of the shared list by equality, so the first equal element
                            // there is removed.
                            QRScannerActivity.ewbNoListArray.remove(listData.remove(position));
                            // Refreshes every row, since each later entry moves to one lower
                            // position and with it takes a new item id and view type.
                            EwbAdapterHorizontal.this.notifyDataSetChanged();
                            dialog.dismiss();
                            // Only an empty list changes submit; while entries remain, its
                            // visibility is left as it was.
                            if (listData.size() == 0) {
                                submit.setVisibility(View.GONE);
                            }
                            // Persists the shortened list of every LR under "ewbNoListArray".
                            Paper.book().write("ewbNoListArray", QRScannerActivity.ewbNoListArray);
                            // All preselected ids are dropped after any removal, not only the one
                            // for the removed entry.
                            preselectedEwbIds.clear();
                        }
                    });
                }
            });
        }
        else{
            // Hidden rows keep their positions, so positions also count entries that belong to
            // other LRs.
            holder.itemView.setVisibility(View.GONE);
            // Read-only mode: shown without a delete button when no selection list or submit button is given
            if (preselectedEwbIds==null&&submit==null){
                holder.itemView.setVisibility(View.VISIBLE);

                holder.ewbNo.setText(listData.get(position).getEwb_no());
                    holder.deleteEwb.setVisibility(View.GONE);

            }
        }

    }


    @Override
    public int getItemCount() {
        // Counts every entry, including rows hidden because their lr_pk does not match.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ewbNo;
        ImageView deleteEwb;

        public ViewHolder(View itemView) {
            super(itemView);
            ewbNo=itemView.findViewById(R.id.ewb_no_text);
            deleteEwb=itemView.findViewById(R.id.remove_ewb_btn);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes when an earlier entry is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }
}

/*
 * Binds HSN entries (code, unit description, quantity) into RecyclerView table rows and lets each
 * row be deleted from the database or loaded back into an entry form. When the form views are
 * supplied, the edit icon copies the row into them, swaps the add button for the edit button, and
 * stores the row's database id and unit in Paper under "hsn_edit" and "editHSNUnit". A delete
 * removes the database row first, and removes the list entry only when that succeeds.
 */
package createLr.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;

import java.util.ArrayList;

import database.DatabaseHelper;
import database.DatabaseVariables;

import tlsandroidapp.transport.tlsapp.R;

public class HSNListDataAdapter extends RecyclerView.Adapter<HSNListDataAdapter.ViewHolder> {

    /**
     * This is the caller's own list, so add() and successful deletes change the list the caller
     * holds.
     */
    private final ArrayList<DatabaseVariables> mDataset;
    private Context context;
    private DatabaseHelper myDb;
    /**
     * Form views set only by the seven-argument constructor; the two-argument constructor leaves
     * them null, and the edit and delete icons then keep their layout visibility.
     */
    EditText hsnNumber;
    EditText hsnQuantity;
    Button addHsnBtn,editHsnBtn;
    TextView quantity_Unit;

    public HSNListDataAdapter(Context context, ArrayList<DatabaseVariables> mDataset) {
        this.mDataset = mDataset;
        this.context = context;
    }
    public HSNListDataAdapter(ArrayList<DatabaseVariables> mDataset, Context context, EditText hsnNumberedittext, TextView quantity_Unitview, EditText hsnQuantityedittext, Button addHsnButton, Button editHsnButton) {
        this.mDataset = mDataset;
        this.context = context;
        hsnNumber=hsnNumberedittext;
        hsnQuantity=hsnQuantityedittext;
        addHsnBtn=addHsnButton;
        editHsnBtn=editHsnButton;
        quantity_Unit=quantity_Unitview;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_table_of_hsn, parent, false);
        return new ViewHolder(linearLayout);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txtHsnCode.setText(mDataset.get(position).getHsnCode());
        holder.txtUnit.setText(mDataset.get(position).getHsnUnitDesc());
        holder.txtQuantity.setText(mDataset.get(position).getHsnQuantity());
        // A new helper is created on every bind and stored in the field, so a delete click uses
        // whichever helper was bound last.
        myDb=new DatabaseHelper(context);

        if (hsnNumber!=null){
            holder.editSingle.setVisibility(View.VISIBLE);
            holder.deleteSingle.setVisibility(View.VISIBLE);
        }


        holder.deleteSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a string; a count above zero means a database row went away,
                // and only then is the list entry removed.
                Integer deletedBool = myDb.hsnDeleteData(String.valueOf(mDataset.get(position).getHsnDatabaseId()));
                if(deletedBool > 0) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds every row from the removed index onward, so their listeners capture
                    // their new positions and the new last row gets the curved background.
                    notifyItemRangeChanged(position, mDataset.size());
                }
            }
        });
        holder.editSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Paper.book().write("hsn_edit",mDataset.get(position).getHsnDatabaseId());
                // Puts the form into edit mode before filling it with the row's values.
                addHsnBtn.setVisibility(View.GONE);
                editHsnBtn.setVisibility(View.VISIBLE);
                hsnNumber.setText(mDataset.get(position).getHsnCode());
                hsnQuantity.setText(mDataset.get(position).getHsnQuantity());
                quantity_Unit.setText(mDataset.get(position).getHsnUnitDesc());
                Paper.book().write("editHSNUnit", mDataset.get(position).getHsnUnit());
            }
        });
        // Only the last row gets the curved-bottom drawable: with three items, position 2 gets
        // bottom_curve and positions 0 and 1 get table_background.
        if (position==mDataset.size()-1){
            holder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        }else {
            holder.linBackground.setBackgroundResource(R.drawable.table_background);
        }
    }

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
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; getItemId likewise returns the index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtHsnCode,txtUnit,txtQuantity;
        ImageView deleteSingle, editSingle;
        LinearLayout linBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            txtHsnCode=itemView.findViewById(R.id.txtHsnCode);
            txtUnit=itemView.findViewById(R.id.txtUnit);
            txtQuantity=itemView.findViewById(R.id.txtQuantity);
            deleteSingle = itemView.findViewById(R.id.deleteSingle);
            editSingle = itemView.findViewById(R.id.edit_Single);
            linBackground=itemView.findViewById(R.id.linBackground);
            // The dispatch flag is read once, when the holder is created. A true value disables
            // both icons, and a missing or false value leaves them enabled.
            if (Paper.book().read("isLRDispatched")!=null){
                Boolean isDispatched=Paper.book().read("isLRDispatched");
                if (isDispatched){
                    deleteSingle.setEnabled(false);
                    editSingle.setEnabled(false);
                }
            }
        }
    }
}

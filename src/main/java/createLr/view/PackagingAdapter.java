/*
 * Shows saved packaging rows (package count, packing method, actual and charged weight, and for
 * PTL freight also the private mark) in a RecyclerView table and ties each row to an entry form
 * passed in by the caller. Binding reads the freight type from PreferenceHelper and the unit list
 * stored in Paper under "staticHsnUnit" to decide what each cell shows. The edit icon copies a row
 * into the form, swaps the add button for the edit button and marks edit mode in Paper with "edit"
 * and "package_edit". The delete icon removes the row from the database and the list, then returns
 * the form to add mode.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import auth.staticDataApi.pojo.pojo.AllUnit;

import createLr.CustomerDetail.pojo.PackagingAddDatabase;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

import tlsandroidapp.transport.tlsapp.R;

public class PackagingAdapter extends RecyclerView.Adapter<PackagingAdapter.MyViewHolder> {

    /**
     * The caller's list; successful deletes remove entries from it directly.
     */
    private ArrayList<PackagingAddDatabase> listData;
    Context context;
    private EditText no_of_packaging_editText;
    private TextView packaging_method_spinner;
    private EditText packaging_method_editFtl;
    private EditText actual_weight_editText;
    private EditText charged_weight_editText;
    private EditText private_mark_editText;
    private DatabaseHelper databaseHelper;
    private Button add_packaging,edit_packaging;
    /**
     * Kept between binds: it is reassigned only when Paper holds "staticHsnUnit", otherwise the
     * list from an earlier read is used.
     */
    private List<AllUnit> unitList;
    private PreferenceHelper preferenceHelper;
    /**
     * Holds the packing method currently being matched; all binds and clicks share it, so it only
     * keeps the last value used.
     */
    private String packingPK;
    /**
     * Argument order matters: edit_packaging comes before add_packaging, and the private mark
     * field comes before the two weight fields.
     */
    public PackagingAdapter(Context context, ArrayList<PackagingAddDatabase>  listData,
                            EditText no_of_packaging_editText, TextView packaging_method_spinner,
                            EditText packaging_method_editFtl, EditText private_mark_editText,
                            EditText actual_weight_editText, EditText charged_weight_editText,
                            Button edit_packaging,Button add_packaging) {
        this.listData=listData;
        this.context=context;
        this.no_of_packaging_editText=no_of_packaging_editText;
        this.packaging_method_spinner=packaging_method_spinner;
        this.actual_weight_editText=actual_weight_editText;
        this.charged_weight_editText=charged_weight_editText;
        this.packaging_method_editFtl=packaging_method_editFtl;
        this.private_mark_editText=private_mark_editText;
        this.edit_packaging=edit_packaging;
        this.add_packaging=add_packaging;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_packaging,parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Paper, the preference helper and a fresh DatabaseHelper are set up on every bind; the
        // click listeners use these fields as they stand when clicked.
        Paper.init(context);
        preferenceHelper= PreferenceHelper.get(context);
        databaseHelper=new DatabaseHelper(context);
        final PackagingAddDatabase packageData = listData.get(position);
        // Only the last row gets the curved-bottom drawable; with four rows, position 3 gets
        // bottom_curve and the rest get table_background.
        if (position==listData.size()-1){
            holder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        }else {
            holder.linBackground.setBackgroundResource(R.drawable.table_background);
        }

        // Freight type picks the columns: PTL rows show and fill the private mark cell, while any
        // other type fills only the four shared cells and leaves the private mark cell as it is.
        if (preferenceHelper.getFreightType().equals("PTL")){
            holder.private_mark_text.setVisibility(View.VISIBLE);
            // Each cell falls back to the text "N.A" when its stored value is null.
            if (packageData.getNo_of_package()!=null){
                holder.no_of_packaging_text.setText(packageData.getNo_of_package());
            }else {
                holder.no_of_packaging_text.setText("N.A");
            }
            if (packageData.getPacking_method()!=null){
                holder.packaging_method_text.setText(packageData.getPacking_method());
                if (Paper.book().read("staticHsnUnit")!=null) {
                    unitList = (List<AllUnit>) Paper.book().read("staticHsnUnit");
                }

                // The stored method is shown first. The unit list is then searched for an entry
                // whose description equals it, and each match sets the cell to that description,
                // so the last match wins.
                packingPK = packageData.getPacking_method();
                for (int j=0;j<unitList.size();j++) {
                    if (packingPK.equals(String.valueOf(unitList.get(j).getDescription()))) {
                        holder.packaging_method_text.setText(unitList.get(j).getDescription());
                    }
                }
            }else {
                holder.packaging_method_text.setText("N.A");
            }

            if (packageData.getActual_value()!=null){
                holder.actual_weight_text.setText(packageData.getActual_value());
            }else {
                holder.actual_weight_text.setText("N.A");
            }
            if (packageData.getCharged_value()!=null){
                holder.charged_weight_text.setText(packageData.getCharged_value());
            }else {
                holder.charged_weight_text.setText("N.A");
            }
            if (packageData.getPrivate_mark()!=null){
                holder.private_mark_text.setText(packageData.getPrivate_mark());
            }else {
                holder.private_mark_text.setText("N.A");
            }
        }else {
            // Same cells and lookup as the PTL branch, minus the private mark.
            if (packageData.getNo_of_package()!=null){
                holder.no_of_packaging_text.setText(packageData.getNo_of_package());
            }else {
                holder.no_of_packaging_text.setText("N.A");
            }
            if (packageData.getPacking_method()!=null){
                holder.packaging_method_text.setText(packageData.getPacking_method());

                if (Paper.book().read("staticHsnUnit")!=null) {
                    unitList = (List<AllUnit>) Paper.book().read("staticHsnUnit");
                }


                packingPK = packageData.getPacking_method();
                for (int j=0;j<unitList.size();j++) {
                    if (packingPK.equals(String.valueOf(unitList.get(j).getDescription()))) {
                        holder.packaging_method_text.setText(unitList.get(j).getDescription());
                    }
                }
            }else {
                holder.packaging_method_text.setText("N.A");
            }
            if (packageData.getActual_value()!=null){
                holder.actual_weight_text.setText(packageData.getActual_value());
            }else {
                holder.actual_weight_text.setText("N.A");
            }
            if (packageData.getCharged_value()!=null){
                holder.charged_weight_text.setText(packageData.getCharged_value());
            }else {
                holder.charged_weight_text.setText("N.A");
            }
        }
        holder.delete_background_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the row's database id. Only a positive count removes the entry and
                // puts the form back in add mode, showing the add button, hiding the edit button
                // and dropping the "edit" flag.
                Integer deletedBool = databaseHelper.deletePackagingData(String.valueOf(listData.get(position).getDbId()));
                if(deletedBool > 0) {
                    listData.remove(position);
                    add_packaging.setVisibility(View.VISIBLE);
                    edit_packaging.setVisibility(View.GONE);
                    Paper.book().delete("edit");
                    notifyItemRemoved(position);
                    // Rebinds the rows from the removed index onward, so their listeners and the
                    // last-row background match the shorter list.
                    notifyItemRangeChanged(position, listData.size());
                }
            }
        });


        holder.edit_background_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode is set before any values are copied; null fields are skipped, so the
                // form keeps whatever text it already had for them.
                add_packaging.setVisibility(View.GONE);
                edit_packaging.setVisibility(View.VISIBLE);
                Paper.book().write("edit","yes");
                if(preferenceHelper.getFreightType().equals("PTL")){
                    if (packageData.getNo_of_package()!=null){
                        no_of_packaging_editText.setText(packageData.getNo_of_package());
                    }
                     if (packageData.getPacking_method()!=null){
                         // The raw stored method goes into the free-text field, while the spinner
                         // label changes only when a unit description matches; without a match it
                         // keeps its previous text.
                         packaging_method_editFtl.setText(packageData.getPacking_method());

                         if (Paper.book().read("staticHsnUnit")!=null) {
                             unitList = (List<AllUnit>) Paper.book().read("staticHsnUnit");
                         }

                         packingPK = packageData.getPacking_method();
                         for (int j=0;j<unitList.size();j++) {
                             if (packingPK.equals(String.valueOf(unitList.get(j).getDescription()))) {
                                 packaging_method_spinner.setText(unitList.get(j).getDescription());
                             }
                         }
                    }
                    if (packageData.getActual_value()!=null){
                        actual_weight_editText.setText(packageData.getActual_value());
                    }
                    if (packageData.getCharged_value()!=null){
                        charged_weight_editText.setText(packageData.getCharged_value());
                    }
                    // The private mark is copied only for PTL freight.
                    if (packageData.getPrivate_mark()!=null){
                        private_mark_editText.setText(packageData.getPrivate_mark());
                    }
                }else {
                    if (packageData.getNo_of_package()!=null){
                        no_of_packaging_editText.setText(packageData.getNo_of_package());
                    }
                    if (packageData.getPacking_method()!=null){
                        packaging_method_editFtl.setText(packageData.getPacking_method());

                        if (Paper.book().read("staticHsnUnit")!=null) {
                            unitList = (List<AllUnit>) Paper.book().read("staticHsnUnit");
                        }

                        packingPK = packageData.getPacking_method();
                        for (int j=0;j<unitList.size();j++) {
                            if (packingPK.equals(String.valueOf(unitList.get(j).getDescription()))) {
                                packaging_method_spinner.setText(unitList.get(j).getDescription());
                            }
                        }

                    }
                    if (packageData.getActual_value()!=null){
                        actual_weight_editText.setText(packageData.getActual_value());
                    }
                    if (packageData.getCharged_value()!=null){
                        charged_weight_editText.setText(packageData.getCharged_value());
                    }
                    }
                    // Written for both freight types after the fields are copied, recording the
                    // database id of the row being edited.
                    Paper.book().write("package_edit",packageData.getDbId());
                }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each row its own type, so a holder is reused
     * only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * These field initializers run right after super(itemView) in the constructor, so the
         * inherited itemView is already set when the views are looked up.
         */
        TextView no_of_packaging_text= itemView.findViewById(R.id.no_of_packaging_text);
        TextView packaging_method_text= itemView.findViewById(R.id.packaging_method_text);
        TextView actual_weight_text= itemView.findViewById(R.id.actual_weight_text);
        TextView charged_weight_text= itemView.findViewById(R.id.charged_weight_text);
        TextView private_mark_text= itemView.findViewById(R.id.private_mark_text);
        ImageView edit_background_text= itemView.findViewById(R.id.edit_background_text);
        ImageView delete_background_text= itemView.findViewById(R.id.delete_background_text);

        LinearLayout linBackground=itemView.findViewById(R.id.linBackground);
        public MyViewHolder(View itemView) {
            super(itemView);
            // The dispatch flag is read once per holder. When Paper holds true, the edit and
            // delete icons are disabled; a missing or false value leaves them enabled.
            if (Paper.book().read("isLRDispatched")!=null){
                Boolean isDispatched=Paper.book().read("isLRDispatched");
                if (isDispatched){
                    edit_background_text.setEnabled(false);
                    delete_background_text.setEnabled(false);
                }
            }
        }

    }
}

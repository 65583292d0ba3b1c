package recordArrival.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import dalneNix.stockspojo.LrPackages;

import recordArrival.view.RecordArrivalActivity;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Edits the received-package count for each LR package. It keeps a running total and writes the
 * per-row counts, the total and a remarks flag to Paper on every change.
 */
public class GetRecordArrivalAdapter  extends RecyclerView.Adapter<GetRecordArrivalAdapter.MyViewHolder> {

    private List<LrPackages> data;
    private String ownCheckbox;

    RecordArrivalActivity recordArrivalActivity;
    PreferenceHelper helper;

    EditText edit_ramark;
    Button recordArrivalButton;
    TextView total_no_packages_txt;
    /**
     * Holds one string count per row, indexed like data. Every slot is pre-filled in the
     * constructor, with "0" or in edit mode the delivered quantity, because ArrayList.set fails on
     * an index that was never added. Only rows present at construction have a slot.
     */
    ArrayList<String> listOfPackageReceived = new ArrayList<>();
    private String strno;

    public GetRecordArrivalAdapter(RecordArrivalActivity recordArrivalActivity, List<LrPackages> lrPackagesList, TextView total_no_packages_txt, EditText edit_ramark, Button recordArrivalButton) {
        this.recordArrivalActivity = recordArrivalActivity;
        this.data = lrPackagesList;
        this.edit_ramark = edit_ramark;
        this.recordArrivalButton = recordArrivalButton;
        this.total_no_packages_txt = total_no_packages_txt;

        listOfPackageReceived.clear();
        helper = PreferenceHelper.get(recordArrivalActivity);
        for(int i = 0;i<lrPackagesList.size();i++){
            listOfPackageReceived.add(helper.getRAPk() != null && lrPackagesList.get(i).getDeliveredQty() != null
                    ? lrPackagesList.get(i).getDeliveredQty().toString() : "0");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_record_arrival, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        helper = PreferenceHelper.get(recordArrivalActivity);
        // The watcher of an earlier bind goes, so each row keeps one.
        myViewHolder.package_received_txt.removeTextChangedListener(myViewHolder.watcher);

        if(position == data.size()-1) {
            myViewHolder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        }
        else{
            myViewHolder.linBackground.setBackgroundResource(R.drawable.table_background);
        }

        // A stored RA pk marks edit mode. In that mode the row's slot, which starts from the
        // already-delivered quantity, is shown, so a rebind keeps the user's entry. The whole list
        // is then persisted so the saved state matches the prefilled rows.
        if(helper.getRAPk() != null) {
            if(data.get(position).getDeliveredQty() != null){
                myViewHolder.package_received_txt.setText(listOfPackageReceived.get(position));
                myViewHolder.package_received_txt.setEnabled(true);
                Paper.book().write("list_of_package_received",listOfPackageReceived);
            }
        }

        if(data.get(position).getLr_package() != null) {
            if (data.get(position).getLr_package().getLr() != null) {
                if (data.get(position).getLr_package().getLr().getLrNo() != null) {
                    myViewHolder.lr_no_txt.setText(data.get(position).getLr_package().getLr().getLrNo());
                }
            }
        }

        if(data.get(position).getLr_package() != null)
        {
            myViewHolder.method_of_packaging_txt.setText(data.get(position).getLr_package().getPackagingMethod());
        }

        if(data.get(position).getPackagesSent() != null)
        {
            myViewHolder.no_of_packages_txt.setText(String.valueOf(data.get(position).getPackagesSent()));
        }



        myViewHolder.package_received_txt.addTextChangedListener(myViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The total is recomputed over all slots on every change, so the displayed sum
                // always reflects every row, not just this one.
                long total = 0;
                strno = myViewHolder.package_received_txt.getText().toString();

                // A cleared field counts as zero, so the slot always stays parseable.
                if(strno.equals("")){
                    listOfPackageReceived.set(position,"0");
                }
                else {
                    // An entry above the sent quantity (or, with none sent, above the largest int)
                    // is rejected by clearing the field. Compared as a double, so no run of digits
                    // is too long. Clearing fires this watcher again with "", which resets the slot
                    // to "0".
                    if(Double.parseDouble(strno) > (data.get(position).getPackagesSent() == null
                            ? Integer.MAX_VALUE : data.get(position).getPackagesSent())){
                        Toast.makeText(recordArrivalActivity,"Delivery Package should not be Greater than Packaging Quantity.",Toast.LENGTH_SHORT).show();
                        myViewHolder.package_received_txt.setText("");
                    }
                    else {
                        listOfPackageReceived.set(position, strno);
                        // The caret is moved to the end of the accepted text.
                        int i = strno.length();
                        myViewHolder.package_received_txt.setSelection(i);
                    }
                }

                for(int j = 0;j<listOfPackageReceived.size();j++){
                    if(!listOfPackageReceived.get(j).equals("")){
                        total = total + Integer.parseInt(listOfPackageReceived.get(j));
                    }
                }

                Paper.book().write("list_of_package_received",listOfPackageReceived);
                total_no_packages_txt.setText("Total Packages Received: "+String.valueOf(total));
                Paper.book().write("total",total);

                // "yes" only when every row's count equals its number of packages, compared as
                // numbers.
                boolean allReceived = true;
                for(int j = 0;j<listOfPackageReceived.size();j++){
                    if(!Float.valueOf(listOfPackageReceived.get(j)).equals(data.get(j).getNoOfPackages())){
                        allReceived = false;
                    }
                }
                if(allReceived){
                    Paper.book().write("remarks","yes");
                }
                else{
                    Paper.book().write("remarks","no");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only rebinds a holder to the row it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lr_no_txt ,no_of_packages_txt ;
        TextView method_of_packaging_txt;
        EditText package_received_txt;
        LinearLayout linBackground;
        TextWatcher watcher;

        CheckBox check_lr_package;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lr_no_txt = itemView.findViewById(R.id.lr_no_txt);
            no_of_packages_txt = itemView.findViewById(R.id.no_of_packages_txt);
            method_of_packaging_txt = itemView.findViewById(R.id.method_of_packaging_txt);
            package_received_txt = itemView.findViewById(R.id.package_received_txt);
            linBackground = itemView.findViewById(R.id.linBackground);
        }
    }
}

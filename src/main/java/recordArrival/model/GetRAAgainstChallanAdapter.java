/*
 * Shows the record arrivals already saved against one challan as table rows, each with its
 * received package count, arrival branch and arrival date. The date is converted from UTC to IST
 * and reformatted before display. The final row gets a curved-bottom background. Tapping a row's
 * edit image stores that arrival's pk in preferences and opens RecordArrivalActivity with the
 * "edit_dorvatro" extra set to "1". GetRecordArrivalAdapter reads that stored pk as the sign of
 * edit mode.
 */
package recordArrival.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import custom.CommonCodes;

import helper.PreferenceHelper;

import java.util.List;

import recordArrival.recordArrivalPojo.RecordedArrival;
import recordArrival.view.RecordArrivalActivity;

import tlsandroidapp.transport.tlsapp.R;

public class GetRAAgainstChallanAdapter extends RecyclerView.Adapter<GetRAAgainstChallanAdapter.MyViewHolder> {

    Context context;
    PreferenceHelper helper;
    List<RecordedArrival> recordedArrivals;

    public GetRAAgainstChallanAdapter(Context context, List<RecordedArrival> recordedArrivals) {
        this.context = context;
        this.recordedArrivals= recordedArrivals;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_record_against_challan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The helper is fetched on every bind and kept in the field, because the click listener
        // below reads it when a tap happens.
        helper = PreferenceHelper.get(context);

        // Both branches set a drawable, so a reused view never keeps the last row's bottom_curve.
        // Only the index size()-1 gets the curved background.
        if(position == recordedArrivals.size()-1) {
            holder.linBackground.setBackgroundResource(R.drawable.bottom_curve);
        }
        else{
            holder.linBackground.setBackgroundResource(R.drawable.table_background);
        }


        holder.no_of_packages_txt.setText(String.valueOf(recordedArrivals.get(position).getTotalPackagesReceived()));
        // getArrivalLocationBranch() must not return null here, because its branch name is read
        // directly.
        holder.arrival_branch.setText(recordedArrivals.get(position).getArrivalLocationBranch().getBranchName());

        // The converted string is split on "T" and only the part before it is kept and passed to
        // changeDateFormat. If the converted string has no "T", split returns the whole string as
        // element 0.
        String arriv_date = recordedArrivals.get(position).getArrivalDate();
        String utc_arriv_date = CommonCodes.changeDateUTCtoIST(arriv_date);
        String[] temp_date2 = utc_arriv_date.split("T");
        String ar_date = temp_date2[0];
        holder.arrival_date.setText(CommonCodes.changeDateFormat(ar_date));

        holder.record_date.setText(String.valueOf(recordedArrivals.get(position).getArrivalDate()));

        String rec_date = recordedArrivals.get(position).getArrivalDate();
        String rec_date2 = CommonCodes.changeDateUTCtoIST(rec_date);
        String[] temp_date3 = rec_date2.split("T");
        String date_rec = temp_date3[0];
        holder.record_date.setText(CommonCodes.changeDateFormat(date_rec));


        // A new listener replaces the previous one on each bind. It captures the position from
        // bind time.
        holder.edit_background_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,RecordArrivalActivity.class);
                intent.putExtra("edit_dorvatro","1");
                // The pk is stored before the activity starts, so the activity can read it from
                // preferences.
                helper.putRAPk(String.valueOf(recordedArrivals.get(position).getPk()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordedArrivals.size();
    }

    /**
     * The id is simply the row index, so ids follow positions rather than items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView therefore reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView no_of_packages_txt,method_of_packaging_txt ;
        TextView arrival_branch,arrival_date,record_date;
        ImageView edit_background_text;
        LinearLayout linBackground;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            edit_background_text = itemView.findViewById(R.id.edit_background_text);
            method_of_packaging_txt = itemView.findViewById(R.id.method_of_packaging_txt);
            record_date = itemView.findViewById(R.id.record_date);
            no_of_packages_txt = itemView.findViewById(R.id.no_of_packages_txt);
            arrival_date = itemView.findViewById(R.id.arrival_date);
            arrival_branch = itemView.findViewById(R.id.arrival_branch);
            linBackground = itemView.findViewById(R.id.linBackground);
        }
    }
}

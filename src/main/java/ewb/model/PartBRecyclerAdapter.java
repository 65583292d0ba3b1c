/*
 * Lists a record's vehicle update entries, one item_part_b_update_detail row per Datum in the list
 * given to the constructor. onBindViewHolder copies each field into its view, showing a fallback
 * when the value is missing, and converts the update timestamp from UTC to IST for display. The
 * adapter keeps the caller's list, not a copy, so its size is read afresh on every getItemCount
 * call.
 */
package ewb.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ewb.pojo.PartB.Datum;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import tlsandroidapp.transport.tlsapp.R;

public class PartBRecyclerAdapter extends RecyclerView.Adapter<PartBRecyclerAdapter.MyViewHolder> {
    private List<Datum> listData;

    Context context;

    public PartBRecyclerAdapter(Context c, List<Datum> listData){
        this.listData = listData;
        context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_b_update_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fallback text is "N.A." for some fields and "N.A" for others, as set in each branch.
        if (listData.get(position).getVehicleNo() != null) {
            holder.updated_vehicleNo.setText(listData.get(position).getVehicleNo());
        }else{
            holder.updated_vehicleNo.setText("N.A.");
        }
        if (listData.get(position).getFromPlace() != null) {
            holder.update_fromPlace.setText(listData.get(position).getFromPlace());
        }else{
            holder.update_fromPlace.setText("N.A");
        }
        // From state and transport mode are nested objects, so both the object and its name or
        // description must be non-null before it is shown.
        if (listData.get(position).getFromState() != null && listData.get(position).getFromState().getName() != null) {
            holder.update_from_state.setText(listData.get(position).getFromState().getName());
        }else{
            holder.update_from_state.setText("N.A.");
        }
        if (listData.get(position).getTransDocNo() != null) {
            holder.trans_doc_no.setText((listData.get(position).getTransDocNo()));
        }else{
            holder.trans_doc_no.setText("N.A.");
        }
        // The transport document date is shown as received, without the reformatting applied to
        // the update date.
        if (listData.get(position).getTransDocDate() != null) {
            holder.trans_doc_date.setText((listData.get(position).getTransDocDate()));
        }else{
            holder.trans_doc_date.setText("N.A");
        }
        if (listData.get(position).getTransMode() != null && listData.get(position).getTransMode().getDescription() != null) {
            holder.trans_mode.setText((listData.get(position).getTransMode().getDescription()));
        }else{
            holder.trans_mode.setText("N.A.");
        }
        if (listData.get(position).getVehicleUpdateReason() != null) {
            holder.reson.setText(listData.get(position).getVehicleUpdateReason());
        }else{
            holder.reson.setText("N.A");
        }
        if (listData.get(position).getReasonRem() != null) {
            holder.remarks.setText(listData.get(position).getReasonRem());
        }else{
            holder.remarks.setText("N.A");
        }

        // A null or empty update date shows "N.A"; otherwise the UTC timestamp is reformatted for
        // display, or shown as sent when it is in another form.
        if(listData.get(position).getVehicleUpdateDate()!=null && listData.get(position).getVehicleUpdateDate().length()>0) {
            String pre_date_time= listData.get(position).getVehicleUpdateDate();

            // The pattern has no zone or offset, so the zone is set to UTC explicitly; parse reads
            // from the start and ignores trailing text, so a value followed by fractional seconds
            // still parses.
            DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            input.setTimeZone(TimeZone.getTimeZone("UTC"));

            // IST is five and a half hours ahead of UTC, so 12:00:00 UTC shows as 05:30 PM, with "
            // , " between date and time; month name and AM/PM follow the device's default locale.
            DateFormat output = new SimpleDateFormat("dd-MMM-yyyy' , 'hh:mm a");
            output.setTimeZone(TimeZone.getTimeZone("IST"));

            Date ptemp = null;
            try {
                ptemp = input.parse(pre_date_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A value that fails to parse leaves ptemp null and is shown exactly as received.
            String post_date_time = ptemp == null ? pre_date_time : output.format(ptemp);
            holder.vehicle_updation_date.setText(post_date_time);
        }else{
            holder.vehicle_updation_date.setText("N.A");
        }



    }

    @Override
    public int getItemCount() {
        return (listData.size());
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so rebinding skips
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView updated_vehicleNo;
       TextView update_fromPlace;
       TextView update_from_state;
       TextView trans_doc_no;
       TextView trans_doc_date;
       TextView trans_mode;
       TextView reson;
       TextView remarks;
        TextView vehicle_updation_date;




        public MyViewHolder(View itemView) {
            super(itemView);
             updated_vehicleNo = itemView.findViewById(R.id.updated_vehicleno);
             update_fromPlace = itemView.findViewById(R.id.update_fromplace);
             update_from_state = itemView.findViewById(R.id.update_from_state);
            trans_doc_no = itemView.findViewById(R.id.trans_doc_no);
            trans_doc_date = itemView.findViewById(R.id.trans_doc_date);
            trans_mode = itemView.findViewById(R.id.trans_mode);
            reson = itemView.findViewById(R.id.reson);
            remarks = itemView.findViewById(R.id.remarks);
            vehicle_updation_date = itemView.findViewById(R.id.vehicle_updation_date);

        }
    }

}

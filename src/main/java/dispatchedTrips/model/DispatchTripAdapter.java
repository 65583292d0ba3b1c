/*
 * Binds a list of Trip objects to list rows, inflating one row layout per visible item and caching
 * its text views in a ViewHolder kept in the row's tag, so recycled rows are rebound without new
 * lookups. getView fills each row from the trip at that position, reformatting the truck number
 * and dispatch timestamp on the way. Tapping a row saves that trip's pk through PreferenceHelper
 * and then starts DispatchedTripDetail with an intent that carries no extras.
 */
package dispatchedTrips.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import helper.PreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dispatchedTrips.view.DispatchedTripDetail;

import tlsandroidapp.transport.tlsapp.R;

import tripList.pojo.Trip;

public class DispatchTripAdapter extends BaseAdapter {
    /**
     * Every adapter method indexes into this list by position, so a position must stay below its
     * size.
     */
    private List<Trip> listData;
    private LayoutInflater layoutInflater;
    PreferenceHelper helper;
     /**
      * Holds the last formatted dispatch date and is overwritten each time a row with a parseable
      * date is bound.
      */
     String dates;
    /**
     * The context both builds the inflater and launches the detail activity when a row is tapped.
     */
    public DispatchTripAdapter(Context context, List<Trip> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    Context context;

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Fetched again on every bind; the click listener below reads this field when the tap
        // happens.
        helper = PreferenceHelper.get(context);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a fresh one is inflated and
        // its views are looked up once and stored in the tag.
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.item_dispatch_trips_new, null);
            holder = new ViewHolder();
            holder.startLocation = convertView.findViewById(R.id.start_location_text);
            holder.endLocation = convertView.findViewById(R.id.end_location_text);
            holder.lrs = convertView.findViewById(R.id.lrs_text);
            holder.truckNumber = convertView.findViewById(R.id.truck_number_dispatch);
            holder.driverName = convertView.findViewById(R.id.driver_name_dispatch);
            holder.dispatchDateTime = convertView.findViewById(R.id.dispatch_date_time_holder);
            holder.txt_challan_number_holder = convertView.findViewById(R.id.txt_challan_number_holder);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The blanks in the else branches overwrite text left from a previously bound row.
        if(listData.get(position).getFromCity() !=null)
            holder.startLocation.setText(listData.get(position).getFromCity().getName());
        else
            holder.startLocation.setText("");
        if(listData.get(position).getToCity() !=null)
            holder.endLocation.setText(listData.get(position).getToCity().getName());
        else
            holder.endLocation.setText("");
        if(listData.get(position).getDriverName()!=null)
            holder.driverName.setText(listData.get(position).getDriverName());
        else
            holder.driverName.setText("");
        // The vhc_no value goes into the challan number view, and its blank is a single space
        // rather than an empty string.
        if(listData.get(position).getVhc_no()!=null)
            holder.txt_challan_number_holder.setText(listData.get(position).getVhc_no());
        else
            holder.txt_challan_number_holder.setText(" ");


        String truck_number = listData.get(position).getTruckNumber();
        String truck_number1;

        // Split the truck number into space-separated groups by its length
        if(truck_number.length()==10){
            // Ten characters are split 2-2-2-4, so ABCDEFGHIJ shows as "AB CD EF GHIJ".
            truck_number1 = truck_number.substring(0,2) + " " + truck_number.substring(2,4) + " " +truck_number.substring(4,6) + " " + truck_number.substring(6,10);
        }
        else if(truck_number.length()==9){
            // Nine characters are split 2-2-1-4, so ABCDEFGHI shows as "AB CD E FGHI".
            truck_number1 = truck_number.substring(0,2) + " " + truck_number.substring(2,4) + " " +truck_number.substring(4,5) + " " + truck_number.substring(5,9);
        }
        else if(truck_number.length()==8){
            // Eight characters are split 2-2-4, so ABCDEFGH shows as "AB CD EFGH".
            truck_number1 = truck_number.substring(0,2) + " " + truck_number.substring(2,4) + " " + truck_number.substring(4,8);
        }else {
            // Any other length is shown unchanged.
            truck_number1 = listData.get(position).getTruckNumber();
        }

        holder.truckNumber.setText(truck_number1);

        // The incoming timestamp is parsed in the device locale, then printed as day, English
        // three-letter month and two-digit year.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat spff = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);

        // If parsing fails, the stack trace is printed and the date is shown as it came.
        try {
            Date newDate;
            if(listData.get(position).getDispatchDateTime()!=null)
            {
                newDate = spf.parse(listData.get(position).getDispatchDateTime());
                dates = spff.format(newDate);
                holder.dispatchDateTime.setText(dates);

            }
            else
            {
                // A null timestamp shows a fixed text instead of being parsed.
                holder.dispatchDateTime.setText("Not Available");
            }

        } catch (ParseException e) {
            e.printStackTrace();
            holder.dispatchDateTime.setText(listData.get(position).getDispatchDateTime());
        }

        // The count gets a fixed suffix, so 3 shows as "3 LR's".
        holder.lrs.setText(listData.get(position).getLrCount()+" LR's");


        // A new listener replaces the one from the row's previous position on every bind, so a tap
        // acts on the trip currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pk is saved before the activity starts.
                helper.putTripPk(listData.get(position).getPk().toString());
                Intent intent = new Intent(context, DispatchedTripDetail.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * One instance exists per inflated row, holding its seven text views so rebinding skips
     * findViewById.
     */
    public static class ViewHolder {
        TextView truckNumber;
        TextView startLocation;
        TextView endLocation;
        TextView lrs;
        TextView driverName;
        TextView dispatchDateTime;
        TextView txt_challan_number_holder;
    }


}

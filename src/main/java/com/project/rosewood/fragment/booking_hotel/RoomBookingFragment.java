/*
 * Lists the available room types alongside the stay dates picked in BookingFragment. On view
 * creation it takes the room offers from the shared DataHelper store, sorts them, and groups them
 * by room name. It saves that grouping back to the store and gives the adapter the list of names.
 * onResume refreshes the check-in date, check-out date and night count from
 * BookingFragment.selectedDates.
 */
package com.project.rosewood.fragment.booking_hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.RoomAvailableAdapter;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomBookingFragment extends BaseFragment {
    private TextView date_in_text;
    private TextView check_in_dayweek;
    private TextView check_in_month;
    private TextView check_in_day;
    private TextView nights;
    private TextView check_out_dayweek;
    private TextView check_out_month;
    private TextView check_out_day;
    private TextView date_out_text;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RoomAvailableAdapter mAdapter;
    /**
     * Maps each room name to its offers, in the order each name first appears in the sorted list.
     * The same map is stored in DataHelper.
     */
    private Map<String, List<RoomModel>> roomMdels_grouped;

    public RoomBookingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_booking, container, false);
        check_in_dayweek= view.findViewById(R.id.check_in_dayweek);
        check_in_month= view.findViewById(R.id.check_in_month);
        check_in_day= view.findViewById(R.id.check_in_day);
        nights= view.findViewById(R.id.nights);
        check_out_day= view.findViewById(R.id.check_out_day);
        check_out_dayweek= view.findViewById(R.id.check_out_dayweek);
        check_out_month= view.findViewById(R.id.check_out_month);
        date_out_text= view.findViewById(R.id.date_out_text);


        mRecyclerView = ( RecyclerView) view.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView.setLayoutManager(mLayoutManager);

        List<RoomModel> roomModels = DataHelper.getInstance().getRoomModels();
        // With no room models, no adapter is set and the list stays empty.
        if(roomModels!=null&&roomModels.size()>0){
            // Sorting before grouping makes the group order follow the sort order, because the
            // LinkedHashMap keeps keys in the order they are first met.
            Collections.sort(roomModels);
            roomMdels_grouped = grouper(roomModels);
            DataHelper.getInstance().setRoomModelsGrouped(roomMdels_grouped);
            Set<String> keys = roomMdels_grouped.keySet();
            mAdapter = new RoomAvailableAdapter(mActivity, new ArrayList<String>(keys));
            mRecyclerView.setAdapter(mAdapter);
        }


        return view;
    }

    // groups the rooms by room name, keeping insertion order
    private Map<String, List<RoomModel>> grouper(List<RoomModel> roomModels){
        // A LinkedHashMap keeps keys in insertion order, which is the order the adapter receives
        // through keySet.
        Map<String, List<RoomModel>> grouped = new  LinkedHashMap<>();

        try{
            for(RoomModel roomModel: roomModels){
                String key = roomModel.getRoomDescription().getName();
                // When a name has already been seen, the room is appended and its group re-sorted,
                // so each group is in natural order after every add.
                if(grouped.containsKey(key)){
                    List<RoomModel> group = grouped.get(key);
                    group.add(roomModel);
                    Collections.sort(group);
                }else{
                    List<RoomModel> newGroup = new ArrayList<RoomModel>();
                    newGroup.add(roomModel);
                    grouped.put(key, newGroup);
                }
            }
        }catch (Exception e){
            // An exception, such as a null room description, stops the loop and returns the groups
            // built so far.
            e.printStackTrace();
        }


        return grouped;
    }

    private void update_date(){

        // "E" gives the short weekday name in the default locale. Below, "MMM yy" gives the short
        // month and two-digit year, and "dd" gives the two-digit day.
        SimpleDateFormat in_format = new SimpleDateFormat("E");

        SimpleDateFormat online_format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat online_month_format = new SimpleDateFormat("MMM yy");

        SimpleDateFormat ui_format_day = new SimpleDateFormat("dd");

        // Uses the first and last selected dates as check-in and check-out. With no dates
        // selected, the date views keep their current text.
        if(BookingFragment.selectedDates!=null&&BookingFragment.selectedDates.size()>0){
            Date first_date = BookingFragment.selectedDates.get(0);
            Date last_date = BookingFragment.selectedDates.get(BookingFragment.selectedDates.size()-1);




            check_in_dayweek.setText(""+in_format.format(first_date));
            check_out_dayweek.setText(""+in_format.format(last_date));

            check_in_day.setText(""+ui_format_day.format(first_date));
            check_out_day.setText(""+ui_format_day.format(last_date));

            check_in_month.setText(""+online_month_format.format(first_date));
            check_out_month.setText(""+online_month_format.format(last_date));

            // The night count is the number of selected dates minus one. For example, three dates
            // give "2 Nights stay", and a single date gives "0 Nights stay".
            nights.setText((BookingFragment.selectedDates.size()-1)+" Nights stay");
        }




    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so dates changed in BookingFragment appear when this screen
        // returns.
        update_date();
    }
}

/*
 * Shows the guest's stay bill: the view is inflated, the list, header, footer and stay-detail text
 * views are looked up, and then the guest details and bill items held by DataHelper's singleton
 * are drawn into them. drawGuestInfo parses the check-in and check-out strings and splits each
 * into day, month and year fields. drawViews sorts the bill items, hands them to
 * GuestViewBillAdapter, and reveals the header and the footer total. Both draw methods write to
 * view fields, so they only work after onCreateView has bound those fields.
 */
package com.project.rosewood.fragment.mystay;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.GuestViewBillAdapter;
import com.project.rosewood.bean.MystayUser;
import com.project.rosewood.bean.MystayViewBill;
import com.project.rosewood.fragment.BaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyStayViewBillFragment extends BaseFragment {
    private static MyStayViewBillFragment ourInstance = null;
    private RecyclerView mRecyclerView;
    private TextView no_bill_available;
    private LinearLayoutManager mLayoutManager;
    private GuestViewBillAdapter mAdapter;
    private MystayViewBill guestMystayViewBill;
    private View myHeader, myFooter;
    private TextView check_out_date_day,check_out_date_month,check_out_date_year;
    private TextView check_in_date_day,check_in_date_month,check_in_date_year;
    private TextView room_number;
    private TextView nameText,tv_cost;
    /**
     * Public and static, so other classes can reach the footer total view; each call to
     * onCreateView rebinds it to the newest view.
     */
    public static TextView tv_CheckSum;

    public MyStayViewBillFragment(){
        // required public no-arg constructor
    }

    /**
     * Returns ourInstance when it is set, otherwise a new fragment that is not stored in
     * ourInstance.
     */
    public static MyStayViewBillFragment getInstance(){
        return null != ourInstance ? ourInstance : new MyStayViewBillFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mystay_viewbill, container, false);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView.setLayoutManager(mLayoutManager);
        no_bill_available = (TextView) view.findViewById(R.id.no_bill_available);

        myHeader = view.findViewById(R.id.header);
        myFooter = view.findViewById(R.id.footer);

        // Looked up inside the footer rather than the whole layout, so it finds the footer's cost
        // view specifically.
        tv_CheckSum = (TextView)myFooter.findViewById(R.id.cost);

        room_number = view.findViewById(R.id.room_number);
        check_in_date_day = view.findViewById(R.id.check_in_date_day);
        check_out_date_day = view.findViewById(R.id.check_out_date_day);

        check_in_date_month = view.findViewById(R.id.check_in_date_month);
        check_out_date_month = view.findViewById(R.id.check_out_date_month);

        check_in_date_year = view.findViewById(R.id.check_in_date_year);
        check_out_date_year = view.findViewById(R.id.check_out_date_year);

        nameText = view.findViewById(R.id.name);

        // Runs after every lookup above, because both methods set text and visibility on these
        // fields.
        drawGuestInfo();
        drawViews();

        return view;
    }

    /**
     * Does nothing when DataHelper holds no user, leaving every stay-detail view as the layout
     * defines it.
     */
    private void drawGuestInfo() {
        MystayUser guestMystayUser = DataHelper.getInstance().getMyStayUser();
        if(null != guestMystayUser) {
            Log.d("MystayUser",guestMystayUser.toString());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat dfYear = new SimpleDateFormat("yyyy");
            DateFormat dfMonth = new SimpleDateFormat("MMM");
            DateFormat dfDay = new SimpleDateFormat("dd");
            Date startDate;
            Date endDate;
            try {
                // Concatenating with an empty string turns a null check-in value into the text
                // "null", which fails to parse and lands in the catch below.
                startDate = df.parse(""+guestMystayUser.getCheckIn());
                endDate = df.parse(""+guestMystayUser.getCheckOut());


                Log.d("MystayUser",df.format(startDate));
                Log.d("MystayUser",df.format(endDate));

                check_in_date_year.setText(""+dfYear.format(startDate));
                check_out_date_year.setText(""+dfYear.format(endDate));

                // MMM yields the month abbreviation for the default locale, upper-cased here to
                // match the other date fields.
                check_in_date_month.setText(""+dfMonth.format(startDate).toUpperCase());
                check_out_date_month.setText(""+dfMonth.format(endDate).toUpperCase());

                check_in_date_day.setText(""+dfDay.format(startDate));
                check_out_date_day.setText(""+dfDay.format(endDate));

            } catch (ParseException e) {
                // A parse failure is only printed, so the date views keep their layout text while
                // the name and room below are still set.
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
            // Runs whether or not the dates parsed; a null salutation or last name appears as the
            // text "null" through string concatenation.
            nameText.setText(guestMystayUser.getSalutation() + " " + guestMystayUser.getLastname());
            room_number.setText(guestMystayUser.getRoomNumber());
        }
    }

    /**
     * With no bill object nothing changes, so neither the list nor the no-bill message becomes
     * visible; an empty or null item list shows only the no-bill message.
     */
    private void drawViews() {
        guestMystayViewBill = DataHelper.getInstance().getMystayViewBill();
        if(null != guestMystayViewBill){
           String chkSum =  guestMystayViewBill.getChecksum();
           List items = guestMystayViewBill.getItems();
           if(null != items && items.size()>0){
               no_bill_available.setVisibility(View.GONE);
               // Sorts the returned list in place by its elements' natural order, so every item
               // must be Comparable or the sort throws.
               Collections.sort(items);
               mAdapter = new GuestViewBillAdapter(mActivity,items);
               mRecyclerView.setAdapter(mAdapter);
               mRecyclerView.setVisibility(View.VISIBLE);

               TextView header_cost = (TextView)myHeader.findViewById(R.id.h_cost);
               TextView header_subject = (TextView)myHeader.findViewById(R.id.h_subject);
               TextView header_date = (TextView)myHeader.findViewById(R.id.h_date);
               header_date.setText("Date");
               header_subject.setText("Subject");
               header_cost.setText("Amount (AED)");


               myHeader.setVisibility(View.VISIBLE);
               // append keeps any text already in the footer cost view and adds the checksum after
               // it; a null checksum shows as "null AED".
               tv_CheckSum.append(""+chkSum + " AED");
               myFooter.setVisibility(View.VISIBLE);
           }else{
               no_bill_available.setVisibility(View.VISIBLE);
           }

        }
    }
}

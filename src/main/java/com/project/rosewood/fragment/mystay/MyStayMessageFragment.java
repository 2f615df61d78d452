/*
 * Shows the guest messages that MyStayFragment fetched into the DataHelper singleton, or a
 * no-messages label when that list is null or empty. The list is read once, when the view is
 * created, so messages stored later appear only after the view is built again. Creating the
 * fragment also records an analytics screen event.
 */
package com.project.rosewood.fragment.mystay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.GuestMessageAdapter;
import com.project.rosewood.bean.GuestMessage;
import com.project.rosewood.fragment.BaseFragment;

import java.util.List;

public class MyStayMessageFragment extends BaseFragment {

    /**
     * Read by getInstance, which returns it when set and otherwise builds a new fragment.
     */
    private static MyStayMessageFragment ourInstance;
    private TextView no_message_available;
    private RecyclerView mRecyclerView;
    private EditText date_edit_text;
    private LinearLayoutManager mLayoutManager;
    public static MyStayMessageFragment getInstance() {
        if (ourInstance != null)
            return ourInstance;
        else
            return new MyStayMessageFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_mystay, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mystaymessage, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // The list's size does not depend on its adapter contents, so content changes need no new
        // layout pass for the view itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        no_message_available = (TextView) view.findViewById(R.id.no_message_available);
        drawViews();
        return view;
    }




    /**
     * Shows a snackbar that stays until dismissed, asking whether to view the bill; its OK action
     * opens the bill screen through the activity and then dismisses the snackbar.
     */
    private void showSnackBar() {
        SnackbarManager.show(
                Snackbar.with(mActivity)
                        .text("Do you want to view Bill ?")
                        .textColor(getResources().getColor(R.color.caldroid_white))
                        .color(getResources().getColor(R.color.red_booking))
                        .actionLabel(getString(R.string.ok_text))
                        .actionColor(getResources().getColor(R.color.caldroid_white))
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                mActivity.gotoMyStayViewBill();
                                snackbar.dismiss();
                            }
                        }), mActivity);

    }
    /**
     * Holds the same list object that DataHelper returned, and the adapter wraps that object as
     * well.
     */
    private List<GuestMessage> guestMessages = null;
    /**
     * A non-empty list hides the label, shows the list and sets a new adapter over it; otherwise
     * only the label is made visible, and the list keeps its layout visibility.
     */
    private void drawViews() {
        guestMessages = DataHelper.getInstance().getGuestMessagesMystay();
        if (guestMessages != null && guestMessages.size() > 0) {
            no_message_available.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new GuestMessageAdapter(mActivity, guestMessages);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            no_message_available.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private GuestMessageAdapter mAdapter;
}

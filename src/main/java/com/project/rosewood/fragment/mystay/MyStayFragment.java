/*
 * Hosts the guest stay screen: a three-position toggle swaps a room control, bill or messages
 * fragment into the inner container. When the view is created it enqueues three Retrofit requests
 * back to back, and they may complete in any order. The login request re-checks the last name,
 * room number and departure date saved in preferences. Missing values or a rejected login clear
 * the saved guest number and open the login screen, while success stores the user in the
 * DataHelper singleton and fetches messages again. The bill and message requests send the saved
 * guest number and put their results in DataHelper, where the child fragments read them.
 */
package com.project.rosewood.fragment.mystay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.GuestMessage;
import com.project.rosewood.bean.MystayUser;
import com.project.rosewood.bean.MystayViewBill;
import com.project.rosewood.bean.ResultMystayMessage;
import com.project.rosewood.bean.ResultMystayUser;
import com.project.rosewood.bean.ResultMystayViewBill;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.mystay.ApiMystayLoginInterface;
import com.project.rosewood.retrofit.mystay.ApiMystayMessageInterface;
import com.project.rosewood.retrofit.mystay.ApiMystayViewBillInterface;

import java.util.List;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyStayFragment extends BaseFragment {

    /**
     * Toggle whose position picks the child fragment; it is also set back to position 0 after the
     * bill request ends and on every resume.
     */
    private MultiStateToggleButton multi_tab;
    /**
     * Read by getInstance, which returns it when set and otherwise builds a new fragment.
     */
    private static MyStayFragment ourInstance;
    /**
     * Spinner shown only while the bill request is in flight; both callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mystay, container, false);
        multi_tab = (MultiStateToggleButton) rootView.findViewById(R.id.mstb_multi_id);
        // listen for state changes
        multi_tab.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int position) {
                if (index_changement > 0) {
                    FragmentManager fm = mActivity.getSupportFragmentManager();
                }
                // Position 0 shows room control, 1 the bill, and any other value the messages.
                if (position == 0) {
                    goToRoomControl();
                } else if (position == 1) {
                    gotoViewBill();
                } else {
                    gotoMessages();
                }
                // The counter is static, so it keeps counting across every instance of this
                // fragment.
                index_changement++;
            }
        });
        // call_login enqueues a second messages request after a confirmed login, so messages can
        // be fetched twice per view.
        call_login();
        call_messages();
        callViewBill();
        return rootView;
    }

    private void callViewBill() {
        // If call_login found an empty saved field, it has already written an empty guest number
        // synchronously, so this request sends an empty string.
        String guestnumber = Util.getParam(mActivity, mActivity.getString(R.string.mystay_guest_number));
        Call<ResultMystayViewBill> viewBillCall = ApiRetrofit.getRetrofit().create(ApiMystayViewBillInterface.class).getMystayViewBill("2", 305, "RWABU", guestnumber);
        // When offline, no dialog is shown, no request is sent and the toggle is not reset here.
        if (Util.isConnected(mActivity)) {
            // Indeterminate spinner with no title, using the shared progress text.
            mProgressDialog1 = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);
            viewBillCall.enqueue(new Callback<ResultMystayViewBill>() {
                @Override
                public void onResponse(Call<ResultMystayViewBill> call, Response<ResultMystayViewBill> response) {
                    if (mProgressDialog1 != null) {
                        mProgressDialog1.dismiss();
                    }
                    ResultMystayViewBill rms = response.body();
                    // An empty body, or one without its bill, leaves the bill already in DataHelper
                    // unchanged.
                    if (rms != null && rms.getMystayViewBill() != null) {
                        MystayViewBill viewBill = rms.getMystayViewBill();
                        DataHelper.getInstance().setMystayViewBill(viewBill);
                        Log.d("MystayViewBill", viewBill.toString());
                    }
                    // The toggle returns to room control whether or not a bill arrived.
                    multi_tab.setValue(0);
                }

                @Override
                public void onFailure(Call<ResultMystayViewBill> call, Throwable t) {
                    if (mProgressDialog1 != null) {
                        mProgressDialog1.dismiss();
                    }
                    multi_tab.setValue(0);
                }
            });
        }
    }



    /**
     * Returns the stored instance when one is set; otherwise each call yields a fresh fragment.
     */
    public static MyStayFragment getInstance() {
        if (ourInstance != null)
            return ourInstance;
        else
            return new MyStayFragment();
    }


    @Override
    public void onBackPressed() {
        // Pops the activity's back stack, not the inner container, whose tab transactions are
        // never added to a back stack.
        mActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Static field, so its value is shared by all instances for as long as the class stays loaded.
     */
    private static int index_changement = 0;

    /**
     * Re-validates the saved stay credentials. If any saved field is empty, it skips the request,
     * blanks the guest number and opens login. Otherwise, when online: a user without an error
     * marks the stay signed in, is stored with the saved room number, and triggers another
     * messages fetch. An error user, a missing user or a network failure clears the three saved
     * credentials and the guest number, signs out and opens login. A null body changes nothing.
     */
    public void call_login() {
        //validate
        outDate = Util.getParam(mActivity, mActivity.getString(R.string.mystay_outDate));
        lastname = Util.getParam(mActivity, mActivity.getString(R.string.mystay_lastname));
        roomnumber = Util.getParam(mActivity, mActivity.getString(R.string.mystay_roomnumber));
        // An empty string in any of the three saved fields counts as not logged in.
        if (lastname.isEmpty() || roomnumber.isEmpty() || outDate.isEmpty()) {
            Util.saveParam(mActivity, mActivity.getString(R.string.mystay_guest_number), "");
            mActivity.gotoMyStayLogin();
        } else {
            // Saved values are trimmed; the leading fixed arguments are passed through unchanged.
            Call<ResultMystayUser> ResultMystayUser = ApiRetrofit.getRetrofit().create(ApiMystayLoginInterface.class).getMystayUser("2", 307, "RWABU", lastname.trim(), roomnumber.trim(), outDate.trim());
            if (Util.isConnected(mActivity)) {
                ResultMystayUser.enqueue(new Callback<ResultMystayUser>() {
                    @Override
                    public void onResponse(Call<ResultMystayUser> call, Response<ResultMystayUser> response) {
                        ResultMystayUser rms = response.body();
                        if (rms != null) {
                            MystayUser mystayUser = rms.getMystayUser();
                            if (mystayUser != null && mystayUser.getError() == null) {
                                DataHelper.getInstance().setMyStaySignedIn(true);
                                // The room number from preferences overwrites the response's, so
                                // the stored user carries the value the login screen saved,
                                // already stripped of leading zeros.
                                mystayUser.setRoomNumber(roomnumber);
                                DataHelper.getInstance().setMyStayUser(mystayUser);
                                // Messages are fetched again now that the guest is confirmed.
                                call_messages();
                            } else {
                                // Clearing the credentials and marking the stay signed out means
                                // the next visit stops at the empty-field check and goes straight
                                // to login.
                                Util.saveParam(mActivity, "mystay_lastname", "");
                                Util.saveParam(mActivity, "mystay_roomnumber", "");
                                Util.saveParam(mActivity, "mystay_outDate", "");
                                DataHelper.getInstance().setMyStaySignedIn(false);
                                DataHelper.getInstance().setMyStayUser(null);
                                mActivity.gotoMyStayLogin();
                                Util.saveParam(mActivity, mActivity.getString(R.string.mystay_guest_number), "");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMystayUser> call, Throwable t) {
                        Util.saveParam(mActivity, "mystay_lastname", "");
                        Util.saveParam(mActivity, "mystay_roomnumber", "");
                        Util.saveParam(mActivity, "mystay_outDate", "");
                        DataHelper.getInstance().setMyStaySignedIn(false);
                        DataHelper.getInstance().setMyStayUser(null);
                        mActivity.gotoMyStayLogin();
                        Util.saveParam(mActivity, mActivity.getString(R.string.mystay_guest_number), "");
                    }
                });
            }
        }
    }

    /**
     * Fetches guest messages for the saved guest number and stores the list in DataHelper, where
     * MyStayMessageFragment reads it when its view is built. A failed call leaves the stored list
     * as it was.
     */
    private void call_messages() {
        String guestnumber = Util.getParam(mActivity, mActivity.getString(R.string.mystay_guest_number));
        Call<ResultMystayMessage> ResultMystayMessage = ApiRetrofit.getRetrofit().create(ApiMystayMessageInterface.class).getMystayMessage("6", 809, "RWABU", guestnumber);
        // Logs the full request URL before the connectivity check, so it is logged even when
        // offline.
        Log.i("mystaylogin", ResultMystayMessage.request().url().toString());
        if (Util.isConnected(mActivity)) {
            ResultMystayMessage.enqueue(new Callback<ResultMystayMessage>() {
                @Override
                public void onResponse(Call<ResultMystayMessage> call, Response<ResultMystayMessage> response) {
                    // A null body or a missing message wrapper throws here; the exception is
                    // printed and the earlier list stays in DataHelper. A null list inside a valid
                    // wrapper is stored as is.
                    try {
                        ResultMystayMessage rms = response.body();
                        Log.i("ResultMystayMessage", rms.toString());
                        List<GuestMessage> guestMessage = rms.getMystayMessage().getGuestMessages();
                        DataHelper.getInstance().setGuestMessagesMystay(guestMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMystayMessage> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Replaces the inner container with the bill fragment unless a bill fragment already fills it,
     * so choosing the same tab again does not reload it.
     */
    private void gotoViewBill() {
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.container_mystay);
        if (!(fragment instanceof MyStayViewBillFragment))
            this.pushtoFragments("MyStay View Bill", MyStayViewBillFragment.getInstance(), true, R.id.container_mystay, false);
    }


    /**
     * Same type check as the bill tab, for the messages fragment.
     */
    private void gotoMessages() {
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.container_mystay);
        if (!(fragment instanceof MyStayMessageFragment))
            this.pushtoFragments("Mystay Message", MyStayMessageFragment.getInstance(), true, R.id.container_mystay, false);
    }


    /**
     * Same type check, for the room control fragment.
     */
    private void goToRoomControl() {
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.container_mystay);
        if (!(fragment instanceof MyStayRoomControlFragment))
            this.pushtoFragments("MyStay Room Control", MyStayRoomControlFragment.getInstance(), true, R.id.container_mystay, false);
    }


    /**
     * Replaces whatever is in container_id with the given fragment through the activity's fragment
     * manager. animate adds the slide-in-right and slide-out-left animations, and iscommitallow
     * picks commitAllowingStateLoss over commit. The transaction is not added to the back stack,
     * so Back does not step through tabs.
     */
    public void pushtoFragments(String apptitle, Fragment fragment, boolean animate, int container_id, boolean iscommitallow) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animate)
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        ft.replace(container_id, fragment);
        if (iscommitallow)
            ft.commitAllowingStateLoss();
        else
            ft.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
         // Every resume resets the toggle and replaces the container with room control, with no
         // type check, so a room control fragment already showing is replaced too.
         multi_tab.setValue(0);
        pushtoFragments("MyStay Room Control", MyStayRoomControlFragment.getInstance(), true, R.id.container_mystay, false);
    }

    /**
     * Filled by call_login from preferences; the success callback reads roomnumber back from this
     * field.
     */
    private String lastname;
    private String roomnumber;
    private String outDate;
}

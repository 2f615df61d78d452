/*
 * Lists the navigation drawer's menu titles, puts an unread-count badge on the Alerts row, and
 * acts as the one click listener for every row. A click is routed by the tapped row's lowercased
 * title to a ContainerActivity navigation method, or for feedback to an email chooser, and the
 * drawer on the right is then closed. Routing matches the displayed text, so a title must
 * lowercase to exactly a case label to do more than close the drawer. The Context must be a
 * ContainerActivity.
 */
package com.project.rosewood.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.nekocode.badge.BadgeDrawable;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.ViewHolder> implements View.OnClickListener {


    private final String[] mtitles;
    private final LayoutInflater mInflater;
    private final Context context;

    public DrawerMenuAdapter(Context fragmentContext, String[] titles ) {
        this.context = fragmentContext;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mtitles = titles;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty drawer.
        return mtitles != null ? mtitles.length : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_item,  null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position) {
        Log.d("sortedNames","" + mtitles[position]);
        holder.textView.setText(mtitles[position]);
        // The title is lowercased before the match, so "Alerts" and "ALERTS" both get the badge
        // check.
        if(mtitles[position].toLowerCase().equals("alerts")){
            int count = ((ContainerActivity)context).countUnreadedNotifications();
            // A count of zero or less leaves the count view untouched.
            if(count>0) {
                // unread count shown as a badge
                BadgeDrawable drawable = new BadgeDrawable.Builder()
                        .type(BadgeDrawable.TYPE_NUMBER)
                        .badgeColor(context.getResources().getColor(R.color.red_booking))
                        .number(count)
                        .build();

                // The badge drawable becomes a spannable, so the TextView can draw it inline with
                // the text.
                SpannableString sp = new SpannableString(TextUtils.concat("", drawable.toSpannable()));
                holder.count.setText(sp);
            }
        }
        // The adapter itself is the listener, and onClick finds which row was tapped from the
        // view's title text rather than from its position.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {

        // Reads the title back from the clicked row and lowercases it, so "My Bookings" becomes
        // "my bookings" and matches that case. A title with no matching case skips every branch
        // and only closes the drawer.
        String name = ((TextView) v.findViewById(R.id.title)).getText().toString().toLowerCase();
        switch (name){
            case "alerts":
                ((ContainerActivity)context).gotoAlerts();
                break;
            case "sign in":
                ((ContainerActivity)context).gotoSignIn();
                break;
            case "book a room":
                // The booking to be updated is cleared first, so the booking screen opens with
                // none set.
                DataHelper.getInstance().setBookingtobeUpdated(null);
                ((ContainerActivity)context).gotoBooking();
                break;
            case "my bookings":
                ((ContainerActivity)context).gotoMyBooking();
                break;
            case "my stay":
                // Opens the stay screen when already signed in to it, otherwise its login screen.
                if(DataHelper.getInstance().isMyStaySignedIn()) {
                    ((ContainerActivity) context).gotoMyStay();
                }else {
                    ((ContainerActivity) context).gotoMyStayLogin();
                }

                break;
            case "my profile":
                ((ContainerActivity)context).gotoProfile();
                break;
            case "settings":
                ((ContainerActivity)context).gotoSettings();
                break;
            case "feedback":
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email
                    // messages.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.mail_feedback_subject));
                    try {
                        // If no app can take the intent, startActivity throws
                        // ActivityNotFoundException, which is shown to the user as a short toast.
                        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case "log out":
                ((ContainerActivity)context).logOut();
                break;

        }
        ((ContainerActivity)context).getmDrawerLayout().closeDrawer(Gravity.RIGHT);

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TextView count;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.title);
            // This view gets the badge text, and it is only written for the Alerts row.
            count = (TextView) view.findViewById(R.id.count);
        }
    }
}

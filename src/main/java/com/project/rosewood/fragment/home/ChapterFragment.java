/*
 * Draws the home grid of chapter tiles and a row of contact buttons for the first hotel stored in
 * DataHelper. onCreateView builds the grid from the string array and a parallel array of images,
 * then drawviews hides each contact button whose hotel field is empty. onResume runs drawviews
 * again, so buttons hidden for data that has since been loaded can still be hidden later, but they
 * are never shown again. onClick opens the matching link, mail composer, phone dialog or map, and
 * any exception thrown in a branch is printed and the tap ignored.
 */
package com.project.rosewood.fragment.home;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.ChapterListAdapter;
import com.project.rosewood.bean.HotelInfo;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.MapsFragment;
import com.project.rosewood.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends BaseFragment implements
        View.OnClickListener {

    private CustomTextView title_stay;
    private static final String BUNDLE_KEY_HOTEL = "bundle_key_hotel";
    private ImageView btn_map, btn_web, btn_phone, btn_mail, btn_facebook,
            btn_youtube;
    private GridView mGridView;
    private String[] mtitles;
    private HotelInfo hotelinfo;
    private ChapterListAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * A plain flag kept for callers through the getter and setter; nothing in this class reads it.
     */
    private boolean isSignedIn;

    public boolean isSignedIn() {
        return isSignedIn;
    }

    public void setSignedIn(boolean signedIn) {
        isSignedIn = signedIn;
    }

    public static ChapterFragment newInstance() {
        return new ChapterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_chapters, container, false);

        btn_map = (ImageView) v.findViewById(R.id.btn_map);
        btn_facebook = (ImageView) v.findViewById(R.id.btn_facebook);
        btn_mail = (ImageView) v.findViewById(R.id.btn_mail);
        btn_phone = (ImageView) v.findViewById(R.id.btn_phone);
        btn_youtube = (ImageView) v.findViewById(R.id.btn_youtube);
        btn_web = (ImageView) v.findViewById(R.id.btn_web);
        btn_map.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        btn_mail.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_web.setOnClickListener(this);
        btn_youtube.setOnClickListener(this);

        mGridView = (GridView) v.findViewById(R.id.gridView);

        // Titles and images are matched by position, so the string array has to list the chapters
        // in the same order as imageIds.
        mtitles = mActivity.getResources().getStringArray(
                R.array.chapter_array);
        int[] imageIds = new int[] { R.drawable.img_explore_city,
                R.drawable.img_explore_hotel,R.drawable.img_mystay,
                R.drawable.img_inroom_dining,
                R.drawable.img_restaurants_bars, R.drawable.img_promotions,
                R.drawable.img_spa,R.drawable.img_gallery
        };

        // Each entry is an empty badge string, listed in grid order and passed to the adapter with
        // the titles and images.
        List<String> badges=new ArrayList<>();
        try {
            badges.add("");//City
            badges.add("");//Hotel
            badges.add("");//Mystay
            badges.add("");//dining
            badges.add("");//bars
            badges.add("");//offers
            badges.add("");//spa
            badges.add("");//gallery
            badges.add("");
        }catch (Exception e){
            e.printStackTrace();
        }

        mAdapter = new ChapterListAdapter(mActivity, mtitles, imageIds,badges);
        mAdapter.setmTitles(mtitles);

        mGridView.setAdapter(mAdapter);

        drawviews();
        return v;
    }

    private void drawviews() {
        try {
            // An empty or missing list throws here, and one of the catch blocks handles it; in
            // that case hotelinfo is not set and every button keeps its layout visibility.
            hotelinfo = DataHelper.getInstance().getHotelinfos().get(0);
            // Each empty field hides only its own button; the map button is never hidden.
            if (hotelinfo != null) {
                if (Util.isEmptyString(hotelinfo.getFacebook())) {
                    btn_facebook.setVisibility(View.GONE);

                }
                if (Util.isEmptyString(hotelinfo.getEmail())) {
                    btn_mail.setVisibility(View.GONE);
                }
                if (Util.isEmptyString(hotelinfo.getWebsite())) {
                    btn_web.setVisibility(View.GONE);
                }
                if (Util.isEmptyString(hotelinfo.getYoutube())) {
                    btn_youtube.setVisibility(View.GONE);
                }
                if (Util.isEmptyString(hotelinfo.getTelephone())) {
                    btn_phone.setVisibility(View.GONE);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out
                    .println("Sorry either the colmn number you inputted or the row number is not in the table.please reenter a correct input");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Log.d("currentfragment", "Chapter");
        // Called before super.onResume so the buttons are checked against DataHelper's current
        // data each time the screen comes back.
        drawviews();
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // The facebook, web and youtube branches all reuse this one VIEW intent, filling in only
        // the data URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            switch (view.getId()) {
                case R.id.btn_facebook:
                    if (!Util.isEmptyString(hotelinfo.getFacebook())) {
                        intent.setData(Uri.parse(hotelinfo.getFacebook()));
                        // This is started from the activity, so any result goes to the activity,
                        // while the web and youtube links start from the fragment itself.
                        mActivity.startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_mail:
                    Intent mailIntent = new Intent(Intent.ACTION_SEND);
                    // The rfc822 type limits the chooser to apps that handle email, and the hotel
                    // address goes in as the only recipient.
                    mailIntent.setType("message/rfc822");
                    mailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[] { hotelinfo.getEmail() });
                    try {
                        startActivity(Intent.createChooser(mailIntent,
                                "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mActivity,
                                "There are no email clients installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_map:

                    // Only the exact stored value "ON" opens the map; any other value sends the
                    // user to settings with a toast.
                    if(Util.getParam(mActivity, "geolocalistation").equals("ON")) {
                        // The map target is set on the shared MapsFragment before gotoMap, so the
                        // map opens at these fixed coordinates with a fixed title.
                        MapsFragment.getInstance().setLongitude("54.387428");
                        MapsFragment.getInstance().setLatitude("24.499724");
                        MapsFragment.getInstance().setTitle("Harbor Hotel");
                        mActivity.gotoMap();
                    } else {
                        Toast.makeText(mActivity, "Location Disabled", Toast.LENGTH_LONG).show();
                        mActivity.gotoSettings();
                    }


                    break;
                case R.id.btn_phone:
                    if (!Util.isEmptyString(hotelinfo.getTelephone())) {
                        // Util.showDialogCall is handed the stored telephone string.
                        Util.showDialogCall(mActivity, hotelinfo.getTelephone());
                    }
                    break;
                case R.id.btn_web:
                    if (!Util.isEmptyString(hotelinfo.getWebsite())) {
                        intent.setData(Uri.parse(hotelinfo.getWebsite()));
                        startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_youtube:
                    if (!Util.isEmptyString(hotelinfo.getYoutube())) {
                        intent.setData(Uri.parse(hotelinfo.getYoutube()));
                        startActivityForResult(intent, 1000);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are declared in the same order as the tile images in onCreateView, from the city tile
     * to the gallery tile.
     */
    public enum Chapter {
        Explore_City,
        Explore_Hotel,
        My_Stay,
        In_Room_Dinning, Restaurants_Bars, Events_Offers, Spa,Gallery

    }
}

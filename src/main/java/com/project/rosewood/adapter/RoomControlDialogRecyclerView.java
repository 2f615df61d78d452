/*
 * Adapter for a list of switch rows built from room_control_dialog_mystay. Only the size of the
 * raw list is read, and binding leaves each row as inflated. Each holder attaches its own click
 * listener to the row's SwitchButton.
 */
package com.project.rosewood.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

public class RoomControlDialogRecyclerView extends RecyclerView.Adapter<RoomControlDialogRecyclerView.MyViewHolder> {

    ArrayList rvitems;

    public RoomControlDialogRecyclerView(ArrayList rvitems) {
        this.rvitems = rvitems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_control_dialog_mystay, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // One row per list entry; the entries are not otherwise read.
        return rvitems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SwitchButton sbOptions;
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            sbOptions = itemView.findViewById(R.id.sbOptions);
            sbOptions.setOnClickListener(clickListener);
        }
    }
}

/*
 * Declares an activity with no members of its own, inheriting all behaviour from
 * AppCompatActivity.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import androidx.appcompat.app.AppCompatActivity;

public class RoomControlDialogMyStay extends AppCompatActivity {
}

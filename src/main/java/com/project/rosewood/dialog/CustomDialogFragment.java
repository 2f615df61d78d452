/*
 * Builds a one-off alert dialog whose message is picked by an integer id. A caller gets the
 * fragment from newInstance, which puts the id and the first optional message string into the
 * arguments Bundle; onCreate reads them back into fields, and onCreateDialog switches on the id to
 * choose a string resource, or for CUSTOM_MESSAGE_ARGS the passed text. NO_DATA_DIALOG,
 * NO_AVAILIBILITY_DIALOG and INCORRECT_PASSWORD add one button that dismisses. Every dialog is
 * left with no title and can be cancelled, including by a tap outside. Callbacks and the listener
 * are kept on the instance through setters, not in the Bundle.
 */
package com.project.rosewood.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;

public class CustomDialogFragment extends DialogAllowingLossFragment {

	public static final int SIGN_IN_DIALOG = 26;
	
	/**
	 * Each id is a case label in onCreateDialog, so values must stay unique: a duplicate used as a
	 * case label will not compile. They are not in order (29 and 30 come before 27), so check the
	 * whole list before adding one.
	 */
	public static final int NO_CONNECTION_DIALOG = 0;
	public static final int NO_DATA_DIALOG = 1;
	public static final int INTERNAL_ERROR_DIALOG = 2;
	public static final int INCORRECT_PASSWORD = 3;
	public static final int MEMBER_NOT_FOUND = 4;
	public static final int SERVER_ERROR = 5;
	public static final int INTERNAL_ERROR_SIGNIN = 6;
	public static final int EMPTY_FIELDS_DIALOG = 7;
	public static final int RESET_PWD_TXT_DIALOG = 8;
	public static final int EMAIL_INVALID_DIALOG = 9;
	public static final int INVALID_NUMBER = 10;
	public static final int EMPTY_PASSWORD = 12;
	public static final int EMPTY_MEMBER_LOGIN = 13;
	public static final int EXIST_MEMBER_LOGIN = 14;
	public static final int FORGET_PASSWORD_MESSAGE_SUCCESS = 15;
	public static final int EDIT_SUCCESS_DIALOG = 16;
	public static final int REGISTRATION_SUCCESS_DIALOG = 17;
	public static final int REGISTRATION_FAIL_DIALOG = 18;
	public static final int RESET_PASSWORD_FAIL_DIALOG = 19;
	public static final int EMPTY_FIELDS_RESET_PASSWORD_DIALOG = 20;
	public static final int DATA_SAVED_DEVICE_DIALOG = 21;
	public static final int EXPIRE_EXCLISIVE_MEMBER = 22;
	public static final int EXCLISIVE_MEMBER = 23;
	public static final int EXISTING_SELECT_MEMBER = 24;
	public static final int INBOX_DELETE_CONFIRMATION_DIALOG = 25;
	public static final int NO_AVAILIBILITY_DIALOG = 29;
	public static final int INVALID_CARD = 30;
	public static final int SUCCESS_UPLOAD_IMAGE = 27;
	public static final int DENY_PERMISSION = 28;
	public static final int BOOKING_SUCCESS = 31;
	public static final int DELETE_SUCCESS = 32;
	public static final int ZEN_SUCCESS = 33;
	public static final int ADD_FAVORITE_SUCCESS = 34;
	public static final int NO_FAVORITE = 35;
	public static final int CANCEL_SUCCESS = 36;
	public static final int EDIT_FAIL = 37;
	public static final int ADD_FAVORITE_ATTRACTION_SUCCESS = 38;
	public static final int NO_ROOM_AVAILABLE = 39;
	public static final int BOOKING_CALCELLED = 40;
	public static final int CANCEL_ERROR_ERROR_DIALOG = 41;
	public static final int UPDATE_BOOKING_SUCCESS = 42;
	public static final int MEMBER_NOT_CONFIRMED = 43;
	public static final int INVALID_LOGIN = 44;
	public static final int FAIL_PASSWORD = 45;
	public static final int NOT_AVAILABLE = 46;
	public static final int BOOKING_FAILED = 47;
	public static final int CONFIRM_BOOKING_SUCCESS = 48;
	public static final int CONFIRM_BOOKING_FAILED = 49;
	public static final int UPDATE_BOOKING_FAILED = 50;
	public static final int CLOSED = 51;
	/**
	 * The only id whose message comes from the text given to newInstance rather than from a string
	 * resource.
	 */
	public static final int CUSTOM_MESSAGE_ARGS = 52;



	protected Toast toast;

	/**
	 * Arguments
	 */
	private static final String BUNDLE_KEY_DIALOG_ID = "dialog_id";
	private static final String BUNDLE_KEY_DIALOG_MESSAGE = "dialog_message";
	/**
	 * Left at 0, which is NO_CONNECTION_DIALOG, when there are no arguments; getInt also returns 0
	 * for a missing key, so an unset id shows the no-connection message.
	 */
	private int mDialogId = 0;
	/**
	 * Overwritten in onCreate whenever arguments exist, and becomes null if newInstance got no
	 * message text.
	 */
	private String mDialogMessage = "";
	/**
	 * Cast in onCreate, so hosting this fragment in any other activity type throws
	 * ClassCastException.
	 */
	ContainerActivity mActivity;
	/**
	 * Create callback
	 */

	private DialogCallback callback = null;
	
	/**
	 * Listener set through setmCallback; like callback, it is held only on this instance.
	 */
	private DialogClickListener mCallback;
	private String mMessage;

	public DialogCallback getCallback() {
		return callback;
	}

	/**
	 * The second newInstance sets this before the arguments; it is not written to the Bundle.
	 */
	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	public interface DialogClickListener {
		public void onNegativeButtonClick(int message);

		public void onPositiveButtonClick(int message);
		
		public void onNeutralButtonClick(int message);
	}

	

	/**
	 * Create a new dialog fragment
	 * 
	 * @return The dialog fragment.
	 */
	public static CustomDialogFragment newInstance(int dialogId,
			String... dialogMessage) {
		// Only the first vararg is kept: newInstance(CUSTOM_MESSAGE_ARGS, "Hi", "Yo") shows "Hi",
		// and a call with no strings stores no message key.
		CustomDialogFragment frag = new CustomDialogFragment();
		Bundle args = new Bundle();
		args.putInt(BUNDLE_KEY_DIALOG_ID, dialogId);
		// The null check covers a caller that passes an explicit null array instead of leaving out
		// the strings.
		if (dialogMessage!=null&&dialogMessage.length>0)args.putString(BUNDLE_KEY_DIALOG_MESSAGE,
				dialogMessage[0]);
		frag.setArguments(args);
		return frag;
	}
	
	
	/**
	 * Same Bundle setup as the overload above, plus a DialogCallback attached to the new instance.
	 */
	public static CustomDialogFragment newInstance(int dialogId,DialogCallback callback,
			String... dialogMessage) {
		CustomDialogFragment frag = new CustomDialogFragment();
		Bundle args = new Bundle();
		args.putInt(BUNDLE_KEY_DIALOG_ID, dialogId);
		if (dialogMessage!=null&&dialogMessage.length>0)args.putString(BUNDLE_KEY_DIALOG_MESSAGE,
				dialogMessage[0]);
		frag.setCallback(callback);
		frag.setArguments(args);
		return frag;
	}

	/**
	 * Constructor
	 */

	public CustomDialogFragment() {
		// Android recreates fragments through a public no-argument constructor, so state must
		// travel in the arguments Bundle rather than in constructor parameters.
		super();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		mActivity = (ContainerActivity) getActivity();
		if (args != null) {
			this.mDialogId = args.getInt(BUNDLE_KEY_DIALOG_ID);
		}

		// Read dialog id and message from the arguments
		if (args != null) {
			this.mDialogId = args.getInt(BUNDLE_KEY_DIALOG_ID);
			this.mDialogMessage = args.getString(BUNDLE_KEY_DIALOG_MESSAGE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Setup the dialog title
		builder.setTitle(null);
		// Config dialog according to Dialog Id
		switch (mDialogId) {
		case NO_CONNECTION_DIALOG:
			builder.setMessage(R.string.no_connection);
			break;

		case NO_DATA_DIALOG:
			builder.setMessage(R.string.no_data_available);
			builder.setCancelable(false);
			builder.setNegativeButton(R.string.close,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dismiss();
						}
					});

			break;
		case INTERNAL_ERROR_DIALOG:
			builder.setMessage(R.string.internal_error);
			break;

		case NO_AVAILIBILITY_DIALOG:
			builder.setMessage(R.string.no_availibility_available);
			// Uses the neutral slot rather than the negative one, so this Close button sits in a
			// different position than the one in NO_DATA_DIALOG.
			builder.setNeutralButton(R.string.close,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dismiss();
						}
					});
			break;

		case INCORRECT_PASSWORD:
			builder.setMessage(R.string.incorrect_password_msg);
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dismiss();
						}
					});
			break;

		// Shares the invalidlogin string with INVALID_LOGIN, so the user sees the same text for
		// both ids.
		case MEMBER_NOT_FOUND:
			builder.setMessage(R.string.invalidlogin);
			break;

		case INTERNAL_ERROR_SIGNIN:
			builder.setMessage(R.string.internal_error_sigin_text);
			break;

		case EMPTY_FIELDS_DIALOG:
			builder.setMessage(R.string.empty_fields_text);
			break;

		// Shows the same text as RESET_PASSWORD_FAIL_DIALOG below.
		case EMPTY_FIELDS_RESET_PASSWORD_DIALOG:
			builder.setMessage(R.string.reset_password_fail_text);
			break;
		case RESET_PASSWORD_FAIL_DIALOG:
			builder.setMessage(R.string.reset_password_fail_text);
			break;
		case RESET_PWD_TXT_DIALOG:
			builder.setMessage(R.string.reset_password_text);
			break;
		case EMPTY_PASSWORD:
			builder.setMessage(R.string.empty_password_text);
			break;
		case EMPTY_MEMBER_LOGIN:
			builder.setMessage(R.string.empty_login_text);
			break;

		case EXIST_MEMBER_LOGIN:
			builder.setMessage(R.string.existing_user_text);
			break;
		case FORGET_PASSWORD_MESSAGE_SUCCESS:
			builder.setMessage(R.string.forget_password_message_success);
			break;
		case REGISTRATION_SUCCESS_DIALOG:
			builder.setMessage(R.string.account_created_text);
			break;
		case EDIT_SUCCESS_DIALOG:
			builder.setMessage(R.string.account_update_text);
			break;
		case NO_ROOM_AVAILABLE:
			builder.setMessage(R.string.no_room_available);
			break;
		case BOOKING_CALCELLED:
			builder.setMessage(R.string.booking_cancelled);
			break;
		case CANCEL_ERROR_ERROR_DIALOG:
			builder.setMessage(R.string.booking_cancelled_error);
			break;
		case BOOKING_SUCCESS:
			builder.setMessage(R.string.booking_success);
			break;

		case UPDATE_BOOKING_SUCCESS:
			builder.setMessage(R.string.update_booking_success);
			break;


		case MEMBER_NOT_CONFIRMED:
			builder.setMessage(R.string.member_not_confirmed);
			break;
			
		case INVALID_LOGIN:
				builder.setMessage(R.string.invalidlogin);
				break;

		case FAIL_PASSWORD:
			builder.setMessage(R.string.invalid_password);
					break;	
					
		case INVALID_CARD:
						builder.setMessage(R.string.invalid_card);
						break;	
						
		case NOT_AVAILABLE:
							builder.setMessage(R.string.not_available);
							break;	
			
		case BOOKING_FAILED:
								builder.setMessage(R.string.booking_failed);
								break;							
			
		case CONFIRM_BOOKING_SUCCESS:
			builder.setMessage(R.string.confirm_booking_success);
			break;
			
		case CONFIRM_BOOKING_FAILED:
			builder.setMessage(R.string.confirm_booking_failed);
			break;
		
		case UPDATE_BOOKING_FAILED:
			builder.setMessage(R.string.update_booking_failed);
			break;	
			
		case CLOSED:
			builder.setMessage(R.string.restaurant_closed);
			break;
			
		// Shows the first string passed to newInstance; if none was passed, the message is null
		// and the dialog has no message text.
		case CUSTOM_MESSAGE_ARGS:
			builder.setMessage(mDialogMessage);
			break;	

		// Ids without a case, such as SERVER_ERROR or SIGN_IN_DIALOG, arrive here and get no
		// message or button.
		default:
			break;
		}

		// Allow cancelling the dialog
		builder.setCancelable(true);

		AlertDialog dialog = builder.create();
		// Set on the built dialog, so a tap outside closes every variant, including those with
		// buttons.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

	public DialogClickListener getmCallback() {
		return mCallback;
	}

	public void setmCallback(DialogClickListener mCallback) {
		this.mCallback = mCallback;
	}

	public String getmMessage() {
		return mMessage;
	}

	/**
	 * Setting this does not change the shown message, because onCreateDialog reads only
	 * mDialogMessage; custom text must go through newInstance with CUSTOM_MESSAGE_ARGS.
	 */
	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}

	

}

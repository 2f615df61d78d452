/*
 * Handles signing in and requesting a password reset. Both take their input from text fields,
 * check connectivity, show a blocking progress dialog and send one asynchronous request. The
 * result string in the reply decides which dialog the activity shows. A successful sign-in
 * replaces the stored user in the local repositories, along with its preferences and their values,
 * in parent-before-child order. It then asks the activity to reload the user and refresh
 * navigation, and leaves the screen through onBackPressed. The progress dialog field is shared by
 * both requests, and every completion path dismisses it.
 */
package com.project.rosewood.fragment.myprofile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Preferencebd;
import com.project.rosewood.bean.ResultUser;
import com.project.rosewood.bean.User;
import com.project.rosewood.bean.Userbd;
import com.project.rosewood.bean.ValPreference;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.sign_in.ApiForgetPasswordInterface;
import com.project.rosewood.retrofit.sign_in.ApiSignInInterface;
import com.project.rosewood.widget.CustomTextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinNow extends BaseFragment {

    /**
     * The id and feed parameters are ignored, and the fragment gets an empty argument bundle.
     */
    public static JoinNow newInstance(String id, String feed) {
        JoinNow fragmentFirst = new JoinNow();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Holds whichever progress dialog was opened last. Callbacks null-check it before dismissing,
     * because a request can end before any dialog is shown.
     */
    private ProgressDialog mProgressDialog;
    private EditText etLogin;
    private EditText etPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_join_now, container, false);
        ((Button) rootView.findViewById(R.id.sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSignIn();
            }
        });
        etLogin = (EditText) rootView.findViewById(R.id.id_number_edit_text);
        etPassword = (EditText) rootView.findViewById(R.id.password_edit_text);
        TextView forgetPass_tv = (TextView) rootView.findViewById(R.id.forget_password_text_view);
        // The register link leaves this screen through the activity's gotoProfile.
        TextView register_tv = (TextView) rootView.findViewById(R.id.register_textview);
        register_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.gotoProfile();
            }
        });
        forgetPass_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        return rootView;
    }

    /**
     * Builds a one-field dialog from a custom layout. The left button confirms and the right one
     * cancels. Because it is not cancelable, it can close only through these buttons.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.one_field_layout, null);
        builder.setView(dialogView);
        final CustomTextView messageTV = (CustomTextView) dialogView.findViewById(R.id.messagetextView);
        final EditText tvEmail = (EditText) dialogView.findViewById(R.id.name);
        final CustomTextView buttonLeft = (CustomTextView) dialogView.findViewById(R.id.button_left);
        final CustomTextView buttonRight = (CustomTextView) dialogView.findViewById(R.id.button_right);
        buttonLeft.setText(R.string.confirm_text);
        buttonRight.setText(R.string.cancel_text);
        messageTV.setText(R.string.forget_password_message);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed and checked for emptiness first, then for email format,
                // each with its own toast. The dialog stays open on invalid input, so the user can
                // correct it.
                String email = tvEmail.getText().toString().trim();
                if (Util.isEmptyString(email)) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.empty_fields_text, Toast.LENGTH_LONG).show();
                } else if (!Util.isValidEmail(email)) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.email_invalid, Toast.LENGTH_LONG).show();
                } else {
                    // The dialog closes right after the request starts. The reply is shown later
                    // through the activity's dialogs.
                    callForgetPassword(email.trim());
                    dialog.dismiss();
                }
            }
        });
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void callForgetPassword(String email) {
        // Keeps the soft keyboard hidden while the progress and result dialogs are shown.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The call object is built before the connectivity check, but it is enqueued only on the
        // connected path, so nothing is sent while offline. "2" and 2657 are passed unchanged.
        Call<Map> forgetPasswordformations = ApiRetrofit.getRetrofit()
                .create(ApiForgetPasswordInterface.class)
                .getForgetPasswordformations("2", 2657, email + "");
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(getActivity(), null,
                    getString(R.string.progress_dialog_text), true);
            forgetPasswordformations.enqueue(
                    new Callback<Map>() {
                        @Override
                        public void onResponse(Call<Map> call, Response<Map> response) {
                            try {
                                Map map = response.body();

                                // A null body or a non-String result shows no dialog; only the
                                // progress dialog is dismissed below.
                                if (map != null) {
                                    Object res = map.get("result");
                                    if (res instanceof String) {
                                        Log.d("resultresult", "" + res.toString());
                                        // Three separate checks, of which at most one matches. Any
                                        // other result string, for example an unknown error code,
                                        // ends silently. Only "SUCCESS" logs the analytics event.
                                        if ("SUCCESS".equals(res)) {
                                            mActivity.showdialog(CustomDialogFragment.FORGET_PASSWORD_MESSAGE_SUCCESS);
                                            Util.sendEventFirebaseAnalytics(mActivity, "profile_event", "change_password");
                                        }
                                        if ("FAIL_INTERNAL_ERROR".equals(res)) {
                                            mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                                        }
                                        if ("USER_DOES_NOT_EXIST".equals(res)) {
                                            mActivity.showdialog(CustomDialogFragment.RESET_PASSWORD_FAIL_DIALOG);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // A thrown exception during parsing shows the generic internal
                                // error dialog instead of a specific result.
                                e.printStackTrace();
                                mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                            }
                            // Placed after the try block, so the progress dialog closes whether
                            // parsing succeeded or threw.
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<Map> call, Throwable t) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            // Transport failures, such as no response or a timeout, show the
                            // generic internal error dialog.
                            mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                        }
                    }
            );
        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
        }
    }

    private void callSignIn() {
        // Both fields are trimmed, so a password of only spaces counts as empty, and surrounding
        // spaces are never sent.
        String login = etLogin.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!Util.isEmptyString(login) && !Util.isEmptyString(password)) {
            // "2" and 2656 are passed unchanged. As with the reset request, the call is only
            // enqueued when connected.
            Call<HashMap> signInInformations = ApiRetrofit.getRetrofit()
                    .create(ApiSignInInterface.class)
                    .getSignInInformations("2", 2656, login, password);
            if (Util.isConnected(mActivity)) {
                mProgressDialog = ProgressDialog.show(getActivity(), null,
                        getString(R.string.progress_dialog_text), true);

                signInInformations.enqueue(
                        new Callback<HashMap>() {
                            @Override
                            public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                                try {
                                    if (response.body() != null) {
                                        Log.d("responseresponse", response.body() + "");
                                        Log.d("responseresponse", response.errorBody() + "");
                                        Log.d("responseresponse", response.message() + "");
                                        HashMap map = response.body();
                                        String resultSTR = map.toString();
                                        Log.d("responseresponse", resultSTR);
                                        // ResultUser reads the reply map. A non-null user means
                                        // success; otherwise its message chooses which failure
                                        // dialog appears.
                                        ResultUser resultUser = new ResultUser(map);
                                        User user = resultUser.getUser();
                                        if (user != null) {
                                            Userbd userbd = new Userbd(user);
                                            DataHelper.getInstance().setUser(user);
                                            DataHelper.getInstance().setSignedIn(true);
                                            // Clearing before create leaves exactly one stored
                                            // user, so the size logged below should be 1 after a
                                            // successful sign-in.
                                            DataHelper.getInstance().getuRepo().clearAll();
                                            DataHelper.getInstance().getuRepo().create(userbd);


                                            // Each preference is linked to the new user before it
                                            // is created, and each value is linked to its
                                            // preference before it is created. Parents are always
                                            // written before their children.
                                            for (Preferencebd preference : userbd.getCol_preferences()) {
                                                preference.setUserbd(userbd);
                                                DataHelper.getInstance().getpRepo().create(preference);
                                                for (ValPreference valPreference : preference.getPreference_values()) {
                                                    valPreference.setPreferencebd(preference);
                                                    DataHelper.getInstance().getvRepo().create(valPreference);
                                                }
                                            }

                                            Log.d("responseresponse", Integer.toString(DataHelper.getInstance().getuRepo().findAll().size()));
                                            // These run only after the repositories are filled, so
                                            // the activity reloads the user and navigation from
                                            // the new data.
                                            mActivity.getSavedUser();
                                            mActivity.refreshNavigationView();
                                            // The password is stored through Util.saveParam under
                                            // the key "password".
                                            Util.saveParam(mActivity, "password", password);
                                            Util.sendEventFirebaseAnalytics(mActivity, "profile_event", "login");
                                            // Leaves the sign-in screen the same way the back key
                                            // does.
                                            JoinNow.this.onBackPressed();
                                        } else {
                                            // Only FAIL_PASSWORD and MEMBER_NOT_CONFIRMED get
                                            // their own dialogs. Any other message falls through
                                            // to INVALID_LOGIN.
                                            if (resultUser.getMessage().equals("FAIL_PASSWORD")) {
                                                mActivity.showdialog(CustomDialogFragment.FAIL_PASSWORD);
                                            } else if (resultUser.getMessage().equals("MEMBER_NOT_CONFIRMED")) {
                                                mActivity.showdialog(CustomDialogFragment.MEMBER_NOT_CONFIRMED);
                                            } else {
                                                mActivity.showdialog(CustomDialogFragment.INVALID_LOGIN);
                                            }

                                        }


                                    } else {
                                        // An empty body is treated as a server error, not as a
                                        // failed login.
                                        mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                                    }
                                } catch (Exception e) {
                                    Log.d("responseresponse", e.getMessage() + "");
                                    e.printStackTrace();
                                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                                }
                                // Runs after the try block, so the progress dialog closes on
                                // success, on a failed login and on a parse error alike.
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }

                                // Hides the keyboard from whichever view has focus. If nothing has
                                // focus, there is no window token to use, so the step is skipped.
                                View currentfocus = mActivity.getCurrentFocus();
                                if (currentfocus != null) {
                                    InputMethodManager mImm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    mImm.hideSoftInputFromWindow(currentfocus.getWindowToken(), 0);
                                }

                            }

                            @Override
                            public void onFailure(Call<HashMap> call, Throwable t) {
                                // Transport failures show the internal error dialog and close the
                                // progress dialog, but they leave the keyboard as it was.
                                mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                                Log.d("responseresponse", t.getMessage() + "");
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        }
                );
            } else {
                Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
            }
        } else {
            // Shown when either field is empty after trimming; no request is built in that case.
            Toast.makeText(getActivity().getApplicationContext(), R.string.empty_fields_text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        Log.d("currentfragment", "JoinNow");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "JoinNow");
        // Only logs before passing the press to the base fragment. The successful sign-in path
        // above also leaves the screen through this method.
        super.onBackPressed();
    }

}

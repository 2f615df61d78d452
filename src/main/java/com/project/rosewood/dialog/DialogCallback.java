/*
 * Single-method interface; the second newInstance of CustomDialogFragment attaches one to the
 * fragment.
 */
package com.project.rosewood.dialog;

public interface DialogCallback {

	public void onDismiss();

}

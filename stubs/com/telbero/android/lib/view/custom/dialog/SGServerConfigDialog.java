/* Stand-in for the shop SDK's server config dialog: edits SdkConfig's API server URL and app identifier. */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.lib.controller.callback.MainActivityCallback;
import com.telbero.android.lib.core.SdkConfig;

public class SGServerConfigDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle pSavedInstanceState) {
		final EditText apiServerUrl = newField("API server URL", SdkConfig.getApiUrl());
		final EditText appIdentifier = newField("App identifier", SdkConfig.getAppIdentifier());
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(apiServerUrl);
		layout.addView(appIdentifier);
		return new AlertDialog.Builder(getActivity()).setTitle("Server config").setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						setApiServerUrl(getActivity(), apiServerUrl.getText().toString());
						setAppIdentifier(appIdentifier.getText().toString());
						((MainActivityCallback) getActivity()).loadShop();
					}
				}).create();
	}

	private EditText newField(String pHint, String pValue) {
		EditText field = new EditText(getActivity());
		field.setHint(pHint);
		field.setText(pValue);
		return field;
	}

	/**
	 * Sets the API server URL; an empty one keeps the current URL.
	 */
	public static void setApiServerUrl(Context pContext, String pApiServerUrl) {
		if (!TextUtils.isEmpty(pApiServerUrl)) {
			SdkConfig.setApiUrl(pApiServerUrl);
		}
	}

	/**
	 * Sets the app identifier; an empty one keeps the current identifier.
	 */
	public static void setAppIdentifier(String pAppIdentifier) {
		if (!TextUtils.isEmpty(pAppIdentifier)) {
			SdkConfig.setAppIdentifier(pAppIdentifier);
		}
	}
}

package com.garsarel.alisverislistesi.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.garsarel.alisverislistesi.R;

/**
 * Offers the two delete choices for the product given as "urunId" and hands the chosen one to
 * its activity.
 */
public class ProductDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Read once here and captured by the listener below.
		final int productId = getArguments().getInt("urunId");
		return new AlertDialog.Builder(getActivity()).setItems(R.array.silSecenekleri,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((DeleteDialogListener) getActivity()).onDeleteChoice(which, productId);
					}
				}).create();
	}
}

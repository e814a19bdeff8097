/*
 * Handles the add button on the product entry screen. Non-empty input is stored as a product
 * through the activity, which then leaves the screen, and an event is sent.
 */
package com.garsarel.alisverislistesi.activity;

import android.view.View;

import com.garsarel.alisverislistesi.R;

//Add butonuna basıldığında çalışan listener.
class AddButtonListener implements View.OnClickListener {

	final AddUrunActivity activity;
	
	AddButtonListener(AddUrunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only an exactly empty string is skipped; text made only of spaces is still added.
		if (!activity.inputField.getText().toString().equals("")) {
			activity.addProduct(activity.inputField.getText().toString());
			activity.sendEvent(activity.getString(R.string.ga_category_urun), 
					activity.getString(R.string.ga_action_eklendi), "Butondan Eklendi");
		    } 
      }
}

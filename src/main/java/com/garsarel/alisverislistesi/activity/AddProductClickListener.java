/*
 * Handles the main screen's add button by sending an event and then opening AddUrunActivity to
 * enter a product.
 */
package com.garsarel.alisverislistesi.activity;

import android.content.Intent;
import android.view.View;

import com.garsarel.alisverislistesi.R;

class AddProductClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	AddProductClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sendEvent(activity.getString(R.string.ga_category_alisveri_listesi), 
				activity.getString(R.string.ga_action_ekle), "Ekle Butonuna Basıldı");
		// The intent is built from the clicked view's context but started from the activity held
		// here.
		Intent addIntent = new Intent(v.getContext(), AddUrunActivity.class);
		activity.startActivity(addIntent);
	}
}

/*
 * Adds the tapped suggestion as a product and sends an event; addProduct also navigates back to
 * the parent screen.
 */
package com.garsarel.alisverislistesi.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garsarel.alisverislistesi.R;

//Önerilen ürünler listesindeki item'a tıklandığında çalışan listener.
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

	final AddUrunActivity activity;
	
	SuggestionItemClickListener(AddUrunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item's toString is used as the name. Position 0 holds the typed text itself, so
		// tapping it adds exactly what was typed.
		String itemTag = activity.suggestionList.getItemAtPosition(position).toString();
		activity.addProduct(itemTag);
		activity.sendEvent(activity.getString(R.string.ga_category_urun), 
				activity.getString(R.string.ga_action_eklendi), "Listeden Eklendi");
	}

}

/*
 * Toggles a product's status when it is tapped in the main list, then redraws the list and sends
 * an event.
 */
package com.garsarel.alisverislistesi.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.model.Product;

//Listviewdaki veriye basıldığı zaman çalışan listener.
class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	ProductItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// toggleStatus flips the status both on this object and in the table. refreshList then
		// rebuilds the list, which moves the item because rows are ordered by status.
		Product selectedItem = (Product) adapterView.getAdapter().getItem(position);
		activity.database.toggleStatus(selectedItem);
		activity.refreshList();
		activity.sendEvent(activity.getString(R.string.ga_category_alisveri_listesi), 
				activity.getString(R.string.ga_action_isaretle), "Ürün İşaretlendi");
	}

}

/*
 * Opens ProductDialogFragment for a long-pressed product and passes the product's id in its
 * arguments.
 */
package com.garsarel.alisverislistesi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garsarel.alisverislistesi.dialog.ProductDialogFragment;
import com.garsarel.alisverislistesi.model.Product;

//Listviewdaki veriye uzun basıldığı zaman çalışan listener.
class ProductItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MainActivity activity;
	
	ProductItemLongClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		Product selectedItem = (Product) parent.getAdapter().getItem(position);

		Bundle args = new Bundle();
		// The id is narrowed to int before it is stored under urunId.
		args.putInt("urunId", (int) selectedItem.getId());

		ProductDialogFragment pdf = new ProductDialogFragment();
		pdf.setArguments(args);
		pdf.show(activity.getSupportFragmentManager(), "customDialog");
		// Returning true marks the long press as handled, so no ordinary click follows it and the
		// status is not toggled as well.
		return true;
	}
}

/*
 * Binds Product items to the platform's checked one-line row layout, whose root is a
 * CheckedTextView. getView lets ArrayAdapter inflate or reuse the row, then overwrites its text
 * and check mark from the product.
 */
package com.garsarel.alisverislistesi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.garsarel.alisverislistesi.model.Product;

import java.util.List;

/**
 * A row shows the product's name, checked when it is marked (status 0).
 */
public class ProductAdapter extends ArrayAdapter<Product> {

	public ProductAdapter(Context context, List<Product> products) {
		super(context, android.R.layout.simple_list_item_checked, products);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
		Product product = getItem(position);
		row.setText(product.getName());
		// Any status other than 0 clears the check, which matters when a reused row was checked
		// before.
		row.setChecked(product.getStatus() == 0);
		return row;
	}
}

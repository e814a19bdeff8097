/*
 * Shows suggestion strings one per row in the platform's one-text layout, using ArrayAdapter's
 * default toString binding.
 */
package com.garsarel.alisverislistesi.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One plain text row per suggestion.
 */
public class SuggestionAdapter extends ArrayAdapter<String> {

	public SuggestionAdapter(Context context, List<String> suggestions) {
		super(context, android.R.layout.simple_list_item_1, suggestions);
	}
}

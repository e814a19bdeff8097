/*
 * Passes the whole current text to AddUrunActivity.showSuggestions after every change to the
 * watched field, so the suggestion list is rebuilt on each keystroke and cleared when the text
 * empties.
 */
package com.garsarel.alisverislistesi.activity;

import android.text.Editable;
import android.text.TextWatcher;

//Ürün adı yazılırken tavsiyeleri güncelleyen watcher.
class SearchTextWatcher implements TextWatcher {

	final AddUrunActivity activity;

	SearchTextWatcher(AddUrunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.showSuggestions(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

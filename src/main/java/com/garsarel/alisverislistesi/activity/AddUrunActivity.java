/*
 * Screen for adding one product. Typing refreshes a suggestion list, and both the add button and a
 * tapped suggestion store the product and navigate up to the list screen. The listener classes
 * read the package-visible fields set in onCreate, so those fields must be assigned before any
 * listener fires. Analytics events go through sendEvent, using the tracker fetched from the
 * application.
 */
package com.garsarel.alisverislistesi.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.adapter.SuggestionAdapter;
import com.garsarel.alisverislistesi.analytics.AnalyticsApp;
import com.garsarel.alisverislistesi.analytics.TrackerName;
import com.garsarel.alisverislistesi.model.Product;
import com.garsarel.alisverislistesi.database.DatabaseHelper;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.o;

import java.util.ArrayList;
import java.util.List;

public class AddUrunActivity extends Activity {

	o tracker;
	DatabaseHelper database;
	EditText inputField;
	ListView suggestionList;
	ImageButton addButton;

	// Analytics
	final void sendEvent(String category, String action, String label) {
		// Each event is built from the given category, action and label plus the constant 1L.
		tracker.a(new i().a(category).b(action).c(label)
				.a(1L).a());
	}

	public void showSuggestions(String text) {
		List<String> suggestions = new ArrayList<String>();
		// The typed text goes first, so position 0 always offers exactly what was typed, followed
		// by the database matches.
		suggestions.add(text);

		for (String s : database.searchSuggestions(text)) {
			suggestions.add(s);
		}

		SuggestionAdapter sgAdapter = new SuggestionAdapter(this, suggestions);
		// For empty text the database is still queried, but the adapter is replaced by null, so
		// the list shows nothing.
		if (text.equals("")) {
			sgAdapter = null;
		}

		suggestionList.setAdapter(sgAdapter);
	}

	public void addProduct(String name) {
		Product product = new Product(name, 1);
		database.insertProduct(product);
		// The product is built with 1 as its second argument. After the insert the screen
		// navigates up to its parent in the same task, and the caller's code still runs after this
		// returns.
		NavUtils.navigateUpFromSameTask(AddUrunActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_item);

		// Get tracker.
		AnalyticsApp application = (AnalyticsApp) getApplication();
		tracker = application.getTracker(TrackerName.APP_TRACKER);

		tracker.c(true);

		tracker.a(this.getString(R.string.ga_category_urun));
		tracker.a(new l().a());

		database = new DatabaseHelper(getApplicationContext());

		suggestionList = (ListView) findViewById(R.id.listTavsiyeler);

		inputField = (EditText) findViewById(R.id.addText);
		inputField.requestFocus();

		addButton = (ImageButton) findViewById(R.id.urunEkle);
		addButton.setOnClickListener(new AddButtonListener(this));

		inputField.addTextChangedListener(new SearchTextWatcher(this));
		
		suggestionList.setOnItemClickListener(new SuggestionItemClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.e.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.e.a((Context) this).c(this);
	}
}

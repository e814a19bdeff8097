/*
 * Main list screen: it loads all products into a list, shows a one-time tutorial or an empty-state
 * view, and reacts to taps, long taps and delete choices. Each database change made here or by its
 * listeners is followed by refreshList, which rebuilds the adapter from scratch. onStart also
 * calls refreshList, so returning from AddUrunActivity shows newly added products. refreshList
 * uses the views found in onCreate, so it must not run before onCreate has finished.
 */
package com.garsarel.alisverislistesi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.adapter.ProductAdapter;
import com.garsarel.alisverislistesi.analytics.AnalyticsApp;
import com.garsarel.alisverislistesi.analytics.TrackerName;
import com.garsarel.alisverislistesi.dialog.DeleteDialogListener;
import com.garsarel.alisverislistesi.database.DatabaseHelper;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.o;

public class MainActivity extends FragmentActivity implements DeleteDialogListener {

	DatabaseHelper database;
	ProductAdapter productAdapter;

	ScrollView tutorialView;
	RelativeLayout emptyView;
	ImageButton addButton;
	ListView productList;

	// Analytics
	o tracker;

	void sendEvent(String category, String action, String label) {
		tracker.a(new i().a(category).b(action).c(label)
				.a(1L).a());
	}

	/**
	 * Built when the activity is constructed, with this activity passed in; onCreate attaches it
	 * to the add button.
	 */
	private View.OnClickListener addClickListener = new AddProductClickListener(this);

	// Silme diyaloğundan gelen seçim: 0 seçili ürün, 1 tüm liste.
	@Override
	public void onDeleteChoice(int choice, int productId) {
		// Values other than 0 and 1 are ignored. Each branch reloads the list before showing its
		// toast, so the view already matches the database.
		if (choice == 0) {
			database.deleteProduct(productId);
			refreshList();
			showToast(getString(R.string.toast_message_deleted));
			sendEvent(getString(R.string.ga_category_alisveri_listesi), 
					getString(R.string.ga_action_sil), "Ürün Silindi");

		} else if (choice == 1) {
			database.deleteAllProducts();
			refreshList();
			showToast(getString(R.string.toast_message_deleted_all));
			sendEvent(getString(R.string.ga_category_alisveri_listesi), 
					getString(R.string.ga_action_sil), "Liste Silindi");
		}
	}

	public void showToast(String message) {
		Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	public void refreshList() {
		// A fresh adapter is built from the database on every call, even when the tutorial is
		// shown and the adapter stays unattached.
		productAdapter = new ProductAdapter(MainActivity.this,
				database.getAllProducts());

		SharedPreferences prefs = getSharedPreferences("ayarlar",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean tutorial = prefs.getBoolean("tutorial", false);

		// On the very first call the flag is false, so the tutorial is shown, the other two views
		// are hidden and the flag is saved as true. The next refresh, for example the next
		// onStart, shows the list or the empty view instead.
		if (tutorial == false) {
			tutorialView.setVisibility(View.VISIBLE);
			productList.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);

			editor.putBoolean("tutorial", true);
			editor.commit();

		} else {
			tutorialView.setVisibility(View.GONE);

			// With zero products the list is hidden and the empty view is shown; the adapter is
			// attached only when there is something to show.
			if (productAdapter.getCount() == 0) {
				productList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
				productList.setVisibility(View.VISIBLE);
				productList.setAdapter(productAdapter);
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Get tracker.
		AnalyticsApp application = (AnalyticsApp) getApplication();
		tracker = application.getTracker(TrackerName.APP_TRACKER);

		tracker.c(true);

		tracker.a(this.getString(R.string.ga_category_alisveri_listesi));
		tracker.a(new l().a());

		com.google.android.gms.analytics.e.a((Context) this).d().a(0);

		database = new DatabaseHelper(getApplicationContext());

		tutorialView = (ScrollView) findViewById(R.id.tutorial);
		emptyView = (RelativeLayout) findViewById(R.id.bosListe);
		
		addButton = (ImageButton) findViewById(R.id.addButton);

		addButton.setOnClickListener(addClickListener);

		productList = (ListView) findViewById(R.id.listUrunler);
		productList.setOnItemClickListener(new ProductItemClickListener(this));
		productList.setOnItemLongClickListener(new ProductItemLongClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshList();
		com.google.android.gms.analytics.e.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.e.a((Context) this).c(this);
	}
}

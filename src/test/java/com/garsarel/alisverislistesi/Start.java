package com.garsarel.alisverislistesi;

import android.view.View;
import android.widget.ListView;

import com.garsarel.alisverislistesi.activity.MainActivity;
import com.garsarel.alisverislistesi.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric plays the device, creates AnalyticsApp and launches MainActivity,
 * and this prints what the main screen shows. Run by: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// setup() takes the activity through create, start and resume, so the screen below is what
		// a launch shows.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listUrunler);
		System.out.println("tutorial: " + shown(main.findViewById(R.id.tutorial)));
		System.out.println("bosListe: " + shown(main.findViewById(R.id.bosListe)));
		System.out.println("listUrunler: " + shown(list));
		// The null check keeps this from throwing when the list has no adapter.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Product product = (Product) list.getAdapter().getItem(i);
			System.out.println((product.getStatus() == 0 ? "  [x] " : "  [ ] ") + product.getName());
		}
	}

	private static String shown(View view) {
		// INVISIBLE is also printed as gone.
		return view.getVisibility() == View.VISIBLE ? "visible" : "gone";
	}
}

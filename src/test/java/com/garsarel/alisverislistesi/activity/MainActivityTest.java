/*
 * Robolectric tests of the list screen, plus static helpers that AddUrunActivityTest also imports.
 * The helpers read the test application, collect the hits logged under the tag Analytics, seed
 * preferences and products, join row names and detect unclosed cursors. Each test builds
 * MainActivity, acts through its views, dialogs or refreshList, and checks visibility, row order,
 * stored status, toasts and logged hits.
 */
package com.garsarel.alisverislistesi.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.analytics.AnalyticsApp;
import com.garsarel.alisverislistesi.analytics.TrackerName;
import com.garsarel.alisverislistesi.database.DatabaseHelper;
import com.garsarel.alisverislistesi.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * getTrackerMakesEachTrackerOnce casts this application to AnalyticsApp.
	 */
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Everything the analytics stand-in has logged. */
	static String hits() {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			// Writing one line per hit lets tests match substrings, or use endsWith to check the
			// last hit.
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	/**
	 * Marks the tutorial as seen, so an activity built afterwards shows the list or the empty
	 * view. commit writes synchronously, before the activity is built.
	 */
	static void tutorialSeen() {
		context().getSharedPreferences("ayarlar", Context.MODE_PRIVATE).edit()
				.putBoolean("tutorial", true).commit();
	}

	/**
	 * Writes through a new DatabaseHelper, so a running screen shows the row only after
	 * refreshList.
	 */
	static void insert(String name, int status) {
		new DatabaseHelper(context()).insertProduct(new Product(name, status));
	}

	/**
	 * Gives names joined by single spaces, such as "Ekmek Çay Süt", with the trailing space
	 * trimmed. Fails with an exception when the list has no adapter.
	 */
	static String rows(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.append(((Product) list.getAdapter().getItem(i)).getName()).append(' ');
		}
		return names.toString().trim();
	}

	/** Whether a cursor was left open; Robolectric keeps every CloseGuard that is opened and not closed. */
	static boolean cursorLeftOpen() {
		return ShadowCloseGuard.getErrors().toString().contains("Cursor");
	}

	@Test
	public void tutorialOnFirstRefreshOnlyThenEmptyViewThenSortedList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View tutorial = main.findViewById(R.id.tutorial);
		View empty = main.findViewById(R.id.bosListe);
		ListView list = (ListView) main.findViewById(R.id.listUrunler);
		// On the first build only the tutorial is visible. Building also stores tutorial=true in
		// preferences, so the next refresh skips it.
		assertEquals(View.VISIBLE, tutorial.getVisibility());
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		assertTrue(context().getSharedPreferences("ayarlar", 0).getBoolean("tutorial", false));

		// A refresh with no products hides the tutorial and shows the empty view instead of the
		// list.
		main.refreshList();
		assertEquals(View.GONE, tutorial.getVisibility());
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, list.getVisibility());

		insert("Süt", 0);
		insert("Ekmek", 1);
		insert("Çay", 1);
		main.refreshList();
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		// Both status-1 rows come before Süt, the row already marked bought with status 0.
		assertEquals("Ekmek Çay Süt", rows(list));
		assertFalse(cursorLeftOpen());
	}

	@Test
	public void addButtonOpensAddScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.addButton).performClick();
		assertEquals(AddUrunActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The stub logs the hit map in insertion order, so this whole string must match field by
		// field.
		assertTrue(hits().contains(
				"{type=event, category=Alışveriş Listesi, action=Ekle, label=Ekle Butonuna Basıldı, value=1}"));
	}

	@Test
	public void tappingProductFlipsStatusBothWaysAndReorders() {
		tutorialSeen();
		insert("Ekmek", 1);
		insert("Çay", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listUrunler);

		// Tapping Ekmek changes its status from 1 to 0, which moves it below Çay. Only that bought
		// row is drawn checked.
		list.performItemClick(null, 0, 0);
		assertEquals("Çay Ekmek", rows(list));
		assertEquals(0, ((Product) list.getAdapter().getItem(1)).getStatus());
		assertTrue(((CheckedTextView) list.getAdapter().getView(1, null, list)).isChecked());
		assertFalse(((CheckedTextView) list.getAdapter().getView(0, null, list)).isChecked());
		assertTrue(hits().contains("label=Ürün İşaretlendi"));

		// Tapping it again at its new position 1 restores status 1 and the first order, with both
		// rows at status 1 again.
		list.performItemClick(null, 1, 1);
		assertEquals("Ekmek Çay", rows(list));
		assertEquals(1, new DatabaseHelper(context()).getAllProducts().get(0).getStatus());
	}

	private static AlertDialog longPress(ListView list, int position) {
		// Calls the listener directly, then idles the main looper so that the dialog fragment's
		// posted transaction shows the dialog before it is fetched.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		return dialog;
	}

	@Test
	public void deleteDialogDeletesTheProductOrTheWholeList() {
		tutorialSeen();
		insert("Ekmek", 1);
		insert("Çay", 1);
		insert("Süt", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listUrunler);

		// Choice 0 on the middle row, Çay, deletes only that product.
		shadowOf(longPress(list, 1)).clickOnItem(0);
		assertEquals("Ekmek Süt", rows(list));
		assertEquals("Ürün silindi", ShadowToast.getTextOfLatestToast());

		// Choice 1 deletes every product, so the empty view is shown again.
		shadowOf(longPress(list, 0)).clickOnItem(1);
		assertEquals(View.VISIBLE, main.findViewById(R.id.bosListe).getVisibility());
		assertEquals(0, new DatabaseHelper(context()).getAllProducts().size());
		assertEquals("Liste silindi", ShadowToast.getTextOfLatestToast());
		assertTrue(hits().contains("label=Ürün Silindi"));
		assertTrue(hits().contains("label=Liste Silindi"));
	}

	@Test
	public void screenViewAndActivityStartStopAreReported() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Each logged line is the tracking id, then the screen name, then the hit map.
		assertTrue(hits().contains("UA-XXXXXXXX-X Alışveriş Listesi {type=screenview}"));
		assertTrue(hits().contains("start MainActivity"));
		controller.pause().stop();
		// endsWith proves that the stop line was the last hit logged after pause and stop.
		assertTrue(hits().endsWith("stop MainActivity\n"));
	}

	@Test
	public void getTrackerMakesEachTrackerOnce() {
		AnalyticsApp app = (AnalyticsApp) context();
		for (TrackerName name : TrackerName.values()) {
			// Asking twice with the same name must return the same tracker instance, while
			// different names give different trackers.
			assertSame(app.getTracker(name), app.getTracker(name));
		}
		assertNotSame(app.getTracker(TrackerName.GLOBAL_TRACKER),
				app.getTracker(TrackerName.ECOMMERCE_TRACKER));
	}
}

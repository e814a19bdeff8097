/*
 * Robolectric tests of the add screen. Each test gets a fresh AddUrunActivity and drives its name
 * field, suggestion list and add button. It then checks the stored products, whether the activity
 * finishes, and the analytics hits read back from the log through MainActivityTest's static
 * helpers.
 */
package com.garsarel.alisverislistesi.activity;

import static com.garsarel.alisverislistesi.activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddUrunActivityTest {

	private final AddUrunActivity add = Robolectric.buildActivity(AddUrunActivity.class).setup().get();
	private final EditText input = (EditText) add.findViewById(R.id.addText);
	private final ListView suggestions = (ListView) add.findViewById(R.id.listTavsiyeler);

	@Test
	public void typingShowsTypedTextThenMatchesAndEmptyingClears() {
		input.setText("Pe");
		// With "Pe" typed, row 0 is the typed text itself and the two seeded matches follow. The
		// cursor check shows that the suggestion query closed its cursor.
		assertEquals(3, suggestions.getAdapter().getCount());
		assertEquals("Pe", suggestions.getAdapter().getItem(0));
		assertEquals("Peynir", suggestions.getAdapter().getItem(1));
		assertEquals("Beyaz Peynir", suggestions.getAdapter().getItem(2));
		assertFalse(cursorLeftOpen());

		input.setText("");
		// Empty text removes the adapter entirely rather than leaving an empty one.
		assertNull(suggestions.getAdapter());
	}

	@Test
	public void addButtonAddsTypedProductAndGoesUpToTheList() {
		tutorialSeen();
		input.setText("Kahve");
		add.findViewById(R.id.urunEkle).performClick();

		// Each underscore in LIKE matches exactly one character, so the stored date must have the
		// form yyyy-MM-dd HH:mm:ss.
		assertEquals(1, DatabaseUtils.queryNumEntries(new DatabaseHelper(add).getReadableDatabase(), "urunler",
				"isim = 'Kahve' AND durum = 1 AND eklenmeTarihi LIKE '____-__-__ __:__:__'"));
		assertTrue(add.isFinishing());
		assertTrue(hits().contains("label=Butondan Eklendi"));

		// The finishing activity starts MainActivity. Building a new MainActivity from that intent
		// shows the list now holds only Kahve.
		Intent up = shadowOf(add).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, up).setup().get();
		assertEquals("Kahve", rows((ListView) main.findViewById(R.id.listUrunler)));
	}

	@Test
	public void emptyFieldAddsNothingAndStays() {
		add.findViewById(R.id.urunEkle).performClick();
		assertEquals(0, new DatabaseHelper(add).getAllProducts().size());
		assertFalse(add.isFinishing());
		// With nothing added, no event hit of any kind may be logged.
		assertFalse(hits().contains("type=event"));
	}

	@Test
	public void tappingSuggestionAddsIt() {
		input.setText("Ekm");
		// Position 1 is the first real match, because position 0 is the typed "Ekm" itself.
		suggestions.performItemClick(null, 1, 1);
		assertEquals("Ekmek", new DatabaseHelper(add).getAllProducts().get(0).getName());
		assertTrue(add.isFinishing());
		assertTrue(hits().contains("label=Listeden Eklendi"));
	}
}

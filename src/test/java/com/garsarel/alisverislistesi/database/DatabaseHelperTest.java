/*
 * Robolectric tests of DatabaseHelper: the suggestion search with rows in another language, and
 * upgrades from older database versions. An upgrade test first writes an old-format
 * alisverisListem.db holding one product and one suggestion. It then opens that file through
 * DatabaseHelper so the upgrade runs, and compares the suggestion counts with the urunList array.
 */
package com.garsarel.alisverislistesi.database;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.garsarel.alisverislistesi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The number of seeded suggestions expected, all with dil "tr", after the table is created or
	 * rebuilt.
	 */
	private final int seeded = context.getResources().getStringArray(R.array.urunList).length;

	private long count(DatabaseHelper helper, String table, String where, String... args) {
		return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table, where, args);
	}

	@Test
	public void languageFiltersPrefixMatchesButNotWordStartMatches() {
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Adds English rows next to the seeded Turkish ones. The expected list shows which rows
		// searchSuggestions returns for "Pe", and in what order.
		for (String name : new String[] { "Pear", "Green Pepper", "Apple" }) {
			ContentValues values = new ContentValues();
			values.put("isim", name);
			values.put("dil", "en");
			db.insert("tavsiyeler", null, values);
		}
		assertEquals(Arrays.asList("Peynir", "Beyaz Peynir", "Green Pepper"),
				helper.searchSuggestions("Pe"));
	}

	/** Writes an install of the given version, whose suggestions table has no dil column. */
	private void oldInstall(int version) {
		// The file is written before any helper opens it. DatabaseHelper therefore finds an
		// existing database at the old version and upgrades it instead of creating a new one.
		SQLiteDatabase db = context.openOrCreateDatabase("alisverisListem.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE urunler (_id INTEGER PRIMARY KEY AUTOINCREMENT, isim TEXT, eklenmeTarihi DATETIME, durum INTEGER )");
		db.execSQL("CREATE TABLE tavsiyeler( _id INTEGER PRIMARY KEY AUTOINCREMENT, isim TEXT )");
		db.execSQL("INSERT INTO urunler (isim, durum) VALUES (?, ?)", new Object[] { "Kahve", 1 });
		db.execSQL("INSERT INTO tavsiyeler (isim) VALUES (?)", new Object[] { "Eski" });
		// setVersion stores the user_version that SQLiteOpenHelper compares with its own version
		// to decide whether onUpgrade runs.
		db.setVersion(version);
		db.close();
	}

	@Test
	public void upgradeFromNineKeepsProductsAndRefillsSuggestionsWithLanguage() {
		oldInstall(9);
		DatabaseHelper helper = new DatabaseHelper(context);
		// From version 9 the product Kahve survives while the suggestions are rebuilt. The old
		// "Eski" row is gone, because the total equals the seeded count and every row has dil
		// "tr".
		assertEquals("Kahve", helper.getAllProducts().get(0).getName());
		assertEquals(seeded, count(helper, "tavsiyeler", "dil = ?", "tr"));
		assertEquals(seeded, count(helper, "tavsiyeler", null));
	}

	@Test
	public void upgradeFromOlderVersionRebuildsBothTables() {
		oldInstall(8);
		DatabaseHelper helper = new DatabaseHelper(context);
		// From version 8 the products table is rebuilt empty, so Kahve is lost.
		assertEquals(0, helper.getAllProducts().size());
		assertEquals(seeded, count(helper, "tavsiyeler", "dil = ?", "tr"));
		assertEquals(seeded, count(helper, "tavsiyeler", null));
	}
}

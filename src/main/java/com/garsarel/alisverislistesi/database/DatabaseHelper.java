/*
 * SQLite storage for the shopping list. The urunler table holds products with a name, an added
 * timestamp and a status, and the tavsiyeler table holds suggestion names tagged with a language.
 * Each public query or update opens the database, does its work and closes it again. Suggestions
 * are filled from a string array resource when the schema is created or upgraded to version 10.
 */
package com.garsarel.alisverislistesi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garsarel.alisverislistesi.R;
import com.garsarel.alisverislistesi.model.Product;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper {

	Context context;

	public DatabaseHelper(Context context) {
		// Version 10 is the schema onUpgrade migrates to; onUpgrade walks each version step up to
		// it.
		super(context, "alisverisListem.db", null, 10);
		this.context = context;
	}

	private String currentTimestamp() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	    Date date = new Date();
	    return dateFormat.format(date);
	}
	
	public long insertProduct(Product product) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("isim", product.getName());
		values.put("durum", product.getStatus());
		values.put("eklenmeTarihi", currentTimestamp());
		// db.insert returns the new row id, or -1 if the insert failed.
		long id = db.insert("urunler", null, values);
		db.close();

		return id;
	}

	public List<String> searchSuggestions(String s) {
		List<String> suggestions = new ArrayList<String>();
		int colIndex;

		// SQL binds AND before OR. A row therefore matches when its dil is the device language and
		// its name starts with s, or, whatever its dil, when a word after a space starts with s.
		// For s = "el", both "elma" and "yeşil elma" match; an empty s matches every row.
		SQLiteDatabase db = this.getWritableDatabase();
		// Cihaz diline ait tavsiyeler arasında kelime başında eşleşenler aranır.
		Cursor cursor = db
				.rawQuery(
						"SELECT isim FROM tavsiyeler WHERE dil = ? AND isim LIKE ? OR isim LIKE ?",
						new String[] {
								context.getResources().getString(R.string.dil),
								s + "%", "% " + s + "%" });

		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			colIndex = cursor.getColumnIndex("isim");
			suggestions.add(cursor.getString(colIndex));
		}

		cursor.close();
		db.close();

		return suggestions;
	}

	public void deleteAllProducts() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("urunler", null, null);
		db.close();
	}

	public void deleteProduct(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("urunler", "_id = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	/**
	 * Uses the db handed in rather than opening its own, because it runs inside onCreate and
	 * onUpgrade. It does not clear the table first. One ContentValues is reused, and each put
	 * overwrites the previous row's values.
	 */
	public void insertDefaultSuggestions(SQLiteDatabase db) {
		ContentValues valuesT = new ContentValues();

		String[] suggestions = context.getResources().getStringArray(
				R.array.urunList);
		String language = context.getResources().getString(R.string.dil);

		for (String suggestion : suggestions) {
			valuesT.put("isim", suggestion);
			valuesT.put("dil", language);
			db.insert("tavsiyeler", null, valuesT);
		}
	}

	public List<Product> getAllProducts() {
		// Product modeli - ArrayList<Product> şeklinde liste döndürecek
		List<Product> listitems = new ArrayList<Product>();

		SQLiteDatabase database = this.getReadableDatabase();

		// Status 1 rows come first, then status 0, and lower _id comes first within each group.
		// For example, ids 1(0), 2(1), 3(0) load as 2, 1, 3.
		Cursor cursor = database.rawQuery(
				"SELECT * FROM urunler ORDER BY durum DESC, _id ASC", null);
		int colIndex;
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			Product product = new Product();

			colIndex = cursor.getColumnIndex("_id");
			product.setId(cursor.getInt(colIndex));

			colIndex = cursor.getColumnIndex("isim");
			product.setName(cursor.getString(colIndex));

			colIndex = cursor.getColumnIndex("durum");
			product.setStatus(cursor.getInt(colIndex));

			colIndex = cursor.getColumnIndex("eklenmeTarihi");
			product.setAddedDate(cursor.getString(colIndex));

			listitems.add(product);
		}
		cursor.close();
		database.close();

		return listitems;
	}

	public void clearSuggestions(SQLiteDatabase db) {
		db.delete("tavsiyeler", null, null);
	}

	public void toggleStatus(Product item) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		// Status 0 becomes 1 and any other value becomes 0; the passed product is changed as well
		// as its row.
		if (item.getStatus() == 0) {
			item.setStatus(1);
		} else {
			item.setStatus(0);
		}

		values.put("durum", item.getStatus());
		db.update("urunler", values, "_id = ?",
				new String[] { String.valueOf(item.getId()) });

		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		final String SQL_CREATE_TABLE =
				"CREATE TABLE urunler (_id INTEGER PRIMARY KEY AUTOINCREMENT, isim TEXT, eklenmeTarihi DATETIME, durum INTEGER )";

		db.execSQL(SQL_CREATE_TABLE);

		final String SQL_CREATE_TAVSIYE_TABLE =
				"CREATE TABLE tavsiyeler( _id INTEGER PRIMARY KEY AUTOINCREMENT, isim TEXT, dil TEXT )";

		db.execSQL(SQL_CREATE_TAVSIYE_TABLE);
		insertDefaultSuggestions(db); // default tavsiyeler ekleniyor.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Sürüm 10'da tavsiyeler tablosuna dil kolonu eklenir; diğer sürümlerde
		// tablolar silinip güncel şemayla yeniden oluşturulur.
		for (int i = oldVersion + 1; i <= newVersion; i++) {
			// From 9 to 10 only case 10 runs: the dil column is added and the suggestions are
			// reloaded. From 8 to 10, i = 9 hits default, which rebuilds both tables, discarding
			// all stored products, and returns before i = 10. Otherwise case 10 would try to add
			// the dil column that onCreate already made.
			switch (i) {
			case 10:
				db.execSQL("ALTER TABLE tavsiyeler ADD COLUMN dil TEXT");
				clearSuggestions(db);
				insertDefaultSuggestions(db);
				break;
			default:
				db.execSQL("DROP TABLE IF EXISTS urunler");
				db.execSQL("DROP TABLE IF EXISTS tavsiyeler");
				onCreate(db);
				// tablolar zaten güncel şemada, kalan adımlar atlanır
				return;
			}
		}

	}
}

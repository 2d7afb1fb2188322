package com.galrerix.mathgame.race.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * Makes the quiz database from the SQL file in assets and keeps the one open handle that
 * DatabaseHelper shares.
 */
public class DBHelper {
	private static final String DB_NAME = "flagsquiz.sqlite";
	private static final String ASSETS_NAME = "flagsquiz.sql";

	private static File dbFile = null;
	private static SQLiteDatabase staticDb = null;

	public static void createDatabaseIfNotExists(Context context, boolean isNew) throws IOException {
		dbFile = context.getDatabasePath(DB_NAME);
		if (dbFile.exists() && !isNew)
			return;
		if (staticDb != null)
			staticDb.close();
		context.deleteDatabase(DB_NAME);
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		Scanner sql = new Scanner(context.getAssets().open(ASSETS_NAME), "UTF-8").useDelimiter(";");
		while (sql.hasNext()) {
			String statement = sql.next().trim();
			if (statement.length() > 0)
				db.execSQL(statement);
		}
		sql.close();
		db.close();
	}

	/**
	 * Opens the database again when DatabaseHelper.close() has closed it.
	 */
	public static SQLiteDatabase getStaticDb() {
		if (staticDb == null || !staticDb.isOpen())
			staticDb = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		return staticDb;
	}
}

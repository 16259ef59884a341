package so.ateya.ahmed.bwdaya_nehaya.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the bundled database that MainActivity copies from the assets: the chapters
 * (table books) and the last page read (the one row of table lastpage).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "sample.sqlite";
    // The bundled file carries this version (PRAGMA user_version), so opening it runs no onCreate.
    private static final int DBVERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, DBVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the bundled file, which MainActivity copies over this one.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<BookItems> query(String where, String... args) {
        List<BookItems> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, title, cate, text, note, fav FROM books" + where + " ORDER BY id", args);
        while (cursor.moveToNext()) {
            list.add(new BookItems(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
        }
        cursor.close();
        return list;
    }

    public List<BookItems> getListBookItems() {
        return query("");
    }

    public BookItems getBookItemsById(int id) {
        List<BookItems> list = query(" WHERE id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<BookItems> getAll_Notes() {
        return query(" WHERE note IS NOT NULL AND note != ''");
    }

    public List<BookItems> getAll_Fav() {
        return query(" WHERE fav = 1");
    }

    public void makeBab_notenull(String title) {
        getWritableDatabase().execSQL("UPDATE books SET note = NULL WHERE title = ?", new Object[]{title});
    }

    public void updateNote(int id, String note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        getWritableDatabase().update("books", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void updateFav(int id, boolean fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav ? 1 : 0);
        getWritableDatabase().update("books", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The page title is the id, as a decimal string, of the chapter last read; it is null while
     * none was read.
     */
    public BookItems getpage() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT pagetitle FROM lastpage WHERE id = 1", null);
        String pagetitle = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return new BookItems(pagetitle);
    }

    public void updatepage(int id) {
        ContentValues values = new ContentValues();
        values.put("pagetitle", String.valueOf(id));
        getWritableDatabase().update("lastpage", values, "id = 1", null);
    }
}

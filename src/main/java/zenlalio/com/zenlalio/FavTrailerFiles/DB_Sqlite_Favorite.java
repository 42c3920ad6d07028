/*
 * Stores favourite trailers in a local SQLite table, where each row has a title, a code, a picture
 * string and an auto-numbered id. Callers can insert a row, read every row back as List_itme_Index
 * objects, count the rows that match a title, and delete a row by id. Each method gets its own
 * database handle from the helper, so the only setup needed is constructing the helper with a
 * Context.
 */
package zenlalio.com.zenlalio.FavTrailerFiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_Sqlite_Favorite extends SQLiteOpenHelper {
    /**
     * This is the database file name; the schema version is fixed at 1 in the constructor, so
     * onUpgrade runs only if that number is raised.
     */
    public static final String BDname="Favoritet.db";

    public DB_Sqlite_Favorite(Context context){
        super(context,BDname,null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; AUTOINCREMENT means an id is never
        // handed out twice, even after a delete.
        db.execSQL(
                "create table favoritettt " +
                        "( id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Code TEXT, Pic TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Upgrading drops every stored favourite and recreates an empty table, so rows are not
        // carried across versions.
        db.execSQL("DROP TABLE IF EXISTS favoritettt");
        onCreate(db);

    }

    /**
     * SQLiteDatabase.insert returns -1 on failure, which becomes false here. The table has no
     * unique constraint, so the same title can be stored twice unless the caller checks first.
     */
    public Boolean Insert_to_favorite(String Title , String Code ,String pic){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("Title", Title);
        contentValues.put("Code", Code);
        contentValues.put("Pic", pic);
        long result = db.insert("favoritettt",null,contentValues);

        if(result == -1)
            return false;
        else
            return true;
    }



    /**
     * On an empty table, moveToFirst leaves the cursor after the last row, so the loop is skipped
     * and an empty list is returned.
     */
    public ArrayList get_All_Favorite(){
        ArrayList<List_itme_Index> arraylist = new ArrayList<List_itme_Index>();
        SQLiteDatabase db =getReadableDatabase();
        Cursor rs = db.rawQuery("select * from favoritettt",null);
        rs.moveToFirst();
        while (rs.isAfterLast() == false) {
            int id = rs.getInt(rs.getColumnIndex("id"));
            String Title = rs.getString(rs.getColumnIndex("Title"));
            String code = rs.getString(rs.getColumnIndex("Code"));
            String pic = rs.getString(rs.getColumnIndex("Pic"));

            arraylist.add(new List_itme_Index(id,Title,code,pic));

            rs.moveToNext();
        }
        rs.close();

        return arraylist;
    }

    public int get_check_List_Favorite(String Title){
        SQLiteDatabase db =getReadableDatabase();
        // The title is used as a LIKE pattern, so the match ignores ASCII case and any % or _ in
        // the title act as wildcards; for example, "Dune" also counts "dune". The result is 0 when
        // nothing matches.
        Cursor rs = db.rawQuery("select * from favoritettt Where Title Like ?",new String[] {String.valueOf(Title)});
        int ur = rs.getCount();
        rs.close();

        return ur;
    }

    /**
     * Returns the number of rows removed, which is 1 when the id exists and 0 otherwise.
     */
    public Integer Delete(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("favoritettt", "id = ?",new String[] {id});

    }


}

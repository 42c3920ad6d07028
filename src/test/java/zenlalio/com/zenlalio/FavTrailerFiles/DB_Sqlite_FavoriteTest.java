/*
 * Checks DB_Sqlite_Favorite against SQLite under Robolectric: inserting, reading rows back,
 * looking up titles, deleting by id, and an upgrade that drops every saved row.
 */
package zenlalio.com.zenlalio.FavTrailerFiles;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DB_Sqlite_FavoriteTest {
    /**
     * JUnit makes a new test object for each test, and the counts below assume the table is empty
     * when each test starts.
     */
    DB_Sqlite_Favorite db = new DB_Sqlite_Favorite(RuntimeEnvironment.getApplication());

    @Test
    public void insertListCheckAndDelete() {
        assertTrue(db.Insert_to_favorite("Dune Part Two", "dune2", "file:///dune.png"));
        assertTrue(db.Insert_to_favorite("Alien", "alien", "file:///alien.png"));

        // Rows come back in insertion order, so Dune is first.
        ArrayList<List_itme_Index> all = db.get_All_Favorite();
        assertEquals(2, all.size());
        List_itme_Index first = all.get(0);
        assertEquals("Dune Part Two", first.getMain_Title());
        assertEquals("dune2", first.getCode());
        assertEquals("file:///dune.png", first.getPic());

        // The lookup matches the whole title while ignoring case: "dune part two" gives 1, but the
        // prefix "Dune" gives 0.
        assertEquals(1, db.get_check_List_Favorite("dune part two"));
        assertEquals(0, db.get_check_List_Favorite("Dune"));

        String id = String.valueOf(first.getId());
        // Delete takes the id as text and returns how many rows it removed, 1 the first time and 0
        // for the same id again.
        assertEquals(Integer.valueOf(1), db.Delete(id));
        assertEquals(Integer.valueOf(0), db.Delete(id));
        assertEquals(1, db.get_All_Favorite().size());
    }

    @Test
    public void upgradeDropsFavourites() {
        db.Insert_to_favorite("Alien", "alien", "file:///alien.png");
        // Upgrading from 1 to 2 empties the table but leaves it ready for new inserts.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.get_All_Favorite().isEmpty());
        assertTrue(db.Insert_to_favorite("Alien", "alien", "file:///alien.png"));
    }
}

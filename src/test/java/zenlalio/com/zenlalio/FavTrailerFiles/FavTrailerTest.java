/*
 * Drives the favourites screen through Robolectric. Each test first fills the favourites table
 * through DB_Sqlite_Favorite, then starts FavTrailer so the rows are there when it builds its
 * list. The tests cover the empty-state toast, the row layout and its picture load, tapping a row
 * to launch TrailerWatch, long-press deletion with a confirm dialog, the navigation drawer's
 * targets and back handling. Started intents are only recorded on the activity's shadow, so each
 * target screen is then built by hand from the recorded intent to check what it receives.
 */
package zenlalio.com.zenlalio.FavTrailerFiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import zenlalio.com.zenlalio.MainActivity;
import zenlalio.com.zenlalio.News.HolyStar;
import zenlalio.com.zenlalio.News.MoviesNews;
import zenlalio.com.zenlalio.News.SeriesNews;
import zenlalio.com.zenlalio.Other.BoxOffice;
import zenlalio.com.zenlalio.Other.ContactUs;
import zenlalio.com.zenlalio.Other.Schedule;
import zenlalio.com.zenlalio.R;
import zenlalio.com.zenlalio.Trailler.TrailerMovies;
import zenlalio.com.zenlalio.Trailler.TrailerWatch;

@RunWith(RobolectricTestRunner.class)
public class FavTrailerTest {
    DB_Sqlite_Favorite db = new DB_Sqlite_Favorite(RuntimeEnvironment.getApplication());

    private FavTrailer startWith(String... titles) {
        for (String title : titles) {
            db.Insert_to_favorite(title, "code-" + title, "file:///pics/" + title + ".png");
        }
        return Robolectric.setupActivity(FavTrailer.class);
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No frames are drawn under the test runner, so computeScroll is called by hand to step
        // the drawer's slide; the idle after it runs any work that the finished slide posted.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithoutFavourites() {
        FavTrailer activity = startWith();
        assertNotNull(activity.findViewById(R.id.adView));
        // With no rows the screen shows a toast and never sets an adapter on the list.
        assertEquals("لايوجد اي مفضلة", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.FavePageId)).getAdapter());
    }

    @Test
    public void showsOneRowEachWithItsPicture() throws Exception {
        // An empty temp file gives the picture a real local path, so loading it does not depend on
        // the network.
        File file = File.createTempFile("pic", ".png");
        new FileOutputStream(file).close();
        String pic = "file://" + file.getPath();
        // Alien is inserted before startWith adds Dune, so Alien is row 0.
        db.Insert_to_favorite("Alien", "alien", pic);
        ListView list = startWith("Dune").findViewById(R.id.FavePageId);

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alien", ((TextView) row.findViewById(R.id.nameTrailer)).getText().toString());
        // The row shows the stored picture path as text next to the image.
        assertEquals(pic, ((TextView) row.findViewById(R.id.srcTrialler)).getText().toString());
        ImageView image = row.findViewById(R.id.imageTrailer);
        // Polls up to 100 times with a 50 ms sleep each round, about five seconds at most, and
        // advances the main looper clock every round so the loaded image can be delivered.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches results by the clock
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void tapPlaysTheTrailer() {
        FavTrailer activity = startWith("Dune", "Alien");
        ListView list = activity.findViewById(R.id.FavePageId);
        // Position 1 is Alien, the second row inserted.
        list.performItemClick(null, 1, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrailerWatch.class.getName(), intent.getComponent().getClassName());
        // The intent was only recorded, so the player is built from it here to check the extras
        // that FavTrailer passed.
        TrailerWatch watch = Robolectric.buildActivity(TrailerWatch.class, intent).setup().get();
        assertEquals("Alien", watch.getTitle());
        ShadowVideoView video = shadowOf((VideoView)
                watch.<ViewGroup>findViewById(android.R.id.content).getChildAt(0));
        // The stored code, not the picture, reaches the player as its "src" URI.
        assertEquals("code-Alien", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void longPressDeletesAfterConfirming() {
        FavTrailer activity = startWith("Dune", "Alien");
        ListView list = activity.findViewById(R.id.FavePageId);

        // Each round long-presses row 0 and confirms; the two rounds expect two different toasts,
        // and the second comes after Dune's row is already gone from the table.
        for (String toast : new String[] {"تم مسح الفديو", "عذرا حصل خطأ لن يتم مسح الفديو حاول مرة اخرى"}) {
            // The listener must return true so that the long press is consumed.
            assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        // Only one restart of FavTrailer is recorded across both rounds; the null check below
        // proves there is no second one.
        assertEquals(FavTrailer.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ArrayList<List_itme_Index> left = db.get_All_Favorite();
        assertEquals(1, left.size());
        // Dune, which was row 0, is deleted and only Alien remains.
        assertEquals("Alien", left.get(0).getMain_Title());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndClose() {
        FavTrailer activity = startWith();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The order must match the menu's first nine items, since item i is checked against
        // screens[i].
        Class<?>[] screens = {MainActivity.class, HolyStar.class, MoviesNews.class, SeriesNews.class,
                TrailerMovies.class, FavTrailer.class, Schedule.class, BoxOffice.class, ContactUs.class};
        for (int i = 0; i < menu.size(); i++) {
            // Opening without animation leaves the drawer fully open before each selection.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(activity.onNavigationItemSelected(menu.getItem(i)));
            settle(drawer);
            // Every selection must close the drawer, whatever it launches.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Item 9 is the share item, and every item after it must open the store link.
            if (i < screens.length) {
                assertEquals(screens[i].getName(), intent.getComponent().getClassName());
                Activity screen = Robolectric.buildActivity(
                        (Class<Activity>) screens[i], intent).setup().get();
                // Each plain screen must show the same title as its menu item.
                assertEquals(menu.getItem(i).getTitle(), screen.getTitle());
            } else if (i == screens.length) {
                assertEquals(Intent.ACTION_SEND, intent.getAction());
                assertEquals("text/plain", intent.getType());
                // The shared text must end with a blank line and the app's store page link.
                assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                        "\n \nhttps://play.google.com/store/apps/details?id=zenlalio.com.zenlalio"));
            } else {
                // Every item after the share item must open the market URI for this package.
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("market://details?id=zenlalio.com.zenlalio", intent.getDataString());
            }
        }
    }

    @Test
    public void backClosesTheDrawerFirst() {
        FavTrailer activity = startWith();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and leaves the activity running; the
        // second one finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

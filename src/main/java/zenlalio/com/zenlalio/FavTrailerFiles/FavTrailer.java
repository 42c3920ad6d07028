/*
 * Shows the user's saved favourite trailers from DB_Sqlite_Favorite in a list screen with a banner
 * ad and a navigation drawer. onCreate loads every row once into List_Favorite, and the same list
 * backs both the adapter and the click handlers, so a list position maps directly to a row. A tap
 * opens TrailerWatch with that row's title and code. A long press asks for confirmation, deletes
 * the row by id and starts a fresh copy of this screen to show the shorter list. Drawer items open
 * other screens or send share and rate intents.
 */
package zenlalio.com.zenlalio.FavTrailerFiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavTrailer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    ArrayList<String> listIndex = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter;
    ListView listView;
    String name ;
    String src;
    ImageView img;
    TextView txtname;
    TextView txtinv;
    /**
     * This is filled in onCreate and passed as-is to the adapter, so index i in the ListView is
     * index i here.
     */
    ArrayList<List_itme_Index> List_Favorite = new ArrayList<List_itme_Index>();
    String pic;
    /**
     * This runs as a field initializer before onCreate; the helper opens no database until
     * get_All_Favorite is called.
     */
    DB_Sqlite_Favorite db_fav = new DB_Sqlite_Favorite(FavTrailer.this);
    /**
     * Holds the database id of the last tapped or long-pressed row. The delete dialog reads it
     * only when the user confirms, after onItemLongClick has returned.
     */
    int idVi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_trailer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ads SDK is initialised before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // These look-ups use the activity layout; getView later reassigns the same fields to the
        // views of each row it inflates.
        img = findViewById(R.id.imageTrailer);
        txtinv = findViewById(R.id.srcTrialler);
        txtname = findViewById(R.id.nameTrailer);

        listView = findViewById(R.id.FavePageId);

        // get_All_Favorite returns a raw ArrayList, which is assigned here to the typed field
        // without a check.
        List_Favorite  = db_fav.get_All_Favorite();
    // check list
        if(List_Favorite.size()==0){
            // list is empty
            Toast.makeText(this , "لايوجد اي مفضلة" , Toast.LENGTH_SHORT).show();
        }
        else{
            // This is reached only when there is at least one favourite; with none, the ListView
            // gets no adapter and no click handlers.
            Listadabpter listadabpter = new Listadabpter(List_Favorite);
            listView.setAdapter(listadabpter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // Because the adapter wraps List_Favorite, get(i) is the tapped favourite; its
                    // Code column is passed on under the extra key "src".
                    name = List_Favorite.get(i).getMain_Title();
                    src = List_Favorite.get(i).getCode();
                    idVi = List_Favorite.get(i).getId();

                    Intent intent  = new Intent(FavTrailer.this , TrailerWatch.class);
                    intent.putExtra("name" , name);
                    intent.putExtra("src" , src);
                    startActivity(intent);
                }
            });
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    // The id is saved in a field so the dialog callback, which runs later, knows
                    // which row to delete.
                    idVi = List_Favorite.get(position).getId();

                    new AlertDialog.Builder(FavTrailer.this).setMessage("هل انت متاكد من مسح الفديو من المفضلة")
                            .setTitle("تنبيه")
                            .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                        // Delete takes the id as a string and returns the count of
                                        // removed rows.
                                        Integer res = db_fav.Delete(String.valueOf(idVi));

                                    // Starting a new FavTrailer runs onCreate again, which
                                    // re-reads the table and rebuilds the list without the deleted
                                    // row.
                                    if(res>0){
                                        Toast.makeText(FavTrailer.this, "تم مسح الفديو", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FavTrailer.this, FavTrailer.class);
                                        startActivity(intent);
                                    }
                                    else{
                                        // A count of 0 means no row had that id, so nothing was
                                        // removed.
                                        Toast.makeText(FavTrailer.this, "عذرا حصل خطأ لن يتم مسح الفديو حاول مرة اخرى", Toast.LENGTH_LONG).show();

                                    }
                                }
                            }).show();


                    // Consumed, so lifting the finger does not also count as a tap.
                    return true;
                }
            });
        }


        // The toggle links the toolbar's drawer button to the drawer; syncState makes the button
        // icon match the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // shut.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item starts its own screen, and faveTriller starts this screen again. The
        // drawer closes afterwards in every case, and returning true marks the item as selected.
        int id = item.getItemId();
        if(id == R.id.news){
            Intent intent = new Intent(FavTrailer.this, MainActivity.class);
            startActivity(intent);
        }else if(id == R.id.holyStar){
            Intent intent = new Intent(FavTrailer.this, HolyStar.class);
            startActivity(intent);
        }else if(id == R.id.movies){
            Intent intent = new Intent(FavTrailer.this, MoviesNews.class);
            startActivity(intent);
        }else if(id == R.id.series){
            Intent intent = new Intent(FavTrailer.this, SeriesNews.class);
            startActivity(intent);
        }else if(id == R.id.triler){
            Intent intent = new Intent(FavTrailer.this, TrailerMovies.class);
            startActivity(intent);
        }else if(id == R.id.faveTriller){
            Intent intent = new Intent(FavTrailer.this, FavTrailer.class);
            startActivity(intent);
        }
        else if(id == R.id.Schedule){
            Intent intent = new Intent(FavTrailer.this, Schedule.class);
            startActivity(intent);
        }
        else if(id == R.id.boxOffice){
            Intent intent = new Intent(FavTrailer.this, BoxOffice.class);
            startActivity(intent);
        }
        else if(id == R.id.contactUs){
            Intent intent = new Intent(FavTrailer.this, ContactUs.class);
            startActivity(intent);
        }else if(id == R.id.share){
            // The share text and the store link are joined with blank lines and sent as a
            // plain-text ACTION_SEND.
            String textShare = "تطبيق ZenlaLio الاخباري لجلب اخر اخبار السينما العالمية ومع كثير من المميزات ";
            String linkApp = "https://play.google.com/store/apps/details?id=zenlalio.com.zenlalio";
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, textShare + "\n" + " \n" +linkApp);

            Intent.createChooser(share, "مشاركة التطبيق");
            startActivity(share);
        } else if(id == R.id.rate){
            // The market: URI opens the app's listing in the store app for rating.
            Intent rateApp= new Intent(Intent.ACTION_VIEW);
            rateApp.setData(Uri.parse("market://details?id=zenlalio.com.zenlalio"));
            startActivity(rateApp);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Adapts a list of favourites for the ListView: getItem returns the title string, and
     * getItemId returns the position, not the database id.
     */
    class Listadabpter extends BaseAdapter {

        ArrayList<List_itme_Index> arr = new ArrayList<List_itme_Index>();

        public Listadabpter(ArrayList<List_itme_Index> arr) {
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public Object getItem(int i) {
            return arr.get(i).getMain_Title();
        }

        @Override
        public long getItemId(int i) {
            // The click handlers read the real id from List_Favorite, so this position-based id is
            // not used for deletes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call, and the passed-in view is not reused; the
            // row's views are stored in the activity's img, txtinv and txtname fields.
            View view1 = getLayoutInflater().inflate(R.layout.row_item_triler,null) ;
            img = view1.findViewById(R.id.imageTrailer);
            txtinv = view1.findViewById(R.id.srcTrialler);
            txtname = view1.findViewById(R.id.nameTrailer);


            // Picasso loads the picture string as an image into the row asynchronously, and the
            // same string is shown as text in txtinv.
            Picasso.with(FavTrailer.this).load(arr.get(i).getPic()).into(img);
            txtinv.setText(arr.get(i).getPic());
            txtname.setText(arr.get(i).getMain_Title());


            return view1;
        }
    }
}

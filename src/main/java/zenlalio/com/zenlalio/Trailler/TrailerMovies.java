package zenlalio.com.zenlalio.Trailler;

import android.support.v7.app.AppCompatActivity;

/**
 * A drawer screen; nothing is known of what it shows, so it shows only its label.
 */
public class TrailerMovies extends AppCompatActivity {
}

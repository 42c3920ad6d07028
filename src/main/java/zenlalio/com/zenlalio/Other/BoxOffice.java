package zenlalio.com.zenlalio.Other;

import android.support.v7.app.AppCompatActivity;

/**
 * A drawer screen; nothing is known of what it shows, so it shows only its label.
 */
public class BoxOffice extends AppCompatActivity {
}

package zenlalio.com.zenlalio.FavTrailerFiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zenlalio.com.zenlalio.R;

@RunWith(RobolectricTestRunner.class)
public class FavTrailerTest {

    @Test
    public void startsWithEmptyList() {
        FavTrailer activity = Robolectric.setupActivity(FavTrailer.class);
        assertEquals("لايوجد اي مفضلة", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.FavePageId)).getAdapter());
    }
}

/*
 * Robolectric tests for the screen the app launches into: MainActivity2 with a banner reading "Ad"
 * and six visible cards, each opening MainActivity3 with its code in the "catag" extra. Before the
 * looper idles, no interstitial has loaded and nothing is stored. After the stub's load delay, a
 * click stores the card's id under "mID" and the skin opens when the ad is dismissed.
 */
package com.jalravex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * CARDS and CODES run in parallel, so index 3 pairs cardViewPumpkin_boy with "pbo". Reordering
     * one without the other breaks both tests.
     */
    private static final int[] CARDS = {R.id.cardViewKawaii_witch, R.id.cardViewPostion_witch,
            R.id.cardViewPumpkin_blonde, R.id.cardViewPumpkin_boy, R.id.cardViewSpooky_elf,
            R.id.cardViewStylish_jack};
    private static final String[] CODES = {"kw", "pw", "pb", "pbo", "se", "sj"};

    /** Starts the activity that the app's own launch intent names, as the launcher does. */
    private static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalravex");
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(start, intent).setup().get();
    }

    private static void assertOpened(Activity activity, String code) {
        // Pops the next started intent, so each click is matched to its own intent. If no activity
        // was started this gives null and the checks below fail.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("catag"));
    }

    static int savedId(Activity activity) {
        // 0 is the default when nothing was stored, which works because resource ids are never 0.
        return activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE).getInt("mID", 0);
    }

    @Test
    public void gridShowsCardsAndBannerAndOpensEachSkinBeforeAnAdLoads() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity2.class, activity.getClass());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        for (int i = 0; i < CARDS.length; i++) {
            View card = activity.findViewById(CARDS[i]);
            assertTrue(card.isShown());
            card.performClick();
            assertOpened(activity, CODES[i]);
        }
        assertEquals(0, savedId(activity));
    }

    @Test
    public void cardWithALoadedAdStoresItsIdAndOpensItsSkinOnDismissal() throws Exception {
        for (int i = 0; i < CARDS.length; i++) {
            Activity activity = launch();
            // Two seconds passes the stub's 1000 ms delayed load. The stub's show then reports
            // dismissal at once, so the skin opens within the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.findViewById(CARDS[i]).performClick();
            assertEquals(CARDS[i], savedId(activity));
            assertOpened(activity, CODES[i]);
        }
    }
}

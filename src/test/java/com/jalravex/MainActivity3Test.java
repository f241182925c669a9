/*
 * Robolectric tests for MainActivity3, opened with a skin code in the "catag" extra. Each known
 * code must put its drawables in the main image and slots 1 to 5, and an unknown code leaves them
 * all empty. A skin with only four extra images hides slot five and its card. Back must finish at
 * once while no interstitial has loaded; after the stub's load delay it must store its own id
 * under "mID" and finish through the ad's dismissal.
 */
package com.jalravex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    /**
     * Index 0 is the main image and 1 to 5 are the slots; assertSkin pairs drawables[i] with
     * IMAGES[i].
     */
    private static final int[] IMAGES = {R.id.mainImage, R.id.image1, R.id.image2, R.id.image3,
            R.id.image4, R.id.image5};

    private static MainActivity3 open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class)
                .putExtra("catag", code);
        return Robolectric.buildActivity(MainActivity3.class, intent).setup().get();
    }

    /** The images show these drawables in order, the rest none; four variants hide the fifth slot. */
    private static void assertSkin(String code, int... drawables) {
        MainActivity3 activity = open(code);
        for (int i = 0; i < IMAGES.length; i++) {
            Drawable drawable = ((ImageView) activity.findViewById(IMAGES[i])).getDrawable();
            if (i < drawables.length) {
                // Robolectric's drawable shadow tells which resource the displayed drawable was
                // made from. The code is passed as the failure message, so a failure names the
                // skin.
                assertEquals(code, drawables[i], shadowOf(drawable).getCreatedFromResId());
            } else {
                assertNull(code, drawable);
            }
        }
        // "pb" passes five ids (the main image plus four), giving GONE. "kw" passes six and
        // "unknown" none, both giving VISIBLE, so an unknown code keeps an empty slot five
        // showing.
        int fifth = drawables.length == 5 ? View.GONE : View.VISIBLE;
        assertEquals(code, fifth, activity.findViewById(R.id.image5).getVisibility());
        assertEquals(code, fifth, activity.findViewById(R.id.cardView5).getVisibility());
    }

    @Test
    public void eachCodeShowsItsSkinsImages() {
        assertSkin("kw", R.drawable.kawaii_witch, R.drawable.kw_1, R.drawable.kw_2, R.drawable.kw_3,
                R.drawable.kw_4, R.drawable.kw_5);
        assertSkin("pw", R.drawable.postion_witch, R.drawable.pw_1, R.drawable.pw_2, R.drawable.pw_3,
                R.drawable.pw_4, R.drawable.pw_5);
        assertSkin("pb", R.drawable.pumpkin_blonde, R.drawable.pb_1, R.drawable.pb_2,
                R.drawable.pb_3, R.drawable.pb_4);
        assertSkin("pbo", R.drawable.pumpkin_boy, R.drawable.pbo_1, R.drawable.pbo_2,
                R.drawable.pbo_3, R.drawable.pbo_4, R.drawable.pbo_5);
        assertSkin("se", R.drawable.spooky_elf, R.drawable.se_1, R.drawable.se_2, R.drawable.se_3,
                R.drawable.se_4);
        assertSkin("sj", R.drawable.stylish_jack, R.drawable.sj_1, R.drawable.sj_2, R.drawable.sj_3,
                R.drawable.sj_4, R.drawable.sj_5);
        assertSkin("unknown");
    }

    @Test
    public void backLeavesAtOnceWithoutAnAdAndThroughItsDismissalWithOne() {
        MainActivity3 activity = open("kw");
        activity.findViewById(R.id.fabBack).performClick();
        assertTrue(activity.isFinishing());
        // Robolectric resets preferences between tests, so 0 means this click stored nothing.
        assertEquals(0, MainActivity2Test.savedId(activity));

        activity = open("kw");
        // Two seconds passes the stub's 1000 ms load. Having the ad loaded must not by itself
        // close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.fabBack).performClick();
        assertEquals(R.id.fabBack, MainActivity2Test.savedId(activity));
        assertTrue(activity.isFinishing());
    }
}

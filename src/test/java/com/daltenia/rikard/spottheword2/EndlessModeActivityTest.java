/*
 * Drives EndlessModeActivity under Robolectric with the helpers shared from InGameActivityTest.
 * The main looper runs only when a test idles, so the 100 ms timer ticks advance only then. The
 * tests check how finds, misses, elapsed time, Back and the stored language move the bar and the
 * score.
 */
package com.daltenia.rikard.spottheword2;

import static com.daltenia.rikard.spottheword2.InGameActivityTest.assertNorwegianWords;
import static com.daltenia.rikard.spottheword2.InGameActivityTest.click;
import static com.daltenia.rikard.spottheword2.InGameActivityTest.findAnswer;
import static com.daltenia.rikard.spottheword2.InGameActivityTest.idle;
import static com.daltenia.rikard.spottheword2.InGameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndlessModeActivityTest {

    private EndlessModeActivity start() {
        return Robolectric.buildActivity(EndlessModeActivity.class).setup().get();
    }

    @Test
    public void roundGoesOnWhileWordsAreFoundAndEndsWithTheirCount() {
        EndlessModeActivity activity = start();
        // The first UpdateWords call in onCreate already raises the counter, so reading 0 here
        // means the counter began one below.
        assertEquals("0", text(activity, R.id.correctNumberCount));
        idle(10000);
        for (int i = 0; i < 5; i++) {
            findAnswer(activity);
        }
        // 10000 ms elapsed, less 1000 for each of five finds, plus 8000 more leaves the bar near
        // 13000, short of the 15000 that ends the round, so no result page yet.
        idle(8000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.listingOfWordsTextView);
        // The miss adds 1000 to reach about 14000, and two more seconds of ticks bring it to
        // 15000, which ends the round with the five finds as its score.
        idle(2000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPage.class.getName(), result.getComponent().getClassName());
        assertEquals("5", result.getStringExtra("EndlessScore"));

        EndlessModeActivity backed = start();
        findAnswer(backed);
        backed.onBackPressed();
        assertEquals("1", shadowOf(backed).getNextStartedActivity().getStringExtra("EndlessScore"));
        // onFinish cleared gameRunning, so a second Back starts nothing.
        backed.onBackPressed();
        assertNull(shadowOf(backed).getNextStartedActivity());
    }

    @Test
    public void storedNorwegianDrawsNorwegianWords() {
        // The language is stored before the activity is built, so onCreate reads it before drawing
        // its first list.
        RuntimeEnvironment.getApplication().getSharedPreferences("levelScores", Context.MODE_PRIVATE)
                .edit().putInt("languageInt", InGameActivity.NORWEGIANLANGUAGE).commit();
        assertNorwegianWords(start());
    }
}

/*
 * Checks ListActivity against stored level progress. With three levels reached and ratings for the
 * first two, it must show one row per level with its stored stars, and the unrated third level at
 * 0. Tapping a row stores that level as levelActive and starts InGameActivity, which then opens at
 * that level.
 */
package com.daltenia.rikard.spottheword2;

import static com.daltenia.rikard.spottheword2.InGameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void listsTheReachedLevelsAndOpensTheChosenOne() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("levelScores", Context.MODE_PRIVATE);
        prefs.edit().putInt("levelReached", 3).putFloat("level1", 3).putFloat("level2", 1).commit();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(3, listView.getChildCount());
        float[] stars = {3, 1, 0};
        for (int i = 0; i < 3; i++) {
            View row = listView.getChildAt(i);
            assertEquals("Level " + (i + 1), ((TextView) row.findViewById(R.id.rowLabel)).getText().toString());
            assertEquals(stars[i], ((RatingBar) row.findViewById(R.id.rate)).getRating(), 0);
        }

        // Position 1 is the second row, so the chosen level is 2; the started intent then opens
        // InGameActivity, whose prompt asks for 6 words where level 1 asks for 4.
        listView.performItemClick(listView.getChildAt(1), 1, listView.getItemIdAtPosition(1));
        assertEquals(2, prefs.getInt("levelActive", 0));
        Intent frontPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(InGameActivity.class.getName(), frontPage.getComponent().getClassName());
        InGameActivity opened = Robolectric.buildActivity(InGameActivity.class, frontPage).setup().get();
        assertEquals("Level 2: \nFind a minimum of 6 words in 15 sec", text(opened, R.id.listingOfWordsTextView));
    }
}

/*
 * Checks ResultPage, the screen after a round, opened with a single extra: score for a level round
 * or EndlessScore for an endless round. Level results are judged against the words needed by the
 * active level, and they write ratings and progress to the levelScores preferences. Endless
 * results update running totals there. levelActive is set again between openings because a pass
 * moves it on.
 */
package com.daltenia.rikard.spottheword2;

import static com.daltenia.rikard.spottheword2.InGameActivityTest.click;
import static com.daltenia.rikard.spottheword2.InGameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("levelScores", Context.MODE_PRIVATE);

    /**
     * Builds the page through its full start-up lifecycle with only the given extra.
     */
    private ResultPage open(String extra, String value) {
        Intent intent = new Intent(app, ResultPage.class).putExtra(extra, value);
        return Robolectric.buildActivity(ResultPage.class, intent).setup().get();
    }

    private float stars(ResultPage page) {
        RatingBar ratingBar = page.findViewById(R.id.ratingBar);
        // Reading stars also requires the rating bar to be shown, since a failed level hides it.
        assertEquals(View.VISIBLE, ratingBar.getVisibility());
        return ratingBar.getRating();
    }

    @Test
    public void passingALevelRatesItAndUnlocksTheNext() {
        ResultPage page = open("score", "5");
        assertEquals("Congratulations!", text(page, R.id.headerTextView));
        assertEquals("\n\nYou finished level 1\nScore: 5\nNeeded: 4", text(page, R.id.highscoreTextView));
        assertEquals(2f, stars(page), 0);
        assertEquals(2f, prefs.getFloat("level1", 0), 0);
        assertEquals(2, prefs.getInt("levelReached", 0));
        assertEquals(2, prefs.getInt("levelActive", 0));

        // levelActive is set back to 1 because the pass above moved it to 2; a score of exactly 4
        // earns 1 star, but the stored best of 2 and levelReached of 2 stay.
        prefs.edit().putInt("levelActive", 1).commit();
        assertEquals(1f, stars(open("score", "4")), 0);
        assertEquals(2f, prefs.getFloat("level1", 0), 0);
        assertEquals(2, prefs.getInt("levelReached", 0));

        prefs.edit().putInt("levelActive", 1).commit();
        // 9 earns 3 stars, which replaces the stored 2.
        assertEquals(3f, stars(open("score", "9")), 0);
        assertEquals(3f, prefs.getFloat("level1", 0), 0);

        // Level 40 needs 100 words, and passing it leaves levelReached and levelActive at 40, with
        // no later level to move to.
        prefs.edit().putInt("levelActive", 40).putInt("levelReached", 40).commit();
        assertEquals("\n\nYou finished level 40\nScore: 100\nNeeded: 100",
                text(open("score", "100"), R.id.highscoreTextView));
        assertEquals(40, prefs.getInt("levelReached", 0));
        assertEquals(40, prefs.getInt("levelActive", 0));
    }

    @Test
    public void failingALevelSavesNothingAndBackIsIgnored() {
        ResultPage page = open("score", "3");
        assertEquals("Game over", text(page, R.id.headerTextView));
        assertEquals(View.GONE, page.findViewById(R.id.ratingBar).getVisibility());
        assertFalse(prefs.contains("level1"));
        assertFalse(prefs.contains("levelActive"));

        // Back on a failed result neither finishes the page nor opens anything.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void buttonReturnsToTheFrontPageThroughTheInterstitial() {
        ResultPage page = open("score", "3");
        assertTrue(page.mInterstitialAd.isLoaded());
        click(page, R.id.forwardButtonResultpage);
        assertEquals(InGameActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // show() clears the loaded flag and only loadAd sets it, so reading loaded again after the
        // tap means the ad was loaded anew after any show.
        assertTrue(page.mInterstitialAd.isLoaded());
    }

    @Test
    public void endlessResultKeepsTheBestScoreAndTheAverage() {
        ResultPage first = open("EndlessScore", "3");
        assertEquals("New highscore!", text(first, R.id.headerTextView));
        assertEquals("\n \nScore: 3\nBest score: 3\nGames played: 1\nWords found: 3\nAverage: 3.00",
                text(first, R.id.highscoreTextView));
        // The endless score is also kept for the front page, which reads and resets it on start,
        // as InGameActivityTest checks.
        assertEquals(3, prefs.getInt("endlessScoreThisTime", 0));

        ResultPage second = open("EndlessScore", "0");
        assertEquals("Game over", text(second, R.id.headerTextView));
        // The average is words found over games played: 3 / 2 = 1.50.
        assertEquals("\n \nScore: 0\nBest score: 3\nGames played: 2\nWords found: 3\nAverage: 1.50",
                text(second, R.id.highscoreTextView));

        prefs.edit().putInt("numberOfGamesPlayed", 5).commit();
        // Games played goes from 5 to 6 with this game while words found stay 3, so the average is
        // 3 / 6 = 0.50.
        assertTrue(text(open("EndlessScore", "0"), R.id.highscoreTextView).endsWith("Average: 0.50"));
    }
}

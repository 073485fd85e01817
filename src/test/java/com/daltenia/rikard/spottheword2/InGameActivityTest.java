/*
 * Checks InGameActivity, the front page and its timed level round, under Robolectric, and holds
 * static helpers that the other activity tests import. text and click act on a view by id,
 * findAnswer taps the one clickable word, idle advances the paused main looper so timer ticks run,
 * and assertNorwegianWords checks a drawn list. Each test builds fresh activities through the full
 * start-up lifecycle and drives them by clicks, stored preferences and looper time. It then reads
 * views, stored values and the intents that were started. Preferences are written before an
 * activity is built so they are in place when it starts.
 */
package com.daltenia.rikard.spottheword2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.google.android.gms.common.ConnectionResult;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InGameActivityTest {
    /**
     * This is the preferences file the activities use; tests write it to set up a state and read
     * it back to check what was saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("levelScores", Context.MODE_PRIVATE);

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A tap on the answer: its span takes it first, then the list's own click. */
    static void findAnswer(Activity activity) {
        TextView list = activity.findViewById(R.id.listingOfWordsTextView);
        Spanned shown = (Spanned) list.getText();
        ClickableSpan[] spans = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // Exactly one span is expected, since the screen makes only the answer clickable.
        assertEquals(1, spans.length);
        // The span's range must cover exactly the word shown in answerWord, which checks the start
        // offset summed over the earlier words and their spaces.
        assertEquals(text(activity, R.id.answerWord),
                shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
        spans[0].onClick(list);
        // The span's onClick sets the hit flag first, so the list's own click handler that follows
        // sees it, clears it and charges no miss; a bare performClick counts as a miss, as
        // roundCountsFindsAndChargesOnlyMisses shows.
        list.performClick();
    }

    static void idle(long millis) {
        // Robolectric's paused main looper runs nothing by itself; idleFor moves its clock forward
        // and runs each task that falls due, which is how CountDownTimer ticks advance here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every word in the list is one of ReturnWord's Norwegian words. */
    static void assertNorwegianWords(Activity activity) {
        ReturnWord words = new ReturnWord();
        words.ReturnWordNor(0);
        List<String> norwegian = words.ArrayListOfWords;
        // trim removes the space the shown list ends with, then each space-separated word must be
        // in the Norwegian set, and a failing word is its own failure message.
        for (String word : text(activity, R.id.listingOfWordsTextView).trim().split(" ")) {
            assertTrue(word, norwegian.contains(word));
        }
    }

    private static int flag(Activity activity) {
        ImageButton flag = activity.findViewById(R.id.languageSelect);
        // getCreatedFromResId gives the drawable resource the button's image was loaded from, so
        // it can be compared with R.drawable ids.
        return shadowOf(flag.getDrawable()).getCreatedFromResId();
    }

    private InGameActivity start() {
        return Robolectric.buildActivity(InGameActivity.class).setup().get();
    }

    private IntentForResult asked(InGameActivity activity, int button) {
        click(activity, button);
        // Returns the activity started for a result by that click, which carries both the intent
        // and its request code.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private List<String> unlocked() {
        // A fresh activity per call reads the ratings and high score stored at that moment; the
        // achievements intent then lists the unlocked ids.
        return asked(start(), R.id.AcievementsButton).intent.getStringArrayListExtra("unlockedIds");
    }

    @Test
    public void freshInstallShowsTheLevelOnePrompt() {
        assertEquals("Level 1: \nFind a minimum of 4 words in 15 sec",
                text(start(), R.id.listingOfWordsTextView));
    }

    @Test
    public void leaderboardsButtonAsksForTheBoardOfTheLanguage() {
        InGameActivity activity = start();
        // Leaderboards is tapped after More has shown it; request code 100 goes with the English
        // board and 200 with the Norwegian one once the flag switches language.
        click(activity, R.id.moreButton);
        IntentForResult board = asked(activity, R.id.leaderboardsButton);
        assertEquals("YOUR_LEADERBOARD_ID", board.intent.getStringExtra("leaderboardId"));
        assertEquals(100, board.requestCode);

        click(activity, R.id.languageSelect);
        board = asked(activity, R.id.leaderboardsButton);
        assertEquals("YOUR_LEADERBOARD_ID_NO", board.intent.getStringExtra("leaderboardId"));
        assertEquals(200, board.requestCode);
    }

    @Test
    public void connectingSubmitsTheEndlessScoreAndUnlocksByHighScore() {
        prefs.edit().putInt("endlessScoreThisTime", 7).putInt("endlessModeHighScore", 10).commit();
        InGameActivity activity = start();
        // The stored endless score is taken at start: it is reset to 0, and its value of 7, not
        // the high score of 10, reaches the leaderboard intent as a long under bestScore.
        assertEquals(0, prefs.getInt("endlessScoreThisTime", -1));
        assertEquals(7L, asked(activity, R.id.leaderboardsButton).intent.getExtras().get("bestScore"));
        IntentForResult achievements = asked(activity, R.id.AcievementsButton);
        assertEquals(101, achievements.requestCode);
        // A high score of 10 unlocks nothing, 25 unlocks the first two endless achievements and
        // 150 unlocks five.
        assertTrue(achievements.intent.getStringArrayListExtra("unlockedIds").isEmpty());

        prefs.edit().putInt("endlessModeHighScore", 25).commit();
        assertEquals(Arrays.asList("YOUR_ACHIEVEMENT_ID_ITS_A_START", "YOUR_ACHIEVEMENT_ID_GETTING_FAST"), unlocked());

        prefs.edit().putInt("endlessModeHighScore", 150).commit();
        assertEquals(5, unlocked().size());

        // This activity is built, then paused and stopped before the connection fails; the
        // anonymous ConnectionResult counts each resolution started instead of opening a sign-in
        // screen.
        InGameActivity signingIn = Robolectric.buildActivity(InGameActivity.class).setup().pause().stop().get();
        int[] resolutions = {0};
        ConnectionResult needsSignIn = new ConnectionResult() {
            @Override
            public boolean hasResolution() {
                return true;
            }

            @Override
            public void startResolutionForResult(Activity activity, int requestCode) {
                resolutions[0]++;
            }
        };
        signingIn.onConnectionFailed(needsSignIn);
        prefs.edit().putInt("endlessScoreThisTime", 5).commit();
        // An OK result for request code 1001 resets the stored endless score of 5 to 0, as a fresh
        // start does.
        signingIn.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(0, prefs.getInt("endlessScoreThisTime", -1));
        signingIn.onConnectionFailed(needsSignIn);
        // Two counted resolutions show that a failure after that result starts sign-in again.
        assertEquals(2, resolutions[0]);
    }

    @Test
    public void finishingLevelFortyUnlocksMasterAndPerfectionist() {
        // Level 40 is reached, and levels 1 to 39 are stored at three stars with level 40 unrated;
        // that state must unlock neither achievement, and rating level 40 at 3 then unlocks both.
        SharedPreferences.Editor editor = prefs.edit().putInt("levelReached", 40);
        for (int i = 1; i <= 39; i++) {
            editor.putFloat("level" + i, 3);
        }
        editor.commit();
        assertFalse(unlocked().contains("YOUR_ACHIEVEMENT_ID_MASTER_WORD_SPOTTER"));
        assertFalse(unlocked().contains("YOUR_ACHIEVEMENT_ID_PERFECTIONIST"));

        prefs.edit().putFloat("level40", 3).commit();
        assertTrue(unlocked().containsAll(Arrays.asList("YOUR_ACHIEVEMENT_ID_MASTER_WORD_SPOTTER",
                "YOUR_ACHIEVEMENT_ID_PERFECTIONIST")));
    }

    @Test
    public void roundCountsFindsAndChargesOnlyMisses() {
        InGameActivity activity = start();
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        click(activity, R.id.playLevel);
        assertEquals("0", text(activity, R.id.correctNumberCount));
        idle(1000);

        int before = bar.getProgress();
        // A find raises the counter, and over the next 100 ms tick the bar grows by less than the
        // 1000 a miss costs, so the find is not charged.
        findAnswer(activity);
        assertEquals("1", text(activity, R.id.correctNumberCount));
        idle(100);
        assertTrue(bar.getProgress() - before < 1000);

        before = bar.getProgress();
        // A plain click on the list is a miss: the bar grows by at least 1000 within one 100 ms
        // tick, and the counter stays at 1.
        click(activity, R.id.listingOfWordsTextView);
        idle(100);
        assertTrue(bar.getProgress() - before >= 1000);
        assertEquals("1", text(activity, R.id.correctNumberCount));
    }

    @Test
    public void roundEndsOnTheResultPageWithItsScore() {
        InGameActivity timedOut = start();
        click(timedOut, R.id.playLevel);
        findAnswer(timedOut);
        findAnswer(timedOut);
        // Two finds do not push the end back: nothing has started at 14000 ms, but the result page
        // has by 15100.
        idle(14000);
        assertNull(shadowOf(timedOut).getNextStartedActivity());
        idle(1100);
        Intent result = shadowOf(timedOut).getNextStartedActivity();
        assertEquals(ResultPage.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("score"));

        InGameActivity filled = start();
        click(filled, R.id.playLevel);
        // Fifteen misses, each costing at least 1000, end the round within one 100 ms tick with no
        // words found.
        for (int i = 0; i < 15; i++) {
            click(filled, R.id.listingOfWordsTextView);
        }
        idle(100);
        assertEquals("0", shadowOf(filled).getNextStartedActivity().getStringExtra("score"));

        InGameActivity backed = start();
        // Back before a round starts opens nothing, Back during a round ends it with the score so
        // far, and Back after the round has ended opens nothing again.
        backed.onBackPressed();
        assertNull(shadowOf(backed).getNextStartedActivity());
        click(backed, R.id.playLevel);
        findAnswer(backed);
        backed.onBackPressed();
        assertEquals("1", shadowOf(backed).getNextStartedActivity().getStringExtra("score"));
        backed.onBackPressed();
        assertNull(shadowOf(backed).getNextStartedActivity());

        ActivityController<InGameActivity> hidden = Robolectric.buildActivity(InGameActivity.class).setup();
        click(hidden.get(), R.id.playLevel);
        prefs.edit().putInt("endlessScoreThisTime", 7).commit();
        // The round's timer keeps running while the activity is stopped: 15100 ms later the result
        // page still opens, and the stored endless score of 7 is left in place.
        hidden.pause().stop();
        idle(15100);
        assertEquals("0", shadowOf(hidden.get()).getNextStartedActivity().getStringExtra("score"));
        assertEquals(7, prefs.getInt("endlessScoreThisTime", 0));
    }

    @Test
    public void flagButtonSwitchesTheLanguage() {
        InGameActivity activity = start();
        click(activity, R.id.languageSelect);
        assertEquals("Nivå 1: \nFinn minst 4 ord på 15 sek", text(activity, R.id.listingOfWordsTextView));
        assertEquals(R.drawable.norway, flag(activity));
        click(activity, R.id.playLevel);
        assertNorwegianWords(activity);

        InGameActivity reopened = start();
        assertEquals("Nivå 1: \nFinn minst 4 ord på 15 sek", text(reopened, R.id.listingOfWordsTextView));
        // The second activity reads the stored language choice, so its prompt and play button show
        // the same Norwegian texts as the first.
        assertEquals(text(activity, R.id.playLevel), text(reopened, R.id.playLevel));
        click(reopened, R.id.languageSelect);
        assertEquals("Level 1: \nFind a minimum of 4 words in 15 sec", text(reopened, R.id.listingOfWordsTextView));
        assertEquals(R.drawable.england, flag(reopened));

        prefs.edit().putInt("languageInt", InGameActivity.NORWEGIANLANGUAGE).commit();
        // With the device set to English and Norwegian stored, the stored choice still decides the
        // language.
        RuntimeEnvironment.setQualifiers("en");
        InGameActivity stored = start();
        assertEquals("Nivå 1: \nFinn minst 4 ord på 15 sek", text(stored, R.id.listingOfWordsTextView));
        assertEquals(R.drawable.norway, flag(stored));
        click(stored, R.id.playLevel);
        assertNorwegianWords(stored);
    }

    @Test
    public void exitButtonEndsTheProcess() {
        InGameActivity activity = start();
        click(activity, R.id.moreButton);
        int[] status = {-1};
        // checkExit records the exit code and throws, so System.exit cannot end the test JVM; the
        // empty checkPermission lets every other check pass, including resetting the manager to
        // null in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            // The SecurityException from checkExit comes back out through performClick and is
            // caught as a RuntimeException.
            click(activity, R.id.exitButton);
        } catch (RuntimeException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // A status of 0 means the button called System.exit(0); -1 would mean it never tried.
        assertEquals(0, status[0]);
    }

    @Test
    public void moreTogglesThreeButtonsAndARoundHidesEvery() {
        InGameActivity activity = start();
        int[] more = {R.id.leaderboardsButton, R.id.AcievementsButton, R.id.exitButton};
        // More shows the three buttons and a second tap makes them INVISIBLE; after they are shown
        // again, starting a round hides them with every other front-page control.
        click(activity, R.id.moreButton);
        for (int id : more) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        click(activity, R.id.moreButton);
        for (int id : more) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        click(activity, R.id.moreButton);
        click(activity, R.id.playLevel);
        for (int id : new int[] {R.id.playLevel, R.id.endlessModeButton, R.id.chooseLevelButton,
                R.id.moreButton, R.id.leaderboardsButton, R.id.AcievementsButton, R.id.exitButton,
                R.id.languageSelect}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}

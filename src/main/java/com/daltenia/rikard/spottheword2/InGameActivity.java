/*
 * Runs the level screen of a word-spotting game, where the player must tap one target word hidden
 * in a row of words before a timer fills the progress bar. startGame starts a CountDownTimer and
 * calls UpdateWords. Each correct tap, caught by a ClickableSpan, calls UpdateWords again with a
 * new row and raises the counter, while UserMissed adds a time penalty. When the timer finishes,
 * CheckForAchievements uploads the stored endless-mode score and unlocks Play Games achievements
 * from values kept in the "levelScores" SharedPreferences, and the result page opens. The Google
 * API client is connected in onStart and disconnected in onStop, and onConnected repeats the
 * achievement check.
 */
package com.daltenia.rikard.spottheword2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that also receives the Google API client's connection callbacks. It therefore owns the
 * client's whole lifecycle: connect, suspend, failure resolution and disconnect.
 */
public class InGameActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private View mContentView;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds that misses add to the progress bar's position. UserMissed adds 1000 per miss,
     * and onTick adds the total to every progress value it sets.
     */
    private int timePunishment =0;
    /**
     * millisToSolve is the round length the timer counts down from; milliesLeft is written by
     * onTick with the time still remaining.
     */
    private int millisToSolve, milliesLeft;

    /**
     * Progress value at which the bar starts, so that rounds of any length end at the same value
     * of 15000.
     */
    private int progressBarStartValue = 0;
    private ProgressBar progressBar;
    private ReturnWord WordOptions;

    private TextView _correctNumberCount;

    /**
     * True from startGame until the timer's onFinish; onBackPressed ends a round only while it is
     * set.
     */
    private boolean gameRunning = false;
    /**
     * Set by the answer span's onClick so that the UserMissed call for the same tap clears it
     * instead of adding a penalty.
     */
    private boolean correctWordHit = false;
    /**
     * Toggled by ShowMoreButtons; true while the extra buttons are shown.
     */
    private boolean moreButtonsButtonActive = false;

    private int levelActive;
    private int levelReached;
    /**
     * Static, so the value is shared by every instance of the activity. It holds ENGLISHLANGUAGE,
     * NORWEGIANLANGUAGE or the default 1 read from preferences.
     */
    static int activeLanguageInt = 0;

    private Level level;

    private float x1,x2;
    private float y1, y2;
    static final int MIN_DISTANCE = 150;

    static final int RESTARTGAMECODE = 1002;
    static final int ENGLISHLANGUAGE = 1003;
    static final int NORWEGIANLANGUAGE = 1004;

    //Google things
    private static GoogleApiClient mGoogleApiClient;
    /**
     * Preferences file "levelScores". It holds levelActive, languageInt, levelReached, the
     * endless-mode scores, and one float rating per level under keys "level1", "level2" and so on.
     */
    private SharedPreferences sharePref;
    private static final int REQUEST_RESOLVE_ERROR = 1001;

    //internal state variables
    private boolean mResolvingError = false;
    /**
     * Key under which showErrorDialog puts the error code into a Bundle.
     */
    private static final String DIALOG_ERROR = "dialog_error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_in_game);

        // Build a GoogleApiClient with access to the Google Play Games services
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .addApi(AppIndex.API).build();

        // The view whose system UI flags are set below. It is also passed to startGame when a
        // restart is requested.
        mContentView = findViewById(R.id.fullscreen_content);

        // Hide the system UI for immersive fullscreen play
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Initialize game
        sharePref = getSharedPreferences("levelScores", Context.MODE_PRIVATE);
        WordOptions = new ReturnWord();
        // A missing key gives level 1, so a first launch opens the first level.
        levelActive = sharePref.getInt("levelActive", 1);
        level = new Level(levelActive);

        //Set up progressbar
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        // For example, secondsToSolve 10 gives 15000 - 10000 = 5000, so the bar starts a third
        // full and reaches 15000 as the timer ends. A level with more than 15 seconds would make
        // this negative.
        progressBarStartValue = 15000 - level.secondsToSolve*1000;
        progressBar.setProgress(progressBarStartValue);

        // The goal text is built here with the current locale. It is rebuilt by
        // updateDisplayedTextWithCorrectLanguage after the locale changes.
        TextView textView = (TextView) findViewById(R.id.listingOfWordsTextView);
        textView.setText(getResources().getString(R.string.level) + " " +
                level.levelNr + ": \n" + getResources().getString(R.string.find_a_minimum_of) + " " +
                level.numberOfWordsToFind + " " + getResources().getString(R.string.words_in) + " " +
                level.secondsToSolve + " " + getResources().getString(R.string.sec));

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(this);
        // Without Play services only a toast is shown and play goes on. The achievement and
        // leaderboard calls below then depend on the client's checks.
        if(code != ConnectionResult.SUCCESS){
            Context context = getApplicationContext();
            CharSequence text = "You need Google Play to unlock achievements and leaderboards";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

        Intent intent = getIntent();
        // Only the exact value RESTARTGAMECODE (1002) under "RestartGame" starts a round at once.
        // A missing extra gives 0, which leaves the menu shown.
        int restartGameCode = intent.getIntExtra("RestartGame",0);
        if(restartGameCode == RESTARTGAMECODE){
            startGame(mContentView);
        }

        Typeface iconFont = FontManager.getTypeface(getApplicationContext(), "fonts/fontawesome-webfont.ttf");
        Button leaderBoardsButton = (Button) findViewById(R.id.leaderboardsButton);
        leaderBoardsButton.setTypeface(iconFont);

        Button acievementsButton = (Button) findViewById(R.id.AcievementsButton);
        acievementsButton.setTypeface(iconFont);

        Button moreButton = (Button) findViewById(R.id.moreButton);
        moreButton.setTypeface(iconFont);

        Button playLevelButton = (Button) findViewById(R.id.playLevel);
        playLevelButton.setTypeface(iconFont);

        Button endlessModeButton = (Button) findViewById(R.id.endlessModeButton);
        endlessModeButton.setTypeface(iconFont);

        Button chooseLevelButton = (Button) findViewById(R.id.chooseLevelButton);
        chooseLevelButton.setTypeface(iconFont);

        ImageButton languageButton = (ImageButton) findViewById(R.id.languageSelect);
        // The default 1 matches neither language constant, so nothing is applied until
        // Changelanguage has stored a choice.
        activeLanguageInt = sharePref.getInt("languageInt", 1);
        Locale current = getResources().getConfiguration().locale;
        Log.i("current.getLanguage(): ", current.getLanguage());
        // A stored Norwegian choice is applied whatever the device language.
        if(activeLanguageInt == NORWEGIANLANGUAGE){
            languageButton.setImageResource(R.drawable.norway);

            String languageToLoad  = "no";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updating the base context's resources makes later getString calls return the
            // Norwegian strings. The goal text set above was built before this, so it must be
            // rebuilt on the next line.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            updateDisplayedTextWithCorrectLanguage();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Starts a timed round: picks the word count, shows the first row of words, hides the menu
     * buttons and starts the countdown that ends the round.
     */
    public void startGame(View v){
        this.gameRunning = true;

        int input = 0;
        // A numberOfWordsTotal of 0 means a random count from 5 to 16 for the whole round, because
        // randomWithRange excludes its upper bound.
        if(level.numberOfWordsTotal == 0){
            input = randomWithRange(5, 17);
        }
        else {
            input = level.numberOfWordsTotal;
        }

        _correctNumberCount = (TextView) findViewById(R.id.correctNumberCount);
        _correctNumberCount.setVisibility(View.VISIBLE);
        // The language is read again here so that a choice made with Changelanguage since onCreate
        // decides which word list UpdateWords uses.
        activeLanguageInt = sharePref.getInt("languageInt", 1);
        // This first call also raises the correct-word counter by one, as every call to
        // UpdateWords does.
        UpdateWords(v, input);
        hideAllButtons();
        final TextView _timerText = (TextView)findViewById(R.id.TimeView);
        final TextView textView = (TextView) findViewById(R.id.listingOfWordsTextView);

        millisToSolve = level.secondsToSolve*1000;
        // Ticks every 100 ms, so the bar moves smoothly and a miss penalty shows up within a tick.
        countDownTimer = new CountDownTimer(millisToSolve,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                milliesLeft = (int)millisUntilFinished;
                // With millisToSolve 10000 and a start of 5000, progress goes from about 5000 to
                // 15000 as millisUntilFinished falls to 0. Each miss moves the whole range 1000
                // further along.
                progressBar.setProgress(millisToSolve + progressBarStartValue + timePunishment - (int)millisUntilFinished);
                // Ends the round early when penalties bring the reported progress to 15000 before
                // the timer itself runs out.
                if(progressBar.getProgress() == 15000){
                    this.onFinish();
                }
            }

            @Override
            public void onFinish() {
                gameRunning = false;
                _timerText.setText("");
                textView.setText("");
                TextView answerWord = (TextView) findViewById(R.id.answerWord);
                answerWord.setText("");
                TextView _correctNumberCount = (TextView) findViewById(R.id.correctNumberCount);

                Intent myIntent = new Intent(InGameActivity.this, ResultPage.class);
                // The score passed on is the counter's text, as a CharSequence.
                myIntent.putExtra("score", _correctNumberCount.getText()); //Optional parameters
                myIntent.putExtra("levelActive", 1);
                // Done before leaving, so the round's stored endless score is uploaded and
                // achievements are checked while the client may still be connected.
                CheckForAchievements();
                InGameActivity.this.startActivity(myIntent);

                // When onFinish is reached from onTick or from onBackPressed, the timer is still
                // running. Cancelling it stops further ticks from calling onFinish again.
                countDownTimer.cancel();
            }
        }.start();
    }

    public void GoToListView(View v){
        Intent myIntent = new Intent(this, ListActivity.class);
        this.startActivity(myIntent);
    }

    /**
     * Picks the leaderboard by whether the current locale's language contains "no". Results for
     * request codes 100, 101 and 200 reach onActivityResult, which ignores them.
     */
    public void ShowLeaderBoard(View v){
        Locale current = getResources().getConfiguration().locale;
        if(current.getLanguage().contains("no")){
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, "YOUR_LEADERBOARD_ID_NO"), 200);
        }
        else {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, "YOUR_LEADERBOARD_ID"), 100);
        }
    }

    public void ShowAchievements(View v){
        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), 101);
    }

    /**
     * Toggles between Norwegian and English based on the current locale, not on the stored value.
     * It saves the new choice, swaps the flag icon and applies the locale to the resources.
     */
    public void Changelanguage(View v){
        ImageButton languageButton = (ImageButton)findViewById(R.id.languageSelect);
        Locale current = getResources().getConfiguration().locale;

        SharedPreferences.Editor editor = sharePref.edit();
        String languageToLoad;
        if(current.getLanguage().contains("no")){
            languageToLoad  = "en";
            editor.putInt("languageInt", ENGLISHLANGUAGE);
            languageButton.setImageResource(R.drawable.england);
        }
        else {
            languageToLoad  = "no";
            editor.putInt("languageInt", NORWEGIANLANGUAGE);
            languageButton.setImageResource(R.drawable.norway);
        }
        // apply writes asynchronously; onCreate and startGame read "languageInt" back later.
        editor.apply();

        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        updateDisplayedTextWithCorrectLanguage();
    }

    /**
     * Rebuilds the level goal text with the current resources. Call it after a locale change,
     * because text that is already set keeps the old language.
     */
    private void updateDisplayedTextWithCorrectLanguage(){
        TextView textView = (TextView) findViewById(R.id.listingOfWordsTextView);
        textView.setText(getResources().getString(R.string.level) + " " +
                level.levelNr + ": \n" + getResources().getString(R.string.find_a_minimum_of) + " " +
                level.numberOfWordsToFind + " " + getResources().getString(R.string.words_in) + " " +
                level.secondsToSolve + " " + getResources().getString(R.string.sec));
    }

    public void GoToEndlessModeActivity(View v){
        Intent myIntent = new Intent(this, EndlessModeActivity.class);
        this.startActivity(myIntent);
    }

    /**
     * Shows the leaderboards, achievements and exit buttons while they are hidden, and hides them
     * again on the next press.
     */
    public void ShowMoreButtons(View v){
        moreButtonsButtonActive = !moreButtonsButtonActive;
        int visibility = moreButtonsButtonActive ? View.VISIBLE : View.INVISIBLE;
        findViewById(R.id.leaderboardsButton).setVisibility(visibility);
        findViewById(R.id.AcievementsButton).setVisibility(visibility);
        findViewById(R.id.exitButton).setVisibility(visibility);
    }

    /**
     * Hides every menu button, including the language button, so that only the word row and timer
     * remain during a round. Within this class only ShowMoreButtons turns any of them back on.
     */
    public void hideAllButtons(){
        Button chooseLevelButton = (Button) findViewById(R.id.chooseLevelButton);
        chooseLevelButton.setVisibility(View.INVISIBLE);

        Button leaderBoardsButton = (Button) findViewById(R.id.leaderboardsButton);
        leaderBoardsButton.setVisibility(View.INVISIBLE);

        Button endlessModeButton = (Button) findViewById(R.id.endlessModeButton);
        endlessModeButton.setVisibility(View.INVISIBLE);

        Button playLevelButton = (Button) findViewById(R.id.playLevel);
        playLevelButton.setVisibility(View.INVISIBLE);

        Button acievementsButton = (Button) findViewById(R.id.AcievementsButton);
        acievementsButton.setVisibility(View.INVISIBLE);

        Button moreButton = (Button) findViewById(R.id.moreButton);
        moreButton.setVisibility(View.INVISIBLE);

        Button exitButton = (Button) findViewById(R.id.exitButton);
        exitButton.setVisibility(View.INVISIBLE);

        ImageButton languageButton = (ImageButton) findViewById(R.id.languageSelect);
        languageButton.setVisibility(View.INVISIBLE);
    }

    /**
     * A tap that is not on the answer adds one second of penalty. If the span's onClick ran first
     * for the same tap, correctWordHit is set, so the flag is only cleared.
     */
    public void UserMissed(View v){
        if(!correctWordHit) {
            timePunishment += 1000;
        }
        this.correctWordHit = false;
    }

    /**
     * Draws a new row of numberOfWords words with one answer shown above it, and makes only the
     * answer's characters clickable. The span's onClick calls this method again, so each correct
     * tap chains to the next row.
     */
    public void UpdateWords(View v, final int numberOfWords){
        int start = 0;
        Boolean startPositionFound = false;
        // An index from 0 to numberOfWords - 1, chosen before the words are fetched.
        int randomCorrect = randomWithRange(0, numberOfWords);

        TextView _answerWord = (TextView)findViewById(R.id.answerWord);
        // The counter's text must be a decimal integer, or parseInt throws NumberFormatException.
        int _correctNumberCountInt = Integer.parseInt("" + _correctNumberCount.getText());
        _correctNumberCountInt++;
        _correctNumberCount.setText("" + _correctNumberCountInt);

        String _displayedText ="";

        WordOptions.shuffle();
        // The English list is always fetched; it is replaced by the Norwegian list when the stored
        // choice is NORWEGIANLANGUAGE.
        ArrayList<String> ArrayOfWords = WordOptions.ReturnWord(numberOfWords);
        if(activeLanguageInt == NORWEGIANLANGUAGE) {
            ArrayOfWords = WordOptions.ReturnWordNor(numberOfWords);
        }
        // The answer label keeps any "-" in the word; only the row below has them removed.
        _answerWord.setText(ArrayOfWords.get(randomCorrect));

        // start becomes the character offset of the answer in the joined text once "-" is
        // removed. Each earlier word adds its length without "-" plus one for the space. For
        // example, with ["cat","dog","sun"] and randomCorrect 2, start = 4 + 4 = 8.
        for(int i = 0; i < ArrayOfWords.size();i++){
            _displayedText += ArrayOfWords.get(i) + " ";
            if(i == randomCorrect){
                startPositionFound = true;
            }
            if(i!= randomCorrect && !startPositionFound) {
                start += ArrayOfWords.get(i).replace("-", "").length() + 1;
            }
        }

        // Removing "-" here matches the lengths used for start, so the span covers exactly the
        // answer's characters.
        _displayedText = _displayedText.replace("-", "");
        SpannableString ss = new SpannableString(_displayedText);
        // The span's onClick sets correctWordHit and then draws the next row. The flag keeps the
        // same tap's UserMissed from adding a penalty.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                correctWordHit = true;
                UpdateWords(textView, numberOfWords);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor (Color.parseColor("#505050"));
                ds.setUnderlineText(false);
            }
        };
        // The span runs from start to start plus the answer's length without "-". For example,
        // "sun" at start 8 covers offsets 8 to 11, with 11 excluded.
        ss.setSpan(clickableSpan, start, ArrayOfWords.get(randomCorrect).replace("-", "").length() + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = (TextView) findViewById(R.id.listingOfWordsTextView);
        textView.setText(ss);
        // LinkMovementMethod is what passes touches on the text to the ClickableSpan; without it
        // onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLACK);

    }

    /**
     * Returns an integer from min up to max - 1, since Math.random is below 1. For example, (5,
     * 17) gives 5 to 16, and min equal to max always gives min.
     */
    static int randomWithRange(int min, int max)
    {
        int range = (max - min);
        return (int)(Math.random()*range)+min;
    }

    //Google method
    @Override
    public void onConnected(Bundle bundle) {
        // Each new connection repeats the check, so a score saved while offline is uploaded then.
        CheckForAchievements();
    }
    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once after any suspension, whatever the cause code.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the client is connected only while the activity is
        // visible.
        mGoogleApiClient.connect();

        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction", // TODO: choose an action type.
                "InGame Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.daltenia.rikard.spottheword2/http/host/path")
        );
        AppIndex.AppIndexApi.start(mGoogleApiClient, viewAction);
    }

    @Override
    protected void onStop() {
        super.onStop();


        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction", // TODO: choose an action type.
                "InGame Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.daltenia.rikard.spottheword2/http/host/path")
        );
        // Ended before disconnect, while the client is still connected.
        AppIndex.AppIndexApi.end(mGoogleApiClient, viewAction);
        mGoogleApiClient.disconnect();
    }

    private boolean isSignedIn() {
        return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Attempt to resolve the connection failure

        if(!mResolvingError){
            if(result.hasResolution()){
                try {
                    mResolvingError = true;
                    // The user's answer returns to onActivityResult with REQUEST_RESOLVE_ERROR.
                    result.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // There  was an error with the resolution intent. Try again.
                    mGoogleApiClient.connect();
                }
            }
            else{
                showErrorDialog(result.getErrorCode());
                mResolvingError = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            // The resolution is over, so a later failure may start a new one.
            mResolvingError = false;
            // Reconnects only if the user completed the resolution and the client is not connected
            // yet.
            if (resultCode == RESULT_OK && !isSignedIn()) {
                mGoogleApiClient.connect();
            }
        }
    }

    /**
     * Shows the numeric error code as a short toast.
     */
    private void showErrorDialog(int errorCode) {
        Bundle args = new Bundle();
        args.putInt(DIALOG_ERROR, errorCode);

        Context context = getApplicationContext();
        CharSequence text = errorCode+"";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    @Override
    public void onBackPressed(){
        if(gameRunning){
            // Back during a round ends it as if time ran out. Outside a round, and after it has
            // ended, back does nothing, because super is not called.
            countDownTimer.onFinish();
        }
    }


    // ***GOOGLE PLAY GAMES STUFF***//
    //Unlock functions & UploadScoreToLeaderboard

    private void UnlockOCDAchievement(){
        // Unlocks only on a connected client; otherwise it shows a dialog naming the method.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_OCD");
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("UnlockOCDAchievement fail").setTitle("");
            builder.create().show();
        }
    }

    private void PerfectionistAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_PERFECTIONIST");
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("PerfectionistAchievement fail").setTitle("");
            builder.create().show();
        }
    }

    public void UnlockItsAStartAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_ITS_A_START");
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("UnlockItsAStartAchievement fail").setTitle("");
            builder.create().show();
        }
    }

    private void UnlockGettingFastAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_getting_fast));
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // This dialog and the one in UnlockHalfwayThereAchievement reuse the
            // UnlockItsAStartAchievement message.
            builder.setMessage("UnlockItsAStartAchievement fail").setTitle("");
            builder.create().show();
        }
    }

    /**
     * Makes no connection check. Any exception from the unlock call is shown as a toast of its
     * message, and the two methods that follow do the same.
     */
    private void UnlockFastAsLightningAchievement(){

        try{
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_FAST_AS_LIGHTNING");
        }
        catch(Exception e){
            Context context = getApplicationContext();
            CharSequence text = "" + e.getMessage();
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

    }

    private void UnlockUnbelievableAchievement(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_UNBELIEVABLE");
        }
        catch(Exception e){
            Context context = getApplicationContext();
            CharSequence text = "" + e.getMessage();
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    private void UnlockAmazingAchievement(){
        try {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_AMAZING");
        }
        catch(Exception e){
            Context context = getApplicationContext();
            CharSequence text = "" + e.getMessage();
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    private void UnlockHalfwayThereAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, getString(R.string.achievement_halfway_there));
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("UnlockItsAStartAchievement fail").setTitle("");
            builder.create().show();
        }
    }

    /**
     * Does nothing when not connected; the next check after a connection unlocks it instead. The
     * next two methods work the same way.
     */
    private void UnlockGettingStartedAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_GETTING_STARTED");
        }
    }

    private void UnlockYoureOnYourWayAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_YOURE_ON_YOUR_WAY");
        }
    }

    private void UnlockMasterWordSpotterAchievement(){
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_MASTER_WORD_SPOTTER");
        }
    }

    private void UploadScoreToLeaderboard(int score){
        Locale current = getResources().getConfiguration().locale;
        // Unlike ShowLeaderBoard, this needs the language to equal "no" exactly to submit to the
        // Norwegian board.
        if(current.getLanguage().equals("no")){
            Games.Leaderboards.submitScore(mGoogleApiClient, "YOUR_LEADERBOARD_ID_NO", score); //NO
        }
        else{
            Games.Leaderboards.submitScore(mGoogleApiClient, "YOUR_LEADERBOARD_ID", score);
        }
    }

    /**
     * Uploads the pending endless score when signed in, then unlocks every achievement whose
     * threshold the stored values meet. It runs from onConnected and at the end of each round, so
     * an achievement may be requested again on later calls.
     */
    private void CheckForAchievements(){
        int endlessModeHighScore = sharePref.getInt("endlessModeHighScore", 0);
        int endlessScoreThisTime = sharePref.getInt("endlessScoreThisTime", 0);

        // Only a connected client can upload; otherwise the score waits for onConnected.
        if(isSignedIn()) {
            //Upload this time score to leaderboards
            UploadScoreToLeaderboard(endlessScoreThisTime);
            //Set endlessScoreThisTime to zero since the score now is uploaded
            SharedPreferences.Editor editor = sharePref.edit();
            editor.putInt("endlessScoreThisTime", 0);
            // commit writes synchronously, so the reset is stored before the result page opens.
            editor.commit();
        }

        // Stored in the field because the ThreeStar methods below read it. They must run after
        // this line.
        levelReached = sharePref.getInt("levelReached", 1);

        // Strictly greater than 10, while the others use at least. For example, a high score of 60
        // unlocks the first three endless achievements.
        if(endlessModeHighScore > 10) {
            UnlockItsAStartAchievement();
        }
        if(endlessModeHighScore >= 25){
            UnlockGettingFastAchievement();
        }

        if(endlessModeHighScore >= 50){
            UnlockFastAsLightningAchievement();
        }
        if(endlessModeHighScore >= 100){
            UnlockUnbelievableAchievement();
        }

        if(endlessModeHighScore >= 150){
            UnlockAmazingAchievement();
        }

        // Level achievements fire once levelReached is 11 or 21, or past it if they were missed
        // while offline. levelReached stops at 40, so a stored level40 rating marks the last
        // level as finished.
        if(levelReached >= 11){
            UnlockGettingStartedAchievement();
        }

        if(levelReached >= 21){
            UnlockYoureOnYourWayAchievement();
        }

        if(sharePref.getFloat("level40", 0.0f) > 0){
            UnlockMasterWordSpotterAchievement();
        }

        // A set of ratings can earn all three star achievements at once: 40 levels at 3.0 or more
        // with levelReached 40 meets every condition.
        if(ThreeStarOnTenFirstLevels()){
            UnlockOCDAchievement();
        }

        if(ThreeStarOn20FirstLevels()){
            UnlockHalfwayThereAchievement();
        }

        if(ThreeStarOn40FirstLevels()){
            PerfectionistAchievement();
        }
    }

    /**
     * True only when levelReached is at least 11 and levels 1 to 10 each have a rating of at least
     * 3.0. A missing rating reads as 0.0, so any unrated level gives false. The next two methods
     * apply the same rule to 20 and 40 levels.
     */
    public boolean ThreeStarOnTenFirstLevels(){
        if(levelReached >= 11){
            for(int i = 1; i <= 10; i++){
                if(sharePref.getFloat("level" + i, 0.0f) < 3.0f){
                    return false;
                }
            }
            return true;
        }
        else{
            return false;
        }
    }

    public boolean ThreeStarOn20FirstLevels(){
        if(levelReached >= 21){
            for(int i = 1; i <= 20; i++){
                if(sharePref.getFloat("level" + i, 0.0f) < 3.0f){
                    return false;
                }
            }
            return true;
        }
        else{
            return false;
        }
    }

    public boolean ThreeStarOn40FirstLevels(){
        if(levelReached >= 40){
            for(int i = 1; i <= 40; i++){
                if(sharePref.getFloat("level" + i, 0.0f) < 3.0f){
                    return false;
                }
            }
            return true;
        }
        else{
            return false;
        }
    }

    public void Exit(View v){
        // Ends the whole process at once, skipping the normal activity shutdown, so onStop's
        // disconnect does not run.
        System.exit(0);
    }


}

package com.daltenia.rikard.spottheword2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One round that starts as soon as the screen opens and goes on while the player keeps finding
 * words. The bar fills with elapsed time and misses, each word found takes a second back off it,
 * and a full bar ends the round on ResultPage with the number of words found.
 */
public class EndlessModeActivity extends AppCompatActivity {

    private CountDownTimer countDownTimer;
    private ProgressBar progressBar;
    private ReturnWord WordOptions;
    private TextView _correctNumberCount;

    private boolean correctWordHit = false;
    private boolean gameRunning = true;
    private int activeLanguageInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_endless_mode);

        // Hide the system UI for immersive fullscreen play
        findViewById(R.id.fullscreen_content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        activeLanguageInt = getSharedPreferences("levelScores", Context.MODE_PRIVATE).getInt("languageInt", 1);
        WordOptions = new ReturnWord();
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill from the opposite end.
        progressBar.setRotation(180);
        _correctNumberCount = (TextView) findViewById(R.id.correctNumberCount);

        // As for a level whose word total is 0, the count is drawn once for the round, from 5 to 16.
        UpdateWords(InGameActivity.randomWithRange(5, 17));

        // The timer only drives the 100 ms ticks and never runs out: the bar holds the time left,
        // and the round ends when it reads 15000.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE / 2, 100) {
            private long lastMillisUntilFinished = Long.MAX_VALUE / 2;

            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.incrementProgressBy((int)(lastMillisUntilFinished - millisUntilFinished));
                lastMillisUntilFinished = millisUntilFinished;
                if(progressBar.getProgress() == 15000){
                    this.onFinish();
                }
            }

            @Override
            public void onFinish() {
                gameRunning = false;
                countDownTimer.cancel();
                Intent myIntent = new Intent(EndlessModeActivity.this, ResultPage.class);
                myIntent.putExtra("EndlessScore", "" + _correctNumberCount.getText());
                EndlessModeActivity.this.startActivity(myIntent);
            }
        }.start();
    }

    /**
     * A tap counts as a miss and costs 1000 ms on the bar unless the answer's span has set
     * correctWordHit. The flag is cleared either way, so it covers only one tap.
     */
    public void UserMissed(View v){
        if(!correctWordHit) {
            progressBar.incrementProgressBy(1000);
        }
        this.correctWordHit = false;
    }

    /**
     * Raises the counter, draws a new shuffled list, shows one word in answerWord and makes only
     * that word clickable in the list.
     */
    public void UpdateWords(final int numberOfWords){
        int randomCorrect = InGameActivity.randomWithRange(0, numberOfWords);
        _correctNumberCount.setText("" + (Integer.parseInt("" + _correctNumberCount.getText()) + 1));

        WordOptions.shuffle();
        ArrayList<String> ArrayOfWords = WordOptions.ReturnWord(numberOfWords);
        if(activeLanguageInt == InGameActivity.NORWEGIANLANGUAGE) {
            ArrayOfWords = WordOptions.ReturnWordNor(numberOfWords);
        }
        String answer = ArrayOfWords.get(randomCorrect);
        ((TextView) findViewById(R.id.answerWord)).setText(answer);

        // The answer starts after each earlier word and its space.
        int start = 0;
        for(int i = 0; i < randomCorrect; i++){
            start += ArrayOfWords.get(i).length() + 1;
        }
        SpannableString ss = new SpannableString(TextUtils.join(" ", ArrayOfWords) + " ");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                correctWordHit = true;
                // Each word found takes one second back off the bar.
                progressBar.incrementProgressBy(-1000);
                UpdateWords(numberOfWords);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Grey with no underline, so the answer looks like every other word.
                ds.setColor(Color.parseColor("#505050"));
                ds.setUnderlineText(false);
            }
        }, start, start + answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = (TextView) findViewById(R.id.listingOfWordsTextView);
        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLACK);
    }

    @Override
    public void onBackPressed(){
        // Back ends the round as if the bar were full; after the round it does nothing.
        if(gameRunning){
            countDownTimer.onFinish();
        }
    }
}

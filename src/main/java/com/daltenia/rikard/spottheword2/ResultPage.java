/*
 * Shows the result of a finished round and updates the stored progress in the "levelScores"
 * preferences. onCreate picks the mode from the intent. With a "score" extra it compares the score
 * to the active level's minimum, keeps a better star rating, unlocks the next level and advances
 * the active one. Without that extra it reads "EndlessScore" and updates the endless-mode totals
 * and high score. A banner ad loads at start and an interstitial is kept loaded; Restart shows the
 * interstitial when ready, and both closing it and its absence lead to InGameActivity.
 */
package com.daltenia.rikard.spottheword2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ResultPage extends AppCompatActivity{


	private View mContent2;
	private	SharedPreferences sharePref;
	private int levelReached;
	private int levelActive;
    
	private float x1,x2;
    private float y1, y2;
    static final int MIN_DISTANCE = 150;

	private boolean mResolvingError = false;
    private static final String DIALOG_ERROR = "dialog_error";
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    static final int RESTARTGAMECODE = 1002;
    private static boolean endlessMode=false;

	/**
	 * Reloaded by the listener below after each close, so a later Restart can find a loaded ad.
	 */
	InterstitialAd mInterstitialAd;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_page);
         
		mContent2 = findViewById(R.id.frameLayout_Id);
		mContent2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
		        | View.SYSTEM_UI_FLAG_FULLSCREEN
		        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    
		
		
		Intent intent = getIntent();
		
		String scoreStringValue = intent.getStringExtra("score");
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		Typeface iconFont = FontManager.getTypeface(getApplicationContext(), "fonts/fontawesome-webfont.ttf");
	   
		Button leaderBoardsButton = (Button) findViewById(R.id.forwardButtonResultpage);
		leaderBoardsButton.setTypeface(iconFont);
		
		
		sharePref = this.getSharedPreferences(
				"levelScores", Context.MODE_PRIVATE);
		


		mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        
        // Closing the ad queues the next one and then moves on, so a shown ad ends in
        // InGameActivity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                GoToFrontPage();
            }
        });
        
        requestNewInterstitial();
        
        // A missing "score" extra selects endless mode. The "EndlessScore" extra must then hold an
        // integer, because Integer.parseInt throws NumberFormatException on null or non-digits.
        if(scoreStringValue==null){
        	//we know its endless mode
        	String endlessModeResult=intent.getStringExtra("EndlessScore");
			int endlessScore = Integer.parseInt(endlessModeResult);
        	setResultPageForHighScoreMode(endlessScore);
        	
        }else{        	
        	
        	// The same rule applies here: a non-numeric "score" extra throws before any preference
        	// is read.
        	int score=Integer.parseInt(scoreStringValue);
	
	    	levelReached=sharePref.getInt("levelReached", 1);
	    	levelActive=sharePref.getInt("levelActive", 1);
	    	// Previous best stars for the level being played, or 0 if it was never passed.
	    	float prevRating=sharePref.getFloat("level"+levelActive, 0);
	    	
	        // Created only to read the minimum word count for the played level.
	        Level level=new Level(levelActive);
	        
	        
			TextView highscoreTextView= (TextView)findViewById(R.id.highscoreTextView);
			TextView headerTextview=(TextView)findViewById(R.id.headerTextView);
			
			// Default text for a failed round; it is replaced below when the score reaches the
			// minimum.
			highscoreTextView.setText("\n\n"+getResources().getString(R.string.score)+" " + scoreStringValue+"\n"+getResources().getString(R.string.needed)+" "+level.numberOfWordsToFind);
			headerTextview.setText(getResources().getString(R.string.game_over));
			
	    	if(score>=level.numberOfWordsToFind){
	    		
	    		SharedPreferences.Editor editor = sharePref.edit();	
	    		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
	    		
	    		// Meeting the minimum earns one star, plus one per extra word, capped at 3. With 4
	    		// needed, a score of 4 gives 1, 5 gives 2, and 7 or more gives 3.
	    		float rating=score-level.numberOfWordsToFind;

	    		rating++;
	    		if(rating>3){
	    			rating=3;
	    		}
	    		
	    		// Only an improvement is stored, so replaying a level with a lower score keeps its
	    		// old stars.
	    		if(prevRating<rating){
	                editor.putFloat("level"+levelActive, (int) rating);
	    		}
	    		
	    		// Only winning the highest unlocked level opens a new one. Replaying an earlier
	    		// level leaves levelReached as it was, and nothing past 40 is unlocked.
	    		if(levelActive==levelReached && levelReached<40){
	    			
	    			levelReached++;
	    			
			    	// Unlock the next level
			    	editor.putInt("levelReached", levelReached);
	    		
	    		}
		
	            // Because of this increment, the finished level shown below is levelActive-1. The
	            // stored active level stays at 40, the last one.
	            levelActive++;
	            editor.putInt("levelActive", Math.min(levelActive, 40));
	    	    
	            // Commit the edits!
	            editor.commit();
	            
	            
	            
	    		headerTextview.setText(getResources().getString(R.string.congratulation));
	    		highscoreTextView.setText("\n\n"+getResources().getString(R.string.you_finished_level)+" " + (levelActive-1) + 
						"\n"+getResources().getString(R.string.score)+" " + scoreStringValue+"\n"+getResources().getString(R.string.needed)+" "+level.numberOfWordsToFind);
	    		
	    		ratingBar.setVisibility(View.VISIBLE);
	    		// Shows this round's rating, which may be lower than the stored best.
	    		ratingBar.setRating(rating);
	    		
	    	}
	    	
	    	// Set in both outcomes, with a light grey background across the whole text.
	    	TextView textView = (TextView) findViewById(R.id.fullscreen_content);
	    	
			textView.setText("Score: " + scoreStringValue);

			String myString =""+textView.getText();
			
			Spannable spanna = new SpannableString( myString );
			spanna.setSpan(new BackgroundColorSpan(Color.LTGRAY), 0, myString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			textView.setText( spanna );
        }
	}
	
	private void setResultPageForHighScoreMode(int resultThisTime){
		TextView highscoreTextView= (TextView)findViewById(R.id.highscoreTextView);
		TextView headerTextview=(TextView)findViewById(R.id.headerTextView);
		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setVisibility(View.GONE);
		// Each total defaults to 0 before the first endless game. numberOfGamesPlayed is raised by
		// one before the division, so avg never divides by zero.
		int endlessModeHighScore=sharePref.getInt("endlessModeHighScore", 0);
		int wordsFoundTotal=sharePref.getInt("wordsFoundTotal", 0);
		int numberOfGamesPlayed=sharePref.getInt("numberOfGamesPlayed", 0);
		endlessMode=true;


		SharedPreferences.Editor editor = sharePref.edit();

		// Two decimals with a leading zero. Example: 0.5 prints as "0.50".
		NumberFormat formatter = new DecimalFormat("0.00");

		wordsFoundTotal=wordsFoundTotal+resultThisTime;
		numberOfGamesPlayed=numberOfGamesPlayed+1;

		// Example: 12 words over 4 games stored, plus 3 words now, gives 15 / 5 = 3.0, printed as
		// "3.00".
		double avg=(double) wordsFoundTotal/numberOfGamesPlayed;

		editor.putInt("endlessScoreThisTime", resultThisTime);
		editor.putInt("wordsFoundTotal", wordsFoundTotal);
		editor.putInt("numberOfGamesPlayed", numberOfGamesPlayed);

		// A new high score is also the best score shown below.
		if(resultThisTime>endlessModeHighScore){
			headerTextview.setText(getResources().getString(R.string.new_highscore));
			editor.putInt("endlessModeHighScore", resultThisTime);
			endlessModeHighScore=resultThisTime;

		}else{
			headerTextview.setText(getResources().getString(R.string.game_over));
		}

		highscoreTextView.setText("\n \n"+getResources().getString(R.string.score)+" " + resultThisTime+"\n"+getResources().getString(R.string.best_score)+" "+endlessModeHighScore+"\n"+getResources().getString(R.string.games_played)+" "+numberOfGamesPlayed+"\n"+getResources().getString(R.string.words_found)+" "+wordsFoundTotal+"\n"+getResources().getString(R.string.average)+" "+formatter.format(avg));
		// Commits the counters and any new high score together, after the text has been set.
		editor.commit();
	}


	
	@Override
    public void onBackPressed() {
   
		//Don't do anything, must press "Go to frontpage"
  
	}
	
	/**
	 * Called from the layout with the pressed view; when no interstitial is loaded it moves on at
	 * once.
	 */
	public void Restart(View v){

		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}else{
			GoToFrontPage();
		}
	}

	/**
	 * Starts InGameActivity on top of this one; this activity is not finished here.
	 */
	public void GoToFrontPage(){

		Intent myIntent = new Intent(ResultPage.this, InGameActivity.class);
		ResultPage.this.startActivity(myIntent);
	}

	
	/**
	 * Each call builds a fresh request. Loading is asynchronous, so isLoaded can still be false
	 * when Restart runs.
	 */
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}

/*
 * Shows the levels unlocked so far as a full-screen list and starts a game on the one tapped.
 * onCreate reads the highest unlocked level from the "levelScores" preferences. It then builds one
 * Level per number up to that level, each with its stored star rating, and hands the list to
 * LevelAdapter. A tap writes the chosen level number to the same preferences under "levelActive",
 * which ResultPage later reads, and then starts InGameActivity.
 */
package com.daltenia.rikard.spottheword2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class ListActivity extends Activity{

    private ListView listView;
    private View mContentView;
    private View mContentView2;
    private	SharedPreferences sharePref;
    /**
     * Filled once by populateLevelList; index i holds level i+1.
     */
    private ArrayList<Level> myLevels=new ArrayList();
    /**
     * Highest unlocked level; it falls back to 1 when nothing is stored, so a first run lists
     * level 1 only.
     */
    private int levelReached=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listctivity);

        mContentView = findViewById(R.id.CustomViewID);
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        mContentView2 = findViewById(R.id.FrameLayoutForListId);
        mContentView2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        listView = (ListView) findViewById(R.id.listView);

        sharePref = this.getSharedPreferences(
                "levelScores", Context.MODE_PRIVATE);
        // Must be read before populateLevelList, which needs both this value and sharePref to be
        // set.
        levelReached=sharePref.getInt("levelReached", 1);

        populateLevelList();

        LevelAdapter adapter = new LevelAdapter(this, myLevels);

        listView.setAdapter(adapter);

        // Click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions start at 0 while level numbers start at 1, so the second row (position
                // 1) selects level 2.
                int itemPosition     = position+1;

                SharedPreferences.Editor editor = sharePref.edit();

                editor.putInt("levelActive", itemPosition);
                // commit writes synchronously, so the chosen level is stored before the next
                // activity is started.
                editor.commit();


                Intent myIntent = new Intent(ListActivity.this, InGameActivity.class);
                ListActivity.this.startActivity(myIntent);
            }

        });
    }


    private void populateLevelList(){
        for(int i=1; i<=levelReached;i++){
            Level level=new Level(i);
            // A level with no stored key gets 0 stars.
            float scoreRating=sharePref.getFloat("level"+i, 0);
            level.setStarRating(scoreRating);

            myLevels.add(level);
        }
    }

}

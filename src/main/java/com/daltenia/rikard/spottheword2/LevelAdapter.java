package com.daltenia.rikard.spottheword2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per Level. The label number is position+1, so the list must hold levels 1..n in
 * order from index 0.
 */
public class LevelAdapter extends ArrayAdapter {
    public List<Level> levelList;

    public LevelAdapter(Context context, ArrayList<Level> level) {
        super(context, R.layout.row, level);
        levelList=level;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int levelNumber=position+1;
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
        }

        // Lookup view for data population
        RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.rate);
        TextView textView = (TextView) convertView.findViewById(R.id.rowLabel);

        // Populate the data into the template view using the data object
        textView.setText("Level " + levelNumber);


        // The rating is read from the stored Level rather than the row view, so a recycled
        // convertView still shows the right stars.
        ratingBar.setRating(levelList.get(position).getStarRating());
        // Return the completed view to render on screen
        return convertView;
    }

}

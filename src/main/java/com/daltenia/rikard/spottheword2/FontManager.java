package com.daltenia.rikard.spottheword2;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the fonts that ship in the assets folder.
 */
public class FontManager {

    /**
     * Returns the Typeface of the asset at fontPath, such as "fonts/fontawesome-webfont.ttf".
     */
    public static Typeface getTypeface(Context context, String fontPath) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }
}

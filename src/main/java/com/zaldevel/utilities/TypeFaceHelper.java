/*
 * Loads font files from the app's assets on first request and caches each resulting Typeface by
 * its asset path in a static map, so each path is parsed at most once per process. A lazily
 * created singleton keeps the context used for asset access. The string constants are asset paths
 * meant to be passed to getStyleTypeFace.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypeFaceHelper {
     /**
      * Paths are relative to the assets folder and must match the stored file names exactly,
      * including the case of the extension.
      */
     public final static String OPEN_SANS_REGULAR_FONT = "fonts/OpenSans-Regular.ttf";
     public final static String OPEN_SANS_LIGHT_FONT = "fonts/OpenSans-Light.ttf";
     public final static String OPEN_SANS_SEMI_BOLD_FONT = "fonts/OpenSans-Semibold.ttf";
     public final static String OPEN_SANS_ITALIC_FONT = "fonts/OpenSans-Italic.ttf";
     public final static String OPEN_SANS_BOLD_FONT = "fonts/OpenSans-Bold.ttf";
     public final static String OPEN_SANS_EXTRA_BOLD_FONT = "fonts/OpenSans-ExtraBold.ttf";
     public final static String OPEN_SANS_LIGHT_ITALIC_FONT = "fonts/OpenSans-LightItalic.ttf";
     public final static String OPEN_SANS_SEMI_BOLD_ITALIC_FONT = "fonts/OpenSans-SemiboldItalic.ttf";
     public final static String OPEN_SANS_BOLD_ITALIC_FONT = "fonts/OpenSans-BoldItalic.ttf";
     public final static String OPEN_SANS_EXTRA_BOLD_ITALIC_FONT = "fonts/OpenSans-ExtraBoldItalic.ttf";
     public final static String HUSTLE_L_FONT="fonts/HUSTLE-L.OTF";
     public final static String HUSTLE_B_FONT="fonts/HUSTLE-B.OTF";
     public final static String HUSTLELI_FONT = "fonts/HUSTLELI.OTF";
     public final static String HUSTLEBI_FONT = "fonts/HUSTLEBI.OTF";
     public final static String FONT_AWESOME = "fonts/FontAwesome.otf";
     public final static String CUSTOM_FONT = "fonts/CustomFont.ttf";
     public final static String SAN_FRANCISCO_DISPLAY_FONT = "fonts/SanFranciscoDisplay-Regular.otf";


    /**
     * Static, so the cache is shared by every caller and keeps its typefaces for the life of the
     * process; the initial capacity of 1 grows as fonts are added.
     */
    private static HashMap<String, Typeface> sTypeFaces = new HashMap<>(1);
    private static TypeFaceHelper typeFaceHelper = null;
    private final Context context;

    /**
     * This method will give you singleton instance of typeFaceHelper
     *
     * @param context context used to load font assets
     * @return the shared TypeFaceHelper instance
     */
    public static TypeFaceHelper getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed on later calls are ignored.
        if (typeFaceHelper == null) {
            typeFaceHelper = new TypeFaceHelper(context);
        }
        return typeFaceHelper;
    }

    private TypeFaceHelper(Context context) {
        this.context = context;
    }

    public Typeface getStyleTypeFace(String fontFileName) {
        Typeface typeface = sTypeFaces.get(fontFileName);
        // On a miss the font is built from assets and stored, e.g. the first call with
        // OPEN_SANS_BOLD_FONT reads the file and later calls return that same Typeface object; if
        // loading throws, nothing is stored.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontFileName);
            sTypeFaces.put(fontFileName, typeface);
        }
        return typeface;
    }
}

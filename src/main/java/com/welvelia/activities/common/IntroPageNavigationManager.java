package com.welvelia.activities.common;

import com.welvelia.activities.intropages.IntroPageVirtualIDs;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.Vector;

/***
 * <P>
 * Profile IntroPageNavigationManager.
 * <p>
 *
 *         Description: This class handles operations on transition to
 *         applications screens within.
 */
public class IntroPageNavigationManager {
    public static final int BACKGROUND_IMG_1 = 1;
    public static final int BACKGROUND_IMG_2 = 2;
    public static final int BACKGROUND_IMG_3 = 3;
    public static final int BACKGROUND_IMG_4 = 4;
    public static final int BACKGROUND_IMG_5 = 5;
    public static final int BACKGROUND_IMG_6 = 6;
    public static final int BACKGROUND_IMG_7 = 7;

    /**
     * Set as a side effect of pushScreenReturnType, so it holds the ID of the page most recently
     * pushed.
     */
    public static long introPageID;
    /**
     * -1 means no page has been shown yet, so the first getNextIntroPageDicEntry call moves to
     * index 0. Reset it to -1 before re-initialising the sequence.
     */
    public static int currentPageIndex = -1;
    /**
     * Null until initTargetSeq or initPromoTargetSeq runs. Each of them replaces the whole
     * sequence, so loading the promo pages discards the sorted pages.
     */
    private static Vector targetSeq;
    /**
     * Only true inside getNextIntroPageDicEntry, between detecting the end and building the tab
     * bar entry. It is cleared again before that method returns.
     */
    public static boolean IsIntroPagesOver = false;

    private static final String TAG = IntroPageNavigationManager.class.getSimpleName();

    /**
     * initializes the array of target pages
     * 
     * @return the number of intro pages in the sequence
     */
    public static int initTargetSeq() {

        IntroPageRow ipRow = new IntroPageRow();
        long programID = CApplicationData.getInstance().getProgramId();

        targetSeq = ipRow.getVectorToSortedIntroPages(programID);
        return targetSeq.size();
    }

    /**
     * initialize the array of target pages. This routine is exclusively for getting promotional intropage
     * 
     * @return the number of intro pages in the sequence
     */
    public static int initPromoTargetSeq() {

        IntroPageRow ipRow = new IntroPageRow();
        long programID = CApplicationData.getInstance().getProgramId();
        targetSeq = ipRow.getVectorToPromoIntroPages(programID);
        return targetSeq.size();
    }

    /**
     * getTargetSeq method.
     * 
     * @return Vector of DictionaryEntry objects (key is IntroPage ID and value is IntroPage type)
     */
    public static Vector getTargetSeq() {
        return targetSeq;
    }

    /**
     * Determines if at the end of an introduction pages sequence.
     * 
     * @return true if the current index matches the last index of the sequence, or false if not
     */
    public static boolean atEndOfSequence() {
        // With an empty sequence and index -1, size() - 1 is -1, so this is already true. With 3
        // pages it is true once the index reaches 2.
        if (currentPageIndex >= targetSeq.size() - 1) {
            return true;
        }
        return false;
    }

    /**
     * Advances to the next intro page of the sequence. Past the end, a tab bar entry is returned.
     * 
     * @return the next DictionaryEntry, or null if no target sequence is set
     */
    public static DictionaryEntry getNextIntroPageDicEntry() {

        DictionaryEntry tabBarValue;

        if (targetSeq != null) {
            // The index never moves past the last entry. Every call made at the end returns a new
            // tab bar entry and leaves the index on the last page.
            if (currentPageIndex < targetSeq.size() - 1) {
                currentPageIndex = currentPageIndex + 1;
            } else {
                IsIntroPagesOver = true;
            }

            if (!IsIntroPagesOver) {
                tabBarValue = (DictionaryEntry) targetSeq.elementAt(currentPageIndex);
            } else {
                // Synthetic entry whose type is TABBAR and whose key is -9998. Callers recognise
                // it by the TABBAR type, not by a page ID.
                tabBarValue = new DictionaryEntry();
                tabBarValue.key = Long.toString(IntroPageVirtualIDs.TABBAR);
                tabBarValue.value = IntroPageType.TABBAR;
                // Cleared so the next call checks the index again rather than keeping a stale end
                // state.
                IsIntroPagesOver = false;
            }

        } else {
            Tools.print(TAG, "Unable to get the target sequence ");
            tabBarValue = null;
        }
        return tabBarValue;
    }

    /**
     * Moves back one position (not below the first) in the target sequence and returns the entry stored there.
     * 
     * @return the dictionary entry at the new current position of the target sequence
     */
    public static DictionaryEntry getPrevIntroPageDicEntry() {

        DictionaryEntry tabBarValue;

        // Clamps at 0, so a call made from index -1 also lands on the first entry. The sequence
        // must contain at least one entry.
        if (currentPageIndex > 0) {
            currentPageIndex = currentPageIndex - 1;
        } else {
            currentPageIndex = 0;
        }

        tabBarValue = (DictionaryEntry) targetSeq.elementAt(currentPageIndex);

        return tabBarValue;

    }

    /**
     * Returns prev target title.
     * 
     * @return a String.
     */
    public static String getPrevIntroPageTitle() {

        // Requires currentPageIndex >= 1 so that a previous entry exists.
        CIntroPage prevIntroPageTarget = getIntroPageFromDicEntry((DictionaryEntry) targetSeq
                .elementAt(currentPageIndex - 1));
        if (prevIntroPageTarget != null) {
            return prevIntroPageTarget.targetTitle;
        } else {
            return "";
        }
    }

    /**
     * Returns the title of previous to the prev target.
     * 
     * @return a String.
     */
    public static String getSecondPrevIntroPageTitle() {
        // Requires currentPageIndex >= 2.
        CIntroPage prevTarget = getIntroPageFromDicEntry((DictionaryEntry) targetSeq.elementAt(currentPageIndex - 2));
        if (prevTarget != null)
            return prevTarget.targetTitle;
        else
            return "";
    }

    /**
     * Gets an intro page from a given dictionary entry.
     * 
     * @param d
     *            a DictionaryEntry object
     * @return the intro page whose ID is the key of the given DictionaryEntry, or null if d is null
     */
    public static CIntroPage getIntroPageFromDicEntry(DictionaryEntry d) {

        CIntroPage ipRow;

        if (d != null) {
            // The key must be the decimal form of a long, or parseLong throws
            // NumberFormatException.
            long introPageID = Long.parseLong(d.key.toString());
            ipRow = IntroPageRow.getIntroPage(introPageID);
        } else
            ipRow = null;

        return ipRow;
    }

    /**
     * Returns the current DictionaryEntry from the current position in the array based on the current index.
     * 
     * @return a DictionaryEntry object
     */
    public static DictionaryEntry getCurrentIntroPageDicEntry() {
        // Requires 0 <= currentPageIndex < targetSeq.size(), which holds after at least one
        // getNext call on a non-empty sequence.
        return (DictionaryEntry) targetSeq.elementAt(currentPageIndex);
    }

    /**
     * pushScreenReturnType method.
     * 
     * @param Screen
     *            DictionaryEntry
     * @return int
     */
    public static int pushScreenReturnType(DictionaryEntry Screen) {
        // Records the page ID in the static field as a side effect. The entry's value must print
        // as a decimal int.
        introPageID = Long.parseLong(Screen.key);
        int type = Integer.parseInt(Screen.value.toString());

        BaseScreen screen = new BaseScreen(introPageID, type);

        return type;
    }

    /**
     * Returns the ID of the introduction page corresponding to the given dictionary entry
     * @param Screen the dictionary entry of the introduction page
     * @return the ID of the introduction page corresponding to the given dictionary entry
     */
    public static long getIntroPageID(DictionaryEntry Screen) {
        return Long.parseLong(Screen.key);
    }

    /**
     * Return the image ID of the custom image selected by users for background of in page.
     * 
     * @param backgroundImgId
     *           integer from images constant.
     * 
     * @return a drawable resource id
     */
    public static int getBackgrounImg(int backgroundImgId) {
        return getBackgroundImageResId(backgroundImgId);
    }

    /**
     * Gives the drawable of a given background img id.
     * 
     * @param backgroundImgId
     *           integer from images constant.
     * 
     * @return the drawable resource id of the given backgroundImgId.
     */
    public static int getBackgroundImageResId(int backgroundImgId) {
        int imageResId;
        // Values outside 1..7 get the white background, the same as BACKGROUND_IMG_6.
        switch (backgroundImgId) {
        case BACKGROUND_IMG_1:
            imageResId = R.drawable.redbacground;
            break;
        case BACKGROUND_IMG_2:
            imageResId = R.drawable.bluebackground;
            break;
        case BACKGROUND_IMG_3:
            imageResId = R.drawable.greenbackground;
            break;
        case BACKGROUND_IMG_4:
            imageResId = R.drawable.orangebackground;
            break;
        case BACKGROUND_IMG_5:
            imageResId = R.drawable.blackbackground;
            break;
        case BACKGROUND_IMG_6:
            imageResId = R.drawable.whitebackground;
            break;
        case BACKGROUND_IMG_7:
            imageResId = R.drawable.organizationcustombackground;
            break;
        default:
            imageResId = R.drawable.whitebackground;
            break;
        }
        return imageResId;
    }
}

/*
 * Builds a vertical list of tappable player rows under an optional heading, in the order of the
 * given players. Each row shows either the player's custom button image stretched to screen width
 * and row height, or a thumbnail scaled to fit 30 by 42 followed by the player's number and name
 * and an arrow image. A line image follows every row. The decodedBitmap and scaledBitmap fields
 * are reused from row to row, so each source bitmap is recycled before the next decode. A tap
 * hides the row for 100 ms and asks the hosting PlayerRosterMenuItem to show PlayerDetails for
 * that player, so the context must be that activity.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CPlayer;
import com.welvelia.business.objects.MenuItemStyle;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;

import java.util.Vector;

public class PlayerCategoryCustomView extends LinearLayout {

    private Vector<CPlayer> myPlayers;
    private View viewClicked;
    private CPlayer player;
    TextView tvText, tvHeading;
    LinearLayout llPlayer;
    ImageView ivPlayer,ivGt,imgLine;
    private Bitmap decodedBitmap, scaledBitmap;
    private static final int ID_OFFSET = 1000;
    /**
     * Row height in pixels used when no style is given or the style's rowHeight is 0.
     */
    private static final int DEFAULT_ROW_HEIGHT = 45;
    private static final String TAG = PlayerCategoryCustomView.class.getSimpleName();

    public PlayerCategoryCustomView(Context context, String heading, Vector<CPlayer> players, String PreviousPage, int btnColor,MenuItemStyle menuItemStyle) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        myPlayers = players;
        DLImage dli = new DLImage(context);
        tvHeading = new TextView(context);
        tvHeading.setText(heading);
        tvHeading.setTextColor(Color.WHITE);
        tvHeading.setTextSize(17);
        tvHeading.setBackgroundColor(btnColor);
        tvHeading.setPadding(10, 5, 0, 5);
        tvHeading.setTypeface(null, Typeface.BOLD);
        tvHeading.setTypeface(null, Typeface.ITALIC);

        // A null heading leaves the heading view unattached, and the rows start at the top.
        if(heading!=null)
        addView(tvHeading);

        int rowHeight = DEFAULT_ROW_HEIGHT;

        // A rowHeight of 0 counts as unset, so the default of 45 applies.
        if(menuItemStyle != null && menuItemStyle.rowHeight != 0) {
            rowHeight = menuItemStyle.rowHeight;
        }

        for (int j = 0; j < myPlayers.size(); j++) {
            player = myPlayers.elementAt(j);

            llPlayer = new LinearLayout(context);
            llPlayer.setGravity(Gravity.CENTER_VERTICAL);
            llPlayer.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, rowHeight));
            llPlayer.setBackgroundColor(Color.TRANSPARENT);
            llPlayer.setPadding(0, 0, 0, 0);
            // The player ID, cast to int, becomes the row's view id; the click handler reads it
            // back as the player ID and also uses it to find the row again.
            llPlayer.setId((int) player.playerID);

            String buttonImagePath = null;

            if (player.customButtonImageFN != null) {
                buttonImagePath = dli.getPath(player.customButtonImageFN);
            }

            /*
             * If name of custom image is not null then we set the custom image on the layout.
             */
            if (buttonImagePath != null) {
                // The previous source bitmap is recycled before the next decode. scaledBitmap is not
                // recycled because the ImageView that was just added displays it.
                if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
                    decodedBitmap.recycle();
                }
                decodedBitmap = null;
                // decodeFile returns null when the file is missing or unreadable; the row then
                // gets no image, and no name text either, since this branch adds neither.
                decodedBitmap = BitmapFactory.decodeFile(buttonImagePath);
                if (decodedBitmap != null) {
                    scaledBitmap = null;
                    // Stretches the custom image to exactly display width by row height, without
                    // keeping its aspect ratio.
                    scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, ScreenDims.DEVICE_DISPLAY_WIDTH, rowHeight,
                            true);
                    // createScaledBitmap can return its own input when the size already matches;
                    // recycling it then would free the bitmap that is about to be displayed, so
                    // only the field is cleared.
                    if (scaledBitmap != decodedBitmap) {
                        decodedBitmap.recycle();
                    } else {
                        decodedBitmap = null;
                    }
                    ivPlayer = new ImageView(context);
                    ivPlayer.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.FILL_PARENT, rowHeight));
                    ivPlayer.setImageBitmap(scaledBitmap);
                    llPlayer.addView(ivPlayer);
                }
            } else {
                String iconPath = dli.getPath(player.thumbnailImageFN);

                System.gc();

                 /*
                  * Now we get the icon(thumbnail) for this player, decode it and show it
                  * in ivPlayer below.
                  */
                if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
                    decodedBitmap.recycle();
                }
                decodedBitmap = null;
                // A missing thumbnail leaves the row with only text and the arrow.
                decodedBitmap = BitmapFactory.decodeFile(iconPath);
                if (decodedBitmap != null) {
                    //Now resize the bmp here. Resize only if image is loaded
                    int height = decodedBitmap.getHeight();
                    int width = decodedBitmap.getWidth();
                    float HEIGHT = 42;
                    float WIDTH = 30;
                    float scale;
                    // The smaller of the two factors is chosen, so the image fits inside 30 by 42
                    // and keeps its shape; a 100 by 100 thumbnail gives 0.42 against 0.30 and
                    // becomes 30 by 30, while a 15 by 21 one is enlarged by 2 to 30 by 42.
                    if((HEIGHT/height) > (WIDTH/width)){
                        //take the width side
                        scale = (WIDTH/width);
                    }
                    else{
                        //take the height side
                        scale = (HEIGHT/height);
                    }
                    // The int casts truncate, so a result such as 29.9 becomes 29.
                    height = (int) (height * scale);
                    width = (int) (width * scale);
                    scaledBitmap = null;
                    scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, true);
                    if (scaledBitmap != decodedBitmap) {
                        decodedBitmap.recycle();
                    } else {
                        decodedBitmap = null;
                    }
                    //end resize
                    ivPlayer = new ImageView(context);
                    //The height is larger than the width so as to accomodate player images if they are portrait.
                    ivPlayer.setLayoutParams(new LinearLayout.LayoutParams(30, 42));
                    ivPlayer.setImageBitmap(scaledBitmap);
                    llPlayer.addView(ivPlayer);

                }

                // A missing number becomes empty, so the text starts with the two spaces instead
                // of the word null.
                if (player.playerNumber == null)
                    player.playerNumber = "";

                // For example, number 7 gives "7  First Last", with two spaces before the name.
                String text = player.playerNumber + "  " + player.firstName + " " + player.lastName;
                tvText = new TextView(context);
                // Display width minus 50 leaves room on the row for the arrow image added after
                // it.
                tvText.setLayoutParams(new LinearLayout.LayoutParams(
                        ScreenDims.DEVICE_DISPLAY_WIDTH - 50, LayoutParams.WRAP_CONTENT));
                tvText.setTextColor(Color.BLACK);
                tvText.setTextSize(20);
                tvText.setTypeface(null, Typeface.BOLD);
                tvText.setPadding(5, 0, 0, 0);
                // Offset from the row id so the text view does not share the row's id.
                tvText.setId(llPlayer.getId() + 10000);
                tvText.setText(text);
                llPlayer.addView(tvText);

                ivGt = new ImageView(context);
                ivGt.setBackgroundResource(R.drawable.gt);
                ivGt.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, 42));
                llPlayer.addView(ivGt);
            }

            addView(llPlayer);
            llPlayer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Remembered in a field so the delayed runnable can find the same row again
                    // and make it visible.
                    PlayerCategoryCustomView.this.viewClicked = v;
                    long playerID = v.getId();
                    ((LinearLayout) PlayerCategoryCustomView.this.findViewById(v.getId())).setVisibility(View.INVISIBLE);
                    Runnable restoreButton = new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayout) PlayerCategoryCustomView.this.findViewById(PlayerCategoryCustomView.this.viewClicked.getId())).setVisibility(View.VISIBLE);
                        }
                    };
                    new Handler().postDelayed(restoreButton, 100);
                    // note that we obtain the parent of the view v here using the getParent() method
                    Context context = v.getContext();
                    // The row's parent is this view, and it is passed on so the host activity
                    // knows which list the tap came from.
                    PlayerCategoryCustomView cv1Current = (PlayerCategoryCustomView) v.getParent();
                    ((PlayerRosterMenuItem) context).showTempActivity(cv1Current, PlayerDetails.class, PreviousPage, playerID);
                }

            });

            // Separator image added after every row, the last one included.
            imgLine = new ImageView(context);
            imgLine.setBackgroundResource(R.drawable.line);
            addView(imgLine,new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

        }
    }
}

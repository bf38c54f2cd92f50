/*
 * Binds a list of coach records to RecyclerView rows. Each row shows a headshot, the coach's
 * position and the upper-cased full name, and a tap on the row goes to the supplied click
 * callback. onCreateViewHolder inflates each row and onBindViewHolder fills it from the list item
 * at the same index. The list given to the constructor is read directly on every bind and on every
 * count. A static helper also crops a bitmap to rounded corners.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.IPlayerCoachClick;
import com.zaldevel.frontend.viewholder.PlayersCoachesViewHolder;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MIFragmentCoachesAdapter extends RecyclerView.Adapter<PlayersCoachesViewHolder> {
    Context context;
    View parentView;
    List<CoachModel> coachesModels;
    /**
     * Receives row taps as a plain adapter position, so the caller must resolve the coach from its
     * own copy of the list.
     */
    private final IPlayerCoachClick iPlayerCoachClick;

    public MIFragmentCoachesAdapter(Context context, List<CoachModel> coachesModels
            , IPlayerCoachClick iPlayerCoachClick) {

        this.context = context;
        this.coachesModels = coachesModels;
        this.iPlayerCoachClick = iPlayerCoachClick;
    }

    @Override
    public PlayersCoachesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_players_coaches_row, parent, false);
        return new PlayersCoachesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayersCoachesViewHolder holder, final int position) {
        // The adapter position is used directly as the list index, and getItemCount returns the
        // list size, so the two stay in range together.
        final CoachModel coachesModel = coachesModels.get(position);
        final String imageURL = coachesModel.headshot_image_url;

        // A null, empty or whitespace-only URL skips the network load and shows the placeholder at
        // once. Picasso uses the same placeholder as its error image, so a failed load looks the
        // same as a missing URL.
        if (imageURL != null && imageURL.trim().length() > 0) {
            Picasso.get()
                    .load(imageURL)
                    .error(R.drawable.ic_player_image)
                    .into(holder.palyercoachimageview);

        } else {
            holder.palyercoachimageview.setImageResource(R.drawable.ic_player_image);
        }
        holder.positiontextView.setText(coachesModel.position);
        holder.positiontextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        String player_fullname = coachesModel.first_name + " " + coachesModel.last_name;
        holder.usernametextView.setText(player_fullname.toUpperCase());
        holder.usernametextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        // Coach rows use the player row layout but always hide the jersey number.
        holder.jerseynotextView.setVisibility(View.GONE);

        holder.arrowtextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        holder.arrowtextView.setText("s");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the position captured when this row was bound, not the coach
                // model.
                iPlayerCoachClick.onPlayerCoachClick(position);
            }
        });

        // This reads the name back from the text view, so it must run after the upper-cased name
        // is set. The spoken description combines the position with that name.
        AppUtils.setContentDescription(holder.players_row_relativeLayout
                , context.getString(R.string.vo_roster_coaches, coachesModel.position, holder.usernametextView.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return this.coachesModels.size();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size; the input bitmap is only drawn from, never
     * changed.
     */
    public static Bitmap getRoundedCornerImage(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // A 100 px radius is used for both corner axes, whatever the bitmap size.
        float roundPx = 100;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        // Paints an opaque rounded rectangle that acts only as the alpha mask for the next draw.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the mask already has alpha, so the bitmap shows
        // inside the rounded rectangle and the corners stay transparent. For example, a 200x200
        // input with radius 100 comes out as a circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}

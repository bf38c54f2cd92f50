/*
 * Shows one feed of promotional cards in a list: the feed ID from the fragment arguments is passed
 * to GameGuideViewModel, which fetches and parses the feed in the background and posts a
 * CardLayoutModel to LiveData. The observer here builds an ImageAdapter from the parsed cards each
 * time a value arrives. The bottom button is placed in one of two spots: when the layout's
 * properties equal "Floating" (any case) it is a fixed card below the list, otherwise ImageAdapter
 * may add it as a footer row. Link clicks from every source end in the private onItemClicked,
 * which returns at once on an empty link.
 */
package com.zaldevel.frontend.component.foodorder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.component.broadcast.utils.AppUtils;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardLayoutFragment extends MIHFragment {
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_FEEDID = "ARG_FEEDID";
    /**
     * Set in onAttach and used for the fetch and for typeface lookups, so it is only valid once
     * the fragment is attached.
     */
    public Context mContext;
    private int position;
    private String feedID;
    CardLayoutModel.CardLayout cardLayout;

    /**
     * Stores the values in the arguments bundle rather than in fields, so the framework keeps them
     * when it recreates the fragment; onViewCreated reads them back with the same keys.
     */
    public static CardLayoutFragment newInstance(int position, String feedID) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_FEEDID, feedID);
        CardLayoutFragment fragment = new CardLayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragement_cards_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, position falls back to 0 and feedID to null, and that null feedID is
        // what gets passed to the fetch.
        position = getArguments() != null ? getArguments().getInt(ARG_POSITION, 0) : 0;
        feedID = getArguments() != null ? getArguments().getString(ARG_FEEDID, null) : null;
        // The view model is scoped to this fragment, so each fragment has its own instance and
        // LiveData.
        GameGuideViewModel foodAndBeveragesViewModel = new ViewModelProvider(this).get(GameGuideViewModel.class);

        // Starts the fetch as soon as the view exists; the listener passed here has an empty body,
        // so the UI reacts only through the LiveData observed below.
        foodAndBeveragesViewModel.fetchFoodAndBeverages(mContext,
                feedID,
                new GameGuideViewModel.Listener() {
                    @Override
                    public void onFetched(CardLayoutModel model) {
                    }
                }
        );

        CardView buttonBottomCard = view.findViewById(R.id.buttonBottomCard);
        TextView buttonBottom = view.findViewById(R.id.buttonBottom);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Converts 8dp to pixels for the current screen, e.g. 16px at density 2.0, and hands it to
        // the item decoration added on the next line.
        float spaceHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceHeight));
        // Observed with the fragment's view lifecycle owner, so the observer follows this
        // fragment's view.
        foodAndBeveragesViewModel.getFoodAndBeveragesLiveData().observe(getViewLifecycleOwner(), cardLayoutModel -> {
            // The view model posts null when the request fails or parsing throws; returning here
            // leaves whatever adapter is already set untouched.
            if (cardLayoutModel == null) return;
            cardLayout = cardLayoutModel.cardLayout;
            // A new adapter is built for each emitted model; it receives the whole layout as well
            // as its cards, because its footer row depends on the layout's bottom-button fields.
            ImageAdapter adapter = new ImageAdapter(cardLayout.cards, cardLayout);
            adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(String link) {
                    // Link clicks from the adapter go through the same private handler as the
                    // floating button.
                    CardLayoutFragment.this.onItemClicked(link);
                }

                @Override
                public void onImageClick(CardLayoutModel.Card card) {

                }

                @Override
                public void onCardButtonClicked(CardLayoutModel.Card card, String title) {

                }

                @Override
                public void onBottomButtonClicked(CardLayoutModel.CardLayout cardLayout) {

                }
            });
            recyclerView.setAdapter(adapter);
            // This check pairs with ImageAdapter.getItemCount: "Floating" shows this fixed card,
            // while any other properties value leaves the button to the adapter's footer row, so
            // the button never appears in both places.
            if (cardLayout.showButton && "Floating".equalsIgnoreCase(cardLayout.properties)) {
                buttonBottomCard.setVisibility(View.VISIBLE);
                buttonBottom.setText(cardLayout.bottomButtonText);
                buttonBottom.setTypeface(TypeFaceHelper.getInstance(mContext)
                        .getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
                buttonBottomCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the cardLayout field, which is reassigned on every emission, so the
                        // click reads the layout present at click time.
                        onItemClicked(cardLayout.bottomButtonLink);
                    }
                });
            } else {
                // Hidden for non-floating layouts and when showButton is false.
                buttonBottomCard.setVisibility(View.GONE);
            }
        });
    }

    private void onItemClicked(String link) {
        // A null or empty link stops here, so cards whose link fields parsed to "" produce no
        // action.
        if (TextUtils.isEmpty(link)) {
            return;
        }
    }

    /**
     * Lists one row per card and, when getItemCount allows it, one extra footer row at the end
     * that holds the bottom button.
     */
    public static class ImageAdapter extends RecyclerView.Adapter {

        private static final int VIEW_TYPE_ITEM = 0;
        private static final int VIEW_TYPE_FOOTER = 1;
        /**
         * May stay null; each click handler below checks it before calling, so clicks are ignored
         * until a listener is set.
         */
        OnItemClickListener onItemClickListener;
        private final List<CardLayoutModel.Card> cards;
        private CardLayoutModel.CardLayout cardLayout;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        static class ViewHolderFooter extends RecyclerView.ViewHolder {
            TextView bottomButton;
            CardView bottomButtonCard;

            public ViewHolderFooter(View itemView) {
                super(itemView);
                bottomButton = itemView.findViewById(R.id.buttonBottom);
                // The footer button label gets its typeface once, when the holder is created, and
                // is not set again when the holder is rebound.
                bottomButton.setTypeface(TypeFaceHelper.getInstance(itemView.getContext())
                        .getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                bottomButtonCard = itemView.findViewById(R.id.buttonBottomCard);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView tvTitle, tvDescription, tvDiscount1, tvDiscount2;
            CardView leftbtn, rightbtn;
            TextView btn1, btn2;
            View btnSpace;
            LinearLayout llBottomContainer;
            ImageView logo;
            Drawable.ConstantState discountBgState;
            ColorStateList discountTextColors;

            public ViewHolder(View itemView) {
                super(itemView);
                TypeFaceHelper typeFaceHelper = TypeFaceHelper.getInstance(itemView.getContext());
                imageView = itemView.findViewById(R.id.imageView);
                logo = itemView.findViewById(R.id.logo);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvTitle.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                tvDescription = itemView.findViewById(R.id.tvDesc);
                tvDescription.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
                tvDiscount1 = itemView.findViewById(R.id.tvDiscount1);
                tvDiscount1.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
                // Keeps the constant state of the layout's original discount background, so each
                // bind can make a fresh copy rather than build on the previous card's color.
                discountBgState = tvDiscount1.getBackground().getConstantState();
                // The layout's default discount text colors, restored on bind when a card has no
                // text color of its own.
                discountTextColors = tvDiscount1.getTextColors();
                tvDiscount2 = itemView.findViewById(R.id.tvDiscount2);
                tvDiscount2.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
                leftbtn = itemView.findViewById(R.id.leftbtn);
                rightbtn = itemView.findViewById(R.id.rightbtn);
                btn1 = itemView.findViewById(R.id.btn1);
                btn1.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                btn2 = itemView.findViewById(R.id.btn2);
                btn2.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                btnSpace = itemView.findViewById(R.id.btnSpace);
                llBottomContainer = itemView.findViewById(R.id.llBottomContainer);
            }
        }

        // Constructor that takes the data set as a parameter
        public ImageAdapter(List<CardLayoutModel.Card> cards,
                            CardLayoutModel.CardLayout cardLayout) {
            this.cards = cards;
            this.cardLayout = cardLayout;
        }

        /**
         * The listener is read when a click happens, not when a holder is created, so setting it
         * after rows exist still takes effect.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Position cards.size() can only occur when getItemCount has added the footer; e.g.
            // with 3 cards and a footer, positions 0 to 2 are cards and 3 is the footer.
            if (position == cards.size()) {
                return VIEW_TYPE_FOOTER;
            }
            return VIEW_TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == VIEW_TYPE_FOOTER) {
                // attachToRoot is false because RecyclerView adds the row view itself.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_game_guide_news_footer,
                                parent,
                                false);
                return new ViewHolderFooter(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_guide_card, parent, false);
                final ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.leftbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // getAdapterPosition is read at click time because holders are reused
                            // for different cards; the position seen when the holder was created
                            // would be stale.
                            CardLayoutModel.Card card = cards.get(viewHolder.getAdapterPosition());
                            HashMap<String, String> hashMap = card.buttons.get(0);
                            // Each button map holds exactly one entry (title to href) as built in
                            // CardLayoutModel.Card, so the first entry is the button: the value is
                            // the link, the key the title.
                            Map.Entry<String, String> next = hashMap.entrySet().iterator().next();
                            onItemClickListener.onItemClicked(next.getValue());
                            onItemClickListener.onCardButtonClicked(card, next.getKey());
                        }
                    }
                });
                viewHolder.rightbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            CardLayoutModel.Card card = cards.get(viewHolder.getAdapterPosition());
                            // Index 1 is the second button; rightbtn is only made visible in
                            // onBindViewHolder when the card has at least two buttons.
                            HashMap<String, String> hashMap = cards.get(viewHolder.getAdapterPosition()).buttons.get(1);
                            Map.Entry<String, String> next = hashMap.entrySet().iterator().next();
                            onItemClickListener.onItemClicked(next.getValue());
                            onItemClickListener.onCardButtonClicked(card, next.getKey());
                        }
                    }
                });
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image acts as a link only for cards with no buttons; when buttons
                        // exist, taps on the image do nothing and the buttons carry the links.
                        if (cards.get(viewHolder.getAdapterPosition()).buttons == null ||
                                cards.get(viewHolder.getAdapterPosition()).buttons.size() == 0) {
                            if (onItemClickListener != null) {
                                CardLayoutModel.Card card = cards.get(viewHolder.getAdapterPosition());
                                String clickThroughLink = cards.get(viewHolder.getAdapterPosition()).clickThroughLink;
                                onItemClickListener.onItemClicked(clickThroughLink);
                                onItemClickListener.onImageClick(card);
                            }
                        }
                    }
                });
                return viewHolder;
            }
        }

        /**
         * Implemented by the host; onItemClicked always receives the link, and the other callbacks
         * receive the item that was tapped.
         */
        public interface OnItemClickListener {
            void onItemClicked(String link);

            void onImageClick(CardLayoutModel.Card card);

            void onCardButtonClicked(CardLayoutModel.Card card, String title);

            void onBottomButtonClicked(CardLayoutModel.CardLayout cardLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer is bound from the layout rather than a card, since its position has no
            // entry in cards.
            if (holder.getItemViewType() == VIEW_TYPE_FOOTER) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.bottomButton.setText(cardLayout.bottomButtonText);
                viewHolderFooter.bottomButtonCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Sends the link first, then the whole layout, the same order the card
                            // buttons use.
                            onItemClickListener.onItemClicked(cardLayout.bottomButtonLink);
                            onItemClickListener.onBottomButtonClicked(cardLayout);
                        }
                    }
                });
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Despite its name, color holds 20dp in pixels (e.g. 40 at density 2.0) and is
                // used as the left, right and bottom padding; it is set on every bind because a
                // previous bind may have zeroed it.
                int color = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        20, viewHolder.itemView.getContext()
                                .getResources().getDisplayMetrics());
                viewHolder.llBottomContainer.setPadding(
                        color, 0, color,
                        color);
                // Safe here, since this branch only runs for positions below cards.size().
                CardLayoutModel.Card item = cards.get(position);
                AppUtils.setImageViaGlide(viewHolder.itemView.getContext(),
                        item.imageUrl, viewHolder.imageView, 0, 0);
                // A failure while setting the content description is printed and binding goes on,
                // so one bad card does not stop the list from rendering.
                try {
                    com.zaldevel.utilities.AppUtils.setContentDescription(viewHolder.imageView, item.adaMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The logo goes through the GIF variant of the Glide helper, while the main image
                // uses the plain one.
                AppUtils.setGifImageViaGlide(viewHolder.itemView.getContext(),
                        item.logoUrl, viewHolder.logo, 0, 0);
                viewHolder.tvTitle.setText(item.title);
                // Each text view is hidden when its value is null or empty; JSON keys missing from
                // the feed parse to "", so they hide too.
                viewHolder.tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
                viewHolder.tvDescription.setText(item.description);
                viewHolder.tvDescription.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
                viewHolder.tvDiscount1.setText(item.discount1);
                // newDrawable gives a new drawable from the saved state and mutate detaches it, so
                // setting a color changes only this row and not other views built from the same
                // resource; the cast requires the layout background to be a GradientDrawable.
                GradientDrawable discountBg = (GradientDrawable) viewHolder.discountBgState.newDrawable().mutate();
                // With no color from the feed, the fresh copy keeps the layout's color, which
                // resets any color a recycled holder showed before; Color.parseColor takes forms
                // such as "#RRGGBB".
                if (!TextUtils.isEmpty(item.discountBgColor)) {
                    discountBg.setColor(Color.parseColor(item.discountBgColor));
                }
                viewHolder.tvDiscount1.setBackground(discountBg);
                if (!TextUtils.isEmpty(item.discountTextColor)) {
                    viewHolder.tvDiscount1.setTextColor(Color.parseColor(item.discountTextColor));
                } else {
                    // Restoring the saved colors matters for recycled holders, which would
                    // otherwise keep the previous card's text color.
                    viewHolder.tvDiscount1.setTextColor(viewHolder.discountTextColors);
                }
                viewHolder.tvDiscount1.setVisibility(TextUtils.isEmpty(item.discount1) ? View.GONE : View.VISIBLE);
                viewHolder.tvDiscount2.setText(item.discount2);
                viewHolder.tvDiscount2.setVisibility(TextUtils.isEmpty(item.discount2) ? View.GONE : View.VISIBLE);
                // Only title, description and discount2 are checked; discount1 is not part of this
                // test.
                boolean isBottomContainerEmpty = TextUtils.isEmpty(item.title)
                        && TextUtils.isEmpty(item.description)
                        && TextUtils.isEmpty(item.discount2);

                ((ViewGroup) viewHolder.tvTitle.getParent()).setVisibility(isBottomContainerEmpty ? View.GONE : View.VISIBLE);
                // Rows set the text and visibility of the left and right buttons from the card's
                // list in order; the row of buttons is hidden when the list is null or empty.
                if (item.buttons != null && item.buttons.size() > 0) {
                    for (int i = 0; i < item.buttons.size(); i++) {
                        HashMap<String, String> hashMap = item.buttons.get(i);
                        Map.Entry<String, String> next = hashMap.entrySet().iterator().next();
                        if (i == 0) {
                            viewHolder.btn1.setText(next.getKey());
                            viewHolder.leftbtn.setVisibility(TextUtils.isEmpty(next.getKey()) ? View.GONE : View.VISIBLE);
                            // With a single button the right button is hidden here, because the
                            // loop never reaches the else branch to set it.
                            if (item.buttons.size() == 1) {
                                viewHolder.rightbtn.setVisibility(View.GONE);
                            }
                        } else {
                            // Every index from 1 up writes btn2, so with three buttons the label
                            // shows the third one, while a tap on rightbtn still opens
                            // buttons.get(1).
                            viewHolder.btn2.setText(next.getKey());
                            viewHolder.rightbtn.setVisibility(TextUtils.isEmpty(next.getKey()) ? View.GONE : View.VISIBLE);
                        }

                    }
                    ((ViewGroup) viewHolder.leftbtn.getParent()).setVisibility(View.VISIBLE);
                    // The spacer follows the right button, so with one button there is no gap left
                    // beside the left button.
                    viewHolder.btnSpace.setVisibility(viewHolder.rightbtn.getVisibility());
                } else {
                    ((ViewGroup) viewHolder.leftbtn.getParent()).setVisibility(View.GONE);
                    if (TextUtils.isEmpty(item.title)
                            && TextUtils.isEmpty(item.description)
                            && TextUtils.isEmpty(item.discount2)) {
                        // A card with no buttons and no bottom text gets zero padding, so the
                        // image fills the row without the 20dp margin.
                        viewHolder.llBottomContainer.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The footer row is counted only for a non-floating layout with showButton set and a
            // non-empty button text; e.g. 5 cards with properties "Inline" give 6 rows, and with
            // "Floating" give 5.
            if (cardLayout.showButton
                    && !"Floating".equalsIgnoreCase(cardLayout.properties)
                    && !TextUtils.isEmpty(cardLayout.bottomButtonText)) {
                return cards.size() + 1;
            }
            return cards.size();
        }
    }
}

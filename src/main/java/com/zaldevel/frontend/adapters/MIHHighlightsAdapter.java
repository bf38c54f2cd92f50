/*
 * Feeds a RecyclerView with highlight rows built from two parallel lists: display data in
 * latestViewModels and the full server records in fullLatestModels. After them comes one trailing
 * row, which shows a progress bar until isRecordFetchFinished is set and a footer afterwards. A
 * scroll listener on a LinearLayoutManager asks the registered IOnLoadMoreListener for more data
 * when the last row becomes visible, and the loading flag stops duplicate requests. The caller is
 * expected to append each fetched page with updateList and then call setLoaded so the next page
 * can be requested. Binding a row fills its image, texts, fonts and a spoken time description. A
 * click opens an activity or a router link chosen by the record's articleCategory.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAdvertiseActivity;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.activities.MIHJWPlayerActivity;
import com.zaldevel.frontend.interfaces.IOnLoadMoreListener;
import com.zaldevel.frontend.viewholder.LatestFooterViewHolder;
import com.zaldevel.frontend.viewholder.LatestViewHolder;
import com.zaldevel.frontend.viewholder.ProgressViewHolder;
import com.zaldevel.frontend.viewmodels.LatestViewModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONArray;

/**
 * Highlights cell adapter
 */
public class MIHHighlightsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder maps VIEW_ITEM to a content
     * row, VIEW_FOOTER to the footer and any other code to the progress row.
     */
    private final int VIEW_HEADER = 2, VIEW_ITEM = 1, VIEW_PROG = 0, VIEW_FOOTER = 3;
    /**
     * True from the moment a load-more request is issued until setLoaded is called; while true,
     * loadMoreData does nothing, so repeated scroll events at the bottom cannot request the same
     * page twice.
     */
    public boolean loading;
    public int lastPosition;
    /**
     * Once true, loadMoreData stops requesting pages; it does not by itself switch the trailing
     * row to the footer.
     */
    public boolean isLastRecord;//is last record from server
    /**
     * Chooses the trailing row's type: progress bar while false, footer when true, so it has to be
     * set before the adapter is notified for that row to be rebound correctly.
     */
    public boolean isRecordFetchFinished = false;//is last record cell gone from list and no more item(s) to fetch from server.
    Context context;
    /**
     * Index i here and index i in fullLatestModels must describe the same record, because binding
     * reads the view model and the click handler reads the full record by the same position.
     */
    List<LatestViewModel> latestViewModels;
    List<LatestModel> fullLatestModels;
    private int totalItemCount;
    private int lastVisibleItem;
    private IOnLoadMoreListener IOnLoadMoreListener;
    /**
     * Minimum getItemCount before paging starts; with 3 models the count is 4, so no load is ever
     * requested.
     */
    private int visibleThreshold = 5;
    private boolean isFromPlayerHighlights = false;

    /**
     * Keeps references to the caller's lists rather than copies, so both sides share them. Paging
     * only works when a LinearLayoutManager is already attached; with any other manager no scroll
     * listener is added.
     */
    public MIHHighlightsAdapter(Context context, boolean isFromPlayerHighlights, List<LatestModel> latestModels, final List<LatestViewModel> latestViewModels, RecyclerView recyclerView) {
        this.context = context;
        this.latestViewModels = latestViewModels;
        this.fullLatestModels = latestModels;
        this.isFromPlayerHighlights = isFromPlayerHighlights;
        // lastPosition - 1 is the index of the trailing row; with 10 models lastPosition is 11 and
        // row 10 is the progress or footer row.
        lastPosition = latestViewModels.size() + 1;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires on every scroll event while the final adapter position is visible, so
                    // repeated calls are expected and are filtered by loadMoreData.
                    if (lastVisibleItem == totalItemCount - 1) {
                        loadMoreData();
                    }
                }
            });
        }
    }

    void loadMoreData() {
        // Three gates in order: the server has more records, the list has at least
        // visibleThreshold rows, and no request is already pending.
        if (!isLastRecord && getItemCount() >= visibleThreshold) {
            if (!loading) {
                // The flag is raised before the listener check, so with no listener set it stays
                // true and no further request happens until setLoaded.
                loading = true;
                if (IOnLoadMoreListener != null) {
                    IOnLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_latest_row, parent, false);
            viewHolder = new LatestViewHolder(view);
        } else if (viewType == VIEW_FOOTER) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layout, parent, false);
            return new LatestFooterViewHolder(layoutView);
        } else {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_footer_progressbar, parent, false);
            return new ProgressViewHolder(layoutView);
        }
        return viewHolder;
    }

    /**
     * Must be called once the requested page has been handled; until then loadMoreData ignores the
     * bottom of the list.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Appends to both lists in one call so their indexes stay aligned, and moves lastPosition so
     * the trailing row follows the new last item. No change notification is sent here, so the
     * caller has to notify the adapter for the new rows to be bound.
     */
    public void updateList(List<LatestViewModel> data, List<LatestModel> newFullLatestModels) {
        latestViewModels.addAll(data);
        fullLatestModels.addAll(newFullLatestModels);
        lastPosition = latestViewModels.size() + 1;

    }

    @Override
    public int getItemCount() {
        // One extra row for the progress bar or footer, so an empty list still shows that row.
        return (latestViewModels.size() + 1);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 models, positions 0 to 9 are items and 10 is progress or footer. A null entry
        // below the last index falls through to the final branch and is shown as a progress row
        // instead of an item.
        if (position < lastPosition - 1 && latestViewModels.get(position) != null) {
            return VIEW_ITEM;
        } else if (position == lastPosition - 1 && !isRecordFetchFinished) {
            return VIEW_PROG;
        } else if (position == lastPosition - 1 && isRecordFetchFinished) {
            return VIEW_FOOTER;
        } else {
            return VIEW_PROG;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LatestViewHolder) {
            // The view model supplies the display fields, while fullLatestModels at the same
            // position supplies the published date and, on click, the full record.
            final LatestViewModel currentModel = latestViewModels.get(position);
            // A recycled holder may still carry the previous row's image, so a blank URL cancels
            // any pending Glide load on the view and clears its bitmap.
            if (currentModel.getHeaderURL() != null && currentModel.getHeaderURL().trim().length() > 0) {
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(((LatestViewHolder) holder).profileimageview);
                Glide.with(context).load(currentModel.getHeaderURL()).into(imageViewTarget);
            } else {
                Glide.clear(((LatestViewHolder) holder).profileimageview);
                ((LatestViewHolder) holder).profileimageview.setImageBitmap(null);
            }
            ((LatestViewHolder) holder).titletextView.setText(currentModel.getTitle().toUpperCase());
            ((LatestViewHolder) holder).titletextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            ((LatestViewHolder) holder).desctextView.setText(currentModel.getProfileDesc().toUpperCase());
            ((LatestViewHolder) holder).desctextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            ((LatestViewHolder) holder).timetextView.setText(AppUtils.getDisplayableTime(false, fullLatestModels.get(position).published_date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            ((LatestViewHolder) holder).timetextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            ((LatestViewHolder) holder).shortLabelTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            ((LatestViewHolder) holder).shortLabelTextView.setText(currentModel.getShortLabel());

            // Turns the short time label just written into timetextView back into words for
            // AppUtils.setContentDescription; any failure only skips the description and leaves
            // the row bound.
            try {

                String timeString = ((LatestViewHolder) holder).timetextView.getText().toString();
                String timeDescription;
                String unit;
                String modifiedString;
                if (timeString != null && timeString.length() > 0) {
                    // Keeps only the digits as the count, so a label such as "5min" gives 5; a
                    // label without digits makes parseInt throw, and the catch absorbs it.
                    modifiedString = timeString.replaceAll("[^0-9]", "");
                    int time = Integer.parseInt(modifiedString);

                    // "min" is tested before the single letters so a minutes label is not taken as
                    // months by the later "m" test. Each branch uses the plural only when the
                    // count is above 1, so 0 and 1 stay singular, while "2w" gives "weeks".
                    if (timeString.contains("min")) {
                        if (time > 1) {
                            unit = "minutes";
                        } else {
                            unit = "minute";
                        }
                    } else if (timeString.contains("h")) {
                        if (time > 1) {

                            unit = "hours";
                        } else {
                            unit = "hour";
                        }
                    } else if (timeString.contains("d")) {
                        if (time > 1) {
                            unit = "days";
                        } else {
                            unit = "day";
                        }
                    } else if (timeString.contains("w")) {
                        if (time > 1) {
                            unit = "weeks";
                        } else {
                            unit = "week";
                        }
                    } else if (timeString.contains("m")) {
                        if (time > 1) {
                            unit = "months";
                        } else {
                            unit = "month";
                        }
                    } else if (timeString.contains("y")) {
                        if (time > 1) {
                            unit = "years";
                        } else {
                            unit = "year";
                        }
                    } else if (timeString.contains("a")) {
                        if (time > 1) {
                            unit = "years";
                        } else {
                            unit = "year";
                        }
                    } else {
                        // With no known unit letter the unit is empty, and the description carries
                        // only the number.
                        unit = "";
                    }
                    if (time >= 0) {
                        // vo_time_ago is formatted with the count and the unit as its two
                        // arguments, for example "3" and "days".
                        timeDescription = context.getString(R.string.vo_time_ago, String.valueOf(time), unit);
                        AppUtils.setContentDescription(((LatestViewHolder) holder).timetextView, timeDescription);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((LatestViewHolder) holder).mainRowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // position is the value captured when this row was bound, so the click reads
                    // whatever record sat at that index at bind time.
                    LatestModel latestModel = fullLatestModels.get(position);

                    String classType = latestModel.articleCategory;
                    classType = latestModel.articleCategory;
                    // The category picks the target. Article, ads, gallery and video build an
                    // explicit intent that is started at the end. web_url and deep_link hand the
                    // link to the RouterManager and leave intent null. Unknown categories do
                    // nothing.
                    switch (classType) {
                        case "article":
                            intent = new Intent(context, MIHArticleActivity.class);
                            // Article fields travel inside one Bundle under the "article" extra,
                            // whereas the other categories put each value straight on the intent.
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", latestModel.articleModel.uid);
                            // "from" records whether the adapter was built for player highlights
                            // or game highlights.
                            if (isFromPlayerHighlights) {
                                bundle.putString("from", "PlayerHighlights");
                            } else {
                                bundle.putString("from", "GameHighlights");
                            }
                            bundle.putString("shortDescription", latestModel.articleModel.shortDescription);
                            bundle.putString("subTitles", latestModel.articleModel.subTitles);
                            bundle.putString("title", latestModel.articleModel.title);
                            bundle.putString("body", latestModel.articleModel.body);
                            bundle.putString("shareURL", latestModel.articleModel.shareableURL);
                            bundle.putString("headerImageURL", latestModel.articleModel.headerImageURL);
                            bundle.putString("autherURL", latestModel.articleModel.authorImageUrl);
                            bundle.putString("autherName", latestModel.articleModel.authorName);
                            bundle.putString("button1", latestModel.articleModel.button1Title);
                            bundle.putString("button1URL", latestModel.articleModel.shareableLink1);
                            bundle.putString("button2", latestModel.articleModel.button2Title);
                            bundle.putString("button2URL", latestModel.articleModel.shareableLink2);
                            bundle.putString("bannerURL", latestModel.articleModel.bannerImageURL);
                            bundle.putString("bannerClickURL", latestModel.articleModel.bannerClickURL);
                            bundle.putString("publishDate", latestModel.published_date);
                            bundle.putString("tags", latestModel.tags);
                            intent.putExtra("article", bundle);
                            break;

                        case "ads":
                            intent = new Intent(context, MIHAdvertiseActivity.class);
                            intent.putExtra("uid", latestModel.adsModel.uid);
                            if (isFromPlayerHighlights) {
                                intent.putExtra("from", "PlayerHighlights");
                            } else {
                                intent.putExtra("from", "GameHighlights");
                            }
                            intent.putExtra("title", latestModel.adsModel.title);
                            intent.putExtra("url", latestModel.adsModel.fullImageURL);
                            intent.putExtra("clickUrl", latestModel.adsModel.clickURL);
                            intent.putExtra("tags", latestModel.tags);
                            break;

                        case "web_url":
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, latestModel.promotionModel.deepLinkURL, true);

                            break;
                        case "deep_link":
                            RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
                            // The source is set on the shared router before openActivity, which is
                            // the only difference from the web_url case.
                            routerManager.setFrom("latest");
                            routerManager.openActivity(context, latestModel.promotionModel.deepLinkURL, true);
                            break;

                        case "gallery":
                            try {
                                // The gallery opens only when imageArray parses as a JSON array
                                // with at least one element; an empty or unparsable array leaves
                                // intent null, so the tap does nothing.
                                if (new JSONArray(latestModel.galleryModel.imageArray).length() > 0) {
                                    intent = new Intent(context, MIHImageListActivity.class);
                                    intent.putExtra("uid", latestModel.galleryModel.uid);
                                    if (isFromPlayerHighlights) {
                                        intent.putExtra("from", "PlayerHighlights");
                                    } else {
                                        intent.putExtra("from", "GameHighlights");
                                    }
                                    intent.putExtra("title", latestModel.galleryModel.title);
                                    intent.putExtra("array", latestModel.galleryModel.imageArray);
                                    intent.putExtra("shareableURL", latestModel.galleryModel.shareableURL);
                                    intent.putExtra("tags", latestModel.tags);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "video":
                            // Without a video URL no intent is built and the tap does nothing. The
                            // video uid is sent both as uid and as feedId, and the title comes
                            // from the view model rather than the full record.
                            if (latestModel.videoModel.videoUrl != null && (!latestModel.videoModel.videoUrl.isEmpty())) {
                                intent = new Intent(context, MIHJWPlayerActivity.class);
                                intent.putExtra("uid", latestModel.videoModel.uid);
                                intent.putExtra("feedId", latestModel.videoModel.uid);
                                intent.putExtra("title", "" + currentModel.getTitle());
                                if (isFromPlayerHighlights) {
                                    intent.putExtra("from", "PlayerHighlights");
                                } else {
                                    intent.putExtra("from", "GameHighlights");
                                }
                                intent.putExtra("tags", latestModel.tags);
                                intent.putExtra("videoId", latestModel.videoModel.videoUrl);
                                intent.putExtra("tags", latestModel.tags);
                            }
                            break;
                        default:
                            break;
                    }
                    // Router-handled categories and rejected gallery or video taps leave intent
                    // null and are skipped here.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else if (holder instanceof LatestFooterViewHolder) {

        }

    }

    /**
     * Receives onLoadMore from loadMoreData; the listener is expected to fetch the next page, pass
     * it to updateList and then call setLoaded.
     */
    public void setIOnLoadMoreListener(IOnLoadMoreListener IOnLoadMoreListener) {
        this.IOnLoadMoreListener = IOnLoadMoreListener;
    }

    /**
     * Opens a connection to the URL and decodes the response stream into a Bitmap on the calling
     * thread, blocking until the download ends.
     */
    private Bitmap urlImageToBitmap(String imageUrl) throws Exception {
        URL url = new URL(imageUrl);
        URLConnection connection = url.openConnection();
        return BitmapFactory.decodeStream(connection.getInputStream());
    }

}

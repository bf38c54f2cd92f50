/*
 * Writes parsed API content into the local database through ORMLite DAOs from the helper obtained
 * at construction. Most create methods run their saves inside the DAO's callBatchTasks and use
 * createOrUpdate, so a row whose id already exists is updated rather than duplicated. Menu,
 * messages, featured, settings, member benefits and member card are replaced wholesale: the table
 * is cleared first, then refilled, so after a successful call it holds only the latest payload.
 * Sponsors, latest items and events are upserted on top of what is stored. Every method catches
 * and prints its exceptions, so callers get no signal of failure.
 */
package com.zaldevel.modules.api.database.operation;

import android.content.Context;
import android.text.TextUtils;

import com.bratevan.sdk.Entry;
import com.j256.ormlite.dao.Dao;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.IApiInterface;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.database.dbmodels.EventDBModel;
import com.zaldevel.modules.api.database.dbmodels.LatestDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MenuDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.ShowingEventDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.manager.ModuleManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DMLQuery {

    private Context context;
    private ORMLiteHelper ormLiteHelper;
    private ModuleManager moduleManager;
    private ArrayList<String> strings = new ArrayList<>();

    /**
     * Expects iApiInterface to be an ApiManager; any other implementation fails the cast with
     * ClassCastException. The helper is fetched once here and reused by every method.
     */
    public DMLQuery(Context context, IApiInterface iApiInterface) {
        this.context = context;
        this.moduleManager = ModuleManager.getInstance(this.context);
        ApiManager apiManager = (ApiManager) iApiInterface;
        this.ormLiteHelper = apiManager.getDatabaseManager().getDatabaseHelper();
    }


    /**
     * Saves sponsors without clearing the table first, so rows stored earlier stay unless
     * overwritten; a null or empty array does nothing.
     */
    public void createTableSponser(final JSONArray jsonArray, boolean isMergeFeaturedModelData) {
        final Dao<SponsorDBModel, String> sponsorModel;
        try {
            sponsorModel = ormLiteHelper.getSponserModel();
            sponsorModel.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.opt(i) instanceof JSONObject) {
                                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                                // Skips empty entries and those whose title is empty or the
                                // literal text "null" in any case, so "title": "Null" is dropped
                                // like a missing title.
                                if (jsonObject != null && jsonObject.length() > 0 &&
                                        !TextUtils.isEmpty(jsonObject.optString("title")) &&
                                        !jsonObject.optString("title").equalsIgnoreCase("null")) {
                                    sponsorModel.createOrUpdate(new SponsorDBModel(context, jsonObject));
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the menu table, then stores the whole payload as one MenuDBModel row. The delete runs
     * outside the batch, so if building or saving the row throws, the table is left empty.
     */
    public void createTableMenu(final JSONObject jsonObject, boolean merge) {
        Dao<MenuDBModel, String> menuModel;
        try {
            deleteMenuTable();

            menuModel = ormLiteHelper.getMenuModel();
            menuModel.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    menuModel.createOrUpdate(new MenuDBModel(context, jsonObject));
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same clear-then-save sequence as createTableMenu, storing the whole object as one messages
     * row.
     */
    public void createTableMessages(final JSONObject jsonObject, boolean merge) {
        Dao<MessagesDBModel, String> messageModel;
        try {
            deleteMessages();

            messageModel = ormLiteHelper.getMessageModel();
            messageModel.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    messageModel.createOrUpdate(new MessagesDBModel(context, jsonObject));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves one LatestDBModel per object element; non-object elements are skipped and, unlike
     * sponsors, nothing is filtered by title.
     */
    public void createTableLatest(final JSONArray jsonArray, boolean merge) {
        Dao<LatestDBModel, String> latestModel;
        try {
            latestModel = ormLiteHelper.getLatestModel();
            latestModel.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.opt(i) instanceof JSONObject) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                latestModel.createOrUpdate(new LatestDBModel(context, jsonObject));
                            }
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the featured table, turning each slot i of the array into one or two rows whose ids
     * are "_" followed by i and a position digit.
     */
    public void createFeaturedTable(final JSONArray jsonArray, boolean merge) {
        try {
            deleteFeaturedTable();

            final Dao<MIHFeatureModel, String> featureDao = ormLiteHelper.getFeaturedModelDao();
            final ArrayList<MIHFeatureModel> result = new ArrayList<>();
            featureDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    JSONObject jsonObject;
                    JSONArray modular;
                    JSONArray leftModulor;
                    JSONArray rightModulor;

                    // Neither the array nor its elements are null-checked, so jsonArray must be a
                    // non-null array of objects.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.optJSONObject(i);

                        // A non-empty carousel takes priority: the slot becomes one "big" row and
                        // its content_1 and content_2 arrays are not inspected.
                        modular = jsonObject.optJSONArray("banner_ad_carousel");
                        if (modular != null && modular.length() > 0) {
                            featureDao.createOrUpdate(new MIHFeatureModel(jsonObject, "banner_ad_carousel", "big", "" + "_" + i + "1"));

                        } else {
                            leftModulor = jsonObject.optJSONArray("content_1");
                            rightModulor = jsonObject.optJSONArray("content_2");
                            // Both columns filled gives two "small" rows, e.g. slot 2 yields ids
                            // "_21" and "_22"; only one filled gives a single "big" row with
                            // suffix 1, such as "_21" for content_2 alone; neither filled stores
                            // nothing for that slot.
                            if (leftModulor != null && leftModulor.length() > 0 && rightModulor != null && rightModulor.length() > 0) {
                                featureDao.createOrUpdate(new MIHFeatureModel(jsonObject, "content_1", "small", "" + "_" + i + "1"));
                                featureDao.createOrUpdate(new MIHFeatureModel(jsonObject, "content_2", "small", "" + "_" + i + "2"));

                            } else if (leftModulor != null && leftModulor.length() > 0) {
                                featureDao.createOrUpdate(new MIHFeatureModel(jsonObject, "content_1", "big", "" + "_" + i + "1"));
                            } else if (rightModulor != null && rightModulor.length() > 0) {
                                featureDao.createOrUpdate(new MIHFeatureModel(jsonObject, "content_2", "big", "" + "_" + i + "1"));
                            }
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one EventDBModel per SDK Entry, converting each with toJSON; the table is not cleared
     * here, deleteAllEvents does that.
     */
    public void createTableEvent(final List<Entry> builtObjects, boolean merge) {
        Dao<EventDBModel, String> dbModels;
        try {
            dbModels = ormLiteHelper.getEventModel();
            dbModels.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (builtObjects != null && builtObjects.size() > 0) {
                        JSONObject jsonObject;
                        for (Entry entry : builtObjects) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            jsonObject = entry.toJSON();
                            dbModels.createOrUpdate(new EventDBModel(context, jsonObject, ""));
                        }
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same clear-then-save sequence as createTableMenu, storing the whole object as one settings
     * row.
     */
    public void createTableSetting(final JSONObject jsonObject, boolean merge) {
        Dao<SettingsModel, String> settingDao;
        try {

            deleteSettings();

            settingDao = ormLiteHelper.getSettingDao();
            settingDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {

                    settingDao.createOrUpdate(new SettingsModel(jsonObject));
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are caught here, so a failed save does not abort the surrounding event batch.
     */
    public void createTableShowingEvent(final String uid, final String eventId, final String modifiedDate) {
        Dao<ShowingEventDBModel, String> settingDao;
        try {
            settingDao = ormLiteHelper.getShowingEventDao();
            // Called inside createTableEvent's batch (EventDBModel's constructor), so no batch of its own: on
            // ORMLite 5.1 a nested one leaves the outer batch's transaction open on the thread.
            settingDao.createOrUpdate(new ShowingEventDBModel(uid, eventId, modifiedDate));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one ticketing row per call; because the id is generated, two calls with the same
     * eventId store two rows, and deleteTicketMasterEventsTable is the only method here that
     * removes them.
     */
    public void createTableTicketMasterEvent(final String eventId, final String modifiedDate) {
        Dao<TicketMasterDBModel, String> ticketMasterEventsDao;
        try {
            ticketMasterEventsDao = ormLiteHelper.getTicketMasterModel();
            ticketMasterEventsDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    ticketMasterEventsDao.createOrUpdate(new TicketMasterDBModel(context, eventId, modifiedDate));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Data Saving
    public void createMemberBenefits(JSONArray jsonArray, boolean merge) {
        // Clears member benefits, then saves up to two modular blocks per content object, tagging
        // each with that object's order and tags array.
        final Dao<MemberBenefitsDBModel, String> dbModels;
        try {
            deleteMemberBenefits();

            dbModels = ormLiteHelper.getMemberBenefitsDao();
            final JSONArray alljsonArray = jsonArray;
            dbModels.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    final String bigWidth, smallWidth;
                    bigWidth = "FULL_WIDTH";
                    smallWidth = "HALF_WIDTH";
                    if (alljsonArray != null && alljsonArray.length() > 0) {
                        JSONObject contentObj;
                        JSONArray modularArray, tagArray;
                        int size, j;
                        // running id shared by all saved blocks
                        int count = 1;

                        for (int i = 0; i < alljsonArray.length(); i++) {
                            if (alljsonArray.opt(i) instanceof JSONObject) {
                                contentObj = alljsonArray.optJSONObject(i);
                                if (contentObj != null) {
                                    modularArray = contentObj.optJSONArray("modular_blocks");
                                    // Each content object must carry a "modular_blocks" array. One
                                    // block is saved FULL_WIDTH; two or more are capped at the
                                    // first two, both HALF_WIDTH, so with three blocks, blocks 0
                                    // and 1 are stored and block 2 is dropped.
                                    size = modularArray.length();
                                    String width = bigWidth;
                                    if (size >= 2) {
                                        size = 2;
                                        width = smallWidth;
                                    }
                                    tagArray = contentObj.optJSONArray("tags");
                                    for (j = 0; j < size; j++) {
                                        JSONObject jsonObject = modularArray.optJSONObject(j);
                                        if (jsonObject == null) {
                                            continue;
                                        }
                                        String contentTitle = "";

                                        // The type is the first key found in the order article,
                                        // image_gallery, video; a block with none of them is still
                                        // saved, with an empty type.
                                        if (jsonObject.has("article")) {
                                            contentTitle = "article";
                                        } else if (jsonObject.has("image_gallery")) {
                                            contentTitle = "image_gallery";
                                        } else if (jsonObject.has("video")) {
                                            contentTitle = "video";
                                        }

                                        if (jsonObject != null) {
                                            // count is incremented before use, so ids run "2", "3"
                                            // and onward across all content objects of one call
                                            // and do not repeat within it; a null block is skipped
                                            // without taking an id.
                                            count++;
                                            dbModels.createOrUpdate(new MemberBenefitsDBModel(jsonObject,
                                                    width, contentTitle, "" + count, contentObj.optInt("order"), tagArray));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the member card table and stores the object as one row; a null object leaves the
     * table empty.
     */
    public void createMemberCard(JSONObject jsonObject, boolean merge) {
        final Dao<MemberCardDBModel, String> dbModels;
        final JSONObject schedule = jsonObject;
        try {
            deleteMemberCard();

            dbModels = ormLiteHelper.getMemberCardDao();
            dbModels.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (schedule != null) {
                        dbModels.createOrUpdate(new MemberCardDBModel(schedule));
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // DATA DELETE

    public void deleteTicketMasterEventsTable() {
        // A deleteBuilder with no where clause removes every row of the table.
        try {
            ormLiteHelper.getTicketMasterModel().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteMemberBenefits() {
        try {
            ormLiteHelper.getMemberBenefitsDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteMemberCard() {
        try {
            ormLiteHelper.getMemberCardDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * These private clears are each called by a single replace-style create method above; the
     * public ones can also be called from outside this class.
     */
    private void deleteMenuTable() {
        try {
            ormLiteHelper.getMenuModel().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteSettings() {
        try {
            ormLiteHelper.getSettingDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteMessages() {
        try {
            ormLiteHelper.getMessageModel().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteFeaturedTable() {
        try {
            ormLiteHelper.getFeaturedModelDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the events table; createTableEvent never does this itself, so stored events remain
     * until this is called.
     */
    public void deleteAllEvents() {
        try {
            ormLiteHelper.getEventModel().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

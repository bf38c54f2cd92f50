/*
 * Opens the app's SQLite database through OrmLite as a singleton whose schema version is the app's
 * version code. The first open creates the model tables, and a later version change rebuilds them
 * through onUpgrade, which loses the rows of the dropped tables. The DAO getters create each DAO
 * on first use and cache it in a field. createDataBase reads the version stored in the file
 * directly and compares it with the version code to decide whether the file must be deleted,
 * reporting the outcome through IDatabaseCompletion.
 */
package com.zaldevel.modules.api.database;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.database.dbmodels.CoachDBModel;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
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
import com.zaldevel.modules.api.database.operation.DMLQuery;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import java.sql.SQLException;

public class ORMLiteHelper extends OrmLiteSqliteOpenHelper implements IDatabaseInterface {
    /**
     * The helper and createDataBase's deleteDatabase use this same name, so both act on one file.
     */
    private static final String DATABASE_NAME = "ZaldeVel_Builtio.db";
    private Context mContext;
    /**
     * Full file path, used by createDataBase to open the file directly without going through the
     * helper.
     */
    private String DB_PATH = null;
    private ModuleManager moduleManager;

    /**
     * Shared instance handed out by getHelperInstance and getDatabaseHelper.
     */
    private static ORMLiteHelper ormLiteHelper;

    public ORMLiteHelper(Context context) {
        // Because the version passed is the app's version code, a build with a higher code
        // triggers onUpgrade the next time the database is opened.
        super(context, DATABASE_NAME, null, AppUtils.getVersionCode(context));
        mContext = context;
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        moduleManager = ModuleManager.getInstance(context);
    }

    public static ORMLiteHelper getHelperInstance(Context context) {
        // The first context passed is kept, and later calls return the same helper whatever
        // context they pass.
        if (ormLiteHelper == null) {
            ormLiteHelper = new ORMLiteHelper(context);
        }
        return ormLiteHelper;
    }

    /**
     * DAO cache fields, each null until its getter first succeeds; String is the id type of every
     * model here.
     */
    private Dao<MemberCardDBModel, String> memberCardDBModel;
    private Dao<MemberBenefitsDBModel, String> memberBenefitsDBModel;
    private Dao<MessagesDBModel, String> messageDBModel;
    private Dao<ConfigDBModel, String> configDBModels;
    private Dao<LatestDBModel, String> latestDBModel;
    private Dao<EventDBModel, String> eventDBModels;
    private Dao<SponsorDBModel, String> sponsorDBModels;
    private Dao<MenuDBModel, String> menuDBModels;
    private Dao<MIHFeatureModel, String> featureModelDao;
    private Dao<SettingsModel, String> settingDao;
    private Dao<ShowingEventDBModel, String> showingDao;
    private Dao<TicketMasterDBModel, String> ticketMasterDBModels;

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Runs when SQLite creates the file, that is, when its stored version is 0.
        onCreateTable(database, connectionSource);
    }

    private void onCreateTable(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A single try covers the whole list, so an exception on one table stops creation of the
        // tables after it; createTableIfNotExists leaves existing tables and their rows alone.
        try {
            TableUtils.createTableIfNotExists(connectionSource, LatestDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, MenuDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, MIHFeatureModel.class);
            TableUtils.createTableIfNotExists(connectionSource, CoachDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, ConfigDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, SponsorDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, EventDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, SettingsModel.class);
            TableUtils.createTableIfNotExists(connectionSource, ShowingEventDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, MessagesDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, TicketMasterDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, MemberBenefitsDBModel.class);
            TableUtils.createTableIfNotExists(connectionSource, MemberCardDBModel.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Drops the listed tables and discards their data, then recreates the tables.
        OnUpgradeTable(db, connectionSource, oldVersion, newVersion);
        // Recreation must follow the drop; run first, createTableIfNotExists would find the old
        // tables and keep them.
        onCreateTable(db, connectionSource);
    }

    /**
     * Every upgrade drops the same tables, whatever the old and new versions are.
     */
    private void OnUpgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag tells OrmLite to ignore drop errors such as a missing table, so a
            // partial schema does not stop the sequence.
            TableUtils.dropTable(connectionSource, LatestDBModel.class, true);
            TableUtils.dropTable(connectionSource, MenuDBModel.class, true);
            TableUtils.dropTable(connectionSource, MIHFeatureModel.class, true);
            TableUtils.dropTable(connectionSource, ConfigDBModel.class, true);
            TableUtils.dropTable(connectionSource, SponsorDBModel.class, true);
            TableUtils.dropTable(connectionSource, EventDBModel.class, true);
            TableUtils.dropTable(connectionSource, SettingsModel.class, true);
            TableUtils.dropTable(connectionSource, ShowingEventDBModel.class, true);
            TableUtils.dropTable(connectionSource, MessagesDBModel.class, true);
            TableUtils.dropTable(connectionSource, TicketMasterDBModel.class, true);
            TableUtils.dropTable(connectionSource, MemberBenefitsDBModel.class, true);
            TableUtils.dropTable(connectionSource, MemberCardDBModel.class, true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the database object of respective database
     *
     * @return database object
     */
    @Override
    public ORMLiteHelper getDatabaseHelper() {
        // Returns the static singleton rather than this; the two are the same object when the
        // helper came from getHelperInstance.
        return ormLiteHelper;
    }

    /**
     * Get query interface
     */
    @Override
    public SelectQueries getQuery() {
        // Returns null; DatabaseManager creates its own SelectQueries and DMLQuery instead.
        return null;
    }

    /**
     * Get DML query object
     */
    @Override
    public DMLQuery getDMLQuery() {
        return null;
    }

    public Dao<MemberBenefitsDBModel, String>  getMemberBenefitsDao() {
        // Pattern shared by the DAO getters below: the DAO is created on the first call and
        // cached. On SQLException, null is returned and the field stays null, so the next call
        // tries again.
        try {
            if (memberBenefitsDBModel == null) {
                memberBenefitsDBModel = getDao(MemberBenefitsDBModel.class);
            }
            return memberBenefitsDBModel;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<MemberCardDBModel, String>  getMemberCardDao() {
        try {
            if (memberCardDBModel == null) {
                memberCardDBModel = getDao(MemberCardDBModel.class);
            }
            return memberCardDBModel;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Callers must handle a null result, which means getDao failed.
     */
    public Dao<TicketMasterDBModel, String> getTicketMasterModel() {
        try {
            if (ticketMasterDBModels == null) {
                ticketMasterDBModels = getDao(TicketMasterDBModel.class);
            }
            return ticketMasterDBModels;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<EventDBModel, String> getEventModel() {
        try {
            if (eventDBModels == null) {
                eventDBModels = getDao(EventDBModel.class);
            }
            return eventDBModels;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<ConfigDBModel, String> getConfigModel() {
        try {
            if (configDBModels == null) {
                configDBModels = getDao(ConfigDBModel.class);
            }
            return configDBModels;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<SponsorDBModel, String> getSponserModel() {
        try {
            if (sponsorDBModels == null) {
                sponsorDBModels = getDao(SponsorDBModel.class);
            }
            return sponsorDBModels;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<MenuDBModel, String> getMenuModel() {
        try {
            if (menuDBModels == null) {
                menuDBModels = getDao(MenuDBModel.class);
            }
            return menuDBModels;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<MessagesDBModel, String> getMessageModel() {
        try {
            if (messageDBModel == null) {
                messageDBModel = getDao(MessagesDBModel.class);
            }
            return messageDBModel;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<LatestDBModel, String> getLatestModel() {
        try {
            if (latestDBModel == null) {
                latestDBModel = getDao(LatestDBModel.class);
            }
            return latestDBModel;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<MIHFeatureModel, String> getFeaturedModelDao() {
        try {
            if (featureModelDao == null) {
                featureModelDao = getDao(MIHFeatureModel.class);
            }
            return featureModelDao;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<SettingsModel, String> getSettingDao() {
        try {
            if (settingDao == null) {
                settingDao = getDao(SettingsModel.class);
            }
            return settingDao;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Dao<ShowingEventDBModel, String> getShowingEventDao() {
        try {
            if (showingDao == null) {
                showingDao = getDao(ShowingEventDBModel.class);
            }
            return showingDao;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Checks the stored database version; an outdated database is deleted when the
     * network is available, otherwise a "No Network Available" dialog is shown.
     */
    public void createDataBase(IDatabaseCompletion completion) {

        // openOrCreateDatabase creates an empty file if none exists, and its stored version is 0,
        // so a fresh install always takes the mismatch branch.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
        // Reads the version SQLite keeps in the file header, which the OrmLite helper sets to the
        // version code after each create or upgrade.
        int storedVersion = database.getVersion();
        // Closed at once, because the file is only inspected here.
        database.close();
        // Equal versions mean the schema is current, so nothing is deleted and the callback gets
        // false. For example, with version code 12, a stored 12 gives false, while a stored 11 or
        // 0 goes to the else branch.
        if (AppUtils.getVersionCode(mContext) == storedVersion) {
            completion.onCompletion(false);
        } else {
            if (!AppUtils.isNetworkAvailable(mContext))
            {
                // The dialog is not cancelable, so back or a tap outside cannot dismiss it; only
                // OK closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.BaseTheme_Dialog));
                builder.setMessage("No Network Available");
                builder.setCancelable(false);
                builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // OK also finishes the activity only when the helper was first created
                        // from the splash screen activity.
                        if(mContext instanceof MIHSplashScreenActivity){
                            MIHSplashScreenActivity activity = (MIHSplashScreenActivity)mContext;
                            activity.finish();
                        }
                    }
                });
                Dialog dialog = builder.create();
                dialog.show();
                // The message view exists only once show() has built the dialog's content, so
                // centering happens after show.
                TextView textView  = (TextView)dialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                // On this path the completion is never called, so the caller gets no result.
                return;
            }
            mContext.deleteDatabase(DATABASE_NAME);
            // Records in shared preferences that the database must be rebuilt, before reporting
            // true.
            ApiSharedPreference.setCreateDatabaseRequired(mContext, true);
            completion.onCompletion(true);
        }
    }
}

/*
 * Maps the GameDetailLineScore model onto a row of a Realm table. Each accessor reads or writes
 * one column through the row held in proxyState, using column keys that
 * GameDetailLineScoreColumnInfo resolves from the schema. Static helpers move data into that
 * table: from an org.json object, from an Android JsonReader, by copying or updating unmanaged
 * object graphs, and by bulk native inserts. createDetachedCopy moves data back out into plain
 * objects. A proxy gets its realm, row and column info from the per-thread BaseRealm.objectContext
 * through realm$injectObjectContext, so each creation site in this file sets that context before
 * constructing and clears it afterwards. Links and lists are passed to the proxies of
 * GameDetailGameTeamStats, GameDetailQuarterStats and GameDetailStatsLeaders, and one identity
 * cache per operation is shared so an object reached twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;
import com.vellator.dfe.models.gamedetail.GameDetailLineScore;
import com.vellator.dfe.models.gamedetail.GameDetailQuarterStats;
import com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed instance can stand wherever a GameDetailLineScore is expected.
 * Each realmGet$/realmSet$ accessor of the proxy interface is overridden to go to the database row
 * instead of Java fields. A GameDetailLineScore made with new is a plain object and does not use
 * any of this code.
 */
public class com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy extends GameDetailLineScore
    implements RealmObjectProxy, com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it lists the
     * 25 properties this proxy expects the table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, assigned in realm$injectObjectContext and read by every
     * accessor, so no accessor may run before injection.
     */
    private GameDetailLineScoreColumnInfo columnInfo;
    /**
     * Holds this instance's realm, row, default-value switch and excluded link fields. It stays
     * null until realm$injectObjectContext runs, and that method uses the null check to detect a
     * repeated call.
     */
    private ProxyState<GameDetailLineScore> proxyState;
    /**
     * Wrapper around the row's quarters_stats link list, built on first read and then kept, so
     * realmGet$quarters_stats returns the same RealmList instance on later calls.
     */
    private RealmList<GameDetailQuarterStats> quarters_statsRealmList;
    /**
     * Cached wrapper for the stat_leaders link list, built lazily on the same terms as
     * quarters_statsRealmList.
     */
    private RealmList<GameDetailStatsLeaders> stat_leadersRealmList;

    /**
     * Package-private. Within this file, each creation site fills BaseRealm.objectContext just
     * before calling it and clears it just after.
     */
    com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy() {
        // Ends the construction phase, so later setter calls take the managed write path instead
        // of the default-value path. The line dereferences proxyState, so
        // realm$injectObjectContext must already have run before this body starts.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this instance: the realm, the row, the
     * column info, whether default values may be written, and which link fields to skip. The early
     * return makes a second call harmless, and the first realm and row are kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread holder that callers fill just before building a proxy, so
        // the values read here belong to the object being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because every creation site in this file fills the context with this
        // class's column info.
        columnInfo = (GameDetailLineScoreColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<GameDetailLineScore>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether assignments made during construction reach the row. newProxyInstance and
        // the row lookups in copyOrUpdate and createOrUpdateUsingJsonObject pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Setters skip the link fields named here while the object is under construction, so the
        // caller can set those fields itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable ta string column. checkIfValid runs first, so the read fails early
     * instead of touching a row whose realm can no longer be used.
     */
    @Override
    public String realmGet$ta() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.taColKey);
    }

    /**
     * Uses two write paths. While the proxy is under construction, the value is dropped unless
     * default values are accepted; otherwise it goes straight to the table with the default flag
     * set, and no validity check is made. After construction the realm is checked and the row is
     * written directly. A null value clears the column on both paths, which the schema allows
     * because ta is not required.
     */
    @Override
    public void realmSet$ta(String value) {
        // Stays true until the constructor body finishes, so this branch handles assignments made
        // while the superclass is still being constructed.
        if (proxyState.isUnderConstruction()) {
            // When default values are refused, a value assigned during construction is discarded
            // and the row keeps what it already holds. For a proxy wrapping an existing row, as
            // copyOrUpdate builds, this stops model defaults from overwriting stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's table with the object key, because only that form
            // of the call carries the default flag used below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, like every other
                // construction-time write in this class.
                row.getTable().setNull(columnInfo.taColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.taColKey, row.getObjectKey(), value, true);
            return;
        }
        // From here on the proxy is fully built, so a write first checks that the realm is still
        // usable.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column instead of storing a string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.taColKey, value);
    }

    /**
     * Reads the tn column by the same pattern as realmGet$ta; a stored null comes back as null.
     */
    @Override
    public String realmGet$tn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tnColKey);
    }

    /**
     * Same two-phase write as realmSet$ta, aimed at tnColKey. Values assigned during construction
     * are dropped unless defaults are accepted, and null clears the column.
     */
    @Override
    public void realmSet$tn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tnColKey, value);
    }

    /**
     * Reads the nullable tc string column after the validity check.
     */
    @Override
    public String realmGet$tc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tcColKey);
    }

    /**
     * Writes tc by the same construction-time and managed paths as the other string setters.
     */
    @Override
    public void realmSet$tc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tcColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tcColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tcColKey, value);
    }

    /**
     * Reads the nullable tid string column after the validity check.
     */
    @Override
    public String realmGet$tid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tidColKey);
    }

    /**
     * Writes tid by the shared two-phase pattern, clearing the column when given null.
     */
    @Override
    public void realmSet$tid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tidColKey, value);
    }

    /**
     * Integer columns are stored as 64-bit longs. The narrowing cast gives back unchanged any
     * value the int setters wrote, because an int widened to long and cast back is the same
     * number.
     */
    @Override
    public int realmGet$s() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sColKey);
    }

    /**
     * Integer form of the two-phase write. There is no null branch, because an int cannot be null
     * and the schema marks s as required.
     */
    @Override
    public void realmSet$s(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long implicitly, and the true flag marks it as a default-value
            // write.
            row.getTable().setLong(columnInfo.sColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The realm check runs before the write, so an unusable realm fails before the row is
        // touched.
        proxyState.getRow$realm().setLong(columnInfo.sColKey, value);
    }

    /**
     * Reads the required ftout column and narrows the stored long to int.
     */
    @Override
    public int realmGet$ftout() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ftoutColKey);
    }

    /**
     * Writes ftout by the same construction-time and managed paths as realmSet$s.
     */
    @Override
    public void realmSet$ftout(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ftoutColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ftoutColKey, value);
    }

    /**
     * Reads stout through stoutColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$stout() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stoutColKey);
    }

    /**
     * Writes stout. During construction the value is kept only when default values are accepted.
     */
    @Override
    public void realmSet$stout(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stoutColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stoutColKey, value);
    }

    /**
     * Reads q1 from q1ColKey after the validity check.
     */
    @Override
    public int realmGet$q1() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.q1ColKey);
    }

    /**
     * Writes q1 by the integer two-phase pattern; this required column has no null case.
     */
    @Override
    public void realmSet$q1(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.q1ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.q1ColKey, value);
    }

    /**
     * Reads q2 from q2ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$q2() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.q2ColKey);
    }

    /**
     * Writes q2. Construction-time writes carry the default flag and later writes go to the row
     * directly.
     */
    @Override
    public void realmSet$q2(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.q2ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.q2ColKey, value);
    }

    /**
     * Reads q3 from q3ColKey after checking the realm.
     */
    @Override
    public int realmGet$q3() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.q3ColKey);
    }

    /**
     * Writes q3 by the same integer write paths as realmSet$s.
     */
    @Override
    public void realmSet$q3(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.q3ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.q3ColKey, value);
    }

    /**
     * Reads q4 from q4ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$q4() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.q4ColKey);
    }

    /**
     * Writes q4. During construction the value is dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$q4(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.q4ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.q4ColKey, value);
    }

    /**
     * Reads ot1 from ot1ColKey after the validity check.
     */
    @Override
    public int realmGet$ot1() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot1ColKey);
    }

    /**
     * Writes ot1 by the integer two-phase pattern.
     */
    @Override
    public void realmSet$ot1(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot1ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot1ColKey, value);
    }

    /**
     * Reads ot2 from ot2ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$ot2() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot2ColKey);
    }

    /**
     * Writes ot2. Construction-time writes go through the table with the default flag.
     */
    @Override
    public void realmSet$ot2(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot2ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot2ColKey, value);
    }

    /**
     * Reads ot3 from ot3ColKey after checking the realm.
     */
    @Override
    public int realmGet$ot3() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot3ColKey);
    }

    /**
     * Writes ot3 by the shared integer write paths.
     */
    @Override
    public void realmSet$ot3(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot3ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot3ColKey, value);
    }

    /**
     * Reads ot4 from ot4ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$ot4() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot4ColKey);
    }

    /**
     * Writes ot4; after construction the realm is checked before the row is written.
     */
    @Override
    public void realmSet$ot4(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot4ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot4ColKey, value);
    }

    /**
     * Reads ot5 from ot5ColKey after the validity check.
     */
    @Override
    public int realmGet$ot5() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot5ColKey);
    }

    /**
     * Writes ot5 by the integer two-phase pattern.
     */
    @Override
    public void realmSet$ot5(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot5ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot5ColKey, value);
    }

    /**
     * Reads ot6 from ot6ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$ot6() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot6ColKey);
    }

    /**
     * Writes ot6. During construction the value is dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$ot6(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot6ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot6ColKey, value);
    }

    /**
     * Reads ot7 from ot7ColKey after checking the realm.
     */
    @Override
    public int realmGet$ot7() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot7ColKey);
    }

    /**
     * Writes ot7 by the same integer write paths as realmSet$s.
     */
    @Override
    public void realmSet$ot7(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot7ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot7ColKey, value);
    }

    /**
     * Reads ot8 from ot8ColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$ot8() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot8ColKey);
    }

    /**
     * Writes ot8 by the shared integer write paths.
     */
    @Override
    public void realmSet$ot8(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot8ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot8ColKey, value);
    }

    /**
     * Reads ot9 from ot9ColKey after the validity check.
     */
    @Override
    public int realmGet$ot9() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ot9ColKey);
    }

    /**
     * Writes ot9. Construction-time writes carry the default flag.
     */
    @Override
    public void realmSet$ot9(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ot9ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ot9ColKey, value);
    }

    /**
     * Reads otTen from otTenColKey, narrowing the long to int.
     */
    @Override
    public int realmGet$otTen() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.otTenColKey);
    }

    /**
     * Writes otTen by the integer two-phase pattern used for all the required integer columns.
     */
    @Override
    public void realmSet$otTen(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.otTenColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.otTenColKey, value);
    }

    /**
     * Reads the primary-key string. The schema allows it to be null, and the lookups elsewhere in
     * this file use findFirstNull for that case.
     */
    @Override
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * The key cannot be set through a proxy. An assignment during construction returns without
     * effect, because the row is created with its key already in place. After construction any
     * call, even one passing the current value, ends in an exception.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid passes, so an unusable realm is reported by checkIfValid
        // and not by this message.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * Follows the single-object link. A null link gives null; otherwise the realm returns a
     * managed GameDetailGameTeamStats for the linked object key, with default values refused and
     * no excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public GameDetailGameTeamStats realmGet$tstsg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tstsgColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(GameDetailGameTeamStats.class, proxyState.getRow$realm().getLink(columnInfo.tstsgColKey), false, Collections.<String>emptyList());
    }

    /**
     * Points this row at another object, or clears the link when given null. During construction
     * an unmanaged value is first stored with copyToRealmOrUpdate, because a link can only hold
     * the key of a stored row. After construction the value must already be a managed object, and
     * checkValidObject inspects it before its object key is read.
     */
    @Override
    public void realmSet$tstsg(GameDetailGameTeamStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller listed tstsg as excluded: createOrUpdateUsingJsonObject does
            // this and then sets the link itself after construction.
            if (proxyState.getExcludeFields$realm().contains("tstsg")) {
                return;
            }
            // copyToRealmOrUpdate is offered by Realm, not by BaseRealm, hence the cast.
            BaseRealm baseRealm = proxyState.getRealm$realm();
            Realm realm = (Realm) baseRealm;
            // We cannot intercept values read inside setter so we have to map relationship values first
            boolean valueIsUnmanagedRealmModel = value != null && !RealmObject.isManaged(value);
            // A managed value already has a row key; only an unmanaged one must be stored first.
            if (valueIsUnmanagedRealmModel) {
                GameDetailGameTeamStats $realmGameDetailGameTeamStats = value;
                // The managed result replaces value, so the link below takes the stored row's key.
                $realmGameDetailGameTeamStats = realm.copyToRealmOrUpdate($realmGameDetailGameTeamStats);
                value = $realmGameDetailGameTeamStats;
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the link during construction as well.
            if (value == null) {
                row.nullifyLink(columnInfo.tstsgColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Written through the table with the default flag, like the other construction-time
            // writes.
            row.getTable().setLink(columnInfo.tstsgColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.tstsgColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's object key, taken from the target proxy's own row.
        proxyState.getRow$realm().setLink(columnInfo.tstsgColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns a live RealmList over the row's link list. It is created on first call and reused
     * afterwards, so reading and writing through it act on the stored list directly.
     */
    @Override
    public RealmList<GameDetailQuarterStats> realmGet$quarters_stats() {
        // The check runs even when the cached list is returned, so a closed realm still fails
        // here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quarters_statsRealmList != null) {
            return quarters_statsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quarters_statsColKey);
            quarters_statsRealmList = new RealmList<GameDetailQuarterStats>(GameDetailQuarterStats.class, osList, proxyState.getRealm$realm());
            return quarters_statsRealmList;
        }
    }

    /**
     * Replaces the row's link list with the given items. During construction unmanaged items are
     * stored first, and the code then falls through to the managed path below. There, equal
     * lengths overwrite slot by slot, while a different length clears the list and re-adds. For
     * example, a stored list of 4 and a new list of 4 gives four setRow calls; a new list of 2
     * removes all 4 and adds 2.
     */
    @Override
    public void realmSet$quarters_stats(RealmList<GameDetailQuarterStats> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left for the caller, as with tstsg.
            if (proxyState.getExcludeFields$realm().contains("quarters_stats")) {
                return;
            }
            // A managed list already refers to stored rows, so only an unmanaged list needs its
            // items converted.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GameDetailQuarterStats> original = value;
                // A new list is built, so the caller's list is not changed.
                value = new RealmList<GameDetailQuarterStats>();
                for (GameDetailQuarterStats item : original) {
                    // Null items and items already managed are passed through as they are; only
                    // unmanaged items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The stored counterpart replaces the unmanaged item, so the loop below
                        // can read its row key.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // No return follows the construction branch, so both phases write through the OsList here.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quarters_statsColKey);
        // A null value counts as zero items. Over an empty stored list nothing happens; over a
        // non-empty one the list is cleared and the method returns.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly.
            for (int i = 0; i < objects; i++) {
                GameDetailQuarterStats linkedObject = value.get(i);
                // Each item must be valid for this realm before its row key is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first makes the stored order equal the new list's order when the lengths
            // differ.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                GameDetailQuarterStats linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, cached view of the stat_leaders link list, built on first call as for quarters_stats.
     */
    @Override
    public RealmList<GameDetailStatsLeaders> realmGet$stat_leaders() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stat_leadersRealmList != null) {
            return stat_leadersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stat_leadersColKey);
            stat_leadersRealmList = new RealmList<GameDetailStatsLeaders>(GameDetailStatsLeaders.class, osList, proxyState.getRealm$realm());
            return stat_leadersRealmList;
        }
    }

    /**
     * Same replace logic as realmSet$quarters_stats, applied to the stat_leaders link list:
     * unmanaged items are stored during construction, equal lengths are overwritten in place, and
     * other lengths are cleared and rebuilt.
     */
    @Override
    public void realmSet$stat_leaders(RealmList<GameDetailStatsLeaders> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stat_leaders")) {
                return;
            }
            // Only an unmanaged list needs its items stored first; a managed list already refers
            // to rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GameDetailStatsLeaders> original = value;
                value = new RealmList<GameDetailStatsLeaders>();
                for (GameDetailStatsLeaders item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stat_leadersColKey);
        // A null value counts as zero items here too, so it clears a non-empty list.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly.
            for (int i = 0; i < objects; i++) {
                GameDetailStatsLeaders linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A length mismatch empties the stored list, then refills it in the new order unless
            // the value is null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                GameDetailStatsLeaders linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: its class name, the 25 persisted properties with
     * their types, which of them are nullable or the key, and the target class of each link.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 25 matches the number of properties added below and the capacity passed by
        // GameDetailLineScoreColumnInfo; adding a property means raising both counts.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GameDetailLineScore", false, 25, 0);
        // The three flags are primary key, indexed and required. The string properties set none of
        // them, so they accept null.
        builder.addPersistedProperty("", "ta", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tid", RealmFieldType.STRING, false, false, false);
        // The integer properties are required, which is why both JSON readers reject null for
        // them.
        builder.addPersistedProperty("", "s", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ftout", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "stout", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "q1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "q2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "q3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "q4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ot9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "otTen", RealmFieldType.INTEGER, false, false, true);
        // primaryKey is the key column but is not required, so a null key is allowed and is found
        // with findFirstNull.
        builder.addPersistedProperty("", "primaryKey", RealmFieldType.STRING, true, false, false);
        // Link properties store object keys: tstsg holds one, and the two LIST properties below
        // hold ordered keys of their target classes.
        builder.addPersistedLinkProperty("", "tstsg", RealmFieldType.OBJECT, "GameDetailGameTeamStats");
        builder.addPersistedLinkProperty("", "quarters_stats", RealmFieldType.LIST, "GameDetailQuarterStats");
        builder.addPersistedLinkProperty("", "stat_leaders", RealmFieldType.LIST, "GameDetailStatsLeaders");
        return builder.build();
    }

    /**
     * Returns the instance built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys from the schema it is given, so accessors use the table's actual keys.
     */
    public static GameDetailLineScoreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameDetailLineScoreColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSONObject into a managed row. With update set, an existing row with the same
     * primaryKey is reused; otherwise a new row is created, and then the JSON must contain
     * primaryKey. Each field present in the JSON is then written, and absent fields keep what the
     * row holds. Links and list items are passed to the target classes' own JSON helpers with the
     * same update flag.
     */
    public static GameDetailLineScore createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON supplies, so the construction-time setters leave them
        // for the explicit writes further down; size 3 covers the three link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        GameDetailLineScore obj = null;
        if (update) {
            Table table = realm.getTable(GameDetailLineScore.class);
            GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit null and for a missing key. JSON without
            // primaryKey therefore looks for a row whose key is null, and if none is found, the
            // creation branch below throws for the missing key.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            // A matching row is wrapped with default values refused, so the model's
            // construction-time assignments cannot overwrite its stored columns.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GameDetailLineScore.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave the thread's
                    // context pointing at this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("tstsg")) {
                excludeFields.add("tstsg");
            }
            if (json.has("quarters_stats")) {
                excludeFields.add("quarters_stats");
            }
            if (json.has("stat_leaders")) {
                excludeFields.add("stat_leaders");
            }
            // has is true for an explicit null, so a null key gives a row keyed by null; only a
            // missing key is rejected.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // Default values are accepted here, except for the link fields in
                    // excludeFields, which are written later from the JSON.
                    obj = (io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy) realm.createObjectInternal(GameDetailLineScore.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy) realm.createObjectInternal(GameDetailLineScore.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        // Writes go through the proxy interface, so the managed setters run; obj is a proxy at
        // this point because both branches above produce one.
        final com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) obj;
        // Only keys present in the JSON are written. A missing string key leaves the column
        // untouched, and an explicit null clears it.
        if (json.has("ta")) {
            if (json.isNull("ta")) {
                objProxy.realmSet$ta(null);
            } else {
                objProxy.realmSet$ta((String) json.getString("ta"));
            }
        }
        if (json.has("tn")) {
            if (json.isNull("tn")) {
                objProxy.realmSet$tn(null);
            } else {
                objProxy.realmSet$tn((String) json.getString("tn"));
            }
        }
        if (json.has("tc")) {
            if (json.isNull("tc")) {
                objProxy.realmSet$tc(null);
            } else {
                objProxy.realmSet$tc((String) json.getString("tc"));
            }
        }
        if (json.has("tid")) {
            if (json.isNull("tid")) {
                objProxy.realmSet$tid(null);
            } else {
                objProxy.realmSet$tid((String) json.getString("tid"));
            }
        }
        // The integer columns are required, so an explicit null ends the import with
        // IllegalArgumentException instead of being stored; fields earlier in this method have
        // already been written by then.
        if (json.has("s")) {
            if (json.isNull("s")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 's' to null.");
            } else {
                objProxy.realmSet$s((int) json.getInt("s"));
            }
        }
        if (json.has("ftout")) {
            if (json.isNull("ftout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ftout' to null.");
            } else {
                objProxy.realmSet$ftout((int) json.getInt("ftout"));
            }
        }
        if (json.has("stout")) {
            if (json.isNull("stout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stout' to null.");
            } else {
                objProxy.realmSet$stout((int) json.getInt("stout"));
            }
        }
        if (json.has("q1")) {
            if (json.isNull("q1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'q1' to null.");
            } else {
                objProxy.realmSet$q1((int) json.getInt("q1"));
            }
        }
        if (json.has("q2")) {
            if (json.isNull("q2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'q2' to null.");
            } else {
                objProxy.realmSet$q2((int) json.getInt("q2"));
            }
        }
        if (json.has("q3")) {
            if (json.isNull("q3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'q3' to null.");
            } else {
                objProxy.realmSet$q3((int) json.getInt("q3"));
            }
        }
        if (json.has("q4")) {
            if (json.isNull("q4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'q4' to null.");
            } else {
                objProxy.realmSet$q4((int) json.getInt("q4"));
            }
        }
        if (json.has("ot1")) {
            if (json.isNull("ot1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot1' to null.");
            } else {
                objProxy.realmSet$ot1((int) json.getInt("ot1"));
            }
        }
        if (json.has("ot2")) {
            if (json.isNull("ot2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot2' to null.");
            } else {
                objProxy.realmSet$ot2((int) json.getInt("ot2"));
            }
        }
        if (json.has("ot3")) {
            if (json.isNull("ot3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot3' to null.");
            } else {
                objProxy.realmSet$ot3((int) json.getInt("ot3"));
            }
        }
        if (json.has("ot4")) {
            if (json.isNull("ot4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot4' to null.");
            } else {
                objProxy.realmSet$ot4((int) json.getInt("ot4"));
            }
        }
        if (json.has("ot5")) {
            if (json.isNull("ot5")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot5' to null.");
            } else {
                objProxy.realmSet$ot5((int) json.getInt("ot5"));
            }
        }
        if (json.has("ot6")) {
            if (json.isNull("ot6")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot6' to null.");
            } else {
                objProxy.realmSet$ot6((int) json.getInt("ot6"));
            }
        }
        if (json.has("ot7")) {
            if (json.isNull("ot7")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot7' to null.");
            } else {
                objProxy.realmSet$ot7((int) json.getInt("ot7"));
            }
        }
        if (json.has("ot8")) {
            if (json.isNull("ot8")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot8' to null.");
            } else {
                objProxy.realmSet$ot8((int) json.getInt("ot8"));
            }
        }
        if (json.has("ot9")) {
            if (json.isNull("ot9")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ot9' to null.");
            } else {
                objProxy.realmSet$ot9((int) json.getInt("ot9"));
            }
        }
        // otTen ends the run of required integers; its null case throws like the others.
        if (json.has("otTen")) {
            if (json.isNull("otTen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otTen' to null.");
            } else {
                objProxy.realmSet$otTen((int) json.getInt("otTen"));
            }
        }
        // A nested object is created or updated first by the GameDetailGameTeamStats helper, and
        // the returned managed object is linked here.
        if (json.has("tstsg")) {
            if (json.isNull("tstsg")) {
                objProxy.realmSet$tstsg(null);
            } else {
                GameDetailGameTeamStats tstsgObj = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tstsg"), update);
                objProxy.realmSet$tstsg(tstsgObj);
            }
        }
        // A null array clears the stored list through realmSet$quarters_stats; a non-null array
        // empties it and refills it in JSON order.
        if (json.has("quarters_stats")) {
            if (json.isNull("quarters_stats")) {
                objProxy.realmSet$quarters_stats(null);
            } else {
                // Clearing before adding means the result holds exactly the array's items, not a
                // merge with the old list.
                objProxy.realmGet$quarters_stats().clear();
                JSONArray array = json.getJSONArray("quarters_stats");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise.
                    JSONObject item = array.getJSONObject(i);
                    GameDetailQuarterStats quarters_statsItem = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$quarters_stats().add(quarters_statsItem);
                }
            }
        }
        // Same rebuild-from-array rule as quarters_stats, passing each element to the
        // GameDetailStatsLeaders helper.
        if (json.has("stat_leaders")) {
            if (json.isNull("stat_leaders")) {
                objProxy.realmSet$stat_leaders(null);
            } else {
                objProxy.realmGet$stat_leaders().clear();
                JSONArray array = json.getJSONArray("stat_leaders");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    GameDetailStatsLeaders stat_leadersItem = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$stat_leaders().add(stat_leadersItem);
                }
            }
        }
        // Returns the proxy, which now holds every field the JSON supplied.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged GameDetailLineScore, then stores it
     * with copyToRealmOrUpdate, so an existing row with the same key is updated. Unlike the
     * JSONObject path, nothing in this method writes to the database until the whole object has
     * been read. Unknown names are skipped, and primaryKey must appear.
     */
    @SuppressWarnings("cast")
    public static GameDetailLineScore createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain model, so the realmSet$ calls below run the model's own
        // implementations, not this proxy's.
        GameDetailLineScore obj = new GameDetailLineScore();
        final com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the key appears, even with a null value, and checked only after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ta")) {
                // peek lets a null be consumed with skipValue before the field is set, so the
                // reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ta(null);
                } else {
                    objProxy.realmSet$ta((String) reader.nextString());
                }
            } else if (name.equals("tn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tn(null);
                } else {
                    objProxy.realmSet$tn((String) reader.nextString());
                }
            } else if (name.equals("tc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tc(null);
                } else {
                    objProxy.realmSet$tc((String) reader.nextString());
                }
            } else if (name.equals("tid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tid(null);
                } else {
                    objProxy.realmSet$tid((String) reader.nextString());
                }
            } else if (name.equals("s")) {
                // A null for a required integer is consumed and then rejected, which aborts the
                // whole read before anything is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 's' to null.");
                } else {
                    // nextInt reads the number at the reader's current position.
                    objProxy.realmSet$s((int) reader.nextInt());
                }
            } else if (name.equals("ftout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ftout' to null.");
                } else {
                    objProxy.realmSet$ftout((int) reader.nextInt());
                }
            } else if (name.equals("stout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stout' to null.");
                } else {
                    objProxy.realmSet$stout((int) reader.nextInt());
                }
            } else if (name.equals("q1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'q1' to null.");
                } else {
                    objProxy.realmSet$q1((int) reader.nextInt());
                }
            } else if (name.equals("q2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'q2' to null.");
                } else {
                    objProxy.realmSet$q2((int) reader.nextInt());
                }
            } else if (name.equals("q3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'q3' to null.");
                } else {
                    objProxy.realmSet$q3((int) reader.nextInt());
                }
            } else if (name.equals("q4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'q4' to null.");
                } else {
                    objProxy.realmSet$q4((int) reader.nextInt());
                }
            } else if (name.equals("ot1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot1' to null.");
                } else {
                    objProxy.realmSet$ot1((int) reader.nextInt());
                }
            } else if (name.equals("ot2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot2' to null.");
                } else {
                    objProxy.realmSet$ot2((int) reader.nextInt());
                }
            } else if (name.equals("ot3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot3' to null.");
                } else {
                    objProxy.realmSet$ot3((int) reader.nextInt());
                }
            } else if (name.equals("ot4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot4' to null.");
                } else {
                    objProxy.realmSet$ot4((int) reader.nextInt());
                }
            } else if (name.equals("ot5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot5' to null.");
                } else {
                    objProxy.realmSet$ot5((int) reader.nextInt());
                }
            } else if (name.equals("ot6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot6' to null.");
                } else {
                    objProxy.realmSet$ot6((int) reader.nextInt());
                }
            } else if (name.equals("ot7")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot7' to null.");
                } else {
                    objProxy.realmSet$ot7((int) reader.nextInt());
                }
            } else if (name.equals("ot8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot8' to null.");
                } else {
                    objProxy.realmSet$ot8((int) reader.nextInt());
                }
            } else if (name.equals("ot9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ot9' to null.");
                } else {
                    objProxy.realmSet$ot9((int) reader.nextInt());
                }
            } else if (name.equals("otTen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otTen' to null.");
                } else {
                    objProxy.realmSet$otTen((int) reader.nextInt());
                }
            } else if (name.equals("primaryKey")) {
                // A null key is accepted as read; copyToRealmOrUpdate at the end matches it
                // against the stored keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                } else {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                }
                // Recorded after either branch, so an explicit null key still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tstsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tstsg(null);
                } else {
                    // The nested object is read from the current reader position by the
                    // GameDetailGameTeamStats stream helper and then linked.
                    GameDetailGameTeamStats tstsgObj = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tstsg(tstsgObj);
                }
            } else if (name.equals("quarters_stats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quarters_stats(null);
                } else {
                    // A new unmanaged list is installed before reading, so the adds below go into
                    // it in array order.
                    objProxy.realmSet$quarters_stats(new RealmList<GameDetailQuarterStats>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GameDetailQuarterStats item = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quarters_stats().add(item);
                    }
                    // Closes the array so the outer loop resumes at the next name.
                    reader.endArray();
                }
            } else if (name.equals("stat_leaders")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stat_leaders(null);
                } else {
                    // The stat_leaders array is read the same way, into a new list, one item at a
                    // time.
                    objProxy.realmSet$stat_leaders(new RealmList<GameDetailStatsLeaders>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GameDetailStatsLeaders item = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stat_leaders().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other name has its value skipped, nested structures included, so extra JSON
                // keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader is already past this object when the missing key
        // is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Stores the finished object, inserting it or updating the row with the same primaryKey,
        // and returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with default values refused and no excluded fields, so
     * building it leaves the row's stored values as they are. The context is cleared straight
     * after, so it does not carry over to the next proxy built on this thread.
     */
    static com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameDetailLineScore.class), false, Collections.<String>emptyList());
        io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy obj = new io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for storing a GameDetailLineScore graph. An object already managed by this realm
     * file is returned as it is, and one already handled in this operation comes from the cache.
     * Otherwise, when update is set and a row has the same primaryKey, that row is overwritten by
     * update; in all other cases copy makes a new row.
     */
    public static GameDetailLineScore copyOrUpdate(Realm realm, GameDetailLineScoreColumnInfo columnInfo, GameDetailLineScore object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects fail this test and go on to be copied or updated like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object bound to a realm on another thread is rejected, even when that realm uses
            // the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives here, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so a
        // graph that reaches the same object twice, or loops back, reuses one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GameDetailLineScore) cachedRealmObject;
        }

        com.vellator.dfe.models.gamedetail.GameDetailLineScore realmObject = null;
        // Starts as the caller's flag and drops to false when no row has this key, which sends the
        // object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GameDetailLineScore.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$primaryKey();
            // A null key is looked up with findFirstNull, matching the nullable key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wrapped with default values refused, so building the proxy cannot change the
                    // row before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy();
                    // Cached before update runs, so links in the graph that lead back to this
                    // object resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's update flag, so nested objects are still copied or updated as
        // the caller asked.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. All scalar columns go into one OsObjectBuilder
     * and become the row in a single createNewObject call. The link and the two lists are then
     * filled, using cached results where they exist and otherwise the target class's copyOrUpdate
     * with the same update flag, cache and flags.
     */
    public static GameDetailLineScore copy(Realm realm, GameDetailLineScoreColumnInfo columnInfo, GameDetailLineScore newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source returns the first result instead of creating another
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameDetailLineScore) cachedRealmObject;
        }

        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface unmanagedSource = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) newObject;

        Table table = realm.getTable(GameDetailLineScore.class);
        // The caller's import flags go to this builder and to every nested copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.taColKey, unmanagedSource.realmGet$ta());
        builder.addString(columnInfo.tnColKey, unmanagedSource.realmGet$tn());
        builder.addString(columnInfo.tcColKey, unmanagedSource.realmGet$tc());
        builder.addString(columnInfo.tidColKey, unmanagedSource.realmGet$tid());
        builder.addInteger(columnInfo.sColKey, unmanagedSource.realmGet$s());
        builder.addInteger(columnInfo.ftoutColKey, unmanagedSource.realmGet$ftout());
        builder.addInteger(columnInfo.stoutColKey, unmanagedSource.realmGet$stout());
        builder.addInteger(columnInfo.q1ColKey, unmanagedSource.realmGet$q1());
        builder.addInteger(columnInfo.q2ColKey, unmanagedSource.realmGet$q2());
        builder.addInteger(columnInfo.q3ColKey, unmanagedSource.realmGet$q3());
        builder.addInteger(columnInfo.q4ColKey, unmanagedSource.realmGet$q4());
        builder.addInteger(columnInfo.ot1ColKey, unmanagedSource.realmGet$ot1());
        builder.addInteger(columnInfo.ot2ColKey, unmanagedSource.realmGet$ot2());
        builder.addInteger(columnInfo.ot3ColKey, unmanagedSource.realmGet$ot3());
        builder.addInteger(columnInfo.ot4ColKey, unmanagedSource.realmGet$ot4());
        builder.addInteger(columnInfo.ot5ColKey, unmanagedSource.realmGet$ot5());
        builder.addInteger(columnInfo.ot6ColKey, unmanagedSource.realmGet$ot6());
        builder.addInteger(columnInfo.ot7ColKey, unmanagedSource.realmGet$ot7());
        builder.addInteger(columnInfo.ot8ColKey, unmanagedSource.realmGet$ot8());
        builder.addInteger(columnInfo.ot9ColKey, unmanagedSource.realmGet$ot9());
        builder.addInteger(columnInfo.otTenColKey, unmanagedSource.realmGet$otTen());
        // The key is added with the other columns, so the row is created with its key in place.
        builder.addString(columnInfo.primaryKeyColKey, unmanagedSource.realmGet$primaryKey());

        // Create the underlying object and cache it before setting any object/objectlist references
        com.vellator.dfe.models.gamedetail.GameDetailLineScore realmObject = newProxyInstance(realm, builder.createNewObject());
        // Cached before any link is set, so a linked object that points back here finds this proxy
        // instead of starting another copy, which would repeat without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        GameDetailGameTeamStats tstsgObj = unmanagedSource.realmGet$tstsg();
        // A null source link is written as an explicit null.
        if (tstsgObj == null) {
            ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject).realmSet$tstsg(null);
        } else {
            // A target already stored in this operation is linked directly.
            GameDetailGameTeamStats cachetstsg = (GameDetailGameTeamStats) cache.get(tstsgObj);
            if (cachetstsg != null) {
                ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject).realmSet$tstsg(cachetstsg);
            } else {
                ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject).realmSet$tstsg(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.GameDetailGameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameTeamStats.class), tstsgObj, update, cache, flags));
            }
        }

        RealmList<GameDetailQuarterStats> quarters_statsList = unmanagedSource.realmGet$quarters_stats();
        // A null source list leaves the new row's list as created; a non-null one is copied item
        // by item in order.
        if (quarters_statsList != null) {
            RealmList<GameDetailQuarterStats> quarters_statsRealmList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject).realmGet$quarters_stats();
            quarters_statsRealmList.clear();
            for (int i = 0; i < quarters_statsList.size(); i++) {
                GameDetailQuarterStats quarters_statsItem = quarters_statsList.get(i);
                // An item already stored in this operation is added without copying it again.
                GameDetailQuarterStats cachequarters_stats = (GameDetailQuarterStats) cache.get(quarters_statsItem);
                if (cachequarters_stats != null) {
                    quarters_statsRealmList.add(cachequarters_stats);
                } else {
                    // Uncached items are copied or updated by the GameDetailQuarterStats proxy,
                    // which shares this cache and these flags.
                    quarters_statsRealmList.add(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class), quarters_statsList.get(i), update, cache, flags));
                }
            }
        }

        RealmList<GameDetailStatsLeaders> stat_leadersList = unmanagedSource.realmGet$stat_leaders();
        // stat_leaders is copied the same way, in source order, reusing cached items.
        if (stat_leadersList != null) {
            RealmList<GameDetailStatsLeaders> stat_leadersRealmList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject).realmGet$stat_leaders();
            stat_leadersRealmList.clear();
            for (int i = 0; i < stat_leadersList.size(); i++) {
                GameDetailStatsLeaders stat_leadersItem = stat_leadersList.get(i);
                GameDetailStatsLeaders cachestat_leaders = (GameDetailStatsLeaders) cache.get(stat_leadersItem);
                if (cachestat_leaders != null) {
                    stat_leadersRealmList.add(cachestat_leaders);
                } else {
                    stat_leadersRealmList.add(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class), stat_leadersList.get(i), update, cache, flags));
                }
            }
        }

        // The managed proxy, with its scalars, link and lists all set.
        return realmObject;
    }

    /**
     * Fast insert of one object and everything it links to. Columns are written through native
     * Table calls without building proxies, and the new row's key is returned. An existing key is
     * refused: a matching row makes throwDuplicatePrimaryKeyException throw. An object already
     * managed by this realm file is not written again; its key is returned.
     */
    public static long insert(Realm realm, GameDetailLineScore object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Managed objects from the same file are already stored, and returning their key lets
            // a parent link to them.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailLineScore.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        // Read through the proxy interface, so unmanaged objects and objects managed by another
        // file are handled the same way.
        String primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Insert does not overwrite: with no matching row a row is created with this key, and any
        // match counts as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException throws, so the code below runs only for a newly
            // created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a child that links back to this object reuses
        // this row key.
        cache.put(object, rowIndex);
        String realmGet$ta = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ta();
        // Null strings are skipped and the new row's column stays as created. insertOrUpdate
        // writes null explicitly instead, because it may be reusing an old row.
        if (realmGet$ta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taColKey, rowIndex, realmGet$ta, false);
        }
        String realmGet$tn = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tn();
        if (realmGet$tn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tnColKey, rowIndex, realmGet$tn, false);
        }
        String realmGet$tc = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tc();
        if (realmGet$tc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcColKey, rowIndex, realmGet$tc, false);
        }
        String realmGet$tid = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tid();
        if (realmGet$tid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
        }
        // Integer columns are written unconditionally; the final false marks these as ordinary,
        // not default-value, writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.sColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$s(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ftoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ftout(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stout(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot5ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot6ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot7ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot8ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot9ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.otTenColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$otTen(), false);

        GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tstsg();
        // A link target already in the cache is reused; otherwise it is inserted first so that a
        // row key exists to link to. A null link leaves the column as created.
        if (tstsgObj != null) {
            Long cachetstsg = cache.get(tstsgObj);
            if (cachetstsg == null) {
                cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, tstsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex, cachetstsg, false);
        }

        RealmList<GameDetailQuarterStats> quarters_statsList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$quarters_stats();
        if (quarters_statsList != null) {
            // A view on this row's list column. Items are appended in source order, since a new
            // row's list starts empty.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quarters_statsColKey);
            for (GameDetailQuarterStats quarters_statsItem : quarters_statsList) {
                Long cachequarters_stats = cache.get(quarters_statsItem);
                if (cachequarters_stats == null) {
                    // Uncached items are inserted by the GameDetailQuarterStats proxy, and the
                    // returned keys are appended.
                    cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insert(realm, quarters_statsItem, cache);
                }
                osList.addRow(cachequarters_stats);
            }
        }

        RealmList<GameDetailStatsLeaders> stat_leadersList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stat_leaders();
        // The stat_leaders items are appended the same way, inserting uncached ones first.
        if (stat_leadersList != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stat_leadersColKey);
            for (GameDetailStatsLeaders stat_leadersItem : stat_leadersList) {
                Long cachestat_leaders = cache.get(stat_leadersItem);
                if (cachestat_leaders == null) {
                    cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insert(realm, stat_leadersItem, cache);
                }
                osList.addRow(cachestat_leaders);
            }
        }

        // The key of the row just created.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table and column info are looked up once for the whole iterator, and
     * each object then goes through the same steps as the single insert. Objects already in the
     * cache, from an earlier element or as a link target, are skipped. Managed objects from the
     * same file only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailLineScore.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailLineScore object = null;
        while (objects.hasNext()) {
            object = (GameDetailLineScore) objects.next();
            // Skipping cached objects means an element repeated in the iterator is inserted once
            // and does not trip the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            // Their key is cached, so later elements that link to them resolve without another
            // lookup.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // An existing key throws here and stops the batch partway; this method does not
                // remove rows created for earlier elements.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links are followed, as in the single insert.
            cache.put(object, rowIndex);
            String realmGet$ta = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ta();
            // As in the single insert, a null string is not written to the new row.
            if (realmGet$ta != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taColKey, rowIndex, realmGet$ta, false);
            }
            String realmGet$tn = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tn();
            if (realmGet$tn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tnColKey, rowIndex, realmGet$tn, false);
            }
            String realmGet$tc = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tc();
            if (realmGet$tc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tcColKey, rowIndex, realmGet$tc, false);
            }
            String realmGet$tid = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tid();
            if (realmGet$tid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$s(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ftoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ftout(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stout(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot5ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot5(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot6ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot6(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot7ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot7(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot8ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot9ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot9(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.otTenColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$otTen(), false);

            // The link and the lists follow the same rules as the single-object insert: cached
            // keys are reused, uncached targets are inserted, and list items are appended in
            // order.
            GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tstsg();
            if (tstsgObj != null) {
                Long cachetstsg = cache.get(tstsgObj);
                if (cachetstsg == null) {
                    cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, tstsgObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex, cachetstsg, false);
            }

            RealmList<GameDetailQuarterStats> quarters_statsList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$quarters_stats();
            if (quarters_statsList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quarters_statsColKey);
                for (GameDetailQuarterStats quarters_statsItem : quarters_statsList) {
                    Long cachequarters_stats = cache.get(quarters_statsItem);
                    if (cachequarters_stats == null) {
                        cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insert(realm, quarters_statsItem, cache);
                    }
                    osList.addRow(cachequarters_stats);
                }
            }

            RealmList<GameDetailStatsLeaders> stat_leadersList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stat_leaders();
            if (stat_leadersList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stat_leadersColKey);
                for (GameDetailStatsLeaders stat_leadersItem : stat_leadersList) {
                    Long cachestat_leaders = cache.get(stat_leadersItem);
                    if (cachestat_leaders == null) {
                        cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insert(realm, stat_leadersItem, cache);
                    }
                    osList.addRow(cachestat_leaders);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same primaryKey is reused instead of rejected, and every
     * other column is written, nulls included, so the row ends up matching the object. Uncached
     * link targets and list items go through their own classes' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, GameDetailLineScore object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from the same file is already stored; its key is returned and
            // nothing is rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailLineScore.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        String primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a matching row is overwritten field by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links are followed, so cycles back to this object reuse this key.
        cache.put(object, rowIndex);
        String realmGet$ta = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ta();
        if (realmGet$ta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taColKey, rowIndex, realmGet$ta, false);
        } else {
            // Explicit null here, unlike insert, because a reused row may still hold an old
            // string.
            Table.nativeSetNull(tableNativePtr, columnInfo.taColKey, rowIndex, false);
        }
        String realmGet$tn = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tn();
        if (realmGet$tn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tnColKey, rowIndex, realmGet$tn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tnColKey, rowIndex, false);
        }
        String realmGet$tc = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tc();
        if (realmGet$tc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcColKey, rowIndex, realmGet$tc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tcColKey, rowIndex, false);
        }
        String realmGet$tid = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tid();
        if (realmGet$tid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tidColKey, rowIndex, false);
        }
        // Integer columns are written unconditionally, replacing whatever a reused row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.sColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$s(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ftoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ftout(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stout(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot5ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot6ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot7ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot8ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ot9ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.otTenColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$otTen(), false);

        GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tstsg();
        if (tstsgObj != null) {
            Long cachetstsg = cache.get(tstsgObj);
            if (cachetstsg == null) {
                // Uncached link targets are inserted or updated by their own class, so a target
                // with an existing key is overwritten rather than rejected.
                cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, tstsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex, cachetstsg, false);
        } else {
            // A null link is cleared, removing whatever the reused row linked to.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex);
        }

        // The view is built before the source list is read, so its current length can choose
        // between overwriting and rebuilding.
        OsList quarters_statsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quarters_statsColKey);
        RealmList<GameDetailQuarterStats> quarters_statsList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$quarters_stats();
        // Equal lengths are overwritten slot by slot; otherwise the list is emptied and rebuilt. A
        // null source list falls to the else branch and leaves the stored list empty. For example,
        // stored 3 and source 3 gives three setRow calls, while stored 3 and source 5 gives
        // removeAll and then five addRow calls.
        if (quarters_statsList != null && quarters_statsList.size() == quarters_statsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = quarters_statsList.size();
            for (int i = 0; i < objects; i++) {
                GameDetailQuarterStats quarters_statsItem = quarters_statsList.get(i);
                Long cachequarters_stats = cache.get(quarters_statsItem);
                if (cachequarters_stats == null) {
                    cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, quarters_statsItem, cache);
                }
                quarters_statsOsList.setRow(i, cachequarters_stats);
            }
        } else {
            quarters_statsOsList.removeAll();
            if (quarters_statsList != null) {
                for (GameDetailQuarterStats quarters_statsItem : quarters_statsList) {
                    Long cachequarters_stats = cache.get(quarters_statsItem);
                    if (cachequarters_stats == null) {
                        cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, quarters_statsItem, cache);
                    }
                    quarters_statsOsList.addRow(cachequarters_stats);
                }
            }
        }

        // stat_leaders uses the same overwrite-or-rebuild rule.
        OsList stat_leadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stat_leadersColKey);
        RealmList<GameDetailStatsLeaders> stat_leadersList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stat_leaders();
        if (stat_leadersList != null && stat_leadersList.size() == stat_leadersOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = stat_leadersList.size();
            for (int i = 0; i < objects; i++) {
                GameDetailStatsLeaders stat_leadersItem = stat_leadersList.get(i);
                Long cachestat_leaders = cache.get(stat_leadersItem);
                if (cachestat_leaders == null) {
                    cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, stat_leadersItem, cache);
                }
                stat_leadersOsList.setRow(i, cachestat_leaders);
            }
        } else {
            stat_leadersOsList.removeAll();
            if (stat_leadersList != null) {
                for (GameDetailStatsLeaders stat_leadersItem : stat_leadersList) {
                    Long cachestat_leaders = cache.get(stat_leadersItem);
                    if (cachestat_leaders == null) {
                        cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, stat_leadersItem, cache);
                    }
                    stat_leadersOsList.addRow(cachestat_leaders);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table and column info are looked up once, then each object
     * goes through the same key lookup, full column overwrite and link and list handling as the
     * single version. Cached objects are skipped, and managed objects from the same file record
     * their key without being rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailLineScore.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailLineScoreColumnInfo columnInfo = (GameDetailLineScoreColumnInfo) realm.getSchema().getColumnInfo(GameDetailLineScore.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailLineScore object = null;
        while (objects.hasNext()) {
            object = (GameDetailLineScore) objects.next();
            // An object seen earlier in this batch, or reached as a link target, is not written
            // twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing key creates a row and a match is reused, so two distinct inputs with the
            // same key leave the later one's values in the row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before links are followed, as in the single version.
            cache.put(object, rowIndex);
            String realmGet$ta = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ta();
            if (realmGet$ta != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taColKey, rowIndex, realmGet$ta, false);
            } else {
                // Null strings are written as null, clearing any value a reused row held.
                Table.nativeSetNull(tableNativePtr, columnInfo.taColKey, rowIndex, false);
            }
            String realmGet$tn = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tn();
            if (realmGet$tn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tnColKey, rowIndex, realmGet$tn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tnColKey, rowIndex, false);
            }
            String realmGet$tc = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tc();
            if (realmGet$tc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tcColKey, rowIndex, realmGet$tc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tcColKey, rowIndex, false);
            }
            String realmGet$tid = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tid();
            if (realmGet$tid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tidColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$s(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ftoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ftout(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stoutColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stout(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$q4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot1ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot2ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot3ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot4ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot5ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot5(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot6ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot6(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot7ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot7(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot8ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ot9ColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$ot9(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.otTenColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$otTen(), false);

            GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$tstsg();
            if (tstsgObj != null) {
                Long cachetstsg = cache.get(tstsgObj);
                if (cachetstsg == null) {
                    cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, tstsgObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex, cachetstsg, false);
            } else {
                // A null link clears the reused row's link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tstsgColKey, rowIndex);
            }

            // The list columns follow the same overwrite-or-rebuild rule as the single
            // insertOrUpdate.
            OsList quarters_statsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quarters_statsColKey);
            RealmList<GameDetailQuarterStats> quarters_statsList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$quarters_stats();
            if (quarters_statsList != null && quarters_statsList.size() == quarters_statsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectsCount = quarters_statsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    GameDetailQuarterStats quarters_statsItem = quarters_statsList.get(i);
                    Long cachequarters_stats = cache.get(quarters_statsItem);
                    if (cachequarters_stats == null) {
                        cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, quarters_statsItem, cache);
                    }
                    quarters_statsOsList.setRow(i, cachequarters_stats);
                }
            } else {
                // A length mismatch or a null source empties the stored list first.
                quarters_statsOsList.removeAll();
                if (quarters_statsList != null) {
                    for (GameDetailQuarterStats quarters_statsItem : quarters_statsList) {
                        Long cachequarters_stats = cache.get(quarters_statsItem);
                        if (cachequarters_stats == null) {
                            cachequarters_stats = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.insertOrUpdate(realm, quarters_statsItem, cache);
                        }
                        quarters_statsOsList.addRow(cachequarters_stats);
                    }
                }
            }

            // stat_leaders follows the same overwrite-or-rebuild rule as quarters_stats.
            OsList stat_leadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stat_leadersColKey);
            RealmList<GameDetailStatsLeaders> stat_leadersList = ((com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) object).realmGet$stat_leaders();
            if (stat_leadersList != null && stat_leadersList.size() == stat_leadersOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectsCount = stat_leadersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    GameDetailStatsLeaders stat_leadersItem = stat_leadersList.get(i);
                    Long cachestat_leaders = cache.get(stat_leadersItem);
                    if (cachestat_leaders == null) {
                        cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, stat_leadersItem, cache);
                    }
                    stat_leadersOsList.setRow(i, cachestat_leaders);
                }
            } else {
                stat_leadersOsList.removeAll();
                if (stat_leadersList != null) {
                    for (GameDetailStatsLeaders stat_leadersItem : stat_leadersList) {
                        Long cachestat_leaders = cache.get(stat_leadersItem);
                        if (cachestat_leaders == null) {
                            cachestat_leaders = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.insertOrUpdate(realm, stat_leadersItem, cache);
                        }
                        stat_leadersOsList.addRow(cachestat_leaders);
                    }
                }
            }

        }
    }

    /**
     * Copies a managed object into an unmanaged GameDetailLineScore, following links down to
     * maxDepth. The cache maps each managed object to its copy and the shallowest depth it was
     * copied at. Shared or cyclic references therefore produce one copy, and an object first met
     * deep in the graph is refilled when it is met again closer to the root.
     */
    public static GameDetailLineScore createDetachedCopy(GameDetailLineScore realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null, and the parent stores null for
        // that link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameDetailLineScore unmanagedObject;
        if (cachedObject == null) {
            // Object not be present in the cache.
            unmanagedObject = new GameDetailLineScore();
            // Put the wrapper before populating any of its fields.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object found in cache.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so it is filled at least as
                // deep as now needed. For example, a copy cached at minDepth 1 and reached again
                // at depth 2 is returned as it is.
                return (GameDetailLineScore) cachedObject.object;
            }
            // Copied before, but deeper than now, so the same instance is reused and refilled from
            // this shallower depth. For example, with maxDepth 3 a copy cached at minDepth 3 has
            // null lists; reached again at depth 1, its lists are now filled.
            unmanagedObject = (GameDetailLineScore) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface unmanagedCopy = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) unmanagedObject;
        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface realmSource = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied at every depth within the limit; only the link and the lists are cut
        // off by maxDepth.
        unmanagedCopy.realmSet$ta(realmSource.realmGet$ta());
        unmanagedCopy.realmSet$tn(realmSource.realmGet$tn());
        unmanagedCopy.realmSet$tc(realmSource.realmGet$tc());
        unmanagedCopy.realmSet$tid(realmSource.realmGet$tid());
        unmanagedCopy.realmSet$s(realmSource.realmGet$s());
        unmanagedCopy.realmSet$ftout(realmSource.realmGet$ftout());
        unmanagedCopy.realmSet$stout(realmSource.realmGet$stout());
        unmanagedCopy.realmSet$q1(realmSource.realmGet$q1());
        unmanagedCopy.realmSet$q2(realmSource.realmGet$q2());
        unmanagedCopy.realmSet$q3(realmSource.realmGet$q3());
        unmanagedCopy.realmSet$q4(realmSource.realmGet$q4());
        unmanagedCopy.realmSet$ot1(realmSource.realmGet$ot1());
        unmanagedCopy.realmSet$ot2(realmSource.realmGet$ot2());
        unmanagedCopy.realmSet$ot3(realmSource.realmGet$ot3());
        unmanagedCopy.realmSet$ot4(realmSource.realmGet$ot4());
        unmanagedCopy.realmSet$ot5(realmSource.realmGet$ot5());
        unmanagedCopy.realmSet$ot6(realmSource.realmGet$ot6());
        unmanagedCopy.realmSet$ot7(realmSource.realmGet$ot7());
        unmanagedCopy.realmSet$ot8(realmSource.realmGet$ot8());
        unmanagedCopy.realmSet$ot9(realmSource.realmGet$ot9());
        unmanagedCopy.realmSet$otTen(realmSource.realmGet$otTen());
        // unmanagedCopy is a plain model, so this calls the model's own setter, not the proxy's,
        // which throws.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        // Deep copy of tstsg
        unmanagedCopy.realmSet$tstsg(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createDetachedCopy(realmSource.realmGet$tstsg(), currentDepth + 1, maxDepth, cache));

        // Deep copy of quarters_stats
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null, not empty, because their items would lie past
            // the limit. For example, with maxDepth 0 the top object gets null for both lists.
            unmanagedCopy.realmSet$quarters_stats(null);
        } else {
            // Each item is copied one level deeper with the shared cache, keeping the managed
            // list's order.
            RealmList<GameDetailQuarterStats> managedquarters_statsList = realmSource.realmGet$quarters_stats();
            RealmList<GameDetailQuarterStats> unmanagedquarters_statsList = new RealmList<GameDetailQuarterStats>();
            unmanagedCopy.realmSet$quarters_stats(unmanagedquarters_statsList);
            int nextDepth = currentDepth + 1;
            int size = managedquarters_statsList.size();
            for (int i = 0; i < size; i++) {
                GameDetailQuarterStats item = com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.createDetachedCopy(managedquarters_statsList.get(i), nextDepth, maxDepth, cache);
                unmanagedquarters_statsList.add(item);
            }
        }

        // Deep copy of stat_leaders
        if (currentDepth == maxDepth) {
            // stat_leaders is cut off at maxDepth the same way.
            unmanagedCopy.realmSet$stat_leaders(null);
        } else {
            // Below maxDepth the items are copied one level deeper into a new list, in order.
            RealmList<GameDetailStatsLeaders> managedstat_leadersList = realmSource.realmGet$stat_leaders();
            RealmList<GameDetailStatsLeaders> unmanagedstat_leadersList = new RealmList<GameDetailStatsLeaders>();
            unmanagedCopy.realmSet$stat_leaders(unmanagedstat_leadersList);
            int nextDepth = currentDepth + 1;
            int size = managedstat_leadersList.size();
            for (int i = 0; i < size; i++) {
                GameDetailStatsLeaders item = com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.createDetachedCopy(managedstat_leadersList.get(i), nextDepth, maxDepth, cache);
                unmanagedstat_leadersList.add(item);
            }
        }

        // The same instance that was cached for this source, now filled.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. Every column, link and list
     * goes into one OsObjectBuilder and is applied by updateExistingTopLevelObject. Nested objects
     * are copied or updated with update forced to true, sharing cache and flags, and realmObject
     * itself is returned.
     */
    static GameDetailLineScore update(Realm realm, GameDetailLineScoreColumnInfo columnInfo, GameDetailLineScore realmObject, GameDetailLineScore newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface realmObjectTarget = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) realmObject;
        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailLineScore.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.taColKey, realmObjectSource.realmGet$ta());
        builder.addString(columnInfo.tnColKey, realmObjectSource.realmGet$tn());
        builder.addString(columnInfo.tcColKey, realmObjectSource.realmGet$tc());
        builder.addString(columnInfo.tidColKey, realmObjectSource.realmGet$tid());
        builder.addInteger(columnInfo.sColKey, realmObjectSource.realmGet$s());
        builder.addInteger(columnInfo.ftoutColKey, realmObjectSource.realmGet$ftout());
        builder.addInteger(columnInfo.stoutColKey, realmObjectSource.realmGet$stout());
        builder.addInteger(columnInfo.q1ColKey, realmObjectSource.realmGet$q1());
        builder.addInteger(columnInfo.q2ColKey, realmObjectSource.realmGet$q2());
        builder.addInteger(columnInfo.q3ColKey, realmObjectSource.realmGet$q3());
        builder.addInteger(columnInfo.q4ColKey, realmObjectSource.realmGet$q4());
        builder.addInteger(columnInfo.ot1ColKey, realmObjectSource.realmGet$ot1());
        builder.addInteger(columnInfo.ot2ColKey, realmObjectSource.realmGet$ot2());
        builder.addInteger(columnInfo.ot3ColKey, realmObjectSource.realmGet$ot3());
        builder.addInteger(columnInfo.ot4ColKey, realmObjectSource.realmGet$ot4());
        builder.addInteger(columnInfo.ot5ColKey, realmObjectSource.realmGet$ot5());
        builder.addInteger(columnInfo.ot6ColKey, realmObjectSource.realmGet$ot6());
        builder.addInteger(columnInfo.ot7ColKey, realmObjectSource.realmGet$ot7());
        builder.addInteger(columnInfo.ot8ColKey, realmObjectSource.realmGet$ot8());
        builder.addInteger(columnInfo.ot9ColKey, realmObjectSource.realmGet$ot9());
        builder.addInteger(columnInfo.otTenColKey, realmObjectSource.realmGet$otTen());
        // The key is included unchanged, since copyOrUpdate found this row by that same value.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        GameDetailGameTeamStats tstsgObj = realmObjectSource.realmGet$tstsg();
        if (tstsgObj == null) {
            // A null source link is written as null, which clears the stored link.
            builder.addNull(columnInfo.tstsgColKey);
        } else {
            GameDetailGameTeamStats cachetstsg = (GameDetailGameTeamStats) cache.get(tstsgObj);
            if (cachetstsg != null) {
                builder.addObject(columnInfo.tstsgColKey, cachetstsg);
            } else {
                // update is passed as true here whatever the caller gave, so nested objects with
                // matching keys are updated too.
                builder.addObject(columnInfo.tstsgColKey, com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.GameDetailGameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameTeamStats.class), tstsgObj, true, cache, flags));
            }
        }

        RealmList<GameDetailQuarterStats> quarters_statsList = realmObjectSource.realmGet$quarters_stats();
        if (quarters_statsList != null) {
            RealmList<GameDetailQuarterStats> quarters_statsManagedCopy = new RealmList<GameDetailQuarterStats>();
            for (int i = 0; i < quarters_statsList.size(); i++) {
                GameDetailQuarterStats quarters_statsItem = quarters_statsList.get(i);
                GameDetailQuarterStats cachequarters_stats = (GameDetailQuarterStats) cache.get(quarters_statsItem);
                if (cachequarters_stats != null) {
                    quarters_statsManagedCopy.add(cachequarters_stats);
                } else {
                    quarters_statsManagedCopy.add(com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy.GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class), quarters_statsItem, true, cache, flags));
                }
            }
            // The new list replaces the stored one; its items are managed results in source order.
            builder.addObjectList(columnInfo.quarters_statsColKey, quarters_statsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared, not
            // kept.
            builder.addObjectList(columnInfo.quarters_statsColKey, new RealmList<GameDetailQuarterStats>());
        }

        RealmList<GameDetailStatsLeaders> stat_leadersList = realmObjectSource.realmGet$stat_leaders();
        if (stat_leadersList != null) {
            RealmList<GameDetailStatsLeaders> stat_leadersManagedCopy = new RealmList<GameDetailStatsLeaders>();
            for (int i = 0; i < stat_leadersList.size(); i++) {
                GameDetailStatsLeaders stat_leadersItem = stat_leadersList.get(i);
                GameDetailStatsLeaders cachestat_leaders = (GameDetailStatsLeaders) cache.get(stat_leadersItem);
                if (cachestat_leaders != null) {
                    stat_leadersManagedCopy.add(cachestat_leaders);
                } else {
                    stat_leadersManagedCopy.add(com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy.GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class), stat_leadersItem, true, cache, flags));
                }
            }
            // stat_leaders is collected the same way and replaces the stored list.
            builder.addObjectList(columnInfo.stat_leadersColKey, stat_leadersManagedCopy);
        } else {
            // A null stat_leaders list also clears the stored one.
            builder.addObjectList(columnInfo.stat_leadersColKey, new RealmList<GameDetailStatsLeaders>());
        }

        // Applies all the collected values to the existing row in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists each property as {name:value}, separated by commas, inside proxy[...]. Nullable
     * strings print null, the link prints only its class name, and lists print their size, e.g.
     * GameDetailLineScore =
     * proxy[{ta:null},{tn:null},...,{stat_leaders:RealmList<GameDetailStatsLeaders>[0]}]. An
     * invalid object prints only Invalid object.
     */
    @Override
    public String toString() {
        // Checked first, because the reads below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GameDetailLineScore = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("ta");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ta() != null ? realmGet$ta() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tn");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tn() != null ? realmGet$tn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tc");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tc() != null ? realmGet$tc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tid");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tid() != null ? realmGet$tid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("s");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$s());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ftout");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ftout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("stout");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$stout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("q1");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$q1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("q2");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$q2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("q3");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$q3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("q4");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$q4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot1");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot2");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot3");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot4");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot5");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot6");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot7");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot8");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ot9");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ot9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("otTen");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$otTen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("primaryKey");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tstsg");
        stringBuilder.append(":");
        // The linked object is not expanded, which also stops cyclic links from recursing.
        stringBuilder.append(realmGet$tstsg() != null ? "GameDetailGameTeamStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("quarters_stats");
        stringBuilder.append(":");
        // Reading the size builds and caches the list wrapper if this is its first use.
        stringBuilder.append("RealmList<GameDetailQuarterStats>[").append(realmGet$quarters_stats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("stat_leaders");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<GameDetailStatsLeaders>[").append(realmGet$stat_leaders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets library code reach the realm and row behind a proxy through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the realm path, the table name and the object key, combined by
     * the usual 17/31 scheme. Two proxies for the same row hash alike even when they are different
     * Java objects.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves. Key 5 gives 5; key
        // 4294967297 (2^32 + 1) gives 4294967296, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this class on the same row, seen through the same realm file,
     * in the same frozen state and at the same version; field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy aGameDetailLineScore = (com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGameDetailLineScore.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two views of one row taken at different versions are not equal, even though path, table
        // and key match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameDetailLineScore.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides the match last, after realm and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aGameDetailLineScore.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Matches the class name passed to the schema builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "GameDetailLineScore";
    }

    /**
     * Holds the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GameDetailLineScore";
    }

    /**
     * Column keys for the GameDetailLineScore table, one per property, looked up by name from the
     * schema, so accessors address columns by key rather than by name.
     */
    static final class GameDetailLineScoreColumnInfo extends ColumnInfo {
        long taColKey;
        long tnColKey;
        long tcColKey;
        long tidColKey;
        long sColKey;
        long ftoutColKey;
        long stoutColKey;
        long q1ColKey;
        long q2ColKey;
        long q3ColKey;
        long q4ColKey;
        long ot1ColKey;
        long ot2ColKey;
        long ot3ColKey;
        long ot4ColKey;
        long ot5ColKey;
        long ot6ColKey;
        long ot7ColKey;
        long ot8ColKey;
        long ot9ColKey;
        long otTenColKey;
        long primaryKeyColKey;
        long tstsgColKey;
        long quarters_statsColKey;
        long stat_leadersColKey;

        GameDetailLineScoreColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 25, one slot per property registered below; it must match the schema's
            // property count.
            super(25);
            // Looks the class up by the same internal name the schema builder used.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameDetailLineScore");
            // Each call registers the field name against the stored column name, identical for
            // every property here, and returns that column's key.
            this.taColKey = addColumnDetails("ta", "ta", objectSchemaInfo);
            this.tnColKey = addColumnDetails("tn", "tn", objectSchemaInfo);
            this.tcColKey = addColumnDetails("tc", "tc", objectSchemaInfo);
            this.tidColKey = addColumnDetails("tid", "tid", objectSchemaInfo);
            this.sColKey = addColumnDetails("s", "s", objectSchemaInfo);
            this.ftoutColKey = addColumnDetails("ftout", "ftout", objectSchemaInfo);
            this.stoutColKey = addColumnDetails("stout", "stout", objectSchemaInfo);
            this.q1ColKey = addColumnDetails("q1", "q1", objectSchemaInfo);
            this.q2ColKey = addColumnDetails("q2", "q2", objectSchemaInfo);
            this.q3ColKey = addColumnDetails("q3", "q3", objectSchemaInfo);
            this.q4ColKey = addColumnDetails("q4", "q4", objectSchemaInfo);
            this.ot1ColKey = addColumnDetails("ot1", "ot1", objectSchemaInfo);
            this.ot2ColKey = addColumnDetails("ot2", "ot2", objectSchemaInfo);
            this.ot3ColKey = addColumnDetails("ot3", "ot3", objectSchemaInfo);
            this.ot4ColKey = addColumnDetails("ot4", "ot4", objectSchemaInfo);
            this.ot5ColKey = addColumnDetails("ot5", "ot5", objectSchemaInfo);
            this.ot6ColKey = addColumnDetails("ot6", "ot6", objectSchemaInfo);
            this.ot7ColKey = addColumnDetails("ot7", "ot7", objectSchemaInfo);
            this.ot8ColKey = addColumnDetails("ot8", "ot8", objectSchemaInfo);
            this.ot9ColKey = addColumnDetails("ot9", "ot9", objectSchemaInfo);
            this.otTenColKey = addColumnDetails("otTen", "otTen", objectSchemaInfo);
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.tstsgColKey = addColumnDetails("tstsg", "tstsg", objectSchemaInfo);
            this.quarters_statsColKey = addColumnDetails("quarters_stats", "quarters_stats", objectSchemaInfo);
            this.stat_leadersColKey = addColumnDetails("stat_leaders", "stat_leaders", objectSchemaInfo);
        }

        /**
         * Passes mutable to the base class and then copies every key from src.
         */
        GameDetailLineScoreColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info holding the same keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameDetailLineScoreColumnInfo(this, mutable);
        }

        /**
         * Copies all 25 keys from src to dst. A property added to the class needs a line here as
         * well as in the constructor; otherwise a copy keeps a stale key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameDetailLineScoreColumnInfo src = (GameDetailLineScoreColumnInfo) rawSrc;
            final GameDetailLineScoreColumnInfo dst = (GameDetailLineScoreColumnInfo) rawDst;
            dst.taColKey = src.taColKey;
            dst.tnColKey = src.tnColKey;
            dst.tcColKey = src.tcColKey;
            dst.tidColKey = src.tidColKey;
            dst.sColKey = src.sColKey;
            dst.ftoutColKey = src.ftoutColKey;
            dst.stoutColKey = src.stoutColKey;
            dst.q1ColKey = src.q1ColKey;
            dst.q2ColKey = src.q2ColKey;
            dst.q3ColKey = src.q3ColKey;
            dst.q4ColKey = src.q4ColKey;
            dst.ot1ColKey = src.ot1ColKey;
            dst.ot2ColKey = src.ot2ColKey;
            dst.ot3ColKey = src.ot3ColKey;
            dst.ot4ColKey = src.ot4ColKey;
            dst.ot5ColKey = src.ot5ColKey;
            dst.ot6ColKey = src.ot6ColKey;
            dst.ot7ColKey = src.ot7ColKey;
            dst.ot8ColKey = src.ot8ColKey;
            dst.ot9ColKey = src.ot9ColKey;
            dst.otTenColKey = src.otTenColKey;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.tstsgColKey = src.tstsgColKey;
            dst.quarters_statsColKey = src.quarters_statsColKey;
            dst.stat_leadersColKey = src.stat_leadersColKey;
        }
    }
}

/*
 * Backs the Coordinate model with a Realm row that holds two required float columns, latitude and
 * longitude. newProxyInstance fills a thread-local context, and realm$injectObjectContext reads
 * it, so proxyState and columnInfo are set before any accessor runs. The accessors read and write
 * the row through the column keys in CoordinateColumnInfo, which are resolved from the schema that
 * createExpectedObjectSchemaInfo describes. Static helpers bring data in through JSON parsing,
 * through copy and copyOrUpdate with OsObjectBuilder, and through insert and insertOrUpdate with
 * raw native table writes; an identity map keeps one source object from producing two rows.
 * createDetachedCopy moves data back out to a plain Coordinate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellator.dfe.models.parkinganddirection.Coordinate;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy extends Coordinate implements RealmObjectProxy, com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState both stay null until realm$injectObjectContext runs, so an
     * accessor used before then fails with a NullPointerException.
     */
    private CoordinateColumnInfo columnInfo;
    private ProxyState<Coordinate> proxyState;

    /**
     * Holds the internal class name that the schema builder, CoordinateColumnInfo's lookup and
     * getSimpleClassName all use, so the three stay in agreement.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Coordinate";
    }

    com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy() {
        // realm$injectObjectContext must already have set proxyState, from the context that
        // newProxyInstance prepared, or this line throws. Marking construction finished switches
        // both setters from default-value handling to plain row writes.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: a second call returns here and keeps the first Realm and
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance filled just before it constructed
        // this proxy.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (CoordinateColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<Coordinate> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    public float realmGet$latitude() {
        // checkIfValid throws if the owning Realm is closed or is used from the wrong thread,
        // before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.latitudeColKey);
    }

    @Override
    public void realmSet$latitude(float f) {
        // Outside construction, the value goes straight to the row after the validity check.
        // During construction it is written only when default values are accepted, and the final
        // true flags it as a default. Otherwise it is dropped, so assignments made while the proxy
        // is being built leave the attached row unchanged.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.latitudeColKey, f);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setFloat(this.columnInfo.latitudeColKey, row$realm.getObjectKey(), f, true);
        }
    }

    @Override
    public float realmGet$longitude() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.longitudeColKey);
    }

    @Override
    public void realmSet$longitude(float f) {
        // Follows the same construction rule as realmSet$latitude, applied to the longitude
        // column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.longitudeColKey, f);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setFloat(this.columnInfo.longitudeColKey, row$realm.getObjectKey(), f, true);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 2 and 0 size the builder for two persisted properties and no computed ones,
        // matching the two addPersistedProperty calls below; false marks the class as not
        // embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        // Each property is neither a primary key nor indexed, and it is required, so the column
        // cannot hold null; this is why both JSON importers reject null.
        builder.addPersistedProperty("", "latitude", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "longitude", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys from a schema that is already built; that schema must contain the
     * class under ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static CoordinateColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new CoordinateColumnInfo(osSchemaInfo);
    }

    /**
     * Creates the managed row first, with default values accepted, and then sets only the keys
     * present in the JSON, so an absent key leaves its column at the default. A JSON null throws
     * after the row has already been created. Numbers are read as double and narrowed to float, so
     * 12.3456789 is stored as about 12.345679.
     */
    public static Coordinate createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        Coordinate coordinate = realm.createObjectInternal(Coordinate.class, true, Collections.emptyList());
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
        if (jSONObject.has("latitude")) {
            if (jSONObject.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }
            com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$latitude((float) jSONObject.getDouble("latitude"));
        }
        if (jSONObject.has("longitude")) {
            if (jSONObject.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }
            com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$longitude((float) jSONObject.getDouble("longitude"));
        }
        return coordinate;
    }

    public static Coordinate createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // Fields are gathered on an unmanaged Coordinate and copied into the Realm only after the
        // whole object has been read, so a null value throws before any row exists.
        Coordinate coordinate = new Coordinate();
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("latitude")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left
                    // positioned on it.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                }
                com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$latitude((float) jsonReader.nextDouble());
            } else if (nextName.equals("longitude")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                }
                com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$longitude((float) jsonReader.nextDouble());
            } else {
                // An unknown name is skipped along with its value, including any nested object or
                // array it holds.
                jsonReader.skipValue();
            }
        }
        // endObject balances beginObject, and reading stops at the closing brace of the object.
        jsonReader.endObject();
        return realm.copyToRealm(coordinate);
    }

    static com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The context must be set before construction so realm$injectObjectContext can pick up the
        // Realm, the row and the column info; default values are not accepted, so construction
        // leaves the row untouched.
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(Coordinate.class), false, Collections.emptyList());
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy = new com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy();
        // Cleared right after construction so a later object built on this thread does not inherit
        // this row.
        realmObjectContext.clear();
        return com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy;
    }

    public static Coordinate copyOrUpdate(Realm realm, CoordinateColumnInfo coordinateColumnInfo, Coordinate coordinate, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A managed, unfrozen source that belongs to a Realm on another thread is rejected, and
        // one already in a Realm at the same path is returned as it is. Frozen or unmanaged
        // objects fall through to copying.
        boolean z2 = coordinate instanceof RealmObjectProxy;
        if (z2 && !RealmObject.isFrozen(coordinate) && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm realm$realm = ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm();
            if (realm$realm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (realm$realm.getPath().equals(realm.getPath())) {
                return coordinate;
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The map records the sources already copied in this operation, so the same object reached
        // twice yields one managed row.
        Object obj = (RealmObjectProxy) map.get(coordinate);
        return obj != null ? (Coordinate) obj : copy(realm, coordinateColumnInfo, coordinate, z, map, set);
    }

    public static Coordinate copy(Realm realm, CoordinateColumnInfo coordinateColumnInfo, Coordinate coordinate, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // copy checks the map again because it is public and can be called without going through
        // copyOrUpdate.
        Object obj = (RealmObjectProxy) map.get(coordinate);
        if (obj != null) {
            return (Coordinate) obj;
        }
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
        Table table = realm.getTable(Coordinate.class);
        // Both floats are staged on the builder and written by a single createNewObject call,
        // which returns the new row that the proxy wraps.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addFloat(coordinateColumnInfo.latitudeColKey, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$latitude());
        osObjectBuilder.addFloat(coordinateColumnInfo.longitudeColKey, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$longitude());
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recording the proxy before returning lets later references to the same source resolve to
        // this row.
        map.put(coordinate, newProxyInstance);
        return newProxyInstance;
    }

    public static long insert(Realm realm, Coordinate coordinate, Map<RealmModel, Long> map) {
        // An object already managed by a Realm at the same path is not inserted again; its
        // existing object key is returned. Unlike the iterator form, this variant does not look in
        // map before it creates a row.
        if ((coordinate instanceof RealmObjectProxy) && !RealmObject.isFrozen(coordinate) && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) coordinate).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Coordinate.class);
        long nativePtr = table.getNativePtr();
        CoordinateColumnInfo coordinateColumnInfo = (CoordinateColumnInfo) realm.getSchema().getColumnInfo(Coordinate.class);
        long createRow = OsObject.createRow(table);
        // The source is mapped to its new key before the values are written.
        map.put(coordinate, createRow);
        long j = coordinateColumnInfo.latitudeColKey;
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
        // Writes the raw float through the table's native pointer with the default flag set to
        // false, bypassing the proxy accessors.
        Table.nativeSetFloat(nativePtr, j, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$latitude(), false);
        Table.nativeSetFloat(nativePtr, coordinateColumnInfo.longitudeColKey, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$longitude(), false);
        return createRow;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // The table, its native pointer and the column info are looked up once for the whole
        // batch.
        Table table = realm.getTable(Coordinate.class);
        long nativePtr = table.getNativePtr();
        CoordinateColumnInfo coordinateColumnInfo = (CoordinateColumnInfo) realm.getSchema().getColumnInfo(Coordinate.class);
        while (it.hasNext()) {
            // Every element must be a Coordinate, or this cast throws ClassCastException.
            Coordinate coordinate = (Coordinate) it.next();
            // Sources already in map are skipped, so a duplicate in the iterator adds one row, not
            // two.
            if (!map.containsKey(coordinate)) {
                if ((coordinate instanceof RealmObjectProxy) && !RealmObject.isFrozen(coordinate) && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this Realm contributes only its existing key.
                    map.put(coordinate, ((RealmObjectProxy) coordinate).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(coordinate, createRow);
                    long j = coordinateColumnInfo.latitudeColKey;
                    com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
                    Table.nativeSetFloat(nativePtr, j, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$latitude(), false);
                    Table.nativeSetFloat(nativePtr, coordinateColumnInfo.longitudeColKey, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$longitude(), false);
                }
            }
        }
    }

    /**
     * The schema declares no primary key, so there is no existing row to look up; the steps match
     * insert, and an unmanaged source always gets a fresh row.
     */
    public static long insertOrUpdate(Realm realm, Coordinate coordinate, Map<RealmModel, Long> map) {
        if ((coordinate instanceof RealmObjectProxy) && !RealmObject.isFrozen(coordinate) && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) coordinate).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Coordinate.class);
        long nativePtr = table.getNativePtr();
        CoordinateColumnInfo coordinateColumnInfo = (CoordinateColumnInfo) realm.getSchema().getColumnInfo(Coordinate.class);
        long createRow = OsObject.createRow(table);
        map.put(coordinate, createRow);
        long j = coordinateColumnInfo.latitudeColKey;
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
        Table.nativeSetFloat(nativePtr, j, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$latitude(), false);
        Table.nativeSetFloat(nativePtr, coordinateColumnInfo.longitudeColKey, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$longitude(), false);
        return createRow;
    }

    /**
     * Batch form with the same per-element rules as the iterator insert: skip sources already
     * mapped, reuse the keys of managed ones and create rows for the rest.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Coordinate.class);
        long nativePtr = table.getNativePtr();
        CoordinateColumnInfo coordinateColumnInfo = (CoordinateColumnInfo) realm.getSchema().getColumnInfo(Coordinate.class);
        while (it.hasNext()) {
            Coordinate coordinate = (Coordinate) it.next();
            if (!map.containsKey(coordinate)) {
                if ((coordinate instanceof RealmObjectProxy) && !RealmObject.isFrozen(coordinate) && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(coordinate, ((RealmObjectProxy) coordinate).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(coordinate, createRow);
                    long j = coordinateColumnInfo.latitudeColKey;
                    com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
                    Table.nativeSetFloat(nativePtr, j, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$latitude(), false);
                    Table.nativeSetFloat(nativePtr, coordinateColumnInfo.longitudeColKey, createRow, com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmGet$longitude(), false);
                }
            }
        }
    }

    public static Coordinate createDetachedCopy(Coordinate coordinate, int minDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Coordinate coordinate2;
        // Returns null when the depth window is used up (minDepth greater than maxDepth) or the
        // source is null. Coordinate has no links, so depth only decides whether a copy is made.
        if (minDepth <= maxDepth && coordinate != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(coordinate);
            // On the first visit, a new plain Coordinate is cached together with the depth at
            // which it was reached.
            if (cacheData == null) {
                Coordinate coordinate3 = new Coordinate();
                cache.put(coordinate, new RealmObjectProxy.CacheData<>(minDepth, coordinate3));
                coordinate2 = coordinate3;
            } else {
                // A cached copy made at the same or a shallower depth is reused, and one made
                // deeper is refreshed with its depth lowered. For example, a copy cached at depth
                // 3 and reached again at depth 1 gives 1 < 3, so the fields are copied again and
                // minDepth becomes 1.
                if (minDepth >= cacheData.minDepth) {
                    return (Coordinate) cacheData.object;
                }
                coordinate2 = (Coordinate) cacheData.object;
                cacheData.minDepth = minDepth;
            }
            com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate2;
            com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface2 = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface) coordinate;
            // This cast succeeds only when the source is a managed proxy.
            Realm realm$realm = (Realm) ((RealmObjectProxy) coordinate).realmGet$proxyState().getRealm$realm();
            // Values are read through the managed source's accessors and stored in the fields of
            // the plain copy.
            com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$latitude(com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface2.realmGet$latitude());
            com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface.realmSet$longitude(com_vellator_dfe_models_parkinganddirection_coordinaterealmproxyinterface2.realmGet$longitude());
            return coordinate2;
        }
        return null;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, yields fixed text instead of a read of
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, latitude 1.5 and longitude 2.0 print as Coordinate =
        // proxy[{latitude:1.5},{longitude:2.0}].
        return "Coordinate = proxy[{latitude:" + realmGet$latitude() + "},{longitude:" + realmGet$longitude() + "}]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public int hashCode() {
        // Combines the Realm path, the table name and the object key with the 17/31 scheme (527 is
        // 17 times 31), folding the long key to an int by XOR of its halves. Proxies that are
        // equal share all three values, so their hashes match.
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another proxy of this exact class can be equal; a plain Coordinate never is.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy = (com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxy) obj;
        BaseRealm realm$realm = this.proxyState.getRealm$realm();
        BaseRealm realm$realm2 = com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy.proxyState.getRealm$realm();
        String path = realm$realm.getPath();
        String path2 = realm$realm2.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // Beyond the path, both Realms must agree on frozen state and version, so the same row
        // seen at two versions compares unequal.
        if (realm$realm.isFrozen() != realm$realm2.isFrozen()) {
            return false;
        }
        if (!realm$realm.sharedRealm.getVersionID().equals(realm$realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy.proxyState.getRow$realm().getTable().getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        // Identity comes down to the table name and the object key, not to the latitude and
        // longitude values.
        return this.proxyState.getRow$realm().getObjectKey() == com_vellator_dfe_models_parkinganddirection_coordinaterealmproxy.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Maps the two properties to their column keys in the open Realm's schema.
     */
    static final class CoordinateColumnInfo extends ColumnInfo {
        long latitudeColKey;
        long longitudeColKey;

        CoordinateColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 2 is the number of columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            // addColumnDetails takes the Java field name and the internal column name, which are
            // the same here, and returns the column's key.
            this.latitudeColKey = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColKey = addColumnDetails("longitude", "longitude", objectSchemaInfo);
        }

        /**
         * Copy constructor: passes the flag on to ColumnInfo and then copies both keys.
         */
        CoordinateColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            copy(columnInfo, this);
        }

        @Override
        protected final ColumnInfo copy(boolean z) {
            return new CoordinateColumnInfo(this, z);
        }

        /**
         * Copies both keys from source to destination; any column added to this class needs a
         * matching line here.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            CoordinateColumnInfo coordinateColumnInfo = (CoordinateColumnInfo) columnInfo;
            CoordinateColumnInfo coordinateColumnInfo2 = (CoordinateColumnInfo) columnInfo2;
            coordinateColumnInfo2.latitudeColKey = coordinateColumnInfo.latitudeColKey;
            coordinateColumnInfo2.longitudeColKey = coordinateColumnInfo.longitudeColKey;
        }
    }

    /**
     * Returns the same name that the schema and the column lookup use.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}

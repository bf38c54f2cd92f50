// Stand-in for Realm's RealmObject: the plain superclass of the SDK's models (no state, no native database).
package io.realm;

public abstract class RealmObject {
}

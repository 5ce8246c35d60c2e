/*
 * Stand-in for Realm's RealmObject (see io.realm.Realm in this folder): the base of the classes
 * that Realm stores. The stand-in writes them with Java serialization.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}

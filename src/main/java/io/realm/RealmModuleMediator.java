/*
 * Routes each per-type Realm operation to the proxy class that matches one of the seven model
 * classes listed in MODEL_CLASSES. Each public method takes a Class, either passed in or resolved
 * from an object. It compares that Class against the seven model classes in a fixed if/else chain
 * and calls the like-named static method on the matching proxy. When nothing matches, it throws
 * whatever getMissingProxyClassException returns. The only shared state is the unmodifiable
 * MODEL_CLASSES set, built once at class load; newInstance also fills and clears the BaseRealm
 * object context around each construction.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every override below only dispatches and keeps no instance fields, so one instance can serve any
 * number of calls. A new model class needs an entry in MODEL_CLASSES, in the schema map and in
 * every if/else chain, or it reaches the throwing else branch in some methods but not others.
 */
@io.realm.annotations.RealmModule
class RealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Filled once by the static initializer below and never reassigned; getModelClasses returns
     * this same object on every call rather than a copy.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // HashSet(7) gives a table of 8 buckets with a resize threshold of 6 at the default 0.75
        // load factor, so the seventh add grows the table once; the number is a sizing hint, not a
        // limit on entries.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(7);
        modelClasses.add(com.dornevan.android.realm.Country.class);
        modelClasses.add(com.dornevan.android.realm.Group.class);
        modelClasses.add(com.dornevan.android.realm.GroupMembers.class);
        modelClasses.add(com.dornevan.android.realm.GroupMessageStatus.class);
        modelClasses.add(com.dornevan.android.realm.Language.class);
        modelClasses.add(com.dornevan.android.realm.Message.class);
        modelClasses.add(com.dornevan.android.realm.DornevanUser.class);
        // Only the unmodifiable view escapes this block, and the backing set is not referenced
        // anywhere else. Any add or remove through getModelClasses throws
        // UnsupportedOperationException, so the set keeps exactly these seven classes.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, keyed by model class, whose values come from each proxy's
     * static getExpectedObjectSchemaInfo. Because the map is fresh, a caller that mutates it
     * affects no later call. Its keys are the same seven classes held in MODEL_CLASSES.
     */
    @Override
    public java.util.Map<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized 7 for the seven entries below; as with the set, a table of 8 with threshold 6
        // means one resize when the seventh entry is put.
        java.util.Map<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo>(7);
        infoMap.put(com.dornevan.android.realm.Country.class, io.realm.com_dornevan_android_realm_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.Group.class, io.realm.com_dornevan_android_realm_GroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.GroupMembers.class, io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.GroupMessageStatus.class, io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.Language.class, io.realm.com_dornevan_android_realm_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.Message.class, io.realm.com_dornevan_android_realm_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dornevan.android.realm.DornevanUser.class, io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Produces the column info for one model class by passing schemaInfo to that proxy's static
     * createColumnInfo. checkClass runs before any comparison, and a class that passes it but
     * matches no branch ends in the final else, which throws.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(
            Class<? extends io.realm.RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class selects a branch. A proxy
        // subclass passed in as clazz matches none of the seven and ends in the throw.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            return io.realm.com_dornevan_android_realm_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            return io.realm.com_dornevan_android_realm_GroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            return io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            return io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            return io.realm.com_dornevan_android_realm_LanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            return io.realm.com_dornevan_android_realm_MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            return io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The exception comes from getMissingProxyClassException and is thrown here, so this
            // method returns either a proxy's column info or nothing at all, never null from this
            // branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string that, in every branch here, equals the class's
     * simple name; for example Country.class yields "Country" and Message.class yields "Message".
     * checkClass runs first, and an unmatched class throws instead of returning.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends io.realm.RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            return "Country";
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            return "Group";
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            return "GroupMembers";
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            return "GroupMessageStatus";
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            return "Language";
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            return "Message";
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            return "DornevanUser";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a bare proxy of the requested model class tied to the given row and column info. The
     * five arguments are stored into the BaseRealm object context before any proxy constructor
     * runs. The finally block clears the context on every exit: normal return, a failing
     * checkClass, or the unknown-class throw.
     */
    @Override
    public <E extends io.realm.RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched from BaseRealm.objectContext rather than built here, which
        // is why it must be cleared before returning, so values from one call never carry into the
        // next.
        io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here; if the cast fails,
            // set never runs, but the finally block still calls clear.
            objectContext.set((io.realm.BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set, so even a rejected class still goes
            // through the clear in finally.
            checkClass(clazz);

            if (clazz.equals(com.dornevan.android.realm.Country.class)) {
                // clazz.cast turns the new proxy into type E without an unchecked cast and throws
                // ClassCastException if the proxy is not an instance of clazz. The same pattern
                // repeats in each branch below.
                return clazz.cast(new io.realm.com_dornevan_android_realm_CountryRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_GroupRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_GroupMembersRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_LanguageRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_MessageRealmProxy());
            } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
                return clazz.cast(new io.realm.com_dornevan_android_realm_DornevanUserRealmProxy());
            } else {
                // Reached only for a class equal to none of the seven; the throw still passes
                // through finally, so the context is cleared first.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every path out of the try block, including each throw above.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set from the static initializer; callers can read it but any
     * mutation throws.
     */
    @Override
    public Set<Class<? extends io.realm.RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or works in update mode when update is true, by handing update, cache
     * and flags unchanged to the matching proxy's copyOrUpdate. There is no checkClass call here:
     * the class is resolved from obj itself. An object that is a RealmObjectProxy resolves to its
     * superclass; any other object, such as a plain Country, resolves to its own class, here
     * Country.class.
     */
    @Override
    public <E extends io.realm.RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each branch looks up the column info registered for its model class in realm's schema
        // and casts it to that proxy's own column-info type before the call. The cast succeeds
        // only if the schema holds that proxy's column-info object for the class.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_CountryRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.Country.class), (com.dornevan.android.realm.Country) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_GroupRealmProxy.GroupColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.Group.class), (com.dornevan.android.realm.Group) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.GroupMembersColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.GroupMembers.class), (com.dornevan.android.realm.GroupMembers) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.GroupMessageStatusColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.GroupMessageStatus.class), (com.dornevan.android.realm.GroupMessageStatus) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_LanguageRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_LanguageRealmProxy.LanguageColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.Language.class), (com.dornevan.android.realm.Language) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_MessageRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.Message.class), (com.dornevan.android.realm.Message) obj, update, cache, flags));
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.copyOrUpdate(realm, (io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.DornevanUserColumnInfo) realm.getSchema().getColumnInfo(com.dornevan.android.realm.DornevanUser.class), (com.dornevan.android.realm.DornevanUser) obj, update, cache, flags));
        } else {
            // Reached when the resolved class equals none of the seven, for example an instance of
            // some other RealmModel type; the exception from getMissingProxyClassException is
            // thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object through the matching proxy's insert and returns nothing. The caller's
     * cache map, from model objects to Long values, is passed on as given, so whatever the proxy
     * records in it stays visible to the caller afterward. Class resolution follows copyOrUpdate:
     * the superclass for a RealmObjectProxy, otherwise the object's own class.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Dispatch is by exact class equality, so the cast in the chosen branch always matches the
        // branch's model type.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            io.realm.com_dornevan_android_realm_CountryRealmProxy.insert(realm, (com.dornevan.android.realm.Country) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            io.realm.com_dornevan_android_realm_GroupRealmProxy.insert(realm, (com.dornevan.android.realm.Group) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insert(realm, (com.dornevan.android.realm.GroupMembers) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insert(realm, (com.dornevan.android.realm.GroupMessageStatus) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            io.realm.com_dornevan_android_realm_LanguageRealmProxy.insert(realm, (com.dornevan.android.realm.Language) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            io.realm.com_dornevan_android_realm_MessageRealmProxy.insert(realm, (com.dornevan.android.realm.Message) object, cache);
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insert(realm, (com.dornevan.android.realm.DornevanUser) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert reads the model class from the first element only. It inserts that element
     * through the single-object overload, then hands the rest to the same proxy through the shared
     * iterator. An empty collection takes no branch, writes nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used for the whole method; the element taken by next() below is not seen
        // again by the later iterator-based call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is local to this call. It is sized to the collection as a hint and shared by
        // the first-element insert and the remaining-elements insert, so entries made while
        // writing the first element are visible while the rest are written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False only for an empty collection, in which case the method returns without touching
        // realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element's class picks the proxy for every element in the collection. A
            // collection whose later elements are of a different model type still hands them to
            // the first element's proxy.
            if (clazz.equals(com.dornevan.android.realm.Country.class)) {
                io.realm.com_dornevan_android_realm_CountryRealmProxy.insert(realm, (com.dornevan.android.realm.Country) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
                io.realm.com_dornevan_android_realm_GroupRealmProxy.insert(realm, (com.dornevan.android.realm.Group) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
                io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insert(realm, (com.dornevan.android.realm.GroupMembers) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
                io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insert(realm, (com.dornevan.android.realm.GroupMessageStatus) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
                io.realm.com_dornevan_android_realm_LanguageRealmProxy.insert(realm, (com.dornevan.android.realm.Language) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
                io.realm.com_dornevan_android_realm_MessageRealmProxy.insert(realm, (com.dornevan.android.realm.Message) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
                io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insert(realm, (com.dornevan.android.realm.DornevanUser) object, cache);
            } else {
                // An unmatched first element throws before anything is handed on, so the remaining
                // elements are not touched.
                throw getMissingProxyClassException(clazz);
            }
            // next() has already consumed the first element, so the iterator passed on starts at
            // the second. For a one-element collection this block is skipped. For three Message
            // objects, the first goes through the single-object insert and the second and third go
            // through the iterator overload.
            if (iterator.hasNext()) {
                // Same class test as above, repeated because the iterator overload is a separate
                // static method on each proxy.
                if (clazz.equals(com.dornevan.android.realm.Country.class)) {
                    io.realm.com_dornevan_android_realm_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
                    io.realm.com_dornevan_android_realm_GroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
                    io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
                    io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
                    io.realm.com_dornevan_android_realm_LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
                    io.realm.com_dornevan_android_realm_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
                    io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached for a class that already passed the first chain, since
                    // both chains test the same seven classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate; the
     * cache map again passes straight through, so the caller sees any entries the proxy adds.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class comes from obj, not from an argument, and no checkClass runs; an unmatched
        // class falls to the final throw.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            io.realm.com_dornevan_android_realm_CountryRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Country) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            io.realm.com_dornevan_android_realm_GroupRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Group) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.GroupMembers) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.GroupMessageStatus) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            io.realm.com_dornevan_android_realm_LanguageRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Language) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            io.realm.com_dornevan_android_realm_MessageRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Message) obj, cache);
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.DornevanUser) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert: the first element's class selects the proxy, the first element goes
     * through the single-object insertOrUpdate, and the rest follow through the same iterator and
     * the same local cache. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Local and shared only between the two insertOrUpdate calls below; it does not outlive
        // this method.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without writing or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested; every later element is sent to the proxy
            // chosen here.
            if (clazz.equals(com.dornevan.android.realm.Country.class)) {
                io.realm.com_dornevan_android_realm_CountryRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Country) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
                io.realm.com_dornevan_android_realm_GroupRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Group) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
                io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.GroupMembers) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
                io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.GroupMessageStatus) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
                io.realm.com_dornevan_android_realm_LanguageRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Language) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
                io.realm.com_dornevan_android_realm_MessageRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.Message) object, cache);
            } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
                io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insertOrUpdate(realm, (com.dornevan.android.realm.DornevanUser) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The first element has already been consumed, so the iterator overload receives
            // elements two onward; a single-element collection never enters this block.
            if (iterator.hasNext()) {
                if (clazz.equals(com.dornevan.android.realm.Country.class)) {
                    io.realm.com_dornevan_android_realm_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
                    io.realm.com_dornevan_android_realm_GroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
                    io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
                    io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
                    io.realm.com_dornevan_android_realm_LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
                    io.realm.com_dornevan_android_realm_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
                    io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSON object by passing realm, json
     * and update to the matching proxy. checkClass runs first, and any JSONException raised by the
     * proxy propagates out because the method declares it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        checkClass(clazz);

        // clazz is the requested model class rather than one read from an object, so no superclass
        // step is needed; the clazz.cast turns the proxy's result into E.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of the requested class by reading from an Android JsonReader through the
     * matching proxy's createUsingJsonStream. checkClass runs first, and IOException from the
     * proxy propagates as declared.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        checkClass(clazz);

        // Only the branch matching clazz reads from reader; an unmatched class throws without
        // reading anything from the stream.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            return clazz.cast(io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through the matching proxy's
     * createDetachedCopy. Unlike copyOrUpdate, there is no instanceof test: the class is always
     * taken from the superclass. The argument is therefore expected to be a RealmObjectProxy; a
     * plain model instance would resolve to whatever its superclass is, not to its own class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch passes 0 as the current depth, with maxDepth and the caller's cache
        // forwarded unchanged, so the copy's depth count starts from the object passed in.
        if (clazz.equals(com.dornevan.android.realm.Country.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_CountryRealmProxy.createDetachedCopy((com.dornevan.android.realm.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.Group.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupRealmProxy.createDetachedCopy((com.dornevan.android.realm.Group) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMembers.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupMembersRealmProxy.createDetachedCopy((com.dornevan.android.realm.GroupMembers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.GroupMessageStatus.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_GroupMessageStatusRealmProxy.createDetachedCopy((com.dornevan.android.realm.GroupMessageStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.Language.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_LanguageRealmProxy.createDetachedCopy((com.dornevan.android.realm.Language) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.Message.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_MessageRealmProxy.createDetachedCopy((com.dornevan.android.realm.Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dornevan.android.realm.DornevanUser.class)) {
            // Casting to generic type clazz in Java is safe due to previous type checks
            //noinspection unchecked
            return (E) clazz.cast(io.realm.com_dornevan_android_realm_DornevanUserRealmProxy.createDetachedCopy((com.dornevan.android.realm.DornevanUser) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass equals none of the seven, for example when the argument
            // is a plain model instance rather than a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call; nothing in this class reads the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

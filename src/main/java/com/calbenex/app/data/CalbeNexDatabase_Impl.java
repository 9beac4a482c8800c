package com.calbenex.app.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CustomCategoryDao;
import unnamed.DaoProvider;
import unnamed.Diagnostics;
import unnamed.EmptyItems;
import unnamed.LazyValue;
import unnamed.LogDao;
import unnamed.MessageDao;
import unnamed.MmsDao;
import unnamed.NamedEnumBase;
import unnamed.OpenHelperFactory;
import unnamed.SessionHolder;
import unnamed.SmsGateway;
import unnamed.TableChangeTracker;

/**
 * Concrete database that builds each DAO lazily and lists the tracked tables and required
 * converters.
 */
public final class CalbeNexDatabase_Impl extends CalbeNexDatabase {
    public final LazyValue messageDaoLazy;
    public final LazyValue blacklistDaoLazy;
    public final LazyValue scheduledSmsDaoLazy;
    public final LazyValue customCategoryDaoLazy;
    public final LazyValue senderOverrideDaoLazy;
    public final LazyValue mmsDaoLazy;

    public CalbeNexDatabase_Impl() {
        // Each DAO is built on first access. Each getter casts its lazy value to a fixed type, so
        // the byte passed here must keep producing that type.
        messageDaoLazy = new LazyValue(new DaoProvider(this, (byte) 0));
        blacklistDaoLazy = new LazyValue(new DaoProvider(this, (byte) 1));
        scheduledSmsDaoLazy = new LazyValue(new DaoProvider(this, (byte) 2));
        customCategoryDaoLazy = new LazyValue(new DaoProvider(this, (byte) 3));
        senderOverrideDaoLazy = new LazyValue(new DaoProvider(this, (byte) 4));
        mmsDaoLazy = new LazyValue(new DaoProvider(this, (byte) 5));
    }

    @Override
    public NamedEnumBase createOpenHelper() {
        return new OpenHelperFactory(this);
    }

    @Override
    public List createAutoMigrations(LinkedHashMap p0) {
        // No auto-migrations are returned. A new empty list is made on every call.
        return new ArrayList<>();
    }

    @Override
    public TableChangeTracker createInvalidationTracker() {
        // Change tracking covers exactly these seven tables. A table missing from this list gets
        // no invalidation events, so a new table must be added here.
        return new TableChangeTracker(this,
                new LinkedHashMap<>(),
                new LinkedHashMap<>(),
                "sms_messages",
                "blacklist_entries",
                "sender_category_overrides",
                "scheduled_sms",
                "custom_categories",
                "mms_info",
                "mms_parts");
    }

    @Override
    public Set getRequiredMigrationSpecs() {
        // No migration specs are required.
        return new LinkedHashSet<>();
    }

    @Override
    public LinkedHashMap getRequiredTypeConverters() {
        // One entry per DAO class, all mapped to the same empty value. Keep this list in step with
        // the six getters below.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(Diagnostics.classOf(MessageDao.class), EmptyItems.INSTANCE);
        map.put(Diagnostics.classOf(SmsGateway.class), EmptyItems.INSTANCE);
        map.put(Diagnostics.classOf(LogDao.class), EmptyItems.INSTANCE);
        map.put(Diagnostics.classOf(CustomCategoryDao.class), EmptyItems.INSTANCE);
        map.put(Diagnostics.classOf(SessionHolder.class), EmptyItems.INSTANCE);
        map.put(Diagnostics.classOf(MmsDao.class), EmptyItems.INSTANCE);
        return map;
    }

    @Override
    public MessageDao getMessageDao() {
        return (MessageDao) messageDaoLazy.getValue();
    }

    @Override
    public SmsGateway getBlacklistDao() {
        return (SmsGateway) blacklistDaoLazy.getValue();
    }

    @Override
    public LogDao getScheduledSmsDao() {
        return (LogDao) scheduledSmsDaoLazy.getValue();
    }

    @Override
    public CustomCategoryDao getCustomCategoryDao() {
        return (CustomCategoryDao) customCategoryDaoLazy.getValue();
    }

    @Override
    public SessionHolder getSenderOverrideDao() {
        return (SessionHolder) senderOverrideDaoLazy.getValue();
    }

    @Override
    public MmsDao getMmsDao() {
        return (MmsDao) mmsDaoLazy.getValue();
    }
}

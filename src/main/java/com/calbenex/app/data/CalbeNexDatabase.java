package com.calbenex.app.data;

import unnamed.BaseDatabase;
import unnamed.CustomCategoryDao;
import unnamed.LogDao;
import unnamed.MessageDao;
import unnamed.MmsDao;
import unnamed.ProfileSmsHandler;
import unnamed.SchemaMigration;
import unnamed.SessionHolder;
import unnamed.SmsGateway;

/**
 * Room-style database declaring six DAO accessors, which the generated subclass supplies.
 */
public abstract class CalbeNexDatabase extends BaseDatabase {
    public abstract MessageDao getMessageDao();
    public abstract SmsGateway getBlacklistDao();
    public abstract SessionHolder getSenderOverrideDao();
    public abstract LogDao getScheduledSmsDao();
    public abstract CustomCategoryDao getCustomCategoryDao();
    public abstract MmsDao getMmsDao();

    /**
     * Creation callback shared by every build of this database.
     */
    public static final ProfileSmsHandler creationCallback = new ProfileSmsHandler((byte) 24);

    // Migration3To4
    public static final SchemaMigration migration3To4 = new SchemaMigration(3, 4, (byte) 15);
    // Migration4To5
    public static final SchemaMigration migration4To5 = new SchemaMigration(4, 5, (byte) 16);
    // Migration5To6
    public static final SchemaMigration migration5To6 = new SchemaMigration(5, 6, (byte) 17);
    // Migration6To7
    public static final SchemaMigration migration6To7 = new SchemaMigration(6, 7, (byte) 18);
    // Migration7To8
    public static final SchemaMigration migration7To8 = new SchemaMigration(7, 8, (byte) 19);
    // Migration8To9
    public static final SchemaMigration migration8To9 = new SchemaMigration(8, 9, (byte) 20);
    // Migration9To10
    public static final SchemaMigration migration9To10 = new SchemaMigration(9, 10, (byte) 21);
    // Migration10To11
    public static final SchemaMigration migration10To11 = new SchemaMigration(10, 11, (byte) 10);
    // Migration11To12
    public static final SchemaMigration migration11To12 = new SchemaMigration(11, 12, (byte) 11);
    // Migration12To13
    public static final SchemaMigration migration12To13 = new SchemaMigration(12, 13, (byte) 12);
    // Migration13To14
    public static final SchemaMigration migration13To14 = new SchemaMigration(13, 14, (byte) 13);
    // Migration14To15
    public static final SchemaMigration migration14To15 = new SchemaMigration(14, 15, (byte) 14);

    /**
     * Volatile so that an instance stored by one thread is seen by others.
     */
    public static volatile CalbeNexDatabase instance;
}

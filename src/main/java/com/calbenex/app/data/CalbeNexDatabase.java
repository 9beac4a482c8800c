/*
 * Holds the Room database for seven entity types and keeps one instance for the whole process.
 * getDatabase builds that instance under a class lock on the first call and returns the cached one
 * afterwards; getInstance only delegates to it.
 */
package com.calbenex.app.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(
        entities = {SmsMessageEntity.class, BlacklistEntry.class, SenderCategoryOverride.class,
                ScheduledSms.class, CustomCategory.class, MmsInfo.class, MmsPart.class},
        version = 15,
        exportSchema = false)
public abstract class CalbeNexDatabase extends RoomDatabase {
    public abstract SmsDao smsDao();
    public abstract BlacklistDao blacklistDao();
    public abstract SenderCategoryOverrideDao senderCategoryOverrideDao();
    public abstract ScheduledSmsDao scheduledSmsDao();
    public abstract CustomCategoryDao customCategoryDao();
    public abstract MmsDao mmsDao();

    // Volatile, so a thread that reads it without the lock sees a fully built database.
    public static volatile CalbeNexDatabase instance;

    /**
     * Versions 1 and 2 are rebuilt from scratch; no migration exists for the later versions.
     */
    public static CalbeNexDatabase getDatabase(Context context) {
        CalbeNexDatabase db = instance;
        if (db != null) {
            return db;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building a database.
        synchronized (CalbeNexDatabase.class) {
            if (instance == null) {
                // Built from the application context, so the cached instance never holds on to the
                // caller's activity or service.
                instance = Room.databaseBuilder(context.getApplicationContext(), CalbeNexDatabase.class, "calbenex.db")
                        .fallbackToDestructiveMigrationFrom(true, 1, 2)
                        .build();
            }
            return instance;
        }
    }

    public static CalbeNexDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}

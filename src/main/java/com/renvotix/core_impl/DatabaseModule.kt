/*
 * Opens the core Room database, encrypting it with SQLCipher when a key is available, and hands
 * out its DAOs. provideCoreDatabase must run first. Each DAO provider just forwards to the
 * CoreDatabase it is given, so all DAOs share that one instance.
 */
package com.renvotix.core_impl

import android.content.Context
import androidx.room.Room
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.core_api.database.CacheDao
import com.renvotix.core_api.database.DatabaseConstants
import com.renvotix.core_api.database.FeedbackDao
import com.renvotix.core_api.database.HiddenAdvertDao
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_impl.util.SQLCipherUtils
import com.renvotix.core_impl.util.SecretKeyStoreUtil
import net.sqlcipher.database.SupportFactory

internal class DatabaseModule {

    fun provideCoreDatabase(context: Context): CoreDatabase{
        var databaseKeyByteArr: ByteArray? = null

        // The state is read before Room touches the file, so an existing plaintext database can
        // still be detected. The same file name is used here, in encrypt and in databaseBuilder,
        // and all three must match.
        val state: SQLCipherUtils.State? =
            SQLCipherUtils.getDatabaseState(context, "dom_ria_db_core")

        // A null key leaves the database unencrypted: no in-place conversion happens and no
        // SQLCipher open helper is set below.
        databaseKeyByteArr = SecretKeyStoreUtil(context).getDatabaseKeyByteArr()
        if (databaseKeyByteArr != null) {
            // Only a file found UNENCRYPTED is converted in place with the key, so that the
            // SupportFactory below can then open it. Any other state, including null, is left as
            // it is.
            if (state == SQLCipherUtils.State.UNENCRYPTED) {
                SQLCipherUtils.encrypt(
                    context,
                    "dom_ria_db_core",
                    databaseKeyByteArr
                )
            }
        }

        // The migrations must form an unbroken chain from 1 up to version 7, or Room cannot
        // upgrade an older file. allowMainThreadQueries lets DAO calls run on the UI thread
        // without Room's main-thread check throwing.
        val builder = Room.databaseBuilder(context, CoreDatabase::class.java, "dom_ria_db_core")
            .addMigrations(
                DatabaseConstants.ROOM_MIGRATION_1_2,
                DatabaseConstants.ROOM_MIGRATION_2_3,
                DatabaseConstants.ROOM_MIGRATION_3_4,
                DatabaseConstants.ROOM_MIGRATION_4_5,
                DatabaseConstants.ROOM_MIGRATION_5_6,
                DatabaseConstants.ROOM_MIGRATION_6_7
            )
            .allowMainThreadQueries()

        // With a key, SQLCipher's SupportFactory replaces the default open helper, so Room reads
        // and writes the encrypted file using that key.
        if (databaseKeyByteArr != null) {
            builder.openHelperFactory(SupportFactory(databaseKeyByteArr))
        }

        return builder.build()
    }

    /**
     * Each DAO provider only calls the matching CoreDatabase getter. Pass it the instance from
     * provideCoreDatabase.
     */
    fun provideSecondaryRealtyDao(coreDatabase: CoreDatabase): SecondaryRealtyDao {
        return coreDatabase.secondaryRealtyDao()
    }

    fun provideNewbuildPlanDao(coreDatabase: CoreDatabase): NewbuildPlanDao {
        return coreDatabase.newbuildPlanDao()
    }

    fun provideNewbuildDao(coreDatabase: CoreDatabase): NewbuildDao {
        return coreDatabase.newbuildDao()
    }

    fun provideHistoryDao(coreDatabase: CoreDatabase): HistoryDao {
        return coreDatabase.historyDao()
    }

    fun provideCacheDao(coreDatabase: CoreDatabase): CacheDao {
        return coreDatabase.cacheDao()
    }

    fun provideViewedDao(coreDatabase: CoreDatabase): ViewedDao {
        return coreDatabase.viewedDao()
    }

    fun provideActiveHistoryDao(coreDatabase: CoreDatabase): ActiveHistoryDao {
        return coreDatabase.activeHistoryDao()
    }

    fun provideFeedbackDao(coreDatabase: CoreDatabase): FeedbackDao {
        return coreDatabase.feedbackDao()
    }

    fun provideHiddenAdvertDao(coreDatabase: CoreDatabase): HiddenAdvertDao {
        return coreDatabase.hiddenAdvertDao()
    }
}

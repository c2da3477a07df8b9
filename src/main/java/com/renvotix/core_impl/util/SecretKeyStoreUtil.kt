/*
 * Supplies a stable database key that is kept in encrypted shared preferences. The constructor
 * opens the preferences with an AES256-GCM master key before any read. getDatabaseKeyByteArr then
 * reads the stored key, or generates and saves one on first use.
 */
package com.renvotix.core_impl.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.util.UUID

class SecretKeyStoreUtil(private val context: Context) {

    /**
     * Assigned once from init. If the preferences are null, getDatabaseKeyByteArr returns null
     * through the safe call.
     */
    private var encryptedSharedPreferences: SharedPreferences? = null

    init {
        initSecretKeyStore()
    }

    /**
     * After the first call, every call returns the same bytes, because the generated key is
     * written to the preferences before it is returned.
     */
    fun getDatabaseKeyByteArr(): ByteArray? {
        return encryptedSharedPreferences?.run {
            val databaseKey = if (contains(DATABASE_KEY)) {
                getString(DATABASE_KEY, "") ?: ""
            } else {
                // A random UUID string is created only when no key is stored. The androidx edit
                // call applies the change without blocking.
                UUID.randomUUID().toString().also {
                    edit {
                        putString(DATABASE_KEY, it)
                    }
                }
            }
            // The key is UTF-8 encoded. A 36-character UUID string gives 36 bytes.
            databaseKey.encodeToByteArray()
        }
    }

    private fun initSecretKeyStore() {
        val masterKey = MasterKey.Builder(
            context,
            DOM_SECRET_SHARED_PREFS_ALIAS
        )
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        encryptedSharedPreferences = EncryptedSharedPreferences.create(
            context,
            DOM_SECRET_SHARED_PREFS,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        private const val DOM_SECRET_SHARED_PREFS_ALIAS = "domSecretSharedPrefsAlias"
        private const val DOM_SECRET_SHARED_PREFS = "domSecretSharedPrefs"
        private const val DATABASE_KEY = "databaseKey"
    }
}

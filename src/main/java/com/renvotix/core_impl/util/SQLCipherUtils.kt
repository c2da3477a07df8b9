package com.renvotix.core_impl.util

import android.content.Context
import net.sqlcipher.database.SQLiteDatabase
import java.io.File
import java.io.FileInputStream

/**
 * Tells whether a database file is plain or encrypted, and converts a plain one to SQLCipher.
 */
object SQLCipherUtils {

    enum class State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    private val PLAIN_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    /**
     * A plain SQLite file starts with the text "SQLite format 3"; an encrypted one starts with
     * random bytes.
     */
    @JvmStatic
    fun getDatabaseState(context: Context, dbName: String): State {
        val dbFile = context.getDatabasePath(dbName)
        if (!dbFile.exists()) return State.DOES_NOT_EXIST
        val header = ByteArray(PLAIN_HEADER.size)
        val read = FileInputStream(dbFile).use { it.read(header) }
        return if (read == header.size && header.contentEquals(PLAIN_HEADER)) State.UNENCRYPTED else State.ENCRYPTED
    }

    /**
     * Copies the plain database into a new file encrypted with the passphrase, keeping its user
     * version, then puts the new file in the place of the old one.
     */
    @JvmStatic
    fun encrypt(context: Context, dbName: String, passphrase: ByteArray) {
        val dbFile = context.getDatabasePath(dbName)
        if (!dbFile.exists()) return
        SQLiteDatabase.loadLibs(context)
        val plain = SQLiteDatabase.openDatabase(dbFile.absolutePath, "", null, SQLiteDatabase.OPEN_READWRITE)
        val version = plain.version
        plain.close()

        val newFile = File.createTempFile("sqlcipherutils", "tmp", context.cacheDir)
        val encrypted = SQLiteDatabase.openDatabase(
            newFile.absolutePath, passphrase, null, SQLiteDatabase.OPEN_READWRITE, null, null
        )
        val attach = encrypted.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        attach.bindString(1, dbFile.absolutePath)
        attach.execute()
        attach.close()
        encrypted.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
        encrypted.rawExecSQL("DETACH DATABASE plaintext")
        encrypted.version = version
        encrypted.close()

        dbFile.delete()
        newFile.renameTo(dbFile)
    }
}

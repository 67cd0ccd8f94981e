/*
 * Keeps a 48-byte random key in an encrypted file under the app's files directory, and shows a
 * custom toast at the bottom of the screen. loadKey creates the file through initMasterKey on
 * first use, then reads the bytes back. Both methods build an EncryptedFile from the same master
 * key, scheme, keyset alias and preference name. Those four settings must stay identical in both
 * places, or the stored file can't be decrypted. The companion holds the shared instances and the
 * toast helper.
 */
package app.biometric

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import logging.LogFormatter
import app.trace.Logger2
import java.io.File
import java.security.SecureRandom
import java.util.Arrays
import no.ixmevex.mobile.mimebex.R

class SecureKeyStore {

    companion object {
        val sharedInstance = SecureKeyStore()
        val instance = SecureKeyStore()
        /** The same store for Java callers (SecureKeyStore.INSTANCE). */
        @JvmField val INSTANCE = instance

        /**
         * Inflates the toast layout, sets its image from pinCode.level and its text from message,
         * then stretches it across the bottom of the screen.
         */
        @JvmStatic fun showToast(context2: Context, pinCode: NotificationIcon, message: String) {
            Logger2.log(LogFormatter.format(instance, "showToastNotification", message))
            val inflater = context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(2131558574, null)
            val image = layout.findViewById<ImageView>(R.id.imageView)
            image.setImageDrawable(k1.a_2.o(context2, pinCode.level))
            val text = layout.findViewById<TextView>(R.id.textView)
            text.text = message
            val toast = Toast(context2)
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM,
                0, (64 * context2.resources.displayMetrics.density).toInt())
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }
    }

    /** The name the DI module calls loadKey by. */
    fun loadKeyMaterial(application: Application): ByteArray = loadKey(application)

    /**
     * Reads from preferences/protected.bin. A missing file is created first, so the first call
     * writes a fresh key and then decrypts those same bytes.
     */
    fun loadKey(application: Application): ByteArray {
        Logger2.log(LogFormatter.format(this, "getKey", "Invoked"))
        val keysetFolder = File(application.filesDir, "preferences")
        val keyFile = File(keysetFolder, "protected.bin")
        if (!keyFile.exists()) initMasterKey(application, keysetFolder, keyFile)
        val key = ByteArray(48)
        val encryptedFile = EncryptedFile.Builder(
            keyFile,
            application,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        )
            .setKeysetAlias("__androidx_security_crypto_encrypted_file_keyset__")
            .setKeysetPrefName("__androidx_security_crypto_encrypted_file_pref__")
            .build()
        encryptedFile.openFileInput().use {
            it.read(key)
        }
        return key
    }

    // Creates the 48 random key bytes and stores them encrypted under the keystore master key
    private fun initMasterKey(application: Application, keysetFolder: File, keyFile: File) {
        Logger2.log(LogFormatter.format(this, "initMasterKey", "Invoked"))
        // Removes any earlier file so the new key starts a fresh encrypted file rather than
        // extending an old one.
        if (keyFile.exists()) keyFile.delete()
        if (!keysetFolder.exists()) keysetFolder.mkdirs()
        val key = ByteArray(48)
        SecureRandom().nextBytes(key)
        val encryptedFile = EncryptedFile.Builder(
            keyFile,
            application,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        )
            .setKeysetAlias("__androidx_security_crypto_encrypted_file_keyset__")
            .setKeysetPrefName("__androidx_security_crypto_encrypted_file_pref__")
            .build()
        encryptedFile.openFileOutput().use {
            it.write(key)
        }
        // Zeroes the in-memory copy once it is written, so the key's only lasting copy is the
        // encrypted file.
        Arrays.fill(key, 0.toByte())
    }
}

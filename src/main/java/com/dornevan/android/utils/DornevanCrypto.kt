/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. The public pair converts between UTF-8 text and bytes. The private
 * one-argument overloads derive a 16-byte IV as an MD5 digest and a 32-byte key as a SHA-256
 * digest of fixed strings, and the three-argument overloads run the cipher. Both directions derive
 * the IV and key the same way, so decryptStrAndFromBase64 reverses encryptStrAndToBase64.
 */
package com.dornevan.android.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object DornevanCrypto {

    @Throws(Exception::class)
    private fun encrypt(raw: ByteArray): ByteArray {

        // MD5 gives 16 bytes, which matches the AES block size that CBC requires for its IV.
        val digest = MessageDigest.getInstance("MD5")
        digest.update("IV_SECRET_PLACEHOLDER".toByteArray())
        val IV = digest.digest()

        // SHA-256 gives 32 bytes, so SecretKeySpec receives an AES-256 key.
        val sha_digest = MessageDigest.getInstance("SHA-256")
        sha_digest.update("KEY_SECRET_PLACEHOLDER".toByteArray())
        val key = sha_digest.digest()

        return encrypt(IV, key, raw)
    }

    @Throws(Exception::class)
    private fun encrypt(IV: ByteArray, key: ByteArray, raw: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(IV)

        val skeySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
        // PKCS5 padding rounds output up to the next multiple of 16 bytes: a 5-byte input gives 16
        // bytes of ciphertext, and a 16-byte input gives 32.
        return cipher.doFinal(raw)
    }

    @Throws(Exception::class)
    private fun decrypt(encrypted: ByteArray): ByteArray {

        val digest = MessageDigest.getInstance("MD5")
        digest.update("IV_SECRET_PLACEHOLDER".toByteArray())
        val IV = digest.digest()

        val sha_digest = MessageDigest.getInstance("SHA-256")
        sha_digest.update("KEY_SECRET_PLACEHOLDER".toByteArray())
        val key = sha_digest.digest()

        return decrypt(IV, key, encrypted)
    }

    @Throws(Exception::class)
    private fun decrypt(IV: ByteArray, key: ByteArray, encrypted: ByteArray): ByteArray {

        val ivSpec = IvParameterSpec(IV)

        val skeySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
        // doFinal throws if the input length is not a multiple of 16 or if the padding does not
        // check out after decryption.
        return cipher.doFinal(encrypted)
    }

    @Throws(Exception::class)
    fun encryptStrAndToBase64(enStr: String): String {
        // With Base64.DEFAULT the output has line breaks and a trailing newline, and decoding with
        // the same flag accepts them.
        return String(Base64.encode(encrypt(enStr.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT),
                Charset.forName("UTF-8"))
    }

    @Throws(Exception::class)
    fun decryptStrAndFromBase64(deStr: String): String {
        return String(decrypt(Base64.decode(deStr.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)),
                Charset.forName("UTF-8"))
    }
}

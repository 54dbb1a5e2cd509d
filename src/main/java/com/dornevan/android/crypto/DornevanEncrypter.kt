/*
 * Encrypts and decrypts files and short strings with AES in CBC mode with PKCS7 padding. The file
 * methods derive a 16-byte key from the caller's password and share the realIV field, so a file
 * decrypts correctly only with the same password and IV it was encrypted with. The text methods
 * use a key and IV fixed in the code and return ciphertext through toHexString; decryptText turns
 * it back into bytes with decodeHexString.
 */
package com.dornevan.android.crypto

import com.dornevan.android.utils.toHexString

import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DornevanEncrypter {
    /**
     * Initialization vector shared by encryptfile and decrypt; changing it between the two calls
     * corrupts the first decrypted block.
     */
    var realIV = byteArrayOf(57, 107, 48, 67, 74, 106, 49, 108, 75, 104, 72, 81, 112, 57, 111, 110)


    fun encryptfile(path: String, output: String, password: String) {
        FileInputStream(path).use { fis -> FileOutputStream(output).use { fos ->
            val key = Arrays.copyOf(password.toByteArray(Charset.forName("UTF-8")), 16)
            val sks = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val siv = IvParameterSpec(realIV)
            cipher.init(Cipher.ENCRYPT_MODE, sks, siv)
            val cos = CipherOutputStream(fos, cipher)
            val buffer = ByteArray(8)
            var readed:Int = fis.read(buffer)
            while (readed != -1) {
                cos.write(buffer, 0, readed)
                readed = fis.read(buffer)
            }
            cos.flush()
            // Closing the cipher stream runs the final cipher step that writes the last padded
            // block; without it the output would lack its final block.
            cos.close()
        } }
    }

    fun decrypt(path: String,outPath:String,password: String) {
        FileInputStream(path).use { cis -> FileOutputStream(outPath).use { fos ->
            val buffer = ByteArray(8)
            val key = Arrays.copyOf(password.toByteArray(Charset.forName("UTF-8")), 16)
            val sks = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val siv = IvParameterSpec(realIV)
            cipher.init(Cipher.DECRYPT_MODE, sks, siv)
            val cis2 = CipherInputStream(cis, cipher)
            // CipherInputStream removes the padding from the last block, so the output length
            // matches the original plaintext.
            var readed:Int = cis2.read(buffer)
            while (readed != -1) {
                fos.write(buffer, 0, readed)
                readed = cis2.read(buffer)
            }
            fos.flush()
            cis2.close()
        } }
    }


    fun encryptText(text: String): String {
        val key = Arrays.copyOf("PLACEHOLDER_KEY_".toByteArray(Charset.forName("UTF-8")), 16)
        val sks = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val siv = IvParameterSpec("QiytcRe645fvUtvf".toByteArray(Charset.forName("UTF-8")))
        cipher.init(Cipher.ENCRYPT_MODE, sks, siv)
        // Kotlin's toByteArray defaults to UTF-8, and the ciphertext is always a whole number of
        // 16-byte blocks: a 3-byte text pads out to one block.
        return cipher.doFinal(text.toByteArray()).toHexString()
    }


    fun decryptText(hexText: String): String {
        val key = Arrays.copyOf("PLACEHOLDER_KEY_".toByteArray(Charset.forName("UTF-8")), 16)
        val sks = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val siv = IvParameterSpec("QiytcRe645fvUtvf".toByteArray(Charset.forName("UTF-8")))
        cipher.init(Cipher.DECRYPT_MODE, sks, siv)
        return String(cipher.doFinal(decodeHexString(hexText)))
    }






    fun decodeHexString(hexString: String): ByteArray {
        // Only odd lengths are rejected; an empty string passes and yields an empty array.
        require(hexString.length % 2 != 1) {
            "Invalid hexadecimal String supplied."
        }

        val bytes = ByteArray(hexString.length / 2)
        var i = 0
        while (i < hexString.length) {
            // Each pair of characters fills one byte, so "4f" becomes 4*16+15 = 79.
            bytes[i / 2] = hexToByte(hexString.substring(i, i + 2))
            i += 2
        }
        return bytes
    }

    fun hexToByte(hexString: String): Byte {
        val firstDigit = toDigit(hexString[0])
        val secondDigit = toDigit(hexString[1])
        // Shifting the first digit left by four places it in the upper half of the byte; "ff"
        // gives 255, which toByte wraps to -1.
        return ((firstDigit shl 4) + secondDigit).toByte()
    }

    private fun toDigit(hexChar: Char): Int {
        // Character.digit returns -1 for any character that is not a base-16 digit and accepts
        // both upper and lower case.
        val digit = Character.digit(hexChar, 16)
        require(digit != -1) {
            "Invalid Hexadecimal Character: $hexChar"
        }
        return digit
    }

}

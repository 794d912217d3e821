/*
 * Decrypts bytes with AES in ECB mode with PKCS5 padding, using the caller's raw bytes as the key;
 * cipher.init rejects keys that are not a valid AES length.
 */
package app.audio

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesUtils {

    companion object {



        fun decryptAes(base64Encrypted: ByteArray, key: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding") // 使用 AES/ECB 模式和 PKCS5Padding 填充
            val secretKey = SecretKeySpec(key, "AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // The input is decrypted as given, with no Base64 decoding first.
            val decryptedBytes = cipher.doFinal(base64Encrypted)
            return decryptedBytes
        }

    }
}

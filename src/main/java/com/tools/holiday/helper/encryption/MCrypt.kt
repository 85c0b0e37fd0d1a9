package com.tools.holiday.helper.encryption

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The symmetric scheme of the app's three HTTP APIs (holiday, weather, sports) and of the local API
 * stand-in: AES-128/CBC/PKCS5 with the key and IV below; cipher text travels as lower-case hex.
 */
class MCrypt {
    private val keySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
    private val ivSpec = IvParameterSpec(IV.toByteArray(Charsets.UTF_8))

    fun encrypt(text: String): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    /** [code] is hex cipher text as [bytesToString] writes it; returns the plain bytes. */
    fun decrypt(code: String?): ByteArray {
        require(!code.isNullOrEmpty()) { "Empty string" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(hexToBytes(code))
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val KEY = "calendarapikey16"
        private const val IV = "calendarapiiv016"

        @JvmStatic
        fun bytesToString(bytes: ByteArray?): String =
            bytes?.joinToString("") { "%02x".format(it.toInt() and 0xff) } ?: ""

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray =
            ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

/*
 * Digest helpers; toHex writes two lowercase digits per byte, so a SHA-256 digest gives 64
 * characters.
 */
package com.lorsario.share.module.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object Sha256Utils {

    /**
     * Lowercase hex of the SHA-256 of the UTF-8 bytes.
     */
    @JvmStatic
    fun getSHA256(str: String): String = toHex(MessageDigest.getInstance("SHA-256").digest(str.toByteArray(StandardCharsets.UTF_8)))

    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it) }
}

/*
 * Computes MD5 digests as 32-character lowercase hex from a string, a file or a stream; the file
 * form opens a stream and delegates, and each form finishes in byteArrayToHex. Caught errors give
 * null instead of an exception.
 */
package cn.landatix.translate.baidu

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {
    private val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun md5(input: String?): String? {
        if (input == null) {
            return null
        }
        try {
            val md = MessageDigest.getInstance("MD5")
            val encoding = Charset.forName("utf-8")
            // Text is hashed as UTF-8 bytes, so the same string gives the same digest whatever the
            // platform's default charset is.
            val inputByteArray = input.toByteArray(encoding)
            md.update(inputByteArray)
            val byteArray = md.digest()
            return byteArrayToHex(byteArray)
        } catch (e: NoSuchAlgorithmException) {
            // ignore error
            return null
        }

    }


    fun md5(file: File): String? {
        try {
            // Missing paths and directories return null before anything is opened.
            if (!file.isFile) {
                System.err.println("文件" + file.absolutePath
                        + "不存在或者不是文件")
                return null
            }
            val input = FileInputStream(file)
            val md5 = md5(input)
            input.close()
            return md5
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null

    }


    fun md5(ins: InputStream): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024)
            var readNum = 0
            // Reads 1024-byte chunks until read returns -1, and only the bytes actually read are
            // fed to the digest. On success the stream is closed here, so callers must not reuse
            // it.
            while (readNum != -1) {
                readNum = ins.read(buffer)
                if (readNum == -1) {
                    break
                }
                md.update(buffer, 0, readNum)
            }
            ins.close()
            val byteArray = md.digest()
            return byteArrayToHex(byteArray)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }


    fun byteArrayToHex(byteArray: ByteArray): String {
        val resultCharArray = CharArray(byteArray.size * 2)
        var index = 0
        for (b in byteArray) {
            // Writes the high nibble, then the low one: byte 0x3A becomes "3a". Masking with 0xf
            // discards sign extension, so byte -1 gives "ff".
            resultCharArray[index++] = hexDigits[b.toInt() ushr 4 and 0xf]
            resultCharArray[index++] = hexDigits[b.toInt() and 0xf]
        }
        return String(resultCharArray)
    }

}

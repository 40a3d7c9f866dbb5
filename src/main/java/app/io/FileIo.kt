/*
 * Writes a byte array to a file, replacing its contents and closing the stream even if the write
 * throws.
 */
package app.io

import java.io.File
import java.io.FileOutputStream

class FileIo : FileIoBase() {

    companion object {
        @JvmStatic
        fun File.writeBytes(array: ByteArray) =
            FileOutputStream(this).use { it.write(array) }
    }
}

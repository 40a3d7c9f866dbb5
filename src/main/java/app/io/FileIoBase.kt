package app.io

/** Base of the file helpers of [FileIo]. */
open class FileIoBase

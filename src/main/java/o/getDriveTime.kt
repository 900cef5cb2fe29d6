package o

/** The three steps that o/DriveDist.kt, its one implementation, leaves empty; nothing else names them. */
internal interface getDriveTime {
    fun `MediaBrowserCompat$CustomActionResultReceiver`()

    fun read()

    fun write()
}

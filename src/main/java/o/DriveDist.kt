/*
 * A singleton getDriveTime whose three overrides all ignore the call and return Unit.
 */
package o

// No-op implementation.
internal object DriveDist : getDriveTime {

    override fun `MediaBrowserCompat$CustomActionResultReceiver`() {}

    override fun read() {}

    override fun write() {}
}

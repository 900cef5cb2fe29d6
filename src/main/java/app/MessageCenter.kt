package app

/**
 * A listener AnalyticsTracker tells about tracked events.
 */
interface MessageCenter

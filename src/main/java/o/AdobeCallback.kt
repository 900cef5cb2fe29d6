package o

import app.TutorialContainerQuery

/**
 * The tutorial container query's models under the names that o/AndroidDisplayInformation.kt (its response
 * adapters) and o/MessagePagerAdapter.kt give them (the query prints itself as "AdobeCallback(...)").
 */
object AdobeCallback {
    typealias Data = TutorialContainerQuery.Data
    typealias Result = TutorialContainerQuery.Result
    typealias Item = TutorialContainerQuery.Item
    typealias Tutorial = TutorialContainerQuery.Tutorial
    typealias Image = TutorialContainerQuery.Image

    /** One tutorial page. */
    typealias TutorialItem = TutorialContainerQuery.Item1
    typealias Entry = TutorialContainerQuery.Item1
}

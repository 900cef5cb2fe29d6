/*
 * Checks ContentRepositoryImpl against the server the ApiClient reaches. One test reads a known
 * screen's title and typed tiles, then an unknown screen's empty answer. The other points the
 * client at an address that answers 404 and expects the Single to fail.
 */
package app

import android.app.Application
import com.apollographql.apollo3.exception.ApolloHttpException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The content repository's queries reach the CMS (the local stand-in server) and read its answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test takes the Robolectric application
     * afresh.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun getScreenReturnsTheTilesOfTheScreenAsked() {
        val repository = ContentRepositoryImpl(context, ApiClient())
        // blockingGet waits for the Single; result!! fails on absent data, and single() requires
        // exactly one matching screen.
        val screen = repository.getScreen("how_to_videos_screen").blockingGet().result!!.items.single()
        assertEquals("How-to videos", screen.pageTitle)
        val tiles = screen.tilesCollection!!.tiles
        assertEquals(listOf("Header", "LargeTile", "SmallTile"), tiles.map { it.__typename })
        // The typed fragment follows __typename: the second tile fills asLargeTile and leaves
        // asSmallTile null.
        assertEquals("Pay for fuel at the pump", tiles[1].asLargeTile!!.title)
        assertNull(tiles[1].asSmallTile)
        // An unknown name gives an empty item list, not an error.
        assertTrue(repository.getScreen("no_such_screen").blockingGet().result!!.items.isEmpty())
    }

    @Test
    fun anAnswerRefusedByTheServerEndsTheSingleInAnError() {
        val repository = ContentRepositoryImpl(context, ApiClient("https://other.example/graphql"))
        // test() subscribes a TestObserver, and awaitDone waits up to 30 s before the checks.
        repository.getScreen("how_to_videos_screen").test().awaitDone(30, TimeUnit.SECONDS)
            .assertNoValues()
            .assertError { it is ApolloHttpException && it.statusCode == 404 }
    }
}

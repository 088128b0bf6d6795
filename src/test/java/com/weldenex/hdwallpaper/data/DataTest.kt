/*
 * Data-layer tests against the app's Koin graph and the pins server from AppTestBase. The first
 * checks that favourites inserted with id 0 get ids 1 and 2, and that inserting with an existing
 * id replaces that row. The others fetch an album through PhotoRepository and read back what was
 * stored. A query "sunset sky2" is stored under "sunset-sky", so spaces become hyphens and digits
 * are dropped. An album named "4k sky1", served from a copied board directory, is found again with
 * "4k sky".
 */
package com.weldenex.hdwallpaper.data

import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.data.db.AppDatabase
import com.weldenex.hdwallpaper.data.db.dao.FavoriteDao
import com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.stubserver.PinsServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.nio.file.Files

/** Runs [f] on a worker thread (Room refuses the main thread) and gives its result. */
fun <T : Any> io(f: () -> T): T = Single.fromCallable(f).subscribeOn(Schedulers.io()).blockingGet()

/**
 * KoinComponent provides the get() calls that pull the DAO, database and repository from the graph
 * the App started.
 */
class DataTest : AppTestBase(), KoinComponent {

    @Test
    fun favouritesAreStoredAndReplacedById() {
        val dao = get<FavoriteDao>()
        // Both rows carry id 0, and the stored ids 1 and 2 show that the database assigns ids
        // itself.
        io { dao.insertAll(listOf(FavoriteEntity(0, "p1", "a", "c", "path1", "t1"), FavoriteEntity(0, "p2", "a", "c", "path2", "t2"))) }
        // id 2 already exists, so this row replaces p2 rather than adding a third row.
        io { dao.insertAll(listOf(FavoriteEntity(2, "p3", "b", "c", "path3", "t3"))) }
        val rows = io {
            // The raw query reads five columns in a fixed order, leaving out the sixth constructor
            // value. The rows are sorted by id so the comparison is stable.
            get<AppDatabase>().query("SELECT id, photo_id, album, path, thumb FROM favorite ORDER BY id", null).use { c ->
                generateSequence { if (c.moveToNext()) (0..4).joinToString(" ") { c.getString(it) } else null }.toList()
            }
        }
        assertEquals(listOf("1 p1 a path1 t1", "2 p3 b path3 t3"), rows)
    }

    @Test
    fun albumKeyHyphenatedForBoardAndQueryDigitsDroppedOnStore() {
        val repo = get<PhotoRepository>()
        // Fetching returns the photos with the album exactly as queried.
        val fetched = io { repo.getPhoto("demo", "sunset sky2").blockingFirst() }
        val stored = io { repo.observePhotos("sunset sky").blockingFirst() }
        assertEquals(listOf("sunset sky2"), fetched.map { it.album }.distinct())
        // The stored copies are the same 6 photos by path, but their album is the hyphenated key
        // without the digit.
        assertEquals(6, stored.size)
        assertEquals(listOf("sunset-sky"), stored.map { it.album }.distinct())
        assertEquals(fetched.map { it.path }.sorted(), stored.map { it.path }.sorted())
    }

    @Test
    fun albumWithDigitInItsNameIsReadUnderTheKeyItIsStoredUnder() {
        val root = Files.createTempDirectory("pins").toFile()
        // The demo board's directory is copied under the name 4k-sky1, so the server answers the
        // query "4k sky1" from it.
        File("stubs/pins/boards/demo/sunset-sky1").copyRecursively(File(root, "boards/demo/4k-sky1"))
        // The server is restarted on the temporary root, and the base URL is pointed at the new
        // port.
        server.stop()
        server = PinsServer.start(root)
        AppConfig.baseUrl = server.baseUrl()
        val repo = get<PhotoRepository>()
        io { repo.getPhoto("demo", "4k sky1").blockingFirst() }
        assertEquals(6, io { repo.observePhotos("4k sky").blockingFirst() }.size)
        // The count query uses the same key as observePhotos and agrees with it: 6.
        assertEquals(6, io { repo.getPhotoCount("4k sky").blockingGet() })
    }
}

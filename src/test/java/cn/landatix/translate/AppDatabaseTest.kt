/*
 * Checks AppDatabase's favourite and history DAOs against an in-memory Room database, with
 * main-thread queries allowed so each call runs at once.
 */
package cn.landatix.translate

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import cn.landatix.translate.database.AppDatabase
import cn.landatix.translate.database.Fav
import cn.landatix.translate.database.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun favouritesAreStoredFoundUpdatedAndDeleted() {
        val dao = db.favDao()
        dao.insert(Fav().apply { word = "学生"; isFav = true })
        dao.insert(Fav().apply { word = "学校" })
        // The list puts the newest insert first, so 学校 comes before 学生.
        assertEquals(listOf("学校", "学生"), dao.list().map { it.word })
        val fav = dao.findByWord("学生")!!
        assertTrue(fav.isFav)
        fav.isFav = false
        dao.update(fav)
        assertEquals(false, dao.findById(fav.id)!!.isFav)
        dao.deleteByWord("学生")
        assertNull(dao.findByWord("学生"))
        dao.delete(dao.findByWord("学校")!!)
        assertEquals(0, dao.list().size)
    }

    @Test
    fun historyKeepsItsNewestFifty() {
        val dao = db.hisDao()
        // After 55 inserts, clearOutOfDate keeps w55 down to w6, newest first, which is the last
        // fifty.
        for (i in 1..55) dao.insert(History().apply { word = "w$i" })
        dao.clearOutOfDate()
        val words = dao.list().map { it.word }
        assertEquals((55 downTo 6).map { "w$it" }, words)
        dao.deleteById(dao.findByWord("w55")!!.id)
        assertEquals("w54", dao.list()[0].word)
        dao.clear()
        assertEquals(0, dao.list().size)
    }
}

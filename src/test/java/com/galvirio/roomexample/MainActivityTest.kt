/*
 * Robolectric tests that seed three contacts into the database file the activity opens, start the
 * activity and read its Compose semantics tree. Rows are written with raw SQL, and the connection
 * is closed before launch. Room delivers query results off the main thread, so nodesWhen polls
 * layout and semantics until a condition holds.
 */
package com.galvirio.roomexample

import android.os.Looper.getMainLooper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var root: ViewRootForTest
    private lateinit var activity: ActivityController<MainActivity>
    /**
     * A builder rather than an instance is kept, so each use opens a fresh connection to the same
     * file.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ContactDatabase::class.java, "contacts.db")

    @Before
    fun startWithThreeContacts() {
        val db = database.build()
        for (contact in listOf("Ada Lovelace 555-0101", "Alan Turing 555-0102", "Grace Hopper 555-0103")) {
            // Each string splits on spaces into first name, last name and phone, and the id is
            // left for Room to generate.
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO Contact (firstName, lastName, phoneNumber) VALUES (?, ?, ?)", contact.split(" ").toTypedArray())
        }
        db.close()
        // Captures the Compose view root the activity creates, so its semantics can be read.
        ViewRootForTest.onViewCreatedCallback = { root = it }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    // Compose's main dispatcher outlives the test: a dispatch still queued when Robolectric clears
    // the looper would stall the next test.
    @After
    fun finish() {
        activity.destroy()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Retries up to 500 times, about ten seconds of sleeps in all, then fails and lists the texts
     * on screen.
     */
    private fun nodesWhen(done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            root.measureAndLayoutForTest()
            val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (done(nodes)) return nodes
            Thread.sleep(20)
        }
        throw AssertionError("the screen never showed what was expected: " + root.semanticsOwner.getAllSemanticsNodes(true).texts())
    }

    /**
     * One string per node that carries text, in the order the nodes are returned.
     */
    private fun List<SemanticsNode>.texts() = mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    @Test
    fun listsStoredContacts() {
        // Six texts means all three contacts are shown, each as a name and a phone.
        val texts = nodesWhen { it.texts().size == 6 }.texts()
        assertEquals(listOf("Ada Lovelace", "555-0101", "Alan Turing", "555-0102", "Grace Hopper", "555-0103"), texts)
    }

    @Test
    fun deleteButtonRemovesItsContact() {
        val buttons = nodesWhen { it.texts().size == 6 }.filter { SemanticsActions.OnClick in it.config }
        // The second clickable node belongs to the second contact, Alan Turing.
        buttons[1].config[SemanticsActions.OnClick].action!!()
        val texts = nodesWhen { "Alan Turing" !in it.texts() }.texts()
        assertEquals(listOf("Ada Lovelace", "555-0101", "Grace Hopper", "555-0103"), texts)
        // Checks that the row left the table itself and not just the screen.
        database.build().openHelper.readableDatabase.query("SELECT COUNT(*) FROM Contact").use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
    }
}

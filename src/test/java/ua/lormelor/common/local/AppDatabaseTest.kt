/*
 * Builds the Room database under its file name, then runs the generated open helper's schema
 * validation against the tables Room created, inside a database connection. The test fails with
 * Room's expected-versus-found message when they differ.
 */
package ua.lormelor.common.local

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabaseOpenHelper

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun schemaValidates() {
        val database = Room.databaseBuilder(
            ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java, "app_lormelor_db"
        ).build()
        // The fourteen tables Room created match the schema the open delegate expects.
        val check = runBlocking {
            performSuspending(database, true, false) {
                AppDatabaseOpenHelper(database as AppDatabase_Impl).onValidateSchema(it)
            }
        }
        // When isValid is false, expectedFoundMsg describes the table whose expected and found
        // definitions differ, and it becomes the assertion message.
        assertTrue(check.expectedFoundMsg, check.isValid)
        database.close()
    }
}

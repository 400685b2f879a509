/*
 * Drives one LoginViewModel through three attempts against the reset stub: empty fields, a wrong
 * password, then the right one. It checks the error text, the success flag and the saved session.
 */
package login

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.doramasbr.tv.R
import com.melrelin.app.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** Login against the stand-in: empty fields, a wrong password, then the right one saves the session. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun emptyThenWrongThenRightPassword() {
        StubServer.call("/_test/reset", "POST")
        val vm = LoginViewModel(app)
        vm.login()
        // The empty-field error is checked without waiting, so it is set before any request
        // starts.
        assertEquals(app.getString(R.string.error_enter_credentials), vm.state.value.error)

        vm.updateUsername(" demo ")
        vm.updatePassword("wrong")
        vm.login()
        // waitFor polls until loading clears, because the login result arrives asynchronously.
        waitFor { !vm.state.value.loading }
        assertEquals(app.getString(R.string.error_invalid_credentials), vm.state.value.error)

        vm.updatePassword("demo123")
        vm.login()
        waitFor { !vm.state.value.loading }
        assertTrue(vm.state.value.success)
        // The username was typed as " demo " and is saved as "demo", so it is trimmed before
        // login.
        assertEquals("demo", AuthRepositoryProvider.sessionRepository(app).current()?.username)
    }
}

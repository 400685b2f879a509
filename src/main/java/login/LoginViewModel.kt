/*
 * Keeps login form state in a StateFlow. Input edits are stored and clear any shown error. login()
 * checks the fields, then runs the repository call in viewModelScope. Each LoginResult is mapped
 * to a state with loading cleared and either success or a localized error string.
 */
package login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.doramasbr.tv.R
import com.melrelin.app.core.data.AuthRepository
import com.melrelin.app.core.data.LoginResult
import app.data.AuthRepositoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(app: Application) : AndroidViewModel(app) {

    // Shared repository instance, created once under the provider's lock
    private val authRepository: AuthRepository =
        AuthRepositoryProvider.authRepository ?: synchronized(AuthRepositoryProvider) {
            // The second null check inside the lock stops a view model that waited on the lock
            // from replacing a repository another one has just stored.
            AuthRepositoryProvider.authRepository
                ?: AuthRepository(AuthRepositoryProvider.authApi(), AuthRepositoryProvider.sessionStore(app))
                    .also { AuthRepositoryProvider.authRepository = it }
        }

    private val uiState = MutableStateFlow(
        LoginUiState(
            username = "",
            password = "",
            loading = false,
            error = null,
            success = false,
        )
    )
    /**
     * Read-only view for the UI; only this class writes through uiState.
     */
    val state = uiState.asStateFlow()

    fun updateUsername(value: String) {
        // The username is trimmed on every edit, so " a b " is stored as "a b", while the password
        // is stored exactly as typed.
        uiState.update { it.copy(username = value.trim(), error = null) }
    }

    fun updatePassword(value: String) {
        uiState.update { it.copy(password = value, error = null) }
    }

    fun login() {
        // The snapshot is taken before the coroutine starts, so edits made later don't change the
        // credentials that are sent.
        val s = uiState.value
        // A password of only spaces counts as blank; this path returns without ever setting
        // loading.
        if (s.username.isBlank() || s.password.isBlank()) {
            uiState.update { it.copy(error = getApplication<Application>().getString(R.string.error_enter_credentials)) }
            return
        }

        // Loading is set before launch, so the UI shows progress while the repository call
        // suspends.
        uiState.update { it.copy(loading = true, error = null) }

        viewModelScope.launch {
            val result = authRepository.login(s.username, s.password)
            // Every branch resets loading to false; only Success sets success, and every other
            // branch sets an error text from resources.
            when (result) {
                is LoginResult.Success -> {
                    uiState.update { it.copy(loading = false, success = true) }
                }
                LoginResult.InvalidCredentials -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            error = getApplication<Application>().getString(R.string.error_invalid_credentials)
                        )
                    }
                }
                is LoginResult.AccountInactive -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            error = getApplication<Application>().getString(R.string.error_account_inactive)
                        )
                    }
                }
                LoginResult.RateLimited -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            error = getApplication<Application>().getString(R.string.error_too_many_attempts)
                        )
                    }
                }
                is LoginResult.Network -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            error = getApplication<Application>().getString(R.string.error_no_connection)
                        )
                    }
                }
            }
        }
    }

}

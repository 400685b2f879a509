/*
 * Authentication events carried by AuthEventBus; SessionExpired is the only constant.
 */
package com.melrelin.app.core.data

enum class AuthEvent {
    SessionExpired,
}

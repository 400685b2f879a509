/*
 * Tells movie entries apart from series entries in stored items and details.
 */
package com.melrelin.app.core.data

enum class StoreKind { MOVIE, SERIES }

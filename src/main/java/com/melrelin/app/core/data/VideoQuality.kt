package com.melrelin.app.core.data

/**
 * Resolution preference for the quality picker.
 *
 *  - [AUTO] — no steering hint; the player picks.
 *  - [UHD]
 *  - [HD]
 */
enum class VideoQuality { AUTO, UHD, HD }

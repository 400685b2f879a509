package app.ui.effects

/** The device's effects tier as the settings rows receive it (LocalDeviceClass). */
typealias EffectsSettings = ComposeDestination

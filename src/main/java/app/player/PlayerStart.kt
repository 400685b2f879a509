package app.player

/**
 * The app's main sections, in the order of the switch maps over it (PlayerStartMappings,
 * TabStateMapping): home first, then the catalogue, curtas and favourites.
 */
enum class PlayerStart { INICIO, CATALOGO, CURTAS, FAVORITOS }

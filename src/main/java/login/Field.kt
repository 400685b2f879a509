package login

/** The login field that the on-screen keys type into. */
enum class Field { Username, Password }

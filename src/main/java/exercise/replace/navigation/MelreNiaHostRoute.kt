package exercise.replace.navigation

/** The replace/add exercise host as the graph and the navigators name it. */
typealias MelreNiaHostRoute = AddMelreNiaHostRoute

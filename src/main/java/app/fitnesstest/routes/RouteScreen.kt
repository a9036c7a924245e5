package app.fitnesstest.routes

/** A fitness test destination that builds its own screen (createScreen). */
interface RouteScreen

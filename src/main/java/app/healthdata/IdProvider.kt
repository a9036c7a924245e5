package app.healthdata

import r2.u_2

// Same value for every receiver.
fun u_2.a_2.getFixedId(): Int {
    // Always returns this constant, whatever state the receiver holds.
    return 192051619
}

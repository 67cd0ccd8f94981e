package app.pin

import auth.Pin

/** The PIN of a field nobody has typed into yet. */
fun emptyPin(): Pin = Pin.EMPTY

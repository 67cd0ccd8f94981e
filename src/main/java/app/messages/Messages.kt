package app.messages

/** The keyboard helpers, under the name the unblock screens use. */
typealias Messages = widgets.Messages

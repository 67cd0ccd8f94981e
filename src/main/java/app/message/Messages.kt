package app.message

/** The keyboard helpers, under the name the settings screens use. */
typealias Messages = widgets.Messages

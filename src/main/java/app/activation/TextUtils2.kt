package app.activation

/** The view-model owner wrapper, under the name the home navigation code uses. */
typealias TextUtils2 = ByteSink

package app.biometry.upgrade2

/*
 * The splash screen sends its startup steps under the names of app.startup; SplashViewModel
 * handles them under these names. Order of the screen's dispatches: cancel (reset), start (the
 * splash delay), load config (remote config and encryption key), load texts (first-launch flag),
 * check version (code-on-start flag), check device (push token), resolve route (PIN and biometry
 * status, which the route depends on).
 */
typealias ResetEvent = app.startup.CancelStartupEvent
typealias StartDelayedUpdate = app.startup.StartupEvent
typealias FetchAndCheckEvent = app.startup.LoadConfigEvent
typealias CheckFirstLaunch = app.startup.LoadTextsEvent
typealias SubmitCheckEvent = app.startup.CheckVersionEvent
typealias LoadAppStatusEvent = app.startup.CheckDeviceEvent
typealias FetchRemoteFlagsEvent = app.startup.ResolveRouteEvent

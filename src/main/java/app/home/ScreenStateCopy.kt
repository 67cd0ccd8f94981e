package app.home

import auth.AppState

/*
 * Kotlin-side access to the Java ScreenState for HomeViewModel: a named-argument copy (the Java
 * class only has the masked static copy) and the names the view model reads. mimeBex is the
 * AppState, tips the tip list, requests the merchant list, loading the refreshing flag,
 * showReviewPrompt the app-rate flag and requestDenied the reset-app flag.
 */

internal val ScreenState.mimeBex: AppState get() = appState

internal val ScreenState.tips: List<*> get() = tipList

internal val ScreenState.requests: List<*> get() = merchants

internal fun ScreenState.copy(
  mimeBex: AppState = appState,
  tips: List<*> = tipList,
  requests: List<*> = merchants,
  loading: Boolean = isRefreshingPinStatusAndMerchants,
  requestDenied: Boolean = resetAppNow,
  showReviewPrompt: Boolean = isAppRatePending,
  workInProgressCounter: Int = this.workInProgressCounter,
  error: Throwable? = this.error,
  forceRefreshCounter: Long = this.forceRefreshCounter,
): ScreenState = ScreenState(
  mimeBex, tips, requests, loading, requestDenied, showReviewPrompt, workInProgressCounter, error,
  forceRefreshCounter,
)

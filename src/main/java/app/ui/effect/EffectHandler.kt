/*
 * Routes values from flows to screens and use cases through one FlowCollector class whose caseId
 * decides both how target is cast and what each emitted value does. emit handles the non-UI cases
 * itself: it stores a PIN on an EffectHolder, forwards values to a channel, runs a request through
 * SafeRun, or refreshes the phone activation screen. Every other caseId goes to handleEffect.
 * handleEffect casts target to one of five screens and turns PIN, wrong-PIN, dismiss and cipher
 * effects into that screen's dialogs or biometric prompts. caseId and target must be paired when
 * the handler is built, because a mismatch fails only at the first cast.
 */
package app.ui.effect

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.BiometryCipherResult
import app.viewmodel.DismissDialogEffect
import app.viewmodel.ShowBiometryPrompt
import app.viewmodel.ShowWrongPinEffect
import app.viewmodel.ViewModelEffect
import app.viewmodel.ViewModelEffectNone
import logging.LogFormatter
import app.navigation.NavigationHelper
import app.mimebex.request.RequestHandler
import app.mimebex.request.SafeRun
import app.mimebex.request.UseCase
import app.focus.PinDialogHelper
import app.home.listeners.EmptyAction
import app.home.listeners.HomeCodeSupplier
import app.home.listeners.HomeSettingsDarkThemeLambda
import app.home.listeners.HomeSettingsStateLambda
import app.biometry.upgrade.UpgradeBiometryAction
import app.biometry.upgrade.UpgradeBiometryNone
import auth.handlers.AuthResourceSupplier
import auth.handlers.AuthStateHandler
import auth.handlers.EmptyAuthAction
import datastore.ObserverLambda
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment
import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment

/**
 * Built with a fixed caseId and the object that caseId expects; collectEffects builds one with
 * caseId 0 around an EffectHolder. Nothing is checked at construction, so the pairing is tested
 * only by the casts in emit and handleEffect.
 */
class EffectHandler(
    val caseId: Int,
    val target: Any,
) : FlowCollector<Any?> {
    // caseId selects which screen [target] is and how its effects are shown
    fun handleEffect(effect: ViewModelEffect) = when (caseId) {
                // On the activation screen only cipher results are acted on, and every other
                // effect type reaches the empty else branch and is dropped.
                3 -> {
                    val biometry = target as ActivationBiometry
                    // Every screen branch passes the same LogFormatter entry to K5.C_2.k before
                    // dispatching, built from the screen, the tag Effect and the effect's text, so
                    // ignored effects still go through this call.
                    K5.C_2.k(LogFormatter.format(biometry, "Effect", effect.toString()))
                    when (effect) {
                        is BiometryCipherResult -> {
                            (biometry.biometricManager).authenticate(
                                biometry,
                                effect.cipher,
                                biometry.getFirebaseString(
                                    "activation_biometry_android_fingerprint_dialog_title",
                                ),
                                biometry.getFirebaseString("dialog_android_fingerprint_description"),
                                biometry.getFirebaseString("dialog_android_fingerprint_fail"),
                                biometry.getFirebaseString("general_string_cancel"),
                                biometry,
                            )
                        }

                        else -> {}
                    }
                }

                // The auth screen handles PIN, wrong-PIN and cipher effects, and a
                // DismissDialogEffect arriving here falls into else and does nothing; only the two
                // home screens dismiss.
                5 -> {
                    val fragment = target as AuthFragment
                    K5.C_2.k(LogFormatter.format(fragment, "Effect", effect.toString()))
                    when (effect) {
                        is ShowBiometryPrompt -> {
                            // Although the effect is ShowBiometryPrompt, this opens the PIN
                            // dialog. Its title is built by k.I_2.f from the auth_title text, a
                            // space and the challenge's merchant name, the same parts used for the
                            // fingerprint prompt title below.
                            PinDialogHelper.showPinDialog(
                                fragment,
                                k.I_2.f(
                                    fragment.getFirebaseString("auth_title"),
                                    " ",
                                    fragment.challenge.merchantName,
                                ),
                                AuthStateHandler(fragment, 2),
                                AuthResourceSupplier(fragment, 0),
                                EmptyAuthAction.INSTANCE,
                            )
                        }

                        is ShowWrongPinEffect -> {
                            fragment.showWrongPin()
                        }

                        is BiometryCipherResult -> {
                            (fragment.biometricManager).authenticate(
                                fragment,
                                effect.cipher,
                                k.I_2.f(
                                    fragment.getFirebaseString("auth_title"),
                                    " ",
                                    fragment.challenge.merchantName,
                                ),
                                fragment.getFirebaseString("dialog_android_fingerprint_description"),
                                fragment.getFirebaseString("dialog_android_fingerprint_fail"),
                                fragment.getFirebaseString("dialog_android_fingerprint_enter_pin"),
                                fragment,
                            )
                        }

                        else -> {}
                    }
                }

                // The cipher prompt on the home code screen takes its last label from the
                // enter-PIN text, as on the auth screen, while the activation, settings and
                // upgrade screens pass the cancel text there.
                6 -> {
                    val fragment = target as HomeCodeFragment
                    K5.C_2.k(LogFormatter.format(fragment, "Effect", effect.toString()))
                    when (effect) {
                        is ShowBiometryPrompt -> {
                            // cancellable is force-unwrapped, so a ShowBiometryPrompt whose
                            // cancellable is null throws NullPointerException here and no dialog
                            // opens.
                            fragment.showPinCreationDialog(
                                fragment.getFirebaseString("home_code_create_dialog_title"),
                                ObserverLambda(24, fragment),
                                HomeCodeSupplier(fragment, 2),
                                EmptyAction.PRIMARY,
                                effect.cancellable!!,
                                HomeCodeSupplier(fragment, 3),
                            )
                        }

                        is ShowWrongPinEffect -> {
                            fragment.showWrongPin()
                        }

                        is DismissDialogEffect -> {
                            fragment.dismissPinDialog()
                        }

                        is BiometryCipherResult -> {
                            (fragment.biometricManager).authenticate(
                                fragment,
                                effect.cipher,
                                fragment.getFirebaseString("home_code_create_dialog_title"),
                                fragment.getFirebaseString("dialog_android_fingerprint_description"),
                                fragment.getFirebaseString("dialog_android_fingerprint_fail"),
                                fragment.getFirebaseString("dialog_android_fingerprint_enter_pin"),
                                fragment,
                            )
                        }

                        else -> {}
                    }
                }

                // The settings screen handles the same four effects as the home code screen, but
                // its PIN dialog and fingerprint prompt get separate titles: the security PIN
                // title and the security fingerprint title.
                7 -> {
                    val fragment = target as HomeSettingsFragment
                    K5.C_2.k(LogFormatter.format(fragment, "Effect", effect.toString()))
                    when (effect) {
                        is ShowBiometryPrompt -> {
                            // As on the home code screen, a null cancellable throws before the
                            // dialog opens.
                            fragment.showPinCreationDialog(
                                fragment.getFirebaseString(
                                    "home_settings_security_pin_dialog_title",
                                ),
                                HomeSettingsStateLambda(fragment, 1),
                                HomeSettingsDarkThemeLambda(fragment, 2),
                                EmptyAction.SECONDARY,
                                effect.cancellable!!,
                                HomeSettingsDarkThemeLambda(fragment, 3),
                            )
                        }

                        is ShowWrongPinEffect -> {
                            fragment.showWrongPin()
                        }

                        is DismissDialogEffect -> {
                            fragment.dismissPinDialog()
                        }

                        is BiometryCipherResult -> {
                            (fragment.biometricManager).authenticate(
                                fragment,
                                effect.cipher,
                                fragment.getFirebaseString(
                                    "home_settings_security_fingerprint_dialog_title",
                                ),
                                fragment.getFirebaseString("dialog_android_fingerprint_description"),
                                fragment.getFirebaseString("dialog_android_fingerprint_fail"),
                                fragment.getFirebaseString("general_string_cancel"),
                                fragment,
                            )
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Through emit, this branch is reached by any caseId outside 0 to 7, such as 8
                    // or -1. A direct handleEffect call with 0, 1, 2 or 4 also ends here, and each
                    // of these cases casts target to UpgradeBiometryFragment.
                    val fragment = target as UpgradeBiometryFragment
                    K5.C_2.k(LogFormatter.format(fragment, "Effect", effect.toString()))
                    when (effect) {
                        is ShowBiometryPrompt -> {
                            // This branch reuses the settings PIN title and passes
                            // UpgradeBiometryNone as the last argument, where the auth screen
                            // passes EmptyAuthAction.INSTANCE.
                            PinDialogHelper.showPinDialog(
                                fragment,
                                fragment.getFirebaseString(
                                    "home_settings_security_pin_dialog_title",
                                ),
                                UpgradeBiometryAction(fragment, 2),
                                ObserverLambda(21, fragment),
                                UpgradeBiometryNone,
                            )
                        }

                        is ShowWrongPinEffect -> {
                            fragment.showWrongPin()
                        }

                        is BiometryCipherResult -> {
                            (fragment.biometricManager).authenticate(
                                fragment,
                                effect.cipher,
                                fragment.getFirebaseString(
                                    "home_settings_security_fingerprint_dialog_title",
                                ),
                                fragment.getFirebaseString("dialog_android_fingerprint_description"),
                                fragment.getFirebaseString("dialog_android_fingerprint_fail"),
                                fragment.getFirebaseString("general_string_cancel"),
                                fragment,
                            )
                        }

                        is ViewModelEffectNone -> {
                            // Only this screen acts on ViewModelEffectNone. It hands the
                            // fragment's NavController and the fixed destination id to
                            // NavigationHelper.replaceWith, and the other screens drop this effect
                            // in their else branches.
                            NavigationHelper.replaceWith(fragment.getNavController(), 2131362638)
                        }

                        else -> {}
                    }
                }
            }

    /**
     * Casts are not checked against caseId, so a value of the wrong type throws
     * ClassCastException. A null value throws NullPointerException in every branch except 1, which
     * sends it on unchanged.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // This is the case that collectEffects uses: each PinCode is passed to
                // pendingPin.set in the order the flow emits it.
                val pin = value as PinCode
                (target as EffectHolder).pendingPin.set(pin)
            }

            // Each value is sent on to the producer's channel.
            1 -> {
                (target as SendChannel<Any?>).send(value)
            }

            2 -> {
                // A new SafeRun wraps the target use case and the request, and run is called
                // before emit returns, so the flow's next value is not collected until that call
                // finishes.
                val request = value as RequestHandler<*>
                SafeRun(target as UseCase, request).run()
            }

            4 -> {
                // Only the type is checked: true and false both lead to refreshUi, and a
                // non-Boolean throws ClassCastException first.
                value as Boolean
                (target as ActivationPhoneFragment).refreshUi()
            }

            else -> {
                // Cases 3, 5, 6 and 7, and any caseId outside 0 to 7, are read as effects;
                // handleEffect maps each one to its screen.
                handleEffect(value as ViewModelEffect)
            }
        }
    }
}

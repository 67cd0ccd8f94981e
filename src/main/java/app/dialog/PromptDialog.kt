package app.dialog

/** The biometric prompt's dialog is a material-dialogs MaterialDialog. */
typealias PromptDialog = com.afollestad.materialdialogs.MaterialDialog

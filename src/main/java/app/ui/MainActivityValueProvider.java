/*
 * Supplies one MainActivity value per call, chosen by the type fixed at construction: 0 gives the
 * nav controller found from a view id, 1 the binding's progressLayout, and any other type the
 * binding's progressBar. Nothing is cached; each getValue call repeats the lookup.
 */
package app.ui;

import app.util.FunctionBase;

import functions.ValueSupplier;

import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import screens.ScreenCompanion;

public final class MainActivityValueProvider extends FunctionBase implements ValueSupplier {
    public final MainActivity activity;
    public final int type;

    public MainActivityValueProvider(MainActivity mainActivity, int i) {
        super(0);
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object getValue() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Type 0 is the nav host's controller; the view must exist.
                return androidx.navigation.Navigation.findNavController(mainActivity, 2131361893);
            case 1:
                ScreenCompanion primaryCompanion = MainActivity.companion;
                return mainActivity.getBinding().progressLayout;
            // Any type other than 0 or 1, for example 2 or -1, lands here.
            default:
                ScreenCompanion secondaryCompanion = MainActivity.companion;
                return mainActivity.getBinding().progressBar;
        }
    }
}

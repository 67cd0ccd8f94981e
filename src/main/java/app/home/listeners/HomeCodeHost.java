/*
 * Ties one tip's view binding to the HomeCodeFragment that shows it and passes the binding's root
 * view to the superclass; ActionClickListener reaches the fragment through this holder.
 */
package app.home.listeners;

import N3.G_2;

import v0.w0_2;

import databinding.HomeTipBinding;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;

public final class HomeCodeHost extends w0_2 {
    public static final int DEFAULT_INDEX = 0;
    public final HomeTipBinding viewModel;
    public final HomeCodeFragment fragment;

    public HomeCodeHost(HomeTipBinding binding, HomeCodeFragment homeCodeFragment) {
        super(binding.root);
        G_2.o("homeCodeFragment", homeCodeFragment);
        this.viewModel = binding;
        this.fragment = homeCodeFragment;
    }
}

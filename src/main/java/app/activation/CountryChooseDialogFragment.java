/*
 * Full-screen dialog for choosing a phone region from a searchable list. onViewCreated builds a
 * shared flow of search requests, launches a coroutine on the view lifecycle that reads from it
 * and seeds it with an empty request. It also wires the toolbar search view to push each query
 * change into that flow. The list adapter and the selected region are created lazily through
 * CountryPickerInitializer, and toolbar texts come from remote-config strings.
 */
package app.activation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;
import channels.EventBuffers;
import app.preferences2.RemoteConfigManager;
import app.preferences2.RemoteConfigProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineName;
import databinding.DialogCountryChooseBinding;
import decoration.DividerDecoration;
import app.biometric.OwnerBoundLazy;
import di.DependencyLookup;
import androidx.fragment.app.DialogFragment;
import internal.PropertyRef;
import internal.ReflectionAccess;
import lifecycle.LifecycleScopes;
import kotlin.reflect.KProperty;
import runtime.Intrinsics;
import stdlib.StdlibUtils;
import app.ui.ViewClickListener;

public final class CountryChooseDialogFragment extends DialogFragment {
    /**
     * Holds the one property reference that getBinding passes to the binding delegate.
     */
    public static final KProperty[] delegates;
    public final OwnerBoundLazy bindingDelegate;
    public List<PhoneCountry> listOfSupportedCountries;
    /**
     * The strings provider is resolved once under synchronized lazy init. The other lazies use
     * NONE, which has no locking, so each must be first touched from a single thread.
     */
    public final Lazy strings = StdlibUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 14));
    public final Lazy phoneNumberUtil = StdlibUtils.lazy(LazyThreadSafetyMode.NONE, SingletonProvider.DIALOG_PROVIDER);
    /**
     * Both initializers receive this fragment, so they can read its arguments and fields when
     * first used.
     */
    public final Lazy selectedRegion = StdlibUtils.lazy(LazyThreadSafetyMode.NONE, new CountryPickerInitializer(this, 0));
    public final Lazy countryAdapter = StdlibUtils.lazy(LazyThreadSafetyMode.NONE, new CountryPickerInitializer(this, 1));

    static {
        PropertyRef p_ = new PropertyRef(CountryChooseDialogFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/DialogCountryChooseBinding;");
        ReflectionAccess.instance.getClass();
        delegates = new KProperty[]{p_};
    }

    public CountryChooseDialogFragment() {
        ActivationViewBinder b_ = ActivationViewBinder.COUNTRY_CHOOSER;
        // Building the binding is deferred to the COUNTRY_CHOOSER binder until getBinding is first
        // called.
        this.bindingDelegate = new OwnerBoundLazy(0, b_::invoke);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.o("inflater", layoutInflater);
        // Inflated without attaching to the parent; the dialog framework attaches the returned
        // view.
        View inflate = layoutInflater.inflate(2131558447, viewGroup, false);
        Intrinsics.n("inflate(...)", inflate);
        return inflate;
    }

    @Override
    public final void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                // This is reapplied on every resume, before the superclass call.
                attributes.width = -1;
                attributes.height = -1;
                window.setAttributes(attributes);
            }
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or no window, nothing is changed.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // The animation style is set after super.onStart, once the dialog has been started.
            attributes.windowAnimations = 2132017161;
        }
    }

    public final DialogCountryChooseBinding getBinding() {
        KProperty p_ = delegates[0];
        return (DialogCountryChooseBinding) this.bindingDelegate.getValue(this, p_);
    }

    @Override
    public final int getTheme() {
        return 2132017162;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SearchView searchView;
        Intrinsics.o("view", view);
        getBinding().toolbar.setTitle(((RemoteConfigManager) ((RemoteConfigProvider) this.strings.getValue())).getRemoteString("activation_phone_choose_country_title"));
        getBinding().toolbar.setNavigationContentDescription(((RemoteConfigManager) ((RemoteConfigProvider) this.strings.getValue())).getRemoteString("accessibility_back"));
        // One flow carries both the initial request and every later search query to the collector
        // job.
        MutableSharedFlow u_ = EventBuffers.create(0, 16, null, 5);
        Intrinsics.W(LifecycleScopes.scopeOf(getViewLifecycleOwner()), new CoroutineName("ActivationPhoneCountryDialogFragmentFlow"), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> CountryFlowJobKt.CountryFlowJob(this, u_, cont), 2);
        // Sends an empty request so the collector has a first query to handle before the user
        // types anything.
        u_.tryEmit(SearchRequestEmpty.INSTANCE);
        Toolbar d1 = getBinding().toolbar;
        // Kind 2 of ViewClickListener handles the toolbar's navigation button for this dialog.
        d1.setNavigationOnClickListener(new ViewClickListener(2, this));
        d1.inflateMenu(2131623936);
        MenuItem items = d1.getMenu().findItem(2131362046);
        items.setTitle(((RemoteConfigManager) ((RemoteConfigProvider) this.strings.getValue())).getRemoteString("accessibility_search_countries"));
        View actionView = items.getActionView();
        // The listener is attached only if the action view is an AppCompat SearchView; otherwise
        // typed queries never reach the flow.
        if (actionView instanceof SearchView) {
            searchView = (SearchView) actionView;
        } else {
            searchView = null;
        }
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchQueryForwarder(u_));
        }
        RecyclerView c1 = getBinding().recyclerView;
        c1.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        c1.setHasFixedSize(true);
        c1.addItemDecoration(new DividerDecoration(requireContext()));
        c1.setAdapter((CountryListAdapter) this.countryAdapter.getValue());
    }
}

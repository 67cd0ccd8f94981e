/*
 * Offline unblock screen. onCreate adds a back-press callback. On view creation it wires the close
 * and finish buttons, sets and announces the title, sets the button texts, and observes the
 * UnblockViewModel state through UnblockOfflineStateObserver. The fragment also holds a shared
 * m:ss formatter, a countdown job, offlineState starting as UnblockOtp.EMPTY, and lazies for a
 * highlight color, a navigation controller and the view model.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.unblock;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.OwnerBoundLazy;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;


import app.runtime.KotlinSupport;

import app.unblock.ui.UnblockBindingFactory;
import app.unblock.ui.UnblockOfflineClickListener;
import app.unblock.ui.UnblockOfflineIconProvider;
import app.unblock.ui.UnblockOfflineStateObserver;

import app.logging.LogFormatter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.observe.ObserverWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lazy.LazyFactory;

import auth.UnblockOtp;

import pin.flow.UnblockViewModel;

import app.ui.ViewModelInitializer;

import app.activation.BackPressCallback;

import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockOfflineBinding;

public final class UnblockOfflineFragment extends PinBaseFragment {

    public static final KProperty[] bindingProperties;

    /**
     * Shared by all instances; SimpleDateFormat is not thread-safe, so it must be used from one
     * thread at a time.
     */
    public static final SimpleDateFormat TIME_FORMAT;

    /**
     * Public coroutine job for the countdown; it starts as null.
     */
    public kotlinx.coroutines.Job countdownTimer;

    public final Lazy highlightColor;
    public final Lazy unblockNavController;
    public final Lazy unblockViewModel;

    public UnblockOtp offlineState;

    public final OwnerBoundLazy bindingDelegate;

    static {
        PropertyRef property = new PropertyRef(
            UnblockOfflineFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentUnblockOfflineBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
        // The m:ss pattern gives unpadded minutes and two-digit seconds, and minutes wrap at the
        // hour. In a time zone with a whole-hour offset, 65 000 ms formats as 1:05, 5 000 ms as
        // 0:05 and 3 600 000 ms as 0:00. Locale.ENGLISH keeps ASCII digits whatever the device
        // language.
        TIME_FORMAT = new SimpleDateFormat("m:ss", Locale.ENGLISH);
    }

    public UnblockOfflineFragment() {
        super(2131558489);

        // All three lazies use NONE, without locking; the view model provider gets selector 2, the
        // color lazy 0 and the navigation lazy 1.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.highlightColor = LazyFactory.create(mode, new UnblockOfflineIconProvider(this, 0));

        this.unblockNavController = LazyFactory.create(mode, new UnblockOfflineIconProvider(this, 1));

        UnblockOfflineIconProvider lookup = new UnblockOfflineIconProvider(this, 2);
        this.unblockViewModel = LazyFactory.create(mode, new ViewModelInitializer(this, lookup, 19));

        this.offlineState = UnblockOtp.EMPTY;

        this.bindingDelegate = LogFormatter.viewBinding(this, UnblockBindingFactory.offlineBinder);
    }

    public final FragmentUnblockOfflineBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentUnblockOfflineBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle back press.
        FragmentActivity activity = this.requireActivity();
        // Bound to the fragment's lifecycle, so the callback is enabled only while the fragment is
        // started and is removed when the fragment is destroyed.
        BackPressCallback callback = new BackPressCallback(4);
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        this.getBinding().btnClose.setOnClickListener(new UnblockOfflineClickListener(this, 0));
        this.getBinding().btnClose.setContentDescription(
            this.getFirebaseString("accessibility_close")
        );
        this.getBinding().tvTitle.setText(
            this.getFirebaseString("unblock_offline_title")
        );
        // Announcing the title lets screen reader users hear it when the view is set up.
        this.getBinding().tvTitle.announceForAccessibility(
            this.getFirebaseString("unblock_offline_title")
        );
        this.getBinding().btnFinish.setText(
            this.getFirebaseString("unblock_offline_finish")
        );
        this.getBinding().btnFinish.setOnClickListener(new UnblockOfflineClickListener(this, 1));

        // Hookup view model to observe updated view state
        LiveData state = ((UnblockViewModel) this.unblockViewModel.getValue()).state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // UnblockFragment builds the same observer class with 1; here it gets 0.
        UnblockOfflineStateObserver observer = new UnblockOfflineStateObserver(this, 0);
        state.observe(owner, new ObserverWrapper(18, observer));
    }
}

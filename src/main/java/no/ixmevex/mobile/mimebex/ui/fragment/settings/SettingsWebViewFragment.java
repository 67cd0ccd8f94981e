/*
 * Shows a web page under a title, both taken from WebViewArgs navigation arguments. On view
 * creation it sets the title, wires the back button and its accessibility label, installs a
 * default WebViewClient, enables JavaScript and then loads the url. The binding is read through a
 * lazy delegate keyed by the single entry of bindingProperties.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.OwnerBoundLazy;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;

import app.settings.ui.SettingsViewBinder;
import app.settings.ui.WebViewArgs;

import app.runtime.KotlinSupport;

import app.logging.LogFormatter;

import auth.handlers.FragmentArgumentsProvider;

import androidx.navigation.NavArgsLazy;

import app.ui.ViewClickListener;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import android.webkit.WebViewClient;

import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsWebViewBinding;

public final class SettingsWebViewFragment extends PinBaseFragment {

    /**
     * Reads WebViewArgs from the fragment's arguments through FragmentArgumentsProvider on first
     * getValue and caches it, so the title and the url come from the same parsed instance.
     */
    public final NavArgsLazy navArgs;

    public static final KProperty[] bindingProperties;

    static {
        PropertyRef property = new PropertyRef(
            SettingsWebViewFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentSettingsWebViewBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
    }

    public final OwnerBoundLazy bindingDelegate;

    public SettingsWebViewFragment() {
        super(2131558484);

        this.navArgs = new NavArgsLazy(
            ReflectionSupport.kotlinClass(WebViewArgs.class),
            new FragmentArgumentsProvider(2, this)
        );

        this.bindingDelegate = LogFormatter.viewBinding(this, SettingsViewBinder.webViewBinder);
    }

    public final FragmentSettingsWebViewBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentSettingsWebViewBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        TextView title = this.getBinding().tvTitle;
        NavArgsLazy args = this.navArgs;
        title.setText(
            ((WebViewArgs) args.getValue()).title
        );
        this.getBinding().btnBack.setOnClickListener(new ViewClickListener(9, this));
        this.getBinding().btnBack.setContentDescription(
            this.getFirebaseString("accessibility_back")
        );
        // With a WebViewClient set, links the page opens are loaded in this WebView instead of
        // being handed to another app.
        this.getBinding().webView.setWebViewClient(new WebViewClient());
        WebSettings settings = this.getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Loading comes last, so the client and the JavaScript setting are already in place for
        // the first request.
        this.getBinding().webView.loadUrl(
            ((WebViewArgs) args.getValue()).url
        );
    }
}

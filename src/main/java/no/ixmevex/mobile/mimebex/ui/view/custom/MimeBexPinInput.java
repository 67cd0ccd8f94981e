package no.ixmevex.mobile.mimebex.ui.view.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import input.PinInputListener;

/**
 * The PIN field: takes digits only, at most {@link #PIN_LENGTH}; once the PIN is complete it is
 * handed to the listener. showError shakes the field and clears it for a new try.
 */
public class MimeBexPinInput extends AppCompatEditText {
    public static final int PIN_LENGTH = 4;

    private PinInputListener listener;

    public MimeBexPinInput(Context context) {
        this(context, null);
    }

    public MimeBexPinInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MimeBexPinInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == PIN_LENGTH) {
                    listener.onPinInput(s.toString());
                }
            }
        });
    }

    public void setPinInputListener(PinInputListener listener) {
        this.listener = listener;
    }

    /** Hands each complete PIN, and the busy state, to a PIN screen's callback. */
    public void setPinListener(final pinpad.PinCallback callback) {
        if (callback == null) {
            this.listener = null;
            return;
        }
        this.listener = new PinInputListener() {
            @Override
            public void onPinInput(String pin) {
                callback.onPinSubmitted(pin);
            }

            @Override
            public void setLoading(boolean loading) {
                callback.onLoadingChanged(loading);
            }
        };
    }

    private boolean loading;

    /** Hands a change of the screen's busy state (a request running for the PIN) to the listener. */
    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            if (listener != null) {
                listener.setLoading(loading);
            }
        }
    }

    /** The PIN typed so far. */
    public String getPin() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    /** Clears the field. */
    public void reset() {
        setText("");
    }

    /** Shakes the field to show a wrong PIN and clears it. */
    public void showError() {
        ObjectAnimator shake = ObjectAnimator.ofFloat(this, "translationX", 0f, 20f);
        shake.setInterpolator(new CycleInterpolator(3f));
        shake.setDuration(300L);
        shake.start();
        reset();
    }
}

/*
 * A numeric EditText that caps its text at six characters with a length filter and, after every
 * text change, passes the whole text to the registered OtpFragmentListener once the text reaches
 * exactly six characters. The listener is a plain field that can be set or replaced at any time.
 * While no listener is set, complete codes are not reported.
 */
package no.ixmevex.mobile.mimebex.ui.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import otpinput.OtpFragmentListener;

/**
 * The activation code field: digits only, at most {@link #OTP_LENGTH}; a complete code is handed
 * to the listener set with setOnOTPEnteredListener.
 */
public class MimeBexOTPInput extends AppCompatEditText {
    public static final int OTP_LENGTH = 6;

    private OtpFragmentListener listener;

    public MimeBexOTPInput(Context context) {
        this(context, null);
    }

    public MimeBexOTPInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MimeBexOTPInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters given in XML. A pasted eight-digit string is cut to its first
        // six digits, and that text then reaches the listener.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on each change that leaves six characters, so an edit that keeps the
                // code full reports it again. Deleting down to five characters reports nothing.
                if (listener != null && s.length() == OTP_LENGTH) {
                    listener.onOTPEntered(s.toString());
                }
            }
        });
    }

    public void setOnOTPEnteredListener(OtpFragmentListener listener) {
        this.listener = listener;
    }

    /** The code typed so far. */
    public String getOtp() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }
}

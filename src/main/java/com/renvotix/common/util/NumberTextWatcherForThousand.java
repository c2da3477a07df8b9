package com.renvotix.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the digits of a number being typed by thousands with spaces: 1500000 shows as
 * "1 500 000".
 */
public class NumberTextWatcherForThousand implements TextWatcher {

    private final EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    public static String getDecimalFormattedString(Long value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,###", symbols).format(value);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(" ", "");
        if (digits.isEmpty()) {
            return;
        }
        try {
            String formatted = getDecimalFormattedString(Long.valueOf(digits));
            if (!formatted.equals(s.toString())) {
                editText.removeTextChangedListener(this);
                editText.setText(formatted);
                editText.setSelection(formatted.length());
                editText.addTextChangedListener(this);
            }
        } catch (NumberFormatException ignored) {
        }
    }
}

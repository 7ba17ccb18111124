package com.velmemex.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money amount input: digits and at most one point, at most two decimals. Input that breaks the
 * rule is dropped, and a leading point gets a "0" before it, so the text always parses as a double.
 */
public class CashierInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                kept.append(c);
            }
        }
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        if (!isValid(before + kept + after)) {
            kept.setLength(0);
        }
        if ((before + kept + after).startsWith(".")) {
            kept.insert(0, '0');
        }
        if (kept.toString().equals(source.subSequence(start, end).toString())) {
            return null;
        }
        return kept.toString();
    }

    private static boolean isValid(String text) {
        int point = text.indexOf('.');
        if (point < 0) {
            return true;
        }
        return text.indexOf('.', point + 1) < 0 && text.length() - point - 1 <= DECIMAL_DIGITS;
    }
}

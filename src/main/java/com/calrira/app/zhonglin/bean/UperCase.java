package com.calrira.app.zhonglin.bean;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters a-z of a field as A-Z; the text itself is left as typed.
 */
public class UperCase extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

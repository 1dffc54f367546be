// Stand-in for zhy AutoLayout's AutoUtils: sizes stay as the dp layouts give them.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}

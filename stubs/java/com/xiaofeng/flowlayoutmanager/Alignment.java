// Replacement for com.xiaofeng.android:flowlayoutmanager's Alignment (not served): how items line up in each row.
package com.xiaofeng.flowlayoutmanager;

import com.google.android.flexbox.JustifyContent;

public enum Alignment {
    LEFT(JustifyContent.FLEX_START);

    final int justifyContent;

    Alignment(int justifyContent) {
        this.justifyContent = justifyContent;
    }
}

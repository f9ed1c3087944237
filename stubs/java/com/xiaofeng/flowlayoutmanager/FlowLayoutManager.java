// Replacement for com.xiaofeng.android:flowlayoutmanager's FlowLayoutManager (not served): rows that wrap, laid out by
// flexbox's FlexboxLayoutManager.
package com.xiaofeng.flowlayoutmanager;

import android.content.ContextWrapper;
import android.content.res.Resources;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class FlowLayoutManager extends FlexboxLayoutManager {

    public FlowLayoutManager() {
        // Built without a Context; FlexboxLayoutManager reads only display metrics from the one it is given.
        super(new SystemResourcesContext(), FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        setJustifyContent(alignment.justifyContent);
        return this;
    }

    private static final class SystemResourcesContext extends ContextWrapper {
        SystemResourcesContext() {
            // Every other Context call reaches the null base and throws.
            super(null);
        }

        @Override
        public Resources getResources() {
            return Resources.getSystem();
        }
    }
}

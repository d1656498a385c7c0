package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDynamicReportBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    /**
     * getRoot returns whatever was last assigned to the public root field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot(){
        return this.root;
    }
}

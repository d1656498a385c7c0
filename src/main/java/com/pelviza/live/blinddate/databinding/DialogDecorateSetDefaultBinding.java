package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogDecorateSetDefaultBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    /**
     * getRoot returns whatever was last assigned to the public, non-final root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot(){
        return this.root;
    }
}

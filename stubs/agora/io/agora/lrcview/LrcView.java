// Stand-in for Agora's io.agora.lrcview.LrcView (lyrics view): a plain view that draws nothing.
package io.agora.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LrcView extends View {
    private OnActionListener actionListener;
    private boolean enableDrag = true;

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public interface OnActionListener {
    }
}

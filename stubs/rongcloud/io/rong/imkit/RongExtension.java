// Stand-in for RongCloud IMKit 4.x io.rong.imkit.RongExtension (the input bar of a conversation).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A horizontal bar holding the text input; ConversationFragment adds its voice and send buttons. */
public class RongExtension extends LinearLayout {
    private final EditText inputEditText;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputEditText = new EditText(context);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getInputEditText() {
        return inputEditText;
    }
}

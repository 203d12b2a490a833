package com.galravel.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that shows a description in the group info dialog.
 */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

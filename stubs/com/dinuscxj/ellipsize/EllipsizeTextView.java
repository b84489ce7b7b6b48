// Stand-in for EllipsizeTextView (com.dinuscxj.ellipsize), not served by Maven Central: a plain TextView, which
// ellipsizes as its layout attributes say.
package com.dinuscxj.ellipsize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {
    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for hackware1993's MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator, not
 * served): the frame a tab indicator sits in; the app places it in a layout and sets nothing on it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

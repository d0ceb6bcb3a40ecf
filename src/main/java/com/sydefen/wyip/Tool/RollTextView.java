/*
 * Single-line text view that scrolls its text as a marquee without end (repeat limit -1), and does
 * so without user focus by staying selected and reporting itself focused.
 */
package com.sydefen.wyip.Tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//单行滚动文字(跑马灯)
public class RollTextView extends AppCompatTextView {
    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    //跑马灯只在获得焦点时滚动，始终视为有焦点
    @Override
    public boolean isFocused() {
        return true;
    }
}

// Stand-in for com.hsalf.smileyrating.SmileyRating (SmileyRating library): five faces drawn as
// plain circles, the selected one highlighted; a tap picks the face under it and tells the listener.
package com.hsalf.smileyrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileyRating extends View {
    public enum Type {
        TERRIBLE, BAD, OKAY, GOOD, GREAT
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectedListener listener;
    private Type selected;

    public SmileyRating(Context context) {
        this(context, null);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    /** The faces share the width in five equal slots; a tap selects the slot under its x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slot = (int) (event.getX() * 5 / getWidth());
            selected = Type.values()[Math.max(0, Math.min(4, slot))];
            invalidate();
            if (listener != null) {
                listener.onSmileySelected(selected);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / 5f;
        float radius = Math.min(slot, getHeight()) * 0.4f;
        for (Type type : Type.values()) {
            paint.setColor(type == selected ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawCircle(slot * (type.ordinal() + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}

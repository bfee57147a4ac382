package com.peldadex.kitapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A PIN field drawn as four boxes with a dot in each box that holds a character; the text itself
 * is not drawn. The box count is the field's length limit.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 4;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float passwordRadius;

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#BDBDBD"));
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(Color.parseColor("#333333"));
        setPasswordPaintSize();
    }

    /**
     * Sizes the box lines and the dots from the screen density and the field's height (a third of
     * a box once the field is laid out), before the field is shown.
     */
    public void setPasswordPaintSize() {
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(density);
        passwordRadius = getHeight() > 0 ? getHeight() / 6f : 6 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPasswordPaintSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 8;
        float side = Math.min(getHeight(), (getWidth() - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        float left = (getWidth() - side * PASSWORD_LENGTH - gap * (PASSWORD_LENGTH - 1)) / 2;
        float top = (getHeight() - side) / 2;
        int entered = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            box.set(left, top, left + side, top + side);
            canvas.drawRect(box, borderPaint);
            if (i < entered) {
                canvas.drawCircle(box.centerX(), box.centerY(), passwordRadius, passwordPaint);
            }
            left += side + gap;
        }
    }
}

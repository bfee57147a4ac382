// Stand-in for willy's SimpleRatingBar BaseRatingBar (a row of stars that shows and takes a rating).
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars (android:numStars, 5 by default) filled up to the rating. A touch on the row sets
 * the rating to the star under the finger, in steps of android:stepSize (0.5 by default), unless
 * android:isIndicator is true; the listener hears each change, fromUser telling touches apart.
 */
public class BaseRatingBar extends View {

    private static final int FILLED = 0xFFFFB300;
    private static final int EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int numStars = 5;
    private float stepSize = 0.5f;
    private float rating;
    private boolean indicator;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads the framework's android:numStars, rating, stepSize and isIndicator,
        // whereas willy's library takes its own srb_ attributes (srb_numStars, srb_rating,
        // srb_stepSize, srb_isIndicator), so a layout that sets only those gets the defaults here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars,
                android.R.attr.rating, android.R.attr.stepSize, android.R.attr.isIndicator});
        numStars = Math.max(1, a.getInt(0, numStars));
        rating = a.getFloat(1, 0f);
        stepSize = a.getFloat(2, stepSize);
        indicator = a.getBoolean(3, false);
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    private void setRating(float rating, boolean fromUser) {
        rating = Math.max(0f, Math.min(numStars, rating));
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
            float raw = starWidth > 0 ? (event.getX() - getPaddingLeft()) / starWidth : 0f;
            float step = stepSize > 0 ? stepSize : 1f;
            setRating((float) Math.ceil(raw / step) * step, true);
        }
        return true;
    }

    /**
     * Stars are drawn here as paths in two fixed colours, while the library draws its empty and
     * filled drawables (srb_drawableEmpty, srb_drawableFilled).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
        float size = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * starWidth + (starWidth - size) / 2;
            buildStar(left, getPaddingTop(), size);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? size / 2 : size / 5;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}

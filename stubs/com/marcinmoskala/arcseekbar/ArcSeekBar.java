package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ArcSeekBar library, which is not served here: a seek bar drawn as the upper
 * half of a circle, from its left end (0) to its right end (max). Progress set in code or by a
 * touch on the arc is kept within 0..max and passed to the listener.
 */
public class ArcSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private ProgressListener listener;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(12);
        track.setColor(Color.LTGRAY);
        done.set(track);
        done.setColor(Color.rgb(0xE9, 0x1E, 0x63));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(maxProgress, 0);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        if (listener != null) {
            listener.invoke(this.progress);
        }
        invalidate();
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = track.getStrokeWidth();
        float radius = Math.min(getWidth() / 2f, getHeight()) - pad;
        oval.set(getWidth() / 2f - radius, getHeight() - pad - radius, getWidth() / 2f + radius, getHeight() - pad + radius);
        canvas.drawArc(oval, 180, 180, false, track);
        canvas.drawArc(oval, 180, maxProgress == 0 ? 0 : 180f * progress / maxProgress, false, done);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The angle of the touch seen from the arc's centre (bottom middle): 0 at the left end,
        // 180 degrees at the right end.
        double angle = Math.toDegrees(Math.atan2(getHeight() - track.getStrokeWidth() - event.getY(), getWidth() / 2f - event.getX()));
        double share = Math.max(0, Math.min(angle, 180)) / 180;
        setProgress((int) Math.round(share * maxProgress));
        return true;
    }
}

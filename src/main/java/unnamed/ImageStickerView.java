package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-size overlay that draws one bitmap at its own position, scale and rotation. In edit mode it
 * shows a border, a delete handle (top left) and a scale/rotate handle (bottom right). Touches that
 * miss the sticker and its handles are not consumed, so they reach the views beneath.
 */
public class ImageStickerView extends View {

    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_SCALE = 2;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public boolean placed;
    public Listener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float handleRadius;
    public int mode = MODE_NONE;
    public float lastX;
    public float lastY;
    public float lastDistance;
    public float lastAngle;

    public interface Listener {
        void onDelete();

        void onBringToFront(ImageStickerView v);

        void onSelected(ImageStickerView v);
    }

    public ImageStickerView(Context context) {
        super(context);
        this.handleRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
        invalidate();
    }

    /**
     * Shows or hides the border and handles. Returns whether the sticker is now in edit mode.
     */
    public boolean setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
        return this.inEdit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * Centres the bitmap once, as soon as both it and the view size are known. A bitmap larger than
     * half the view is scaled down to that.
     */
    public void place() {
        if (this.placed || this.bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(this.bitmap.getWidth(), this.bitmap.getHeight()));
        this.matrix.setScale(scale, scale);
        this.matrix.postTranslate((getWidth() - this.bitmap.getWidth() * scale) / 2, (getHeight() - this.bitmap.getHeight() * scale) / 2);
        this.placed = true;
    }

    /**
     * The four corners on screen: top left, top right, bottom right, bottom left.
     */
    public float[] corners() {
        float w = this.bitmap.getWidth();
        float h = this.bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        this.matrix.mapPoints(pts);
        return pts;
    }

    public float[] center() {
        float[] pts = {this.bitmap.getWidth() / 2f, this.bitmap.getHeight() / 2f};
        this.matrix.mapPoints(pts);
        return pts;
    }

    /**
     * Whether a screen point falls on the bitmap, tested in the bitmap's own coordinates.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        this.matrix.invert(inverse);
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return pts[0] >= 0 && pts[1] >= 0 && pts[0] <= this.bitmap.getWidth() && pts[1] <= this.bitmap.getHeight();
    }

    public boolean onHandle(float hx, float hy, float x, float y) {
        return Math.hypot(x - hx, y - hy) <= this.handleRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        drawContent(canvas);
        if (!this.inEdit) {
            return;
        }
        float[] c = corners();
        float r = this.handleRadius;
        this.handlePaint.setStyle(Paint.Style.STROKE);
        this.handlePaint.setStrokeWidth(2);
        this.handlePaint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], this.handlePaint);
        }
        // Delete handle: red circle with a white cross.
        this.handlePaint.setStyle(Paint.Style.FILL);
        this.handlePaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], r, this.handlePaint);
        this.handlePaint.setColor(Color.WHITE);
        this.handlePaint.setStrokeWidth(r / 4);
        canvas.drawLine(c[0] - r / 2, c[1] - r / 2, c[0] + r / 2, c[1] + r / 2, this.handlePaint);
        canvas.drawLine(c[0] - r / 2, c[1] + r / 2, c[0] + r / 2, c[1] - r / 2, this.handlePaint);
        // Scale/rotate handle: blue circle with a white ring.
        this.handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], r, this.handlePaint);
        this.handlePaint.setStyle(Paint.Style.STROKE);
        this.handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(c[4], c[5], r / 2, this.handlePaint);
    }

    /**
     * Draws anything on top of the bitmap; nothing here.
     */
    public void drawContent(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (this.inEdit && onHandle(c[0], c[1], x, y)) {
                    delete();
                    return true;
                }
                if (this.inEdit && onHandle(c[4], c[5], x, y)) {
                    float[] m = center();
                    this.lastDistance = (float) Math.hypot(x - m[0], y - m[1]);
                    this.lastAngle = (float) Math.toDegrees(Math.atan2(y - m[1], x - m[0]));
                    this.mode = MODE_SCALE;
                } else if (contains(x, y)) {
                    this.mode = MODE_DRAG;
                    select();
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == MODE_DRAG) {
                    this.matrix.postTranslate(x - this.lastX, y - this.lastY);
                } else if (this.mode == MODE_SCALE) {
                    float[] m = center();
                    float distance = (float) Math.hypot(x - m[0], y - m[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - m[1], x - m[0]));
                    // Stops shrinking once the corner is about to reach the centre.
                    if (distance > this.handleRadius) {
                        float s = distance / this.lastDistance;
                        this.matrix.postScale(s, s, m[0], m[1]);
                        this.lastDistance = distance;
                    }
                    this.matrix.postRotate(angle - this.lastAngle, m[0], m[1]);
                    this.lastAngle = angle;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.mode = MODE_NONE;
                break;
        }
        this.lastX = x;
        this.lastY = y;
        return true;
    }

    /**
     * Reports a touch on the sticker itself.
     */
    public void select() {
        this.listener.onSelected(this);
        this.listener.onBringToFront(this);
    }

    /**
     * Reports a touch on the delete handle.
     */
    public void delete() {
        this.listener.onDelete();
    }
}

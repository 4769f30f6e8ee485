package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

/**
 * Text bubble: an ImageStickerView whose bitmap is a bubble with text drawn inside it. A double
 * tap on the bubble asks the listener to edit the text.
 */
public class InputData extends ImageStickerView {

    public String text;
    public long id;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long lastTapTime = -1;
    public Listener inputListener;

    public interface Listener {
        void onDelete();

        void onEdit(InputData v);

        void onBringToFront(InputData v);

        void onSelected(InputData v);
    }

    /**
     * textColor is an ARGB int, so -1 is white. The text starts as the "double click" hint.
     */
    public InputData(Context context, int textColor, long id) {
        super(context);
        this.id = id;
        this.text = context.getString(R.string.double_click_input_text);
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(40);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOperationListener(Listener listener) {
        this.inputListener = listener;
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
        invalidate();
    }

    /**
     * The size is in the bubble bitmap's pixels, so the text scales with the bubble.
     */
    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setGravity(Paint.Align align) {
        this.textPaint.setTextAlign(align);
        invalidate();
    }

    /**
     * Wraps the text to the bubble's width less a margin each side, centres the lines vertically
     * and anchors each one at the bubble's centre line by the paint's Align, so LEFT puts the text
     * in the right half (the editor's "Right") and RIGHT in the left half; those wrap at that half.
     */
    @Override
    public void drawContent(Canvas canvas) {
        float w = this.bitmap.getWidth();
        float margin = w / 8;
        float width = this.textPaint.getTextAlign() == Paint.Align.CENTER ? w - 2 * margin : w / 2 - margin;
        ArrayList<String> lines = new ArrayList<>();
        int start = 0;
        while (start < this.text.length()) {
            // At least one character per line, or a very large size would never finish.
            int n = Math.max(1, this.textPaint.breakText(this.text, start, this.text.length(), true, width, null));
            lines.add(this.text.substring(start, start + n));
            start += n;
        }
        Paint.FontMetrics fm = this.textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = (this.bitmap.getHeight() - lineHeight * lines.size()) / 2 - fm.ascent;
        float x = w / 2;
        canvas.save();
        canvas.concat(this.matrix);
        for (String line : lines) {
            canvas.drawText(line, x, y, this.textPaint);
            y += lineHeight;
        }
        canvas.restore();
    }

    /**
     * Selects the bubble; a second touch within the double-tap timeout also opens it for editing.
     */
    @Override
    public void select() {
        this.inputListener.onSelected(this);
        this.inputListener.onBringToFront(this);
        long now = SystemClock.uptimeMillis();
        if (this.lastTapTime >= 0 && now - this.lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
            this.lastTapTime = -1;
            this.inputListener.onEdit(this);
        } else {
            this.lastTapTime = now;
        }
    }

    @Override
    public void delete() {
        this.inputListener.onDelete();
    }
}

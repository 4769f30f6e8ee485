package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Shows the photo scaled to fit the view, centred with its aspect kept, with a brightness shift.
 */
public class PhotoEditView extends View {

    public Bitmap bitmap;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final RectF bounds = new RectF();

    public PhotoEditView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    /**
     * Adds brightness (-255 to 255) to each colour channel.
     */
    public void setBrightProgress(int brightness) {
        this.paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0}));
        invalidate();
    }

    /**
     * Shows the filtered bitmap in place of the current one; the brightness stays on the paint.
     */
    public void setFilterProgress(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = Math.min((float) getWidth() / this.bitmap.getWidth(), (float) getHeight() / this.bitmap.getHeight());
        float width = this.bitmap.getWidth() * scale;
        float height = this.bitmap.getHeight() * scale;
        this.bounds.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
    }
}

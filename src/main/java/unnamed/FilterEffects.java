package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Colour filters for the effect list. Each returns a new bitmap drawn from the ImageView's bitmap
 * and leaves the view's own bitmap unchanged.
 */
public class FilterEffects {

    /**
     * Draws the view's bitmap into a new bitmap through a colour matrix. rgb holds the red, green
     * and blue rows (5 values each: red, green, blue, alpha factors and an offset); alpha is kept.
     */
    private static Bitmap apply(ImageView view, float... rgb) {
        Bitmap source = ((BitmapDrawable) view.getDrawable()).getBitmap();
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        float[] matrix = new float[20];
        System.arraycopy(rgb, 0, matrix, 0, 15);
        matrix[18] = 1;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Yellow tint: more red and green, less blue. */
    public static Bitmap applyFilter0(ImageView view) {
        return apply(view, 1.1f, 0, 0, 0, 0, 0, 1.1f, 0, 0, 0, 0, 0, .7f, 0, 0);
    }

    /** Greyscale. */
    public static Bitmap applyFilter1(ImageView view) {
        return apply(view, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0);
    }

    /** Sepia. */
    public static Bitmap applyFilter2(ImageView view) {
        return apply(view, .393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0);
    }

    /** Negative. */
    public static Bitmap applyFilter3(ImageView view) {
        return apply(view, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255);
    }

    /** Warm: more red, less blue. */
    public static Bitmap applyFilter4(ImageView view) {
        return apply(view, 1.2f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, .8f, 0, 0);
    }

    /** Cool: less red, more blue. */
    public static Bitmap applyFilter5(ImageView view) {
        return apply(view, .8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 0);
    }

    /** High contrast around mid grey. */
    public static Bitmap applyFilter6(ImageView view) {
        return apply(view, 1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64);
    }

    /** Saturation raised to 1.8. */
    public static Bitmap applyFilter7(ImageView view) {
        return apply(view, 1.63f, -.57f, -.06f, 0, 0, -.17f, 1.23f, -.06f, 0, 0, -.17f, -.57f, 1.74f, 0, 0);
    }

    /** Saturation lowered to 0.5. */
    public static Bitmap applyFilter8(ImageView view) {
        return apply(view, .61f, .36f, .04f, 0, 0, .11f, .86f, .04f, 0, 0, .11f, .36f, .54f, 0, 0);
    }

    /** Red and blue swapped. */
    public static Bitmap applyFilter9(ImageView view) {
        return apply(view, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0);
    }

    /** Channels rotated: red from green, green from blue, blue from red. */
    public static Bitmap applyFilter10(ImageView view) {
        return apply(view, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0);
    }

    /** Channels rotated: red from blue, green from red, blue from green. */
    public static Bitmap applyFilter11(ImageView view) {
        return apply(view, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    }

    /** Faded: lower contrast with lifted blacks. */
    public static Bitmap applyFilter12(ImageView view) {
        return apply(view, .8f, 0, 0, 0, 30, 0, .8f, 0, 0, 30, 0, 0, .8f, 0, 30);
    }

    /** Green tint. */
    public static Bitmap applyFilter13(ImageView view) {
        return apply(view, .9f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, .9f, 0, 0);
    }

    /** Magenta tint. */
    public static Bitmap applyFilter14(ImageView view) {
        return apply(view, 1.1f, 0, 0, 0, 0, 0, .8f, 0, 0, 0, 0, 0, 1.1f, 0, 0);
    }

    /** High-contrast greyscale. */
    public static Bitmap applyFilter15(ImageView view) {
        return apply(view, .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64);
    }

    /** Blue-toned greyscale. */
    public static Bitmap applyFilter16(ImageView view) {
        return apply(view, .18f, .35f, .07f, 0, 0, .25f, .5f, .1f, 0, 0, .299f, .587f, .114f, 0, 30);
    }

    /** Gold-toned greyscale. */
    public static Bitmap applyFilter17(ImageView view) {
        return apply(view, .33f, .65f, .13f, 0, 20, .299f, .587f, .114f, 0, 10, .21f, .41f, .08f, 0, 0);
    }

    /** Night vision: brightness in the green channel only. */
    public static Bitmap applyFilter18(ImageView view) {
        return apply(view, 0, 0, 0, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 0, 0);
    }
}

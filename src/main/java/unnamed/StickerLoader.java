/*
 * Builds the fixed list of five sticker categories, each a label with a preview drawable, and
 * loads every image in an asset folder as a list of bitmaps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class StickerLoader {

    public static ArrayList<StickerItem> loadStickers() {
        ArrayList<StickerItem> items = new ArrayList<>();
        items.add(new StickerItem("Emoji", R.drawable.bday_emoji1));
        items.add(new StickerItem("Candy", R.drawable.bday_candy12));
        items.add(new StickerItem("Love", R.drawable.bday_love18));
        items.add(new StickerItem("Flower", R.drawable.bday_boom));
        items.add(new StickerItem("Accessory", R.drawable.bday_accessory9));

        return items;
    }

    public static ArrayList<Bitmap> loadBitmaps(Activity activity, String path) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        Bitmap bitmap = null;
        try
        {
            // Files are decoded in the order list returns them. Any exception stops the loop, and
            // the bitmaps decoded so far are returned.
            String[] files = activity.getAssets().list(path);
            for(int i = 0; i < files.length; i++)
            {
                InputStream stream = activity.getAssets().open(path + File.separator + files[i]);
                // decodeStream returns null for data it cannot decode, and that null is still
                // added to the list.
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                bitmaps.add(bitmap);
            }
        }
        catch(Exception ex)
        {
        }

        return bitmaps;
    }
}

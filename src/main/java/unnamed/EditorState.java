package unnamed;

/**
 * Values the editor hands between its own steps and on to the share screen.
 */
public class EditorState {

    /**
     * 100 while the next crop result is to become an image sticker rather than the main photo.
     */
    public static int cropForSticker;
    /**
     * 100 while addImageSticker is to use the cropped bitmap.
     */
    public static int useCroppedBitmap;
    /**
     * Filesystem path of the image that the share screen shows.
     */
    public static String imagePath;
}

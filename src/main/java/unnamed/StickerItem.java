package unnamed;

/**
 * A sticker category: its name, which is also its assets folder, and its preview drawable.
 */
public class StickerItem {

    public String name;
    public int resId;

    public StickerItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}

package unnamed;

/**
 * One frame thumbnail of the frame strip and the frame picker.
 */
public class FrameItem {

    public int resId;

    public FrameItem(int resId) {
        this.resId = resId;
    }
}

/*
 * Holds two parallel tables of twelve frame drawables, matched by index: thumbIds lists the
 * bday_frame images and iconIds lists the bday_fra images.
 */
package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

public class FrameResIds {

    /**
     * The frame picker indexes this array directly by list position, so its order decides which
     * frame each tap shows.
     */
    public static int[] thumbIds = {
            R.drawable.bday_frame1, R.drawable.bday_frame2, R.drawable.bday_frame3, R.drawable.bday_frame4,
            R.drawable.bday_frame5, R.drawable.bday_frame6, R.drawable.bday_frame7, R.drawable.bday_frame8,
            R.drawable.bday_frame9, R.drawable.bday_frame10, R.drawable.bday_frame11, R.drawable.bday_frame12
    };

    public static int[] iconIds = {
            R.drawable.bday_fra1, R.drawable.bday_fra2, R.drawable.bday_fra3, R.drawable.bday_fra4,
            R.drawable.bday_fra5, R.drawable.bday_fra6, R.drawable.bday_fra7, R.drawable.bday_fra8,
            R.drawable.bday_fra9, R.drawable.bday_fra10, R.drawable.bday_fra11, R.drawable.bday_fra12
    };
}

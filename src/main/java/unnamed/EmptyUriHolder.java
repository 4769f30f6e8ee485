package unnamed;

import android.net.Uri;

/**
 * The camera output Uri used when external storage is not mounted.
 */
public class EmptyUriHolder {
    public static Uri emptyUri = Uri.EMPTY;
}

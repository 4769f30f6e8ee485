package unnamed;

import androidx.core.content.FileProvider;

/**
 * androidx.core's FileProvider. Its static getUriForFile gives the content Uri of a file under
 * the paths that the manifest's provider meta-data names.
 */
public class FileProviderUtil extends FileProvider {
}

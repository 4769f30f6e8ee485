package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other;

import unnamed.FileProviderUtil;

/**
 * Adds nothing to FileProviderUtil. It only gives that class a name inside this app's package.
 */
public class BDAY_GenericFileProvider extends FileProviderUtil {
}

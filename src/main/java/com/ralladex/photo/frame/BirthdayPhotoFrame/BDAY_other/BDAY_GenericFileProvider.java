package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider. It only gives that class a name inside this app's package.
 */
public class BDAY_GenericFileProvider extends FileProvider {
}

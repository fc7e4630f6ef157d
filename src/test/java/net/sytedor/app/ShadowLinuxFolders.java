/*
 * Replaces two calls of Robolectric's Linux shadow so that opening a directory and renaming a file
 * behave as they do on a device.
 */
package net.sytedor.app;

import android.system.ErrnoException;

import java.io.*;
import java.nio.file.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Part of the Android host: Robolectric's Linux opens files through RandomAccessFile, which cannot
 * open a folder as Android does (the journal syncs its folder after a rename), and it leaves
 * rename undone.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowLinuxFolders extends ShadowLinux {
  @Implementation
  @Override
  protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
    // A folder gets an empty descriptor in place of a RandomAccessFile, so opening it no longer
    // throws.
    return new File(path).isDirectory() ? new FileDescriptor() : super.open(path, flags, mode);
  }

  @Implementation
  protected void rename(String oldPath, String newPath) throws ErrnoException {
    try {
      Files.move(Paths.get(oldPath), Paths.get(newPath), StandardCopyOption.ATOMIC_MOVE);
    } catch (IOException e) {
      // Any move failure is reported as errno 5, which is EIO.
      throw new ErrnoException("rename", 5);
    }
  }
}

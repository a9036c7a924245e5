package app.metadata;

import app.fqname.FqName;
import java.io.InputStream;

/**
 * METADATA CLASS FILE FINDER CONTRACT
 */
public interface ClassFileFinder {
  /**
   * Locates a class file by fully qualified name and returns it as an InputStream.
   */
  InputStream openClassFile(FqName fqName);
}

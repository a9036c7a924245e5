/*
 * Keeps the fully qualified name of the experimental coroutines Continuation type in one static
 * constant behind a getter.
 */
package app.metadata;

import app.fqname.FqName;

public abstract class ContinuationClassId {
  public static final FqName getContinuationFqName() {
    return ContinuationClassId.continuationFqName;
  }

  private static final FqName continuationFqName = new FqName("kotlin.coroutines.experimental.Continuation");
}

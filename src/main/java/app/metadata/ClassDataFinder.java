package app.metadata;

import app.fqname.ClassId;

/**
 * Finds the class data for a class id.
 */
public interface ClassDataFinder {
  /**
   * Each lookup is keyed by ClassId and returns a ClassDataEntry.
   */
  ClassDataEntry findClass(ClassId classId);
}

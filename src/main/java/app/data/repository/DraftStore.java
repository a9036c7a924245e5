package app.data.repository;

import java.util.List;

import Gk.g_2;

/**
 * These methods run synchronously, and none takes a Continuation.
 */
public interface DraftStore {
  List loadDrafts();

  g_2 observeDrafts();

  void saveDrafts(List drafts);
}

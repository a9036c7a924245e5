/*
 * Draft storage without coroutines: blocking raw-list load and save, plus a Flow.
 */
package app.data.repository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DraftStore {
  List loadDrafts();

  Flow observeDrafts();

  void saveDrafts(List drafts);
}

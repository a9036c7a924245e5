package app.data.repository;

import Gk.g_2;

import kotlin.coroutines.Continuation;

public interface SettingsStore {
  Object loadSettings(Continuation continuation);

  g_2 observeSettings();

  Object resetSettings(Continuation continuation);

  /**
   * saveSettings receives no value to store, only the Continuation.
   */
  Object saveSettings(Continuation continuation);
}

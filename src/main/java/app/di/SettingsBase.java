package app.di;

import generated.ComponentMarker;
import managers.SettingsEntries;
import managers.SharedEntries;
import scopes.SettingsScope;

/**
 * Has no members; it only gathers the scope and entry interfaces listed.
 */
public abstract class SettingsBase implements SettingsScope, SettingsEntries.Entry, SharedEntries.SettingsEntry, ComponentMarker {
}

package app.di;

import factories.FeatureEntries;
import generated.ComponentMarker;
import scopes.FeatureScope;

/**
 * Has no members; it only gathers the feature scope and entry interfaces.
 */
public abstract class FeatureBase implements FeatureScope, FeatureEntries.Entry, ComponentMarker {
}

package app.di;

import generated.ComponentMarker;
import app.melrenia.di.MelreNiaComponent;
import melrenia.MelreNiaEntry;

/**
 * Has no members; it only gathers the replace-exercise component and entry interfaces.
 */
public abstract class ProgressBase implements MelreNiaComponent, MelreNiaEntry, ComponentMarker {
}

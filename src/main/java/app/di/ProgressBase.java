package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.melrenia.di.MelreNiaComponent;
import melrenia.MelreNiaEntry;

/**
 * Has no members; it only gathers the replace-exercise component and entry interfaces.
 */
public abstract class ProgressBase implements MelreNiaComponent, MelreNiaEntry, GeneratedComponent {
}

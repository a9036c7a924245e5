/*
 * Abstract component type that joins the MelreNia component and subcomponent contracts under
 * GeneratedComponent.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.melrenia.di.MelreNiaComponent;
import app.melrenia.di.MelreNiaSubcomponent;

public abstract class ProgressBase implements MelreNiaComponent, MelreNiaSubcomponent, GeneratedComponent {
}

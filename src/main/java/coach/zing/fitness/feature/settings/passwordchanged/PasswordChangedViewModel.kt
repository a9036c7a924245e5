/*
 * A view model with no fields, state or methods of its own.
 */
package coach.zing.fitness.feature.settings.passwordchanged

import androidx.lifecycle.ViewModel

class PasswordChangedViewModel : ViewModel()

package app.melrenia.di

internal class MelreNiaComponentManager(
    private val melreNiaComponentProvider: Wi.a_2<MelreNiaSubcomponent.Factory>
) : Ui.b_2<MelreNiaSubcomponent> {

    private var component: MelreNiaSubcomponent? = null

    private fun createComponent(): MelreNiaSubcomponent {
        return melreNiaComponentProvider.get().create()
    }

    fun clearComponent() {
        this.component = null
    }

    /**
     * Returns the cached subcomponent, building it on the first call; after clearComponent the
     * next call builds a fresh one.
     */
    override fun a(): MelreNiaSubcomponent {
        return component ?: createComponent().also {
            this.component = it
        }
    }
}

package app.melrenia.di

/**
 * The replace/add-exercise flow's own component. MelreNiaComponentManager builds it through the
 * factory and drops it when the flow is cleaned up.
 */
interface MelreNiaSubcomponent {

    interface Factory {
        fun create(): MelreNiaSubcomponent
    }
}

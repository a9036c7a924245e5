/*
 * Exposes a FitnessTestComponentManager from any object that implements it.
 */
package fitness.test

interface FitnessTestManagerHolder {
    val manager: FitnessTestComponentManager
}

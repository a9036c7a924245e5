package fitness.test

/**
 * The fitness test's own component. FitnessTestComponentManager builds it when the test starts and
 * drops it on clear(), so the camera, pose and audio helpers it holds last one test.
 */
interface FitnessTestDaggerComponent {

    interface Builder {
        fun build(): FitnessTestDaggerComponent
    }
}

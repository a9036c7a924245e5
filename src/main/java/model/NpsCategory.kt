package model

/** The NPS band of a 0..10 grade: 0-6 detractor, 7-8 passive, 9-10 promoter. */
enum class NpsCategory {
    DETRACTOR,
    PASSIVE,
    PROMOTER,
}

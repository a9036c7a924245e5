package feedback2

/** The two answers of the feedback's like block, in the order the buttons show them. */
enum class LikeType {
    LIKE,
    DISLIKE,
}

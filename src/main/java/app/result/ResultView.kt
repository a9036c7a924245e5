package app.result

/** Opens the results of a finished workout. */
interface ResultView {
    fun openResultDetail(resultId: String)
}

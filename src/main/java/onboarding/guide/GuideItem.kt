/*
 * Models manual pages that share a position, a title and a description. ResourceGuideItem adds an
 * Int resource id for its content, and UriGuideItem adds a URI string.
 */
package onboarding.guide

sealed class GuideItem(val position: Int, val title: String, val description: String) {

    class ResourceGuideItem(
        val resId: Int,
        position: Int, title: String, description: String)
        : GuideItem(position, title, description)

    class UriGuideItem(
        val uri: String,
        position: Int, title: String, description: String,
    ): GuideItem(position, title, description)
}

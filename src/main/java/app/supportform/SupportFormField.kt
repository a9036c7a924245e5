package app.supportform

/**
 * The fields of the support request form that the app fills in; the form's URL names each as
 * "tf_" plus its key.
 */
enum class SupportFormField(private val id: String) {
    USER_ID("user_id"),
    OS_DESCRIPTION("os_description"),
    APP_VERSION("app_version");

    fun key(): String = id
}

package settings.component

/**
 * The settings host's own component. CachedSettings builds it on first use and drops it on
 * clearSettings(), so the settings screens share what it holds while the host is open.
 */
interface SettingsCallbacks {

    interface Component {
        fun settings(): SettingsCallbacks
    }
}

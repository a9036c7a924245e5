/*
 * Pairs a remote-config key name with its fetched Firebase value, with equality on both fields and
 * a readable string form.
 */
package abtest

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class AbTestEntry(val name: String, val value: FirebaseRemoteConfigValue) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbTestEntry) return false
        
        if (this.name != other.name) return false
        if (this.value != other.value) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // Entries with equal name and value get equal hashes, which keeps this consistent with
        // equals.
        return 31 * this.name.hashCode() + this.value.hashCode()
    }
    
    override fun toString(): String {
        return "ZingABTest(name='${this.name}', value=${this.value.asString()})"
    }
}

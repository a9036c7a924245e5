/*
 * Carries the selected index and route name through an Android Parcel so they can be saved and
 * restored, writing and reading the two fields in the same order.
 */
package app.homehost

import android.os.Parcel
import android.os.Parcelable
import feature.home.HomeDestination

data class ActiveItem(val selectedIndex: Int = 0, val routeName: String = HomeDestination.instance.route) : Parcelable {
    class ActiveItemCreator : Parcelable.Creator<ActiveItem> {
        override fun createFromParcel(parcel: Parcel): ActiveItem {
            // Reads must mirror writeToParcel, int then string; the !! throws if a null string is
            // read back.
            return ActiveItem(parcel.readInt(),parcel.readString()!!);
        }
        override fun newArray(size: Int): Array<ActiveItem?> {
            return arrayOfNulls(size);
        }
    } override fun describeContents(): Int {
        return 0;
    } override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedIndex);
        dest.writeString(routeName)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveItem> =ActiveItemCreator()
    }
}

/*
 * Parcelable listing model. Retrofit and Gson move it to and from the server, and screens pass it
 * in intent extras. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.brameNia.android.search

import android.os.Parcel
import android.os.Parcelable

/**
 * A housing listing as the listings server stores it; status 0 marks one that is not shown.
 */
class Listing() : Parcelable {
    var price: String? = null
    var address: String? = null
    var availableFrom: String? = null
    var city: String? = null
    var province: String? = null
    var houseType: String? = null
    var description: String? = null
    var phoneNumber: String? = null
    var emailAddress: String? = null
    var status: Int = 0

    /**
     * Reads the nine strings, then status. Reordering one side without the other silently swaps
     * values, for example city and province.
     */
    private constructor(parcel: Parcel) : this() {
        price = parcel.readString()
        address = parcel.readString()
        availableFrom = parcel.readString()
        city = parcel.readString()
        province = parcel.readString()
        houseType = parcel.readString()
        description = parcel.readString()
        phoneNumber = parcel.readString()
        emailAddress = parcel.readString()
        status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(address)
        parcel.writeString(availableFrom)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(houseType)
        parcel.writeString(description)
        parcel.writeString(phoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeInt(status)
    }

    /**
     * No file descriptors are written, so no content flags are needed.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Listing> {
            override fun createFromParcel(parcel: Parcel) = Listing(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Listing>(size)
        }
    }
}

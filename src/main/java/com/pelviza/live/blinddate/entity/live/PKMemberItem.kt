/*
 * Describes one PK participant, which Gson reads from JSON and Android passes between components
 * as a Parcelable. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle all thirteen fields in the same order and with the same types. Adding, removing or
 * reordering a field in one of them without the other shifts every later value.
 */
package com.pelviza.live.blinddate.entity.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PKMemberItem(
	@SerializedName("amount")
	var amount: Int = 0,
	@SerializedName("avatarUrl")
	var avatarUrl: String = "",
	@SerializedName("nickName")
	var nickName: String = "",
	@SerializedName("pkUserGroup")
	var pkUserGroup: String = "",
	@SerializedName("rank")
	var rank: Int = 0,
	@SerializedName("pkType")
	var pkType: String = "",
	@SerializedName("userId")
	var userId: String = "",
	@SerializedName("position")
	var position: String = "",
	@SerializedName("sendTimestamp")
	var sendTimestamp: Long = 0,
	@SerializedName("customSelect")
	var customSelect: Boolean = false,
	@SerializedName("customAvailable")
	var customAvailable: Boolean = true,
	@SerializedName("customHolder")
	var customHolder: Boolean = false,
	@SerializedName("mysteryMan")
	var mysteryMan: String = "",

	) : Parcelable {

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(amount)
		out.writeString(avatarUrl)
		out.writeString(nickName)
		out.writeString(pkUserGroup)
		out.writeInt(rank)
		out.writeString(pkType)
		out.writeString(userId)
		out.writeString(position)
		out.writeLong(sendTimestamp)
		// Booleans are written as 1 or 0, and on reading any nonzero int counts as true.
		out.writeInt(if (customSelect) 1 else 0)
		out.writeInt(if (customAvailable) 1 else 0)
		out.writeInt(if (customHolder) 1 else 0)
		out.writeString(mysteryMan)
	}

	companion object CREATOR : Parcelable.Creator<PKMemberItem> {
		/**
		 * Rebuilds the item from constructor arguments taken in the exact write order. Each !!
		 * throws a NullPointerException if a null string was written.
		 */
		override fun createFromParcel(parcel: Parcel): PKMemberItem = PKMemberItem(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readLong(),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString()!!
		)

		override fun newArray(size: Int): Array<PKMemberItem?> = arrayOfNulls(size)
	}
}

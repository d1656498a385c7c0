package com.pelviza.live.blinddate.entity.live

import android.os.Parcel
import android.os.Parcelable
import unnamed.ug1

data class PKMemberItem(
	@ug1("amount")
	var amount: Int = 0,
	@ug1("avatarUrl")
	var avatarUrl: String = "",
	@ug1("nickName")
	var nickName: String = "",
	@ug1("pkUserGroup")
	var pkUserGroup: String = "",
	@ug1("rank")
	var rank: Int = 0,
	@ug1("pkType")
	var pkType: String = "",
	@ug1("userId")
	var userId: String = "",
	@ug1("position")
	var position: String = "",
	@ug1("sendTimestamp")
	var sendTimestamp: Long = 0,
	@ug1("customSelect")
	var customSelect: Boolean = false,
	@ug1("customAvailable")
	var customAvailable: Boolean = true,
	@ug1("customHolder")
	var customHolder: Boolean = false,
	@ug1("mysteryMan")
	var mysteryMan: String = "",

	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order must match the positional reads in createFromParcel. Moving one field shifts
	 * every later value.
	 */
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
		// Booleans are written as the ints 1 or 0. createFromParcel treats any nonzero int as
		// true.
		out.writeInt(if (customSelect) 1 else 0)
		out.writeInt(if (customAvailable) 1 else 0)
		out.writeInt(if (customHolder) 1 else 0)
		out.writeString(mysteryMan)
	}

	companion object CREATOR : Parcelable.Creator<PKMemberItem> {
		/**
		 * Arguments are read by position in write order. Each readString uses !!, which holds
		 * because every String property is non-null.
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

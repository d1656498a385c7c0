/*
 * Holds one song operation with its song code, operation string, choice id, singer user id and
 * optional music entity, and compares, hashes and prints them by value.
 */
package com.pelviza.live.blinddate.entity.ktv

class SongOperateWrapper(
    var songCode: String = "",
    var singOperate: String,
    var chooseId: String = "",
    var singerUserId: String = "",
    var liveMemberMusicEntity: LiveMemberMusicEntity? = null
) {
    /**
     * Equal only when both objects share a class and all five fields match; the entity uses its
     * own equals, and two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SongOperateWrapper

        if (songCode != other.songCode) return false
        if (singOperate != other.singOperate) return false
        if (chooseId != other.chooseId) return false
        if (singerUserId != other.singerUserId) return false
        if (liveMemberMusicEntity != other.liveMemberMusicEntity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = songCode.hashCode()
        result = 31 * result + singOperate.hashCode()
        result = 31 * result + chooseId.hashCode()
        result = 31 * result + singerUserId.hashCode()
        // A null entity adds 0, so hashCode stays consistent with equals.
        result = 31 * result + (liveMemberMusicEntity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SongOperateWrapper(songCode='$songCode', singOperate='$singOperate', chooseId='$chooseId', singerUserId='$singerUserId', liveMemberMusicEntity=$liveMemberMusicEntity)"
    }


}

package com.pelviza.live.blinddate.entity.dynamic

import com.google.gson.annotations.SerializedName

/**
 * 评论的item
 * @param avatarUrl 头像
 * @param commentId 评论id
 * @param superiorCommentId 上级评论id
 * @param content 评论内容
 * @param isSelf 是否是自己的评论
 * @param nickName 昵称
 * @param publishTime 发布时间
 * @param replyNickName 回复的昵称
 * @param replyUserId 回复人userId
 * @param sex 性别
 * @param subCommentList 子评论
 * @param userId 用户userId
 * @param isPraise 是否点赞
 * @param praiseNum 点赞数量
 */
data class DynamicCommentItem(
    @field:SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @field:SerializedName("commentId")
    var commentId: Int = 0,
    @field:SerializedName("superiorCommentId")
    var superiorCommentId: String = "",
    @field:SerializedName("content")
    var content: String = "",
    @field:SerializedName("isSelf")
    var isSelf: Int = 0,
    @field:SerializedName("nickName")
    var nickName: String = "",
    @field:SerializedName("publishTime")
    var publishTime: Long = 0,
    @field:SerializedName("replyNickName")
    var replyNickName: String = "",
    @field:SerializedName("replyUserId")
    var replyUserId: String = "",
    @field:SerializedName("sex")
    var sex: String = "",
    @field:SerializedName("subCommentList")
    var subCommentList: MutableList<DynamicCommentItem> = arrayListOf(),
    @field:SerializedName("userId")
    var userId: String = "",
    @field:SerializedName("isPraise")
    var isPraise: String = "",
    @field:SerializedName("praiseNum")
    var praiseNum: String = "customParentCommentId",
    @field:SerializedName("")
    var customParentCommentId: Int = 0
)

/*
 * Declares compile-time string constants, one per enterSource_ name, each holding a readable
 * Chinese label; callers get the literal inlined wherever they are used.
 */
package com.pelviza.live.blinddate.entity

const val enterSource_nearPerson = "附近的人"
const val enterSource_friendList = "好友列表"
const val enterSource_search = "搜索"
const val enterSource_userHome = "个人主页"
const val enterSource_dynamicDetail = "动态详情页"
const val enterSource_dynamicList = "附近动态列表"
const val enterSource_userDynamicList = "用户动态列表"
const val enterSource_blindModule = "相亲模块卡片"
const val enterSource_systemRec = "系统推荐"
const val enterSource_inviteFriend = "好友房间"

/*
 * Turns a live room's chat messages into RecyclerView rows. A selector handed to the base adapter
 * picks a layout from each bean's negative message type, and convert then fills that layout using
 * the same codes. Every message with a sender (-3, -4, -5, -6, -9, -13) goes through
 * bindSenderInfo, which sets the avatar, level, badge, lover or guard tag, bubble background and
 * nickname line. The build* helpers produce the span text for gift, welcome and system rows.
 * Bubble bitmaps fetched by URL are kept in bubbleBitmapCache so that later rows with the same
 * bubble skip the network load, and taps on a system-message link are passed, with the row
 * position, to the listener set through setOnRichTextClickListener.
 */
package com.pelviza.live.blinddate.page.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean;
import com.pelviza.live.blinddate.widget.ColorfulText;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.LevelView;
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlignedImageSpan;
import unnamed.BubbleDrawableBuilder;
import unnamed.DensityUtils;
import unnamed.FlagUtils;
import unnamed.GlideRequests;
import unnamed.Logger;
import unnamed.RichTextHelper;
import unnamed.StringFormatUtil;
import unnamed.UserInfoManager;

/**
 * 房间内聊天消息适配器
 */
public class LiveChatAdapter extends RecyclerViewCommonAdapter<LiveChatBean> {
    /**
     * Used as the left padding of itemContainer in bindSenderInfo.
     */
    public final int paddingStart = (int) DensityUtils.dp2px(5);
    private final int paddingEnd = (int) DensityUtils.dp2px(7);
    /**
     * bindSenderInfo applies this value three times on itemContainer: as the top, the right and
     * the bottom padding.
     */
    public final int paddingVertical = (int) DensityUtils.dp2px(12);
    private final int padding2 = (int) DensityUtils.dp2px(15);
    private final int height32 = (int) DensityUtils.dp2px(21);
    private final int height36 = (int) DensityUtils.dp2px(28);
    /**
     * Receives taps on the "立即查看 >" link of system (-2) rows; while it is null those taps do
     * nothing.
     */
    public OnRichTextClickListener richTextClickListener;

    /**
     * 盲盒霸服可以自定义气泡的聊天框，此缓存不做清除
     */
    public Map<String, Bitmap> bubbleBitmapCache = new HashMap<>();

    /**
     * 游戏消息使用
     */
    public Map<String, Integer> crapsImageMap;
    /**
     * Each game result string maps to a drawable. crapsImageMap serves game type "1" with results
     * "1".."6", this map serves type "3" with "1".."9", and fingerImageMap serves type "2" with
     * "1".."3". The constructor fills all three once.
     */
    public Map<String, Integer> numberImageMap;
    public Map<String, Integer> fingerImageMap;

    /**
     * The constructor first hands the base adapter a layout selector and then fills the three
     * game-result maps. convert reads those maps when it binds game rows.
     */
    public LiveChatAdapter(@NonNull Context context, @NonNull List<LiveChatBean> chatBeanList) {
        // The selector sees only the message type. convert branches on the same codes, and each
        // branch looks up view ids that must exist in the layout picked here.
        super(context, chatBeanList, bean -> {
            if (bean.getMessageType() == -1) {
                return R.layout.item_chatroom_type_platform_announcement;
            } else if (bean.getMessageType() == -7) {
                return R.layout.item_chatroom_type_join_group;
            } else if (bean.getMessageType() == -2) {
                return R.layout.item_chatroom_type_system;
            } else if (bean.getMessageType() == -3 || bean.getMessageType() == -4) {
                // -3 and -4 share one layout. bindSenderInfo tells them apart by what it appends
                // after the nickname: sex and age for -3, a colon for -4.
                return R.layout.item_chatroom_type_normal;
            } else if (bean.getMessageType() == -6) {
                return R.layout.item_chatroom_type_eit_u;
            } else if (bean.getMessageType() == -5) {
                return R.layout.item_chatroom_type_gift;
            } else if (bean.getMessageType() == -8) {
                return R.layout.item_chatroom_type_red_package;
            } else if (bean.getMessageType() == -9) {
                return R.layout.item_chatroom_type_share_living;
            } else if (bean.getMessageType() == -10) {
                return R.layout.item_chatroom_type_sys_text_msg;
            } else if (bean.getMessageType() == -11) {
                return R.layout.item_chatroom_type_guide_share_living;
            } else if (bean.getMessageType() == -12) {
                return R.layout.item_chatroom_type_guide_join_group;
            } else if (bean.getMessageType() == -13) {
                //游戏消息
                return R.layout.item_chatroom_type_game;
            } else {
                // Any code not listed above, such as 0 or -14, falls back to the unknown layout.
                // No branch in convert matches such a code, so nothing is bound for it.
                return R.layout.item_chatroom_type_unknown;
            }
        });
        // 游戏消息使用
        crapsImageMap = new HashMap<>();
        numberImageMap = new HashMap<>();
        fingerImageMap = new HashMap<>();
        crapsImageMap.put("1", R.drawable.ic_guess_craps_1);
        crapsImageMap.put("2", R.drawable.ic_guess_craps_2);
        crapsImageMap.put("3", R.drawable.ic_guess_craps_3);
        crapsImageMap.put("4", R.drawable.ic_guess_craps_4);
        crapsImageMap.put("5", R.drawable.ic_guess_craps_5);
        crapsImageMap.put("6", R.drawable.ic_guess_craps_6);
        numberImageMap.put("1", R.drawable.ic_guess_number_1);
        numberImageMap.put("2", R.drawable.ic_guess_number_2);
        numberImageMap.put("3", R.drawable.ic_guess_number_3);
        numberImageMap.put("4", R.drawable.ic_guess_number_4);
        numberImageMap.put("5", R.drawable.ic_guess_number_5);
        numberImageMap.put("6", R.drawable.ic_guess_number_6);
        numberImageMap.put("7", R.drawable.ic_guess_number_7);
        numberImageMap.put("8", R.drawable.ic_guess_number_8);
        numberImageMap.put("9", R.drawable.ic_guess_number_9);
        fingerImageMap.put("1", R.drawable.ic_guess_finger_1);
        fingerImageMap.put("2", R.drawable.ic_guess_finger_2);
        fingerImageMap.put("3", R.drawable.ic_guess_finger_3);
    }

    /**
     * Binds one row according to its message type. -8 red-packet rows and unknown types get
     * nothing bound. Every sender-bearing type starts with bindSenderInfo, and some then add their
     * own views.
     */
    @Override
    public void convert(@NonNull RecyclerViewCommonViewHolder holder, @NonNull LiveChatBean bean, @NonNull final int position) {
        // For -1 platform announcements, only the text is set.
        if (bean.getMessageType() == -1) {
            // 文本内容
            holder.setText2(R.id.tvContent, bean.getText());
        } else if (bean.getMessageType() == -8) {
            // 红包消息不做绑定
        } else if (bean.getMessageType() == -7) {
            //加群欢迎语
            TextView tvItemContent = holder.getView(R.id.tvItemContent);
            // Welcome row for a group join; the whole line comes from buildWelcomeText.
            tvItemContent.setText(buildWelcomeText(bean));
        } else if (bean.getMessageType() == -10) {
        //系统消息
            TextView tvItemContent = holder.getView(R.id.tvItemContent);
            // -10 and -11 both call buildSystemText, which chooses its prefix and colour from the
            // bean's type. They differ only in the TextView id that receives the result.
            tvItemContent.setText(buildSystemText(bean));
        } else if (bean.getMessageType() == -11) {
            //分享置顶消息
            TextView tvContent = holder.getView(R.id.tvContent);
            tvContent.setText(buildSystemText(bean));
        }
        else if (bean.getMessageType() == -12) {
            //置顶加群欢迎语
            HeadView headView = holder.getView(R.id.headView);
            // The pinned group-welcome row binds just the group owner's avatar; the rest of its
            // layout stays static.
            headView.setHeadUrl(bean.getGroupOwnerAvatar());
        }
        else if (bean.getMessageType() == -2) {
            ColorfulText tvSystem = holder.getView(R.id.tvSystem);

            // Starts from empty text so that the title, content and optional link appended below
            // make up the whole line.
            tvSystem.setText("");//没样式的先清空
            //主标题
            if (!bean.getSystemTitle().isEmpty()) {
                // The title and a full-width colon appear only when the title is non-empty. For
                // example, a title "公告" gives "公告：" followed by a space and the content.
                // getSystemTitle must not return null, because isEmpty is called on it.
                tvSystem.appendStyled(bean.getSystemTitle() + "：", getColor2(R.color.color_F8A2C0), 12, true)
                        .appendSpace();
            }
            // 副标题
            tvSystem.appendStyled(bean.getSystemContent(), getColor2(R.color.color_F8A2C0), 12, true);
            // The link is added only when a URL is present. The click handler does not pass the
            // URL; it passes the bound position, so the listener has to look the bean up itself.
            if (!bean.getSystemUrl().isEmpty()) {
                //链接
                tvSystem.appendSpace();
                tvSystem.appendClickable(" 立即查看 >", getColor2(R.color.color_4591FF), 12, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (richTextClickListener != null) {
                            // position is the value captured when this row was bound.
                            richTextClickListener.onRichTextClick(v, position);
                        }
                    }
                });
            }
        } else if (bean.getMessageType() == -4
                || bean.getMessageType() == -3) {
            //用户普通聊天消息(分他人与自己)
            bindSenderInfo(holder, bean);
        } else if (bean.getMessageType() == -6) {
            // For -6 @-mention rows, bindSenderInfo also fills tvContent and the ivMine marker.
            bindSenderInfo(holder, bean);
        } else if (bean.getMessageType() == -9) {
            // For -9 share rows, bindSenderInfo writes the nickname, a colon and the content into
            // one line.
            bindSenderInfo(holder, bean);
        } else if (bean.getMessageType() == -5) {
            // Gift row: sender info comes first, then tvGiftContent gets the full gift line.
            bindSenderInfo(holder, bean);

            String nickName = bean.getNickName();
            // Long names are shortened. A 7-character name keeps its first five characters
            // followed by "..."; a name of six characters or fewer is kept whole.
            if (bean.getNickName().length() > 6) {
                nickName = bean.getNickName().substring(0, 5) + "...";
            }
            // The receiver's name goes through FlagUtils.getDisplayName together with the
            // receiver's mystery flag, so the name shown can differ from getToNickName.
            String toDisplayName = FlagUtils.getDisplayName(bean.getToMysteryMan(), bean.getToNickName());
            Logger.debug(simpleName, "礼物消息" + bean.getToMysteryMan());
            String giftName = bean.getGiftName();
            String blindGift = bean.getBlindGift();
            int giftNum = bean.getGiftNum();
            String giftPrice = bean.getGiftPrice();

            //礼物图标
            TextView tvGiftContent = holder.getView(R.id.tvGiftContent);
            tvGiftContent.setVisibility(View.VISIBLE);
            // The bean is tagged onto the view so the asynchronous icon callbacks can check that
            // this row still shows the same message before writing text.
            tvGiftContent.setTag(R.id.tvGiftContent, bean);
            if (!TextUtils.isEmpty(bean.getGiftPic())) {
                // Copied into an effectively final local so the anonymous target below can capture
                // it.
                String finalNickName = nickName;
                // The gift icon loads as a Drawable, and the gift text is written only inside the
                // two callbacks below.
                GlideRequests.with(context).asDrawable().load(bean.getGiftPic())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // This is a reference check. If the view has since been rebound to
                                // another bean, the loaded icon is dropped.
                                if (tvGiftContent.getTag(R.id.tvGiftContent) != bean) {
                                    return;
                                }
                                SpannableStringBuilder builder = buildGiftText(finalNickName, resource, toDisplayName, giftName, blindGift, giftNum, giftPrice, bean.getToUserId());
                                tvGiftContent.setText(builder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (tvGiftContent.getTag(R.id.tvGiftContent) != bean) {
                                    return;
                                }
                                // When loading fails, the holder_gift_pic placeholder takes the
                                // icon's place and the rest of the line is unchanged.
                                Drawable errDrawable = ContextCompat.getDrawable(context, R.drawable.holder_gift_pic);
                                SpannableStringBuilder builder = buildGiftText(finalNickName, errDrawable, toDisplayName, giftName, blindGift, giftNum, giftPrice, bean.getToUserId());
                                tvGiftContent.setText(builder);
                            }
                        });
            } else {
                // Without an icon URL, a null drawable is passed and buildGiftText inserts the
                // placeholder itself.
                SpannableStringBuilder builder = buildGiftText(nickName, null, toDisplayName, giftName, blindGift, giftNum, giftPrice, bean.getToUserId());
                tvGiftContent.setText(builder);
            }
        } else if (bean.getMessageType() == -13) {
            bindSenderInfo(holder, bean);
            // The game-result picture is chosen from the game type and the result string.
            ImageView ivGamePic = holder.getView(R.id.ivGamePic);
            //游戏图片
            String gameType = bean.getGameType();
            String gameResult = bean.getGameResult();
            // Game type "1" uses the craps map, "2" the finger map and "3" the number map. If the
            // result is not a key, setImageResource(0) clears whatever image the recycled view
            // held. Any other game type leaves the image as it was.
            if ("1".equals(gameType)) {
                if (crapsImageMap.containsKey(gameResult)) {
                    // Unboxing the Integer here cannot meet a null, because containsKey was
                    // checked first.
                    ivGamePic.setImageResource(crapsImageMap.get(gameResult));
                } else {
                    ivGamePic.setImageResource(0);
                }
            } else if ("2".equals(gameType)) {
                if (fingerImageMap.containsKey(gameResult)) {
                    ivGamePic.setImageResource(fingerImageMap.get(gameResult));
                } else {
                    ivGamePic.setImageResource(0);
                }
            } else if ("3".equals(gameType)) {
                if (numberImageMap.containsKey(gameResult)) {
                    ivGamePic.setImageResource(numberImageMap.get(gameResult));
                } else {
                    ivGamePic.setImageResource(0);
                }
            }
        }
    }

    /**
     * Builds the gift line in this order: sender name, "送给", receiver name, an optional hat, gift
     * name, icon, count, and an optional price. For example, sender "Amy", receiver "Bob", gift
     * "Rose", 3 gifts, blindGift "1" and price "10" give "Amy送给BobRose[icon]x3(30玫瑰)". nickName,
     * toDisplayName and giftName must be non-null because their lengths are read.
     */
    public final SpannableStringBuilder buildGiftText(String nickName, Drawable resource, String toDisplayName, String giftName,
                                                 String blindGift, int giftNum, String giftPrice, String toUserId) {
        // With giftNum 3, this gives "x3".
        String numText = String.format("x%s", giftNum);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString span1 = new SpannableString(nickName);//用户名
        span1.setSpan(new ForegroundColorSpan(getColor2(R.color.color_F8A2C0)), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span1);

        // "img" is placeholder text that the image span covers entirely (0..3). If resource is
        // null it stays unstyled here, and the else branch below attaches the placeholder image.
        SpannableString span2 = new SpannableString("img");//礼物图标
        if (resource != null) {
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15dp that
            // converts to 30.0 becomes 30.5 and then 30, while 45.6 becomes 46.
            int headSize = (int) (DensityUtils.dp2px(15) + 0.5);
            resource.setBounds(0, 0, headSize, headSize);
            span2.setSpan(new AlignedImageSpan(resource, 1), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        SpannableString span3 = new SpannableString("送给");
        span3.setSpan(new ForegroundColorSpan(getColor2(R.color.color_FFD70E)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString span4 = new SpannableString(toDisplayName);//用户名
        span4.setSpan(new ForegroundColorSpan(getColor2(R.color.color_F8A2C0)), 0, toDisplayName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString span5 = new SpannableString(giftName);//礼物名称
        span5.setSpan(new ForegroundColorSpan(getColor2(R.color.color_FFD70E)), 0, giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString span6 = new SpannableString(numText);//礼物数量
        span6.setSpan(new ForegroundColorSpan(getColor2(R.color.color_FFD70E)), 0, numText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(span3).append(span4);

        //是盲盒
        //顺带判断是不是自己
        if (FlagUtils.isMysteryMan(UserInfoManager.INSTANCE.loadMysteryManStatus()) && TextUtils.equals(toUserId, UserInfoManager.loadUserId())) {
            // The image span covers all seven characters of "imgMine", so none of that text is
            // drawn.
            SpannableString mystery_head_mine = new SpannableString("imgMine");//帽子
            Drawable drawable = getResources2().getDrawable(R.drawable.ic_mystic_head_mine_level1);
            // The hat keeps its own intrinsic size, unlike the gift icon, which is forced to 15dp.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mystery_head_mine.setSpan(new AlignedImageSpan(drawable, 1), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(mystery_head_mine);
        }
        builder.append(span5);
        //礼物图标
        if (resource != null) {
            builder.append(span2);
        } else {
            // This uses the same placeholder and the same 15dp bounds as the failure path, so both
            // cases render at the same size.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.holder_gift_pic);
            int headSize = (int) (DensityUtils.dp2px(15) + 0.5);
            drawable.setBounds(0, 0, headSize, headSize);
            span2.setSpan(new AlignedImageSpan(drawable, 1), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(span2);
        }
        builder.append(span6);
        // The price appears only for blind gifts, which are flagged "1".
        if ("1".equals(blindGift)) {
            //赠送礼物且赠送礼物为盲盒礼物，则消息中展示礼物价格
            try {
                if (!TextUtils.isEmpty(giftPrice)) {
                    // The total is unit price times count. For example, "10" × 3 gives "(30玫瑰)". A
                    // non-numeric price throws NumberFormatException, which is caught below, so
                    // only the price part is left out.
                    String text = StringFormatUtil.format("(%s玫瑰)", Integer.parseInt(giftPrice) * giftNum);
                    SpannableString span8 = new SpannableString(text);
                    span8.setSpan(new ForegroundColorSpan(getColor2(R.color.color_FFD70E)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(span8);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * Produces "欢迎@A加入B的单身群" for sender A and target B. Either name is skipped when empty, and
     * both must be non-null. Fixed words are white and names blue.
     */
    @NonNull
    public final SpannableStringBuilder buildWelcomeText(@NonNull LiveChatBean data) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString span1 = new SpannableString("欢迎");
        span1.setSpan(new ForegroundColorSpan(getColor2(R.color.white)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span1);

        String fromNickName = data.getFromNickName();
        String toNickName = data.getToNickName();

        if (!fromNickName.isEmpty()) {
            SpannableString span2 = new SpannableString("@" + fromNickName);
            // The colour covers the "@" as well, hence the +1.
            span2.setSpan(new ForegroundColorSpan(getColor2(R.color.color_4591FF)), 0, fromNickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(span2);
        }
        SpannableString span3 = new SpannableString("加入");
        span3.setSpan(new ForegroundColorSpan(getColor2(R.color.white)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span3);
        if (!toNickName.isEmpty()) {
            SpannableString span4 = new SpannableString(toNickName);
            span4.setSpan(new ForegroundColorSpan(getColor2(R.color.color_4591FF)), 0, toNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(span4);
        }
        SpannableString span5 = new SpannableString("的单身群");
        span5.setSpan(new ForegroundColorSpan(getColor2(R.color.white)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span5);
        return builder;
    }

    /**
     * The prefix is chosen from the message type: -10 gets "系统消息：" and -11 gets "对爱助手：". The
     * prefix is always white, the body uses the chosen colour, and an empty body leaves only the
     * prefix.
     */
    @NonNull
    public final SpannableStringBuilder buildSystemText(@NonNull LiveChatBean data) {

        // The defaults match -10, so any other type that calls this helper gets the system prefix
        // and yellow.
        int textColor=R.color.color_FEEA4B;
        String text="系统消息：";
        if(data.getMessageType() == -10) {
             text="系统消息：";
             textColor=R.color.color_FEEA4B;
        }else if(data.getMessageType() == -11) {
            //分享置顶消息
             text="对爱助手：";
             textColor=R.color.color_FEF19F;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString span1 = new SpannableString(text);
        span1.setSpan(new ForegroundColorSpan(getColor2(R.color.white)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span1);

        String label = data.getText();

        if (!label.isEmpty()) {
            SpannableString span2 = new SpannableString(label);
            span2.setSpan(new ForegroundColorSpan(getColor2(textColor)), 0, label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(span2);
        }
        return builder;
    }

    /**
     * Binds everything about a sender. The mystery flag is read first and decides the badge,
     * bubble, lover or guard tag and avatar. For a mystery sender who is the current user, the
     * nickname is replaced on the bean itself before the nickname line is built from it, so the
     * new name also stays in the list for later binds.
     */
    public final void bindSenderInfo(@NonNull RecyclerViewCommonViewHolder holder, @NonNull LiveChatBean data) {
        TextView tvNickName = holder.getView(R.id.tvNickName);

        LinearLayout llGuardContainer = holder.getView(R.id.llGuardContainer);
        TextView tvToGuardName = holder.getView(R.id.tvToGuardName);
        ImageView ivGuardIcon = holder.getView(R.id.ivGuardIcon);
        //自带叠加的头像布局 用这个
        HeadViewLayer headViewLayer = holder.getView(R.id.headViewLayer);
        LevelView levelView = holder.getView(R.id.levelView);

        // Registers the avatar layer as a clickable child through the holder.
        holder.addOnClickListener(R.id.headViewLayer);

        GoodUserIdView goodUserIdView = holder.getView(R.id.goodUserView);
        String mysteryMan = data.getMysteryMan();
        String beGuardedNickName = data.getBeGuardedNickName();
        String loverNickName = data.getLoverNickName();
        String strokeIconUrl = data.getAvatarStrokeIconUrl();
        String goodUserIdImageUrl = data.getGoodUserIdImageUrl();
        // The premium-id badge shows only for non-mystery senders with an image URL. Otherwise it
        // is hidden and reset with "" so a recycled row drops the old image.
        if(!TextUtils.isEmpty(goodUserIdImageUrl) && !FlagUtils.isMysteryMan(mysteryMan)){
            goodUserIdView.setVisibility(View.VISIBLE);
            goodUserIdView.setupDataSmallSize(goodUserIdImageUrl);
        }else{
            goodUserIdView.setVisibility(View.GONE);
            goodUserIdView.setupDataSmallSize("");
        }

        //等级
        levelView.setUserLevel(data.getLevelUrl());
        //聊天气泡
        String bubbleUrl = data.getChatBubbleUrl();
        View container = holder.getView(R.id.itemContainer);
        // Padding is set on every bind so each recycled row starts from the same insets.
        container.setPadding(paddingStart, paddingVertical, paddingVertical, paddingVertical);

        if (FlagUtils.isMysteryMan(mysteryMan)) {
            // 盲盒聊天窗 背景
            try {
                // A mystery value of "1" picks the level-1 bubble; any other mystery value picks
                // level 2.
                int id = TextUtils.equals(mysteryMan, "1") ? R.drawable.ic_mystery_man_level_1 : R.drawable.ic_mystery_man_level_2;
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);

                if (bitmap != null) {
                    BubbleDrawableBuilder builder = new BubbleDrawableBuilder(context.getResources(), bitmap);
                    builder.setCornerRadius(8);
                    builder.setStretchPadding(16);
                    NinePatchDrawable npd = builder.build();
                    if (npd != null) {
                        container.setBackground(npd);
                    } else {
                        // If the bundled bitmap cannot form a nine-patch, the row falls back to
                        // loading the URL bubble.
                        loadBubbleBackground(bubbleUrl, container);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            if (!TextUtils.isEmpty(bubbleUrl)) {
                // A cache hit builds the background synchronously. A miss goes through
                // loadBubbleBackground, which fills the cache once the load completes.
                Bitmap bitmap = bubbleBitmapCache.get(bubbleUrl);
                if (bitmap != null) {
                    BubbleDrawableBuilder builder = new BubbleDrawableBuilder(context.getResources(), bitmap);
                    builder.setCornerRadius(8);
                    builder.setStretchPadding(16);
                    NinePatchDrawable npd = builder.build();
                    if (npd != null) {
                        container.setBackground(npd);
                    } else {
                        loadBubbleBackground(bubbleUrl, container);
                    }
                } else {
                    //加载气泡图
                    loadBubbleBackground(bubbleUrl, container);
                }
            } else {
                //设置默认的
                container.setBackgroundResource(R.drawable.shape_solid_color_24000000_rond_5);
            }
        }

        // Mystery senders of these types get no lover or guard tag. -9 is not in the list, so a
        // mystery sender of a share row falls through to the normal tag logic.
        if ((data.getMessageType() == -3
                || data.getMessageType() == -4
                || data.getMessageType() == -6
                || data.getMessageType() == -5
                || data.getMessageType() == -13) && FlagUtils.isMysteryMan(mysteryMan)) {
            //神秘人不显示情侣、守护
            llGuardContainer.setVisibility(View.GONE);
            tvToGuardName.setText("");
            ivGuardIcon.setImageResource(0);
        } else {
            // The tag is hidden when neither name is set. When both are set, the lover branch
            // wins: for example, "X的情侣" with the lover icon and the orange gradient.
            if (TextUtils.isEmpty(loverNickName) && TextUtils.isEmpty(beGuardedNickName)) {
                llGuardContainer.setVisibility(View.GONE);
                tvToGuardName.setText("");
                ivGuardIcon.setImageResource(0);
            } else {
                llGuardContainer.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(loverNickName)) {
                    tvToGuardName.setText(StringFormatUtil.format("%s的情侣", loverNickName));
                    ivGuardIcon.setImageResource(R.drawable.icon_lover_chat);
                    llGuardContainer.setBackground(context.getDrawable(R.drawable.shape_gradient_ffb13d_ff5454_round_16));
                } else {
                    tvToGuardName.setText(StringFormatUtil.format("%s的守护", beGuardedNickName));
                    ivGuardIcon.setImageResource(R.drawable.icon_guard_chat);
                    llGuardContainer.setBackground(context.getDrawable(R.drawable.shape_gradient_3da2ff_d354ff_round_16));
                }
            }
        }

        if (FlagUtils.isMysteryMan(mysteryMan)) {
            // Only when the mystery sender is the current user do they see the "mine" marker, and
            // only then is the stored nickname replaced with the mystery name. getUserId must be
            // non-null.
            if (data.getUserId().equals(UserInfoManager.loadUserId())) {
                headViewLayer.showMysteryManMine(FlagUtils.getMineRes(mysteryMan));
                data.setNickName(FlagUtils.getMysteryManName(mysteryMan));
            } else {
                headViewLayer.hideMysteryManMine();
                data.setNickName(data.getNickName());
            }
            headViewLayer.setHeadAndStrokeRes(FlagUtils.getMysteryAvatar(mysteryMan), FlagUtils.getStrokeRes(mysteryMan));
        }else{
            headViewLayer.hideMysteryManMine();
            if(!TextUtils.isEmpty(data.getAvatarUrl())){
                headViewLayer.setHeadAndStrokeUrl(data.getAvatarUrl(),strokeIconUrl);
            }else{
                // Without an avatar URL, sex "2" gets the female default and any other value the
                // male default. getSex must be non-null.
                int imgId = data.getSex().equals("2") ? R.drawable.avatar_female : R.drawable.avatar_male;
                headViewLayer.setHeadResAndStrokeUrl(imgId,strokeIconUrl);
            }
        }


        // Cleared first. -5 rows never get the built text (see below), so for them the view stays
        // empty.
        tvNickName.setText("");
        //文本内容，增添昵称
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String nickName = data.getNickName();
        // Uses the same truncation as the gift row: more than six characters become the first five
        // plus "...".
        if (data.getNickName().length() > 6) {
            nickName = data.getNickName().substring(0, 5) + "...";
        }
        StringBuilder displayText = new StringBuilder(nickName);


        // Every branch below overwrites this value with getColor2's result, and that result is
        // what buildColoredSpan receives.
        int colorResId = R.color.color_7FA4FF;
        // Mystery "1" gets blue and mystery "2" gets gold, and both hide the level. Every other
        // value shows the level and colours by sex, with pink for "2" and blue otherwise.
        if (TextUtils.equals(mysteryMan, "1")) {
            colorResId = getColor2(R.color.color_7FA4FF);
            levelView.setVisibility(View.GONE);
        } else if (TextUtils.equals(mysteryMan, "2")) {
            colorResId = getColor2(R.color.color_FFE869);
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
            colorResId = getColor2(data.getSex().equals("2") ? R.color.color_FF84AF : R.color.color_7FA4FF);
        }

        // Non-mystery -3 rows append sex and age. For example, "Amy" with sex "2" and age "25"
        // becomes "Amy(女|25)".
        if (data.getMessageType() == -3 && !FlagUtils.isMysteryMan(mysteryMan)) {
            if (data.getSex().equals("2")) {
                displayText.append("(女");
            } else {
                displayText.append("(男");
            }
            if (!TextUtils.isEmpty(data.getAge())) {
                displayText.append("|").append(data.getAge()).append(")");
            }
        } else if (data.getMessageType() == -4
                || data.getMessageType() == -9) {
            displayText.append("：");
        }
        String finalDisplayText;
        // Only -4 omits the trailing space. For example, "Amy：" for -4, but "Amy(女|25) " for -3.
        if (data.getMessageType() == -4) {
            finalDisplayText = displayText.toString();
        } else {
            finalDisplayText = displayText + " ";
        }

        //标记颜色点击
        builder.append(RichTextHelper.getInstance().buildColoredSpan(
                finalDisplayText,
                0,
                finalDisplayText.length(),
                colorResId
        ));

        // -3 and -4 add white content after the name when there is any.
        if (data.getMessageType() == -3 || data.getMessageType() == -4) {
            String content = data.getText();
            if (!TextUtils.isEmpty(content)) {
                builder.append(RichTextHelper.getInstance().buildColoredSpan(
                        content,
                        0,
                        content.length() - 1,
                        getColor2(R.color.white)
                ));
            }
        } else if (data.getMessageType() == -9) {
            String content = data.getText();
            builder.append(RichTextHelper.getInstance().buildColoredSpan(content, 0, content.length() - 1, getColor2(R.color.color_FEF19F)));
        } else if (data.getMessageType() == -6) {
            // -6 appends the @-mention text in yellow to the nickname line. getEit must be
            // non-null.
            String content = data.getEit();

            builder.append(RichTextHelper.getInstance().buildColoredSpan(
                    content,
                    0,
                    content.length(),
                    getColor2(R.color.color_FFD70E)
            ));
            //---- 左上角 盲盒自己的标准 ----------------------------
            View ivMine = holder.getView(R.id.ivMine);
            // This uses the same test as the gift hat: the marker shows only when the current user
            // is in mystery mode and is this message's target.
            ivMine.setVisibility(
                    (FlagUtils.isMysteryMan(UserInfoManager.INSTANCE.loadMysteryManStatus()) && TextUtils.equals(data.getToUserId(), UserInfoManager.loadUserId()))
                            ? View.VISIBLE : View.GONE);
            //---- 聊天内容 ----------------------------
            String contentText = data.getText();
            // The content goes into a separate tvContent view and is cleared when empty, so a
            // recycled row never keeps old text.
            if (contentText.length() > 0) {
                CharSequence sb = RichTextHelper.getInstance().buildColoredSpan(
                        contentText,
                        0,
                        contentText.length() - 1,
                        getColor2(R.color.white)
                );
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText(sb);
            } else {
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText("");
            }
        }

        // Gift rows carry the sender name inside the gift line, so the nickname view is left as
        // cleared above.
        if (data.getMessageType() != -5) {
            tvNickName.setText(builder);
        }

        TextView tvLabel = holder.getView(R.id.tvLabel);

        // The label is hidden when empty, and also for a mystery sender's gift so it cannot reveal
        // who sent it.
        if (data.getUserLabel().isEmpty() || (FlagUtils.isMysteryMan(mysteryMan) && data.getMessageType() == -5)) {
            tvLabel.setText("");
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setText(data.getUserLabel());
            tvLabel.setVisibility(View.VISIBLE);
        }


        // Mystery gift senders get no nickname view at all; everyone else has it made visible
        // again.
        if (FlagUtils.isMysteryMan(mysteryMan) && data.getMessageType() == -5) {
            tvNickName.setVisibility(View.GONE);
        } else {
            tvNickName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the bubble bitmap asynchronously, centre-cropped, using both Glide's memory cache and
     * full disk caching. On success the bitmap is cached by URL and applied as a nine-patch with
     * corner 2 and stretch padding 2, whereas bindSenderInfo's cache-hit path rebuilds the same
     * bitmap with 8 and 16.
     */
    public final void loadBubbleBackground(String bubbleUrl, View container) {
        Glide.with(context)
                .asBitmap()
                .load(bubbleUrl)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        bubbleBitmapCache.put(bubbleUrl, bitmap);
                        BubbleDrawableBuilder builder = new BubbleDrawableBuilder(context.getResources(), bitmap);
                        builder.setCornerRadius(2);
                        builder.setStretchPadding(2);
                        NinePatchDrawable npd = builder.build();
                        if (npd != null) {
                            container.setBackground(npd);
                        } else {
                            // If no nine-patch can be built, the raw bitmap is set as a plain
                            // drawable background.
                            Drawable drawable = new BitmapDrawable(bitmap);
                            container.setBackground(drawable);
                        }
                    }

                    // Nothing happens on clear, so the view keeps whatever background was last
                    // set.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Set it before binding -2 rows; links bound while it is null still check it at tap time.
     */
    public void setOnRichTextClickListener(OnRichTextClickListener onRichTextClickListener) {
        this.richTextClickListener = onRichTextClickListener;
    }

    //点击监听
    public interface OnRichTextClickListener {
        /**
         * Receives the tapped view and the bound adapter position of the row.
         */
        void onRichTextClick(View view, int position);
    }
}

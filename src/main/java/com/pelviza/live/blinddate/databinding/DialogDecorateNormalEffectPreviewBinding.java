/*
 * Binds the dialog_decorate_normal_effect_preview layout, whose top view is a FrameLayout, to that
 * root plus 40 typed child references. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding with every field set
 * or throws naming the first absent id. Many fields carry names that differ from their layout ids,
 * so an id in an error message may not match any field name. The binding holds only view
 * references, all final and set once.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.FlowLayout;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class DialogDecorateNormalEffectPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AnimView animView;
    @NonNull
    public final FrameLayout centerContent;
    /**
     * Looked up under R.id.containerEmpty. The view with that id must be a TextView, or the lookup
     * throws ClassCastException.
     */
    @NonNull
    public final TextView emptyText;
    /**
     * Comes from R.id.containerExpireDesc, and resultContainer comes from R.id.containerResult.
     */
    @NonNull
    public final ConstraintLayout expireDescContainer;
    @NonNull
    public final ConstraintLayout resultContainer;
    /**
     * Comes from R.id.containerRootPreview, where Root comes before Preview in the id.
     */
    @NonNull
    public final ConstraintLayout previewRootContainer;
    /**
     * Comes from R.id.containerRootSearch and must be a LinearLayout, unlike the ConstraintLayout
     * containers beside it.
     */
    @NonNull
    public final LinearLayout searchRootContainer;
    /**
     * Comes from R.id.containerToUser; topNoContainer and uidContainer come from
     * R.id.containerTopNo and R.id.containerUid, and both are FrameLayouts.
     */
    @NonNull
    public final ConstraintLayout toUserContainer;
    @NonNull
    public final FrameLayout topNoContainer;
    @NonNull
    public final FrameLayout uidContainer;
    @NonNull
    public final FrameLayout effectContainer;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final View expireLine1;
    @NonNull
    public final View expireLine2;
    /**
     * Comes from R.id.flTime and must be the app's own FlowLayout class.
     */
    @NonNull
    public final FlowLayout timeFlow;
    @NonNull
    public final GoodUserIdView goodUserView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final ImageView imageUnit;
    @NonNull
    public final ImageView ivCornerMark;
    @NonNull
    public final ImageView ivGoodId;
    @NonNull
    public final ImageView ivSearch;
    /**
     * Comes from R.id.llBuyOption.
     */
    @NonNull
    public final LinearLayout buyOptionContainer;
    @NonNull
    public final FrameLayout pagContainer;
    @NonNull
    public final ImageView strokeIv;
    @NonNull
    public final TextView textExpireTitle;
    @NonNull
    public final TextView textSrcTitle;
    /**
     * Looked up under R.id.toHeadView, which is a separate id from the lower-case headview used
     * for headView.
     */
    @NonNull
    public final HeadView toHeadView;
    /**
     * Each TextView from here to uidText comes from an id made of tv plus the field name without
     * its Text suffix. For example, buyText comes from R.id.tvBuy and toNicknameText from
     * R.id.tvToNickname.
     */
    @NonNull
    public final TextView buyText;
    @NonNull
    public final TextView donateText;
    @NonNull
    public final TextView expireTimeText;
    @NonNull
    public final TextView incomeRatioText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameTitleText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView sendFriendText;
    @NonNull
    public final TextView setDefaultText;
    @NonNull
    public final TextView srcText;
    @NonNull
    public final TextView toNicknameText;
    @NonNull
    public final TextView uidText;

    /**
     * Takes the root and the 40 children in the order bind finds them. Many parameters share a
     * type, mostly TextView, FrameLayout and ImageView, so two swapped arguments of one type still
     * compile and bind the wrong view without any error.
     */
    public DialogDecorateNormalEffectPreviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull AnimView animView,
            @NonNull FrameLayout centerContent,
            @NonNull TextView emptyText,
            @NonNull ConstraintLayout expireDescContainer,
            @NonNull ConstraintLayout resultContainer,
            @NonNull ConstraintLayout previewRootContainer,
            @NonNull LinearLayout searchRootContainer,
            @NonNull ConstraintLayout toUserContainer,
            @NonNull FrameLayout topNoContainer,
            @NonNull FrameLayout uidContainer,
            @NonNull FrameLayout effectContainer,
            @NonNull EditText etSearch,
            @NonNull View expireLine1,
            @NonNull View expireLine2,
            @NonNull FlowLayout timeFlow,
            @NonNull GoodUserIdView goodUserView,
            @NonNull HeadView headView,
            @NonNull ImageView imageUnit,
            @NonNull ImageView ivCornerMark,
            @NonNull ImageView ivGoodId,
            @NonNull ImageView ivSearch,
            @NonNull LinearLayout buyOptionContainer,
            @NonNull FrameLayout pagContainer,
            @NonNull ImageView strokeIv,
            @NonNull TextView textExpireTitle,
            @NonNull TextView textSrcTitle,
            @NonNull HeadView toHeadView,
            @NonNull TextView buyText,
            @NonNull TextView donateText,
            @NonNull TextView expireTimeText,
            @NonNull TextView incomeRatioText,
            @NonNull TextView nameText,
            @NonNull TextView nameTitleText,
            @NonNull TextView nickNameText,
            @NonNull TextView priceText,
            @NonNull TextView sendFriendText,
            @NonNull TextView setDefaultText,
            @NonNull TextView srcText,
            @NonNull TextView toNicknameText,
            @NonNull TextView uidText
    ) {
        this.root = rootView;
        this.animView = animView;
        this.centerContent = centerContent;
        this.emptyText = emptyText;
        this.expireDescContainer = expireDescContainer;
        this.resultContainer = resultContainer;
        this.previewRootContainer = previewRootContainer;
        this.searchRootContainer = searchRootContainer;
        this.toUserContainer = toUserContainer;
        this.topNoContainer = topNoContainer;
        this.uidContainer = uidContainer;
        this.effectContainer = effectContainer;
        this.etSearch = etSearch;
        this.expireLine1 = expireLine1;
        this.expireLine2 = expireLine2;
        this.timeFlow = timeFlow;
        this.goodUserView = goodUserView;
        this.headView = headView;
        this.imageUnit = imageUnit;
        this.ivCornerMark = ivCornerMark;
        this.ivGoodId = ivGoodId;
        this.ivSearch = ivSearch;
        this.buyOptionContainer = buyOptionContainer;
        this.pagContainer = pagContainer;
        this.strokeIv = strokeIv;
        this.textExpireTitle = textExpireTitle;
        this.textSrcTitle = textSrcTitle;
        this.toHeadView = toHeadView;
        this.buyText = buyText;
        this.donateText = donateText;
        this.expireTimeText = expireTimeText;
        this.incomeRatioText = incomeRatioText;
        this.nameText = nameText;
        this.nameTitleText = nameTitleText;
        this.nickNameText = nickNameText;
        this.priceText = priceText;
        this.sendFriendText = sendFriendText;
        this.setDefaultText = setDefaultText;
        this.srcText = srcText;
        this.toNicknameText = toNicknameText;
        this.uidText = uidText;
    }

    /**
     * Returns the FrameLayout given to the constructor, the view a caller shows or attaches.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root gets no LayoutParams from its layout_ attributes. A container
     * that adds it later without params uses its own defaults.
     */
    @NonNull
    public static DialogDecorateNormalEffectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecorateNormalEffectPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies LayoutParams. Attaching happens by hand
        // below, so the same code serves both values of attachToParent.
        View root = inflater.inflate(R.layout.dialog_decorate_normal_effect_preview, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here. Otherwise
            // the root becomes the parent's last child.
            parent.addView(root);
        }
        // Binding straight after inflating makes a layout that lacks one of the 40 views fail at
        // inflate time.
        return bind(root);
    }

    @NonNull
    public static DialogDecorateNormalEffectPreviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the view that was
        // missing. Falling out of this block is the failure path, and the success path returns
        // from inside it.
        missingId: {
            id = R.id.animView;
            // findViewById searches rootView and its descendants and returns a type inferred from
            // the variable. A view of the wrong class under this id throws ClassCastException
            // rather than the missing-view error.
            AnimView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.centerContent;
            FrameLayout centerContent = rootView.findViewById(id);
            if (centerContent == null) {
                break missingId;
            }

            // A failure at this step is reported as containerEmpty, the layout id, not as
            // emptyText. The same split between the reported id and the field name recurs in the
            // container, flTime, headview, llBuyOption and tv lookups below.
            id = R.id.containerEmpty;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.containerExpireDesc;
            ConstraintLayout expireDescContainer = rootView.findViewById(id);
            if (expireDescContainer == null) {
                break missingId;
            }

            id = R.id.containerResult;
            ConstraintLayout resultContainer = rootView.findViewById(id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.containerRootPreview;
            ConstraintLayout previewRootContainer = rootView.findViewById(id);
            if (previewRootContainer == null) {
                break missingId;
            }

            id = R.id.containerRootSearch;
            LinearLayout searchRootContainer = rootView.findViewById(id);
            if (searchRootContainer == null) {
                break missingId;
            }

            id = R.id.containerToUser;
            ConstraintLayout toUserContainer = rootView.findViewById(id);
            if (toUserContainer == null) {
                break missingId;
            }

            id = R.id.containerTopNo;
            FrameLayout topNoContainer = rootView.findViewById(id);
            if (topNoContainer == null) {
                break missingId;
            }

            id = R.id.containerUid;
            FrameLayout uidContainer = rootView.findViewById(id);
            if (uidContainer == null) {
                break missingId;
            }

            id = R.id.effectContainer;
            FrameLayout effectContainer = rootView.findViewById(id);
            if (effectContainer == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.expireLine1;
            // expireLine1 and expireLine2 are requested as plain View, so these two steps can fail
            // only on absence, never on type.
            View expireLine1 = rootView.findViewById(id);
            if (expireLine1 == null) {
                break missingId;
            }

            id = R.id.expireLine2;
            View expireLine2 = rootView.findViewById(id);
            if (expireLine2 == null) {
                break missingId;
            }

            id = R.id.flTime;
            FlowLayout timeFlow = rootView.findViewById(id);
            if (timeFlow == null) {
                break missingId;
            }

            id = R.id.goodUserView;
            GoodUserIdView goodUserView = rootView.findViewById(id);
            if (goodUserView == null) {
                break missingId;
            }

            // Resource ids are case-sensitive, so the layout must spell this id exactly headview
            // for the HeadView to be found.
            id = R.id.headview;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.imageUnit;
            ImageView imageUnit = rootView.findViewById(id);
            if (imageUnit == null) {
                break missingId;
            }

            id = R.id.ivCornerMark;
            ImageView ivCornerMark = rootView.findViewById(id);
            if (ivCornerMark == null) {
                break missingId;
            }

            id = R.id.ivGoodId;
            ImageView ivGoodId = rootView.findViewById(id);
            if (ivGoodId == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.llBuyOption;
            LinearLayout buyOptionContainer = rootView.findViewById(id);
            if (buyOptionContainer == null) {
                break missingId;
            }

            id = R.id.pagContainer;
            FrameLayout pagContainer = rootView.findViewById(id);
            if (pagContainer == null) {
                break missingId;
            }

            id = R.id.strokeIv;
            ImageView strokeIv = rootView.findViewById(id);
            if (strokeIv == null) {
                break missingId;
            }

            id = R.id.textExpireTitle;
            TextView textExpireTitle = rootView.findViewById(id);
            if (textExpireTitle == null) {
                break missingId;
            }

            id = R.id.textSrcTitle;
            TextView textSrcTitle = rootView.findViewById(id);
            if (textSrcTitle == null) {
                break missingId;
            }

            id = R.id.toHeadView;
            HeadView toHeadView = rootView.findViewById(id);
            if (toHeadView == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView buyText = rootView.findViewById(id);
            if (buyText == null) {
                break missingId;
            }

            id = R.id.tvDonate;
            TextView donateText = rootView.findViewById(id);
            if (donateText == null) {
                break missingId;
            }

            id = R.id.tvExpireTime;
            TextView expireTimeText = rootView.findViewById(id);
            if (expireTimeText == null) {
                break missingId;
            }

            id = R.id.tvIncomeRatio;
            TextView incomeRatioText = rootView.findViewById(id);
            if (incomeRatioText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvNameTitle;
            TextView nameTitleText = rootView.findViewById(id);
            if (nameTitleText == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView nickNameText = rootView.findViewById(id);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tvSendFriend;
            TextView sendFriendText = rootView.findViewById(id);
            if (sendFriendText == null) {
                break missingId;
            }

            id = R.id.tvSetDefault;
            TextView setDefaultText = rootView.findViewById(id);
            if (setDefaultText == null) {
                break missingId;
            }

            id = R.id.tvSrc;
            TextView srcText = rootView.findViewById(id);
            if (srcText == null) {
                break missingId;
            }

            id = R.id.tvToNickname;
            TextView toNicknameText = rootView.findViewById(id);
            if (toNicknameText == null) {
                break missingId;
            }

            // Only the first absent view in this order is reported. For example, with both
            // animView and uidText missing, the message names animView and uidText is never looked
            // up.
            id = R.id.tvUid;
            TextView uidText = rootView.findViewById(id);
            if (uidText == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout. Any other type throws
            // ClassCastException, and it does so only after all 40 lookups have passed.
            return new DialogDecorateNormalEffectPreviewBinding((FrameLayout) rootView, animView,
                    centerContent, emptyText, expireDescContainer, resultContainer,
                    previewRootContainer, searchRootContainer, toUserContainer, topNoContainer,
                    uidContainer, effectContainer, etSearch, expireLine1, expireLine2, timeFlow,
                    goodUserView, headView, imageUnit, ivCornerMark, ivGoodId, ivSearch,
                    buyOptionContainer, pagContainer, strokeIv, textExpireTitle, textSrcTitle,
                    toHeadView, buyText, donateText, expireTimeText, incomeRatioText, nameText,
                    nameTitleText, nickNameText, priceText, sendFriendText, setDefaultText,
                    srcText, toNicknameText, uidText);
        }
        // getResourceName gives the full package:type/entry form. A missing uidText, for instance,
        // is reported with a name ending in id/tvUid.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled as NullPointerException even though nothing was dereferenced, so
        // code that wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * A KTV lyrics panel whose visible parts depend on three inputs: the role (Owner, Singer or
 * Listener), the current singer's user id and the stored song. The constructors inflate the
 * binding and show the idle state. After that, callers drive the view through setRole, setSong,
 * setMusic, showPreStart, updatePlaybackState and resetState, each of which sets only some views,
 * so the final screen depends on call order. Button taps go to the PanelClickListener, which also
 * receives the lyrics view's own actions.
 */
package com.pelviza.live.blinddate.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelviza.live.blinddate.databinding.KtvLayoutLrcControlViewBinding;
import com.pelviza.live.blinddate.entity.im.PayloadKtvSongBean;
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity;

import io.agora.lrcview.LrcView;

import unnamed.FlagUtils;
import unnamed.OnViewClickListener;
import unnamed.UserInfoManager;

/**
 * KTV歌词控制视图组件
 * 按房主、演唱者、听众三种角色切换控制面板和演唱者信息的显示
 */
public class LrcControlView extends LinearLayout {

    // 视图绑定对象，管理歌词控制界面各组件
    public KtvLayoutLrcControlViewBinding binding;
    // 当前用户角色（默认为听众角色）
    public Role role = Role.Listener;
    // 暂存当前播放的歌曲信息
    public PayloadKtvSongBean song;
    // 当前演唱者用户ID
    public String singerUserId = "";

    /**
     * 面板点击监听器，扩展歌词视图的操作监听
     * 包含各控制按钮的点击回调
     */
    public interface PanelClickListener extends LrcView.OnActionListener {
        // 点击播放/暂停切换回调
        void onTogglePlay();
        // 点击切歌回调
        void onNextSong();
        // 点击重唱回调
        void onRestart();
        // 点击点歌列表回调
        void onPause();
    }

    // 面板事件监听器实例
    public PanelClickListener panelListener;

    // 构造函数重载
    public LrcControlView(Context context) {
        super(context);
        // Every constructor inflates the binding, so binding is non-null afterwards. setRole and
        // setOnLrcPanelClickListener rely on this and do not check it.
        initViews(context);
    }

    public LrcControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LrcControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化视图组件
     * 1. 创建视图绑定对象
     * 2. 初始化各控制组件可见性
     * 3. 绑定点击事件监听
     */
    public final void initViews(Context context) {
        // 通过ViewBinding初始化布局
        binding = KtvLayoutLrcControlViewBinding.inflate(
                LayoutInflater.from(context), this, true);
        
        // 初始化时显示歌曲列表入口
        binding.songListText.setVisibility(VISIBLE);
        // 隐藏准备相关界面
        binding.prepareContainer.setVisibility(GONE);
        // 隐藏控制面板
        binding.controlContainer.setVisibility(GONE);
        // 隐藏演唱者信息
        binding.singerContainer.setVisibility(GONE);
        // 显示空闲状态提示
        binding.idleText.setVisibility(VISIBLE);
        
        // 绑定各按钮点击事件
        bindClickListeners();
    }

    /**
     * 绑定控制按钮点击事件
     * 包含：重唱、切歌、暂停/播放、点歌列表
     */
    public final void bindClickListeners() {
        // 切歌按钮点击事件
        binding.skipImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View v) {
                // 触发下一首回调
                if (panelListener != null) {
                    // panelListener is read at tap time, not when the handler is bound, so a
                    // listener registered later still receives taps. With none set, a tap does
                    // nothing. The same holds for the other three buttons.
                    panelListener.onNextSong();
                }
            }
        });

        binding.songConfigImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View v) {
                // 触发重唱回调
                if (panelListener != null){
                    panelListener.onRestart();
                }
            }
        });

        binding.songOptionImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View v) {
                // 触发暂停/播放切换回调
                if (panelListener != null){
                    panelListener.onTogglePlay();
                }
            }
        });

        binding.songListText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View v) {
                // 触发点歌列表回调
                if (panelListener != null){
                    panelListener.onPause();
                }
            }
        });

    }

    /**
     * 根据当前角色重置控制视图状态
     * - Owner角色：隐藏控制面板和歌词视图，保留歌曲选项按钮和空闲提示
     * - 其他角色：隐藏控制面板、准备界面和歌词视图，显示空闲提示
     */
    public void resetState() {
        // After this, Owner checks in setRole or updatePlaybackState compare the loaded user id
        // against an empty id until setSong or setMusic sets the singer again.
        singerUserId = "";
        if (role == Role.Owner) {
            // 房主权限初始化状态配置
            binding.controlContainer.setVisibility(INVISIBLE);
            // INVISIBLE keeps these views' space in the owner's panel, while the other roles use
            // GONE and collapse it.
            binding.skipImage.setVisibility(INVISIBLE);
            binding.songConfigImage.setVisibility(INVISIBLE);
            binding.songOptionImage.setVisibility(VISIBLE);
            binding.idleText.setVisibility(VISIBLE);
            binding.singerContainer.setVisibility(INVISIBLE);
            binding.lrcView.setVisibility(INVISIBLE);
        } else {
            // songListText is not touched in either branch, so it keeps whatever visibility was
            // set earlier.
            binding.lrcView.setVisibility(INVISIBLE);
            binding.singerPrepareContainer.setVisibility(INVISIBLE);
            binding.prepareContainer.setVisibility(GONE);
            binding.controlContainer.setVisibility(GONE);
            binding.singerContainer.setVisibility(GONE);
            
            // 演唱者与听众均显示空闲提示
            if (role == Role.Singer) {
                binding.idleText.setVisibility(VISIBLE);
            } else {
                binding.idleText.setVisibility(VISIBLE);
            }
        }
    }
    
    /**
     * 演唱状态下的UI更新
     * 通过角色控制不同控制权限展示
     */
    public void updatePlaybackState() {
        // 隐藏空闲提示
        binding.idleText.setVisibility(GONE);

        // 隐藏准备界面
        binding.prepareContainer.setVisibility(GONE);
        binding.singerPrepareContainer.setVisibility(GONE);

        // songOptionImage is INVISIBLE for Singer, so only the restart and skip buttons are
        // offered.
        if (role == Role.Singer) {
            // 演唱者显示控制面板和歌词
            binding.singerContainer.setVisibility(GONE);
            binding.controlContainer.setVisibility(VISIBLE);
            binding.songConfigImage.setVisibility(VISIBLE);
            binding.skipImage.setVisibility(VISIBLE);
            binding.songOptionImage.setVisibility(INVISIBLE);
            binding.lrcView.setVisibility(VISIBLE);
        } else if (role == Role.Owner) {
            binding.songOptionImage.setVisibility(VISIBLE);
            // 房主本人演唱时显示控制面板，否则显示演唱者信息
            if (singerUserId.equals(UserInfoManager.loadUserId())) {
                // An owner singing their own song sees the Singer controls plus song options.
                // Otherwise only the song-option button remains in the panel, and the singer
                // details are shown.
                binding.singerContainer.setVisibility(GONE);
                binding.controlContainer.setVisibility(VISIBLE);
                binding.songConfigImage.setVisibility(VISIBLE);
                binding.skipImage.setVisibility(VISIBLE);
            } else {
                // the owner's song options stay in reach while another sings
                binding.singerContainer.setVisibility(VISIBLE);
                binding.controlContainer.setVisibility(VISIBLE);
                binding.songConfigImage.setVisibility(GONE);
                binding.skipImage.setVisibility(GONE);
            }
            // The owner sees the lyrics whoever is singing, while listeners have them hidden
            // below.
            binding.lrcView.setVisibility(VISIBLE);
        } else {
            binding.skipImage.setVisibility(GONE);
            binding.controlContainer.setVisibility(GONE);
            binding.singerContainer.setVisibility(VISIBLE);
            binding.lrcView.setVisibility(INVISIBLE);

            // Only the stored song is used. With no song, or an empty singer name, the avatar and
            // song name are hidden and singerNameText keeps its earlier text.
            if (song != null && !TextUtils.isEmpty(song.getSingerName())) {
                binding.singerHeadView.setVisibility(VISIBLE);
                binding.songNameText.setVisibility(VISIBLE);
                binding.songNameText.setVisibility(VISIBLE);
                String mysteryMan = song.getSingerMysteryMan();
                // A mystery-man value replaces the avatar and name with ones from FlagUtils;
                // otherwise the avatar URL and real singer name are used. setSong fills the same
                // views the same way.
                if (FlagUtils.isMysteryMan(mysteryMan)) {
                    binding.singerHeadView.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan));
                    binding.singerNameText.setText(FlagUtils.getMysteryManName(mysteryMan));
                } else {
                    binding.singerHeadView.setHeadUrl(song.getSingerAvatarUr() + "?x-oss-process=image/resize,m_lfit,h_200,w_200");
                    binding.singerNameText.setText(song.getSingerName());
                }
                String songName = song.getSongName();
                // For a song named Moon, the text becomes the 歌曲： label followed by Moon. A null
                // or empty name gets a fixed fallback after the same label.
                if (!TextUtils.isEmpty(songName)) {
                    songName = "歌曲：" + songName;
                } else {
                    songName = "歌曲：随便唱";
                }
                binding.songNameText.setText(songName);
            } else {
                binding.singerHeadView.setVisibility(INVISIBLE);
                binding.songNameText.setVisibility(INVISIBLE);
                binding.songNameText.setVisibility(INVISIBLE);
            }
        }
    }

    // 显示演唱前的准备界面
    public void showPreStart() {
        binding.idleText.setVisibility(GONE);
        binding.songListText.setVisibility(VISIBLE);
        binding.singerContainer.setVisibility(GONE);
        binding.controlContainer.setVisibility(GONE);
        // Singer and Owner get the singer-side prepare view. Listeners get the audience one, with
        // the singer-side view kept INVISIBLE so it still takes space.
        if (role == Role.Singer || role == Role.Owner) {
            binding.singerPrepareContainer.setVisibility(VISIBLE);
            binding.prepareContainer.setVisibility(GONE);
        } else {
            binding.singerPrepareContainer.setVisibility(INVISIBLE);
            binding.prepareContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置当前播放歌曲
     * @param song 包含歌曲信息的实体类
     * 处理逻辑：
     * 1. 更新演唱者信息
     * 2. 根据角色调整控制权限
     * 3. 显示歌曲内容
     */
    public void setSong(PayloadKtvSongBean song) {
        // song must not be null, because its singer id is read before any check. Storing it lets a
        // later updatePlaybackState for a Listener render the singer details.
        this.song = song;
        // 更新当前演唱者信息
        singerUserId = song.getSingerUserId();

        // 根据角色调整控制权限
        if (binding != null) {
            if (role == Role.Listener) {
                // 听众显示演唱者信息
                binding.singerContainer.setVisibility(VISIBLE);
            } else {
                // 房主本人演唱时显示切歌按钮
                if (role == Role.Owner) {
                    // Here only the Owner's skip button depends on who is singing; for the Singer
                    // role no control changes in this method.
                    if (song.getSingerUserId().equals(UserInfoManager.loadUserId())) {
                        binding.skipImage.setVisibility(VISIBLE);
                    } else {
                        binding.skipImage.setVisibility(GONE);
                    }
                }
            }
            // 显示演唱者头像和文字
            binding.singerHeadView.setVisibility(VISIBLE);
            // The singer details are filled in for every role. Except for Listener, whether
            // singerContainer shows them is left to the other methods.
            binding.songNameText.setVisibility(VISIBLE);
            binding.songNameText.setVisibility(VISIBLE);
            String mysteryMan = song.getSingerMysteryMan();
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                binding.singerHeadView.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan));
                binding.singerNameText.setText(FlagUtils.getMysteryManName(mysteryMan));
            } else {
                binding.singerHeadView.setHeadUrl(song.getSingerAvatarUr() + "?x-oss-process=image/resize,m_lfit,h_200,w_200");
                binding.singerNameText.setText(song.getSingerName());
            }
            String songName = song.getSongName();
            if (!TextUtils.isEmpty(songName)) {
                songName = "歌曲：" + songName;
            } else {
                songName = "歌曲：随便唱";
            }
            binding.songNameText.setText(songName);
            // 听众直接切换到演唱状态
            if (role == Role.Listener) {
                // Only a Listener is switched to the playing layout here; for Owner and Singer the
                // caller must call updatePlaybackState.
                updatePlaybackState();
            }
        }
    }

    // 设置已点歌曲数量显示
    public void setHadChosenSongNum(String num) {
        // num is appended directly after the label with no separator, so "3" shows as 已点歌单3.
        if (binding != null) {
            // 点歌列表信息更新
            binding.songListText.setText("已点歌单" + num);
        }
    }
    
    // 根据歌曲信息记录演唱者
    public void setMusic(LiveMemberMusicEntity music) {
        // 记录演唱者用户ID
        singerUserId = music.getCustomSingerUserId();
    }
    
    // 注册面板点击监听器
    public void setOnLrcPanelClickListener(PanelClickListener listener) {
        // One listener serves both the panel buttons and the lyrics view, which works because
        // PanelClickListener extends LrcView.OnActionListener.
        panelListener = listener;
        // 监听传递给歌词视图
        binding.lrcView.setActionListener(listener);
    }

    // 设置用户角色并初始化界面状态
    public void setRole(@NonNull Role role) {
        // The Owner branch compares singerUserId as it stands now, so calling setSong or setMusic
        // before setRole changes which owner controls appear.
        this.role = role;

        // 禁止拖动歌词
        binding.lrcView.setEnableDrag(false);
        // The song list entry is shown for every role.
        binding.songListText.setVisibility(VISIBLE);

        if (this.role == Role.Owner) {
            // 房主显示控制面板
            binding.controlContainer.setVisibility(VISIBLE);
            binding.songOptionImage.setVisibility(VISIBLE);
            // 根据当前演唱者是否为房主切换不同模式
            if (singerUserId.equals(UserInfoManager.loadUserId())) {
                // 房主本人演唱时的状态控制
                binding.skipImage.setVisibility(VISIBLE);
                binding.songConfigImage.setVisibility(VISIBLE);
                binding.idleText.setVisibility(GONE);
            } else {
                // 其他人演唱时的状态控制
                binding.skipImage.setVisibility(INVISIBLE);
                binding.songConfigImage.setVisibility(INVISIBLE);
                binding.idleText.setVisibility(VISIBLE);
            }
        } else if (this.role == Role.Singer) {
            // For Singer this only hides the idle text; its controls appear through
            // updatePlaybackState.
            binding.idleText.setVisibility(GONE);
        } else {
            binding.controlContainer.setVisibility(GONE);
            binding.idleText.setVisibility(VISIBLE);
        }

        // 控制歌词容器可见性
        if (role == Role.Singer || role == Role.Owner) {
            // This toggles lrcContainer, separate from the lrcView that the other methods toggle.
            // INVISIBLE for listeners keeps the space.
            binding.lrcContainer.setVisibility(VISIBLE);
        } else {
            binding.lrcContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * 用户角色枚举类型
     * - Owner: 房间拥有者
     * - Singer: 当前歌曲的演唱者
     * - Listener: 普通观看用户
     */
    public enum Role {
        /**
         * Listener is the default role until setRole is called.
         */
        Owner, Singer, Listener
    }
}

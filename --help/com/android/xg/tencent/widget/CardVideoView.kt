package com.android.xg.tencent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.databinding.LayoutCardVideoViewBinding
import com.android.xg.tencent.model.TencentUserModel
import com.bumptech.glide.Glide

/**
 * Card showing one user's avatar, plus their video when it is available.
 */
class CardVideoView : RelativeLayout {
    private var binding: LayoutCardVideoViewBinding =
        LayoutCardVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getTXCloudVideoView() = binding.trtcTcCloudView

    /**
     * A null model leaves the card untouched. The avatar always loads; video starts only when
     * isVideoAvailable is set. Local cards open the camera, and remote cards bind that user's
     * stream to the same surface.
     */
    fun setTencentUserModel(
        userModel: TencentUserModel?,
        isLocal: Boolean = true,
    ) {
        userModel?.let {
            Glide.with(context).load(it.userAvatar).into(binding.ivAvatar)
            TRTCCallImpl.sharedInstance(context)?.run {
                if (userModel.isVideoAvailable) {
                    //设置本地画面
                    if (isLocal) {
                        //是否打开前置摄像头
                        openCamera(isFrontCamera, binding.trtcTcCloudView)
                    } else {
                        startRemoteView(it.userId, binding.trtcTcCloudView)
                        updateRemoteView(it.userId, binding.trtcTcCloudView)
                    }
                }
            }
        }
    }

}

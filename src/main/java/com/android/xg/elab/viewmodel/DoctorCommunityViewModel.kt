/*
 * A Hilt view model that turns doctor circle REST calls into one-shot LiveData events for the
 * screens. Each public method starts one request through the base class http helper. Where needed
 * it maps the response into a UIModel type, then posts the result to that method's own lazily
 * created UnPeekLiveData field. Paged queries treat a lastMomentId of "0" as the first page and
 * mark the result with isRefresh. The api field is filled by field injection after the constructor
 * runs, so a method called before injection would hit an uninitialised lateinit.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.domain.DoctorCommunityRestService
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.model.UIModel.buildCommentBeans
import com.android.xg.elab.model.UIModel.toDoctorCircleShareUIModel
import com.android.xg.elab.model.UIModel.toDoctorCircleWrapperBean
import com.android.xg.elab.model.request.RequestMoment
import com.android.xg.elab.model.request.RequestPublish
import com.android.xg.elab.model.response.ResponseDoctorCircleNewsBean
import com.android.xg.elab.model.response.ResponseDoctorCommunityMomentBean
import com.android.xg.elab.model.response.ResponseDoctorCommunityMomentDynamicBean
import com.android.xg.elab.model.response.ResponseDynamic
import com.telnono.arch.base.livedata.UnPeekLiveData
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http

import java.util.ArrayList

import javax.inject.Inject

/**
 * 医圈动态 空间相关
 */
@HiltViewModel
class DoctorCommunityViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Read only inside request lambdas. It must be injected before any query method runs.
     */
    @Inject
    lateinit var api: DoctorCommunityRestService

    //医圈动态
    val mDoctorCommunityMomentDynamic by lazy { UnPeekLiveData<UIModel.DoctorCircleWrapperBean>() }

    //个人发表的医圈动态
    val mUserDoctorCommunityMomentDynamic by lazy { UnPeekLiveData<UIModel.DoctorCircleWrapperBean>() }

    //个人收藏的医圈动态
    val mUserFavouriteDoctorCommunityMomentDynamic by lazy { UnPeekLiveData<UIModel.DoctorCircleWrapperBean>() }

    //指定医圈动态
    val mOneDoctorCommunityMomentDynamic by lazy { UnPeekLiveData<UIModel.DoctorCircleWrapperBean>() }

    //消息
    val mUserDoctorCircleNews by lazy { UnPeekLiveData<List<ResponseDoctorCircleNewsBean>>() }

    //评论/回复
    val moment by lazy { UnPeekLiveData<UIModel.DoctorCircleMomentUIModel>() }

    //点赞/取消点赞
    val like by lazy { UnPeekLiveData<UIModel.DoctorCircleLikeUIModel>() }

    //收藏/取消收藏
    val favourite by lazy { UnPeekLiveData<UIModel.DoctorCircleFavouriteUIModel>() }

    //浏览量/点赞量
    val viewAndLikeCount by lazy { UnPeekLiveData<UIModel.DoctorCircleViewAndLikeCountUIModel>() }

    //分享信息
    val doctorCircleShareUIModel by lazy { UnPeekLiveData<UIModel.DoctorCircleShareUIModel>() }

    //发布推广名医圈
    val publish by lazy { UnPeekLiveData<ResponseDoctorCommunityMomentBean>() }

    /**
     * 查询医圈动态
     */
    fun queryMomentDynamic(lastMomentId: String = "0", pageSize: Int = 10) {
        // Only this query passes isShowDialog = false. The other calls use the http helper's
        // default.
        http(
            { api.momentDynamic(lastMomentId, pageSize.toString()) },
            { data ->
                val bean = data.toDoctorCircleWrapperBean()
                // For example, queryMomentDynamic() sets isRefresh to true, while
                // queryMomentDynamic("812") sets it to false. This is how observers tell a first
                // page from a later one.
                bean.isRefresh = lastMomentId == "0"
                mDoctorCommunityMomentDynamic.postValue(bean)
            },
            isShowDialog = false)
    }

    /**
     * 删除医圈动态
     */
    fun deleteDynamic(momentId: String) {
        http(
            { api.deleteDynamic(momentId) },
            {
                // Posts to the inherited success LiveData without the momentId, so observers
                // cannot tell from this value which moment was removed.
                success.postValue(true)
            })
    }


    /**
     * 个人发表的医圈动态
     */
    fun queryUserDynamic(userId: String, lastMomentId: String, pageSize: Int) {
        http(
            { api.userDynamic(userId, lastMomentId, pageSize.toString()) },
            { data ->
                val bean = data.toDoctorCircleWrapperBean()
                // This method has no default arguments, so the caller must pass "0" to load the
                // first page. Any other string, including an empty one, counts as a later page.
                bean.isRefresh = lastMomentId == "0"
                mUserDoctorCommunityMomentDynamic.postValue(bean)
            })
    }

    /**
     * 个人收藏的医圈动态
     */
    fun queryFavouriteDynamic(lastMomentId: String = "0", pageSize: Int = 10) {
        http(
            { api.favouriteDynamic(lastMomentId, pageSize.toString()) },
            { data ->
                val bean = data.toDoctorCircleWrapperBean()
                bean.isRefresh = lastMomentId == "0"
                mUserFavouriteDoctorCommunityMomentDynamic.postValue(bean)
            })
    }

    /**
     * 查询指定医圈动态
     */
    fun queryOneDynamic(momentId: String) {
        http(
            { api.queryOneDynamic(momentId) },
            {
                // Wraps the single moment in a one-element list with count 1, so it goes through
                // the same wrapper mapping as the paged feeds.
                val list = ArrayList<ResponseDynamic>()
                list.add(it)
                val bean = ResponseDoctorCommunityMomentDynamicBean(1, list)
                val wrapperBean = bean.toDoctorCircleWrapperBean()
                // Always true, because a single moment has no further pages.
                wrapperBean.isRefresh = true
                mOneDoctorCommunityMomentDynamic.postValue(wrapperBean)
            })
    }


    /**
     * 消息
     */
    fun queryMessage() {
        http(
            { api.message() },
            {
                // The message list is posted unchanged, with no UI mapping.
                mUserDoctorCircleNews.postValue(it)
            })
    }

    /**
     * 评论/回复
     */
    fun moment(momentId: String, content: String, parentId: String?, replyUserId: String?, realPosition: Int) {
        http(
            { api.comment(RequestMoment(momentId, content, parentId, replyUserId)) },
            {
                // A null success body posts nothing. The failure callback posts false with null
                // comments, and realPosition is echoed back so the observer knows which list row
                // to update.
                it?.let {
                    moment.postValue(UIModel.DoctorCircleMomentUIModel(true, it.buildCommentBeans(), realPosition))
                }
            }, {
                moment.postValue(UIModel.DoctorCircleMomentUIModel(false, null, realPosition))
            })
    }

    /**
     * 点赞/取消点赞
     */
    fun like(momentId: String, isLike: Boolean, realPosition: Int) {
        // The success and failure callbacks post the same model, built from the requested isLike
        // and realPosition.
        http(
            { if (isLike) api.like(momentId) else api.dislike(momentId) },
            {
                like.postValue(UIModel.DoctorCircleLikeUIModel(isLike, realPosition))
            }, {
                like.postValue(UIModel.DoctorCircleLikeUIModel(isLike, realPosition))
            })
    }

    /**
     * 收藏/取消收藏
     */
    fun favourite(momentId: String, isFavourite: Boolean, realPosition: Int) {
        // Uses the same pattern as like: both callbacks post the requested isFavourite together
        // with the row position.
        http(
            { if (isFavourite) api.favourite(momentId) else api.disFavourite(momentId) },
            {
                favourite.postValue(UIModel.DoctorCircleFavouriteUIModel(isFavourite, realPosition))
            }, {
                favourite.postValue(UIModel.DoctorCircleFavouriteUIModel(isFavourite, realPosition))
            })
    }

    /**
     * 浏览量/点赞量
     */
    fun queryViewAndLikeCount(userId: String?) {
        // A null userId is sent as an empty string.
        http(
            { api.queryViewAndLikeCount(userId.orEmpty()) },
            {
                it?.let {
                    viewAndLikeCount.postValue(UIModel.DoctorCircleViewAndLikeCountUIModel(it.viewCount, it.likeCount))
                }
            })
    }

    /**
     * view/detail
     */
    fun view(momentId: String, realPosition: Int) {
        http(
            { api.view(momentId) },
            {
                it?.let {
                    // Replaces viewCount but keeps the likeCount from the last posted value, or 0
                    // if nothing has been posted yet. For example, a previous value of (5, 3) and
                    // a response viewCount of 6 give (6, 3).
                    viewAndLikeCount.postValue(UIModel.DoctorCircleViewAndLikeCountUIModel(it.viewCount, viewAndLikeCount.value?.likeCount ?: 0))
                }
            })
    }

    /**
     * share/info
     */
    fun shareInfo(momentId: String?) {
        http(
            { api.shareInfo(momentId.orEmpty()) },
            {
                doctorCircleShareUIModel.postValue(it.toDoctorCircleShareUIModel())
            })
    }

    /**
     * 发表推广名医圈记录
     */
    fun publish(
        title: String,
        content: String,
        thumbnail: String,
        videoPath: String,
        videoFileSize: Int,
        videoDuration: String,
        patientcaseId: String?,
    ) {
        http(
            {
                // Arguments are passed by position, so their order must match the RequestPublish
                // constructor. patientcaseId may be null.
                api.publish(
                    RequestPublish(
                        title,
                        content,
                        thumbnail,
                        videoPath,
                        videoFileSize,
                        videoDuration,
                        patientcaseId
                    )
                )
            },
            {
                // The raw publish response is posted without mapping.
                publish.postValue(it)
            })
    }

}

package com.android.xg.elab.model

import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.PraiseBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.bean.WordAndVideoBean
import com.android.xg.elab.model.response.ResponseCatheterRooms
import com.android.xg.elab.model.response.ResponseCitys
import com.android.xg.elab.model.response.ResponseComments
import com.android.xg.elab.model.response.ResponseDisciplines
import com.android.xg.elab.model.response.ResponseDoctorCircleShareBean
import com.android.xg.elab.model.response.ResponseDoctorCommunityMomentDynamicBean
import com.android.xg.elab.model.response.ResponseHospitals
import com.android.xg.elab.model.response.ResponseLike
import com.android.xg.elab.model.response.ResponseProvinces
import com.android.xg.elab.model.response.ResponseScore
import com.android.xg.elab.model.response.ResponseScoreTypes
import com.android.xg.elab.model.response.VideoMeeting
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.TIMViewModel
import com.telnono.arch.base.extend.getStringById
import java.io.Serializable

object UIModel {

    /**
     * allowType has no default, so every caller must supply one.
     */
    data class UserModel(
        var userId: String,
        var userPhone: String,
        var nickName: String,
        var hospital: String,
        var avatar: String,
        var sign: String,
        var consulationStatus: Boolean,
        var score: String,
        var weight: String,
        var authen: Int = 0,
        var agree: Boolean = false,
        var allowType: TIMViewModel.AllowType,
        var doctorTitle: Int? = 0,
        var discipline: String? = "",
        var admin: Boolean = false,
        var isConsultationInitiator: Boolean = false
    ) {
        /**
         * Runs on every construction, including copy(), so each new instance replaces the user
         * held by ELabProfileManager.
         */
        init {
            ELabProfileManager.getInstance().setUserInfo(this)
        }
    }

    data class IntegralRecordUIModel(
        var scoreRecordId: Int = 0,
        var scoreType: Int = 0,
        var sponsor: String? = null,
        var score: String? = null,
        var remark: String? = null,
        var addTime: String? = null,
        var endTime: String? = null,
        var catheterRoomName: String? = null
    ) : Serializable

    data class IntegralRecordWrapperUIModel(
        var totalCount: Int = 0, var items: MutableList<IntegralRecordUIModel> = ArrayList()
    )

    /**
     * The six menu titles are resolved from resources when an instance is created. Because the
     * fields are arrays, the generated equals and hashCode compare them by identity, not by
     * contents.
     */
    data class IntegralFilterUIModel(
        var menuTitle: Array<String> = arrayOf(
            getStringById(R.string.elab_socre_type_type),
            getStringById(R.string.elab_socre_type_cather_room),
            getStringById(R.string.elab_socre_type_hospital),
            getStringById(R.string.elab_socre_type_department),
            getStringById(R.string.elab_socre_type_province),
            getStringById(R.string.elab_socre_type_city)
        ), var scoreTypesData: List<String> = ArrayList(), val catheterRoomsData: List<String> =
            ArrayList(), val hospitalsData: List<String> = ArrayList(), val disciplinesData: List<String> =
            ArrayList(), val provincesData: List<String> = ArrayList(), val cityData: List<String> =
            ArrayList(), var scoreTypes: Array<ResponseScoreTypes>,
        var catheterRooms: Array<ResponseCatheterRooms>,
        var hospitals: Array<ResponseHospitals>,
        var disciplines: Array<ResponseDisciplines>,
        var provinces: Array<ResponseProvinces>, var cityes: Array<ResponseCitys>
    )

    data class DoctorCircleLikeUIModel(
        var isLike: Boolean,
        var realPosition: Int
    )

    data class DoctorCircleFavouriteUIModel(
        var isFavourite: Boolean,
        var realPosition: Int
    )

    data class DoctorCircleMomentUIModel(
        var success: Boolean,
        var bean: CommentBean?,
        var realPosition: Int
    )

    data class DoctorCircleShareUIModel(
        var title: String,
        var url: String,
        var thumbnail: String
    )

    data class DoctorCircleViewAndLikeCountUIModel(
        var viewCount: Int,
        var likeCount: Int
    )

    /**
     *
     * 会诊接口返回实体
     */
    data class ConsultationRecordUIModel(
        var sender: String,
        var time: String,
        var status: Boolean,
        var allowCallBack: Boolean,
        var videoMeetingId: Int,
        var videoMeet: VideoMeeting? = null
    )

    /**
     * The defaults describe an empty first load: a refresh, no items, and a cursor of "0".
     */
    class DoctorCircleWrapperBean {
        var doctorCircleBeans: List<DoctorCircleBean>? = null
        var totalCount: Int = 0
        var isRefresh: Boolean = true
        var lastMomentId: String = "0"
    }

    /**
     * A null receiver or null field becomes an empty string, so the share model never holds nulls.
     */
    fun ResponseDoctorCircleShareBean?.toDoctorCircleShareUIModel(): DoctorCircleShareUIModel {
        return DoctorCircleShareUIModel(
            this?.title ?: "",
            this?.url ?: "",
            this?.thumbnail ?: ""
        )
    }

    /**
     * A null receiver yields a wrapper with its defaults: null list, totalCount 0, lastMomentId
     * "0". An empty items list gives an empty list and leaves lastMomentId at "0".
     */
    fun ResponseDoctorCommunityMomentDynamicBean?.toDoctorCircleWrapperBean(): DoctorCircleWrapperBean {
        val beans = ArrayList<DoctorCircleBean>()
        var bean: DoctorCircleWrapperBean = DoctorCircleWrapperBean()
        val responseBean: ResponseDoctorCommunityMomentDynamicBean? = this
        responseBean?.let {
            val itemsBeans = it.items
            val totalCount: Int = it.totalCount
            val listSize: Int = itemsBeans.size
            for (y in 0 until listSize) {
                val comments = itemsBeans[y].comments
                val userBean = itemsBeans[y].user
                val createdTime = itemsBeans[y].createdTime
                val momentID = itemsBeans[y].momentId
                val content = itemsBeans[y].content
                val title = itemsBeans[y].title
                val videoPath = itemsBeans[y].video
                val coverPath = itemsBeans[y].thumbnail
                val viewCount = itemsBeans[y].viewCount//VIEW
                val like = itemsBeans[y].likes//LIKE
                // Each item must carry likes, momentId, createdTime, user, title, content,
                // viewCount and favourited. A null in any of them throws and aborts the whole
                // page, not just that item.
                val hasLike = like!!.hasLike
                val favourite = itemsBeans[y].favourited

                val doctorCircleBean = DoctorCircleBean()
                doctorCircleBean.viewType = 2
                doctorCircleBean.momentId = momentID!!
                doctorCircleBean.createdTime = createdTime!!
                doctorCircleBean.userBean = UserBean().apply {
                    userId = userBean!!.userId
                    userName = userBean.nickName
                    userAvatarUrl = userBean.avatar
                    userHospital = userBean.hospital
                    userMobile = userBean.mobile
                }
                doctorCircleBean.wordAndVideoBean = WordAndVideoBean().apply {
                    this.title = title!!
                    this.content = content!!
                    this.videoPath = videoPath
                    this.coverPath = coverPath
                }
                doctorCircleBean.viewCount = viewCount!!
                doctorCircleBean.isFavourite = favourite!!
                doctorCircleBean.isPraise = hasLike
                doctorCircleBean.praiseBeans = buildPraiseBeans(like)
                // With no comments, commentBeans keeps whatever default DoctorCircleBean gives it.
                comments?.let {
                    doctorCircleBean.commentBeans = buildCommentBeans(comments)
                }
                beans.add(doctorCircleBean)
                // Only the final item sets the cursor, so with three items lastMomentId becomes
                // the third item's momentId.
                if (y == listSize - 1) {
                    bean.lastMomentId = itemsBeans[y].momentId!!
                }
            }
            bean.doctorCircleBeans = beans
            bean.totalCount = totalCount
        }

        return bean
    }

    /**
     * A null receiver returns a CommentBean with no fields set. Otherwise user must be non-null or
     * this throws.
     */
    fun ResponseComments?.buildCommentBeans(): CommentBean {
        val bean = CommentBean()
        val comments: ResponseComments? = this
        comments?.let {
            with(comments) {
                bean.commentId = commentId
                // With no reply target, the author goes in the child fields. For a reply, the
                // author moves to the parent fields and the replied-to user takes the child
                // fields.
                if (replyUser == null) {
                    bean.commentType = CommentType.COMMENT_TYPE_SINGLE
                    bean.childUserId = user!!.userId
                    bean.childUserName = user!!.nickName
                } else {
                    bean.commentType = CommentType.COMMENT_TYPE_REPLY
                    bean.parentUserId = user!!.userId
                    bean.parentUserName = user!!.nickName
                    bean.childUserId = replyUser!!.userId
                    bean.childUserName = replyUser!!.nickName
                }
                bean.commentContent = content
            }
        }
        return bean
    }


    /**
     * Applies the same mapping as the single-comment extension to each entry, in input order. An
     * empty list gives an empty result, and any entry without a user throws.
     */
    fun buildCommentBeans(comments: List<ResponseComments>): MutableList<CommentBean> {

        val beans = ArrayList<CommentBean>()
        for (i in comments.indices) {
            val bean = CommentBean()
            with(comments[i]) {
                bean.commentId = commentId
                if (replyUser == null) {
                    bean.commentType = CommentType.COMMENT_TYPE_SINGLE
                    bean.childUserId = user!!.userId
                    bean.childUserName = user!!.nickName
                } else {
                    bean.commentType = CommentType.COMMENT_TYPE_REPLY
                    bean.parentUserId = user!!.userId
                    bean.parentUserName = user!!.nickName
                    bean.childUserId = replyUser!!.userId
                    bean.childUserName = replyUser!!.nickName
                }
                bean.commentContent = content

            }
            beans.add(bean)
        }
        return beans
    }

    fun buildPraiseBeans(likes: ResponseLike): MutableList<PraiseBean> {
        val praiseBeans = ArrayList<PraiseBean>()
        val praiseUserBeans = likes.users
        // Null users gives an empty list rather than null, so callers can iterate without a check.
        if (praiseUserBeans != null) {
            val size = praiseUserBeans.size
            for (index in 0 until size) {
                val bean = PraiseBean()
                bean.praiseUserId = praiseUserBeans[index].userId
                bean.praiseUserName = praiseUserBeans[index].nickName
                praiseBeans.add(bean)
            }
        }
        return praiseBeans
    }

    /**
     * The arguments are positional, so they must stay in the constructor's order. scoreType and
     * scoreRecordId are both Int, and score and remark are both String?, so swapping either pair
     * would still compile.
     */
    fun ResponseScore.toIntegralRecordUIModel() = IntegralRecordUIModel(
        scoreRecordId, scoreType, sponsor, score, remark,
        addTime, endTime, catheterRoomName
    )
}

package com.android.xg.sdk.play

/**
 * Each operation has its own LOADING/SUCCESS/FAILURE constants. Inserting a constant shifts the
 * ordinal of every constant after it.
 */
enum class HikVision7VideoStatus {

    NO_VIDEO,

    PLAYING,
    SELECTED,
    HAS_DATA,
    HAS_NONE_DATA,




    /**
     * 登陆相关
     */
    LOGIN_LOADING,
    LOGIN_SUCCESS,
    LOGIN_FAILURE,


    /**
     * 预览
     */
    PREVIEW_LOADING,
    PREVIEW_SUCCESS,
    PREVIEW_FAILURE,


    STOP_PREVIEW_LOADING,
    STOP_PREVIEW_SUCCESS,
    STOP_PREVIEW_FAILURE,

    /**
     * 登出
     */
    LOGOUT_LOADING,
    LOGOUT_SUCCESS,
    LOGOUT_FAILURE,

    /**
     * 暂停/恢复预览
     */
    PAUSE_PREVIEW_LOADING,
    PAUSE_PREVIEW_SUCCESS,
    PAUSE_PREVIEW_FAILURE,
    RESUME_PREVIEW_LOADING,
    RESUME_PREVIEW_SUCCESS,
    RESUME_PREVIEW_FAILURE,

    /**
     * No matching SUCCESS or FAILURE constant exists in this enum.
     */
    UPDATE_SOURCE_LOADING,


    /**
     * 暂停/恢复回放
     */
    PAUSE_PLAYBACK_PREVIEW_LOADING,
    PAUSE_PLAYBACK_PREVIEW_SUCCESS,
    PAUSE_PLAYBACK_PREVIEW_FAILURE,
    RESUME_PLAYBACK_PREVIEW_LOADING,
    RESUME_PLAYBACK_PREVIEW_SUCCESS,
    RESUME_PLAYBACK_PREVIEW_FAILURE,

    /**
     * 更新回放
     */
    UPDATE_PLAYBACK_LOADING,
    /**
     * This group lists FAILURE before SUCCESS, so its ordinals do not follow the order of the
     * other groups.
     */
    UPDATE_PLAYBACK_FAILURE,
    UPDATE_PLAYBACK_SUCCESS,


    UPDATE_PLAYBACK_SOURCE_LOADING,
    UPDATE_PLAYBACK_SOURCE_SUCCESS,
    UPDATE_PLAYBACK_SOURCE_FAILURE,


    PLAYBACK_NOT_VIDEO_SOURCE,


    PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
    PLAYBACK_FIND_VIDEO_FILE_FAILURE,


    /**
     * 修改码流
     */
    CHANGE_STREAM_LOADING,
    CHANGE_STREAM_SUCCESS,
    CHANGE_STREAM_FAILURE,


    /**
     * 获取对比图片
     */
    GET_COMPARE_PICTURE_SUCCESS,
    GET_COMPARE_PICTURE_FAILURE,


    /**
     * 获取对比视频
     */
    GET_COMPARE_VIDEO_LOADING,
    GET_COMPARE_VIDEO_SUCCESS,
    GET_COMPARE_VIDEO_FAILURE,


    /**
     * 停止视频
     */
    STOP_COMPARE_VIDEO_LOADING,
    STOP_COMPARE_VIDEO_SUCCESS,
    STOP_COMPARE_VIDEO_FAILURE,


    UPDATE_COMPARE_VIDEO_TIME,


    /**
     * 开始上对讲
     */
    START_VOICE_TALK_TO_REMOTE_OR,
    /**
     * 开始对讲
     */
    START_VOICE_TALK_FROM_REMOTE_OR_SUCCESS,
    START_VOICE_TALK_FROM_REMOTE_OR_FAILURE,
    /**
     * 关闭对讲
     */
    STOP_VOICE_TALK,


    /**
     * 更新云台
     */
    UPDATE_PTZ,



    /**
     * 视频帧loading
     */
    SHOW_LOADING
}

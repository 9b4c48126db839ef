package com.telnono.arch.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Media selection types as plain ints 1 to 6.
 */
public class MediaType {
    //选取类型图片
    public static final int MEDIA_TYPE_IMAGE = 1;
    //选取类型视频
    public static final int MEDIA_TYPE_VIDEO = 2;
    //选取类型gif
    public static final int MEDIA_TYPE_GIF = 3;
    //选取类型音频
    public static final int MEDIA_TYPE_AUDIO = 4;
    //选取类型图片和视频
    public static final int MEDIA_TYPE_IMAGE_AND_VIDEO = 5;
    //选取所有类型
    public static final int MEDIA_TYPE_ALL = 6;

    /**
     * Lets lint flag ints outside these constants. RUNTIME retention also keeps the annotation
     * readable by reflection.
     */
    @IntDef({MEDIA_TYPE_IMAGE,
            MEDIA_TYPE_VIDEO,
            MEDIA_TYPE_GIF,
            MEDIA_TYPE_AUDIO,
            MEDIA_TYPE_IMAGE_AND_VIDEO,
            MEDIA_TYPE_ALL
    })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MediaMIMEType {
    }
}

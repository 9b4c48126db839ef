package com.android.xg.sdk.ebs.bean;

public enum MaterialType {
    UNKNOWN(0),                // 未知的类型
    HIK_VISION_PLAYBACK(1),    //海康设备回放视频
    HIK_VISION_REAL(2),        // 海康设备实况视频
    DICOM(3),                   // dicom文件
    VIDEO(4),                   // 视频文件
    PICTURE(5),                 // 图片文件
    WORD(6),                    // 文档(Word)
    PPT(7),                     // 文档(Ppt)
    EXCEL(8),                   // 文档(EXCEL)
    TEXT(9),                    // 标注文字
    MOSAIC(10),                 // 马赛克
    LOCAL_PLAYBACK(11);         //本地录像回放


    private final int type;

    MaterialType(int i) {
        this.type = i;
    }

    public int getType() {
        return type;
    }

    public static MaterialType getValue(int i) {
        switch (i) {
            case 0:
            default:
                return UNKNOWN;
            case 1:
                return HIK_VISION_PLAYBACK;
            case 2:
                return HIK_VISION_REAL;
            case 3:
                return DICOM;
            case 4:
                return VIDEO;
            case 5:
                return PICTURE;
            case 6:
                return WORD;
            case 7:
                return PPT;
            case 8:
                return EXCEL;
            case 9:
                return TEXT;
            case 10:
                return MOSAIC;
            case 11:
                return LOCAL_PLAYBACK;
        }
    }

    public static MaterialType convert(int attachType) {
        switch (attachType) {
            case 1:
                return PICTURE;
            case 2:
                return VIDEO;
            case 3:
                return DICOM;
            case 4:
            default:
                return UNKNOWN;
        }
    }

}

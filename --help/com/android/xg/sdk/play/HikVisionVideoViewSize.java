package com.android.xg.sdk.play;

import java.util.ArrayList;

/**
 * Each value is height divided by width. For example, 16:9 gives 9 / 16 = 0.5625 and 4:5 gives 5 /
 * 4 = 1.25.
 */
public enum HikVisionVideoViewSize {
    IS_1x1(1.0f),
    IS_4X3(0.75f),
    IS_16X9(0.5625f),
    IS_5x4(0.8f),
    IS_4x5(1.25f),
    IS_4x2(0.5f),
    OTHER(0.75f);

    private float value;

    HikVisionVideoViewSize(final float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    /**
     * Enum constants are shared, so this changes the ratio for every user of that constant.
     * getString then maps by the new value.
     */
    public void setValue(final float value) {
        this.value = value;
    }

    public static HikVisionVideoViewSize getSizeByString(final String ratio) {
        // A null ratio throws NullPointerException from the String switch. Any unlisted string
        // falls back to 4:3.
        switch (ratio) {
            case "5:4":
                return IS_5x4;
            case "16:9":
                return IS_16X9;
            case "4:3":
                return IS_4X3;
            case "1:1":
                return IS_1x1;
            case "4:5":
                return IS_4x5;
            case "4:2":
                return IS_4x2;
            default:
                return IS_4X3;
        }
    }

    /**
     * Matches on the exact float value, not the constant. OTHER (0.75) therefore reports "4:3",
     * and any unlisted value also gives "4:3".
     */
    public String getString() {
        if (value ==0.75f)
            return "4:3";
        else if (value ==1.0f)
            return "1:1";
        else if (value ==0.5625f)
            return "16:9";
        else if (value ==0.8f)
            return "5:4";
        else if (value ==1.25f)
            return "4:5";
        else if (value ==0.5f)
            return "4:2";
        else
            return "4:3";
    }

    /**
     * Maps a screen ratio code (1:1:1, 2:5:4, 3:4:5, 4:16:9) to a size; other codes give 4:3.
     */
    public static HikVisionVideoViewSize getSizeByRatio(final int screenRatio) {
        switch (screenRatio) {
            case 1:
                return IS_1x1;
            case 2:
                return IS_5x4;
            case 3:
                return IS_4x5;
            case 4:
                return IS_16X9;
            default:
                return IS_4X3;
        }
    }
    /**
     * Only 4:3 and 16:9 are listed, even though more sizes exist.
     */
    public static ArrayList<String> getSupportRatios() {
        ArrayList<String> listRatios = new ArrayList<>();
        listRatios.add(IS_4X3.getString());
        listRatios.add(IS_16X9.getString());
        return listRatios;
    }
}

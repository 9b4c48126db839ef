package com.android.xg.elab.business.ebs.community;

public interface DoctorCircleConstant {
    /**
     * Items asked for per refresh or load-more call, and the list's offscreen view cache size.
     */
    int PageSize = 10;
}

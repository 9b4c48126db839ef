// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** One image (the original) whose url is the local file's uri. */
    public List<V2TIMImage> getImageList() {
        return Collections.singletonList(new V2TIMImage(path));
    }

    public static class V2TIMImage {
        private final String path;

        V2TIMImage(String path) {
            this.path = path;
        }

        public int getType() {
            return 0;
        }

        public String getUrl() {
            return new java.io.File(path).toURI().toString();
        }

        public String getUUID() {
            return path;
        }
    }
}

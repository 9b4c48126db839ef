// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): the chat screens' settings, one
// set for the process.
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {
    private static final GeneralConfig GENERAL = new GeneralConfig();

    public static GeneralConfig getGeneralConfig() {
        return GENERAL;
    }

    public static class GeneralConfig {
        private volatile boolean enableFile = true;
        private volatile boolean enableWelcomeCustomMessage = true;

        /** Whether the input panel offers sending files. */
        public boolean isEnableFile() {
            return enableFile;
        }

        public void setEnableFile(boolean enableFile) {
            this.enableFile = enableFile;
        }

        /** Whether the input panel offers the welcome custom message. */
        public boolean isEnableWelcomeCustomMessage() {
            return enableWelcomeCustomMessage;
        }

        public void setEnableWelcomeCustomMessage(boolean enableWelcomeCustomMessage) {
            this.enableWelcomeCustomMessage = enableWelcomeCustomMessage;
        }
    }
}

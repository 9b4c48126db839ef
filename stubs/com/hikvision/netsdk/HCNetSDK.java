// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
// It acts as one reachable device: every address logs in, channels record around the clock, and calls made out of
// order or with bad arguments fail with the SDK's own error codes (read back with NET_DVR_GetLastError, per thread).
package com.hikvision.netsdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HCNetSDK {

    public static final int NET_DVR_NOERROR = 0;
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_NOINIT = 3;
    public static final int NET_DVR_CHANNEL_ERROR = 4;
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;
    public static final int NET_DVR_ORDER_ERROR = 12;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_NOSPECFILE = 33;
    public static final int NET_DVR_CREATEFILE_ERROR = 34;
    public static final int NET_DVR_USERNOTEXIST = 47;

    public static final int NET_DVR_FILE_SUCCESS = 1000;
    public static final int NET_DVR_FILE_NOFIND = 1001;
    public static final int NET_DVR_NOMOREFILE = 1003;

    public static final int NET_DVR_PLAYSTART = 1;
    public static final int NET_DVR_PLAYPAUSE = 3;
    public static final int NET_DVR_PLAYRESTART = 4;
    public static final int NET_DVR_PLAYFAST = 5;
    public static final int NET_DVR_PLAYSLOW = 6;
    public static final int NET_DVR_PLAYNORMAL = 7;

    /** The device keeps this many days of recordings. */
    private static final long RECORD_DAYS = 30;

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    private final ThreadLocal<Integer> lastError = ThreadLocal.withInitial(() -> NET_DVR_NOERROR);
    private volatile boolean init;
    private final AtomicInteger handles = new AtomicInteger();
    private final Map<Integer, String> users = new ConcurrentHashMap<>();
    private final Map<Integer, RealPlay> realPlays = new ConcurrentHashMap<>();
    private final Map<Integer, PlayBack> playBacks = new ConcurrentHashMap<>();
    private final Map<Integer, Deque<long[]>> finds = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> voices = new ConcurrentHashMap<>();

    private static final class RealPlay {
        final int user;
        final int channel;
        final int stream;
        OutputStream record;

        RealPlay(int user, int channel, int stream) {
            this.user = user;
            this.channel = channel;
            this.stream = stream;
        }
    }

    private static final class PlayBack {
        final long begin;
        final long end;
        final String downloadFile;
        long position;
        long tick;
        float speed = 1f;
        boolean started;
        boolean paused;
        OutputStream record;

        PlayBack(long begin, long end, String downloadFile) {
            this.begin = begin;
            this.end = end;
            this.downloadFile = downloadFile;
            this.position = begin;
        }

        synchronized long osd() {
            long now = System.currentTimeMillis();
            if (started && !paused) {
                position = Math.min(end, position + (long) ((now - tick) * speed));
            }
            tick = now;
            return position;
        }
    }

    private boolean fail(int code) {
        lastError.set(code);
        return false;
    }

    private int failHandle(int code) {
        lastError.set(code);
        return -1;
    }

    private boolean ok() {
        lastError.set(NET_DVR_NOERROR);
        return true;
    }

    private int okHandle(int handle) {
        lastError.set(NET_DVR_NOERROR);
        return handle;
    }

    public boolean NET_DVR_Init() {
        init = true;
        return ok();
    }

    public boolean NET_DVR_Cleanup() {
        if (!init) return fail(NET_DVR_NOINIT);
        for (RealPlay p : realPlays.values()) closeQuietly(p.record);
        for (PlayBack p : playBacks.values()) closeQuietly(p.record);
        users.clear();
        realPlays.clear();
        playBacks.clear();
        finds.clear();
        voices.clear();
        init = false;
        return ok();
    }

    public boolean NET_DVR_SetConnectTime(int waitTime) {
        // The time is only checked and never applied here; the SDK uses it as its connection
        // timeout.
        return waitTime > 0 ? ok() : fail(NET_DVR_PARAMETER_ERROR);
    }

    public boolean NET_DVR_SetRecvTimeOut(int recvTimeOut) {
        return recvTimeOut > 0 ? ok() : fail(NET_DVR_PARAMETER_ERROR);
    }

    public boolean NET_DVR_SetLogToFile(int logLevel, String logDir, boolean autoDel) {
        // Level, folder and auto-delete flag are ignored here and no log file is written; the SDK
        // writes its logs into the folder.
        return init ? ok() : fail(NET_DVR_NOINIT);
    }

    public int NET_DVR_GetSDKVersion() {
        return 0x06010000;
    }

    public int NET_DVR_GetSDKBuildVersion() {
        return 0x06010000;
    }

    public int NET_DVR_GetLastError() {
        return lastError.get();
    }

    // ---- the calls that the JNA binding of the native library reaches (see HCNetSDKJNA) ----

    /** Logs in; returns the user id or -1. */
    int login(String address, int port, String user, String password) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        // Any non-empty address with a positive port, and any non-empty user and password, log in
        // here, with no password check; the SDK connects to the device and fails on an unreachable
        // device or a wrong password.
        if (address == null || address.isEmpty() || port <= 0) return failHandle(NET_DVR_NETWORK_FAIL_CONNECT);
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            return failHandle(NET_DVR_PASSWORD_ERROR);
        }
        int id = handles.getAndIncrement();
        users.put(id, address);
        return okHandle(id);
    }

    boolean logout(int userId) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (users.remove(userId) == null) return fail(NET_DVR_USERNOTEXIST);
        realPlays.values().removeIf(p -> p.user == userId);
        return ok();
    }

    boolean saveRealData(int realHandle, int transType, String file) {
        if (!init) return fail(NET_DVR_NOINIT);
        RealPlay play = realPlays.get(realHandle);
        if (play == null || file == null) return fail(NET_DVR_PARAMETER_ERROR);
        if (play.record != null) return fail(NET_DVR_ORDER_ERROR);
        play.record = openRecord(file);
        return play.record != null ? ok() : fail(NET_DVR_CREATEFILE_ERROR);
    }

    boolean getPlayBackOsdTime(int playHandle, NET_DVR_TIME time) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.get(playHandle);
        if (play == null || !play.started) return fail(NET_DVR_ORDER_ERROR);
        toTime(play.osd(), time);
        return ok();
    }

    boolean playBackCaptureFile(int playHandle, String file) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.get(playHandle);
        if (play == null || !play.started) return fail(NET_DVR_ORDER_ERROR);
        return writePicture(file, 1280, 720) ? ok() : fail(NET_DVR_CREATEFILE_ERROR);
    }

    // ---- live preview ----

    public int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO_V20 info, RealPlayCallBack callBack) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return failHandle(NET_DVR_USERNOTEXIST);
        if (info == null || (info.hHwnd == null && callBack == null)) return failHandle(NET_DVR_PARAMETER_ERROR);
        if (info.lChannel < 1) return failHandle(NET_DVR_CHANNEL_ERROR);
        int id = handles.getAndIncrement();
        // No stream reaches the window or the callback here; in the SDK the preview is drawn into
        // the window and stream data is handed to the callback.
        realPlays.put(id, new RealPlay(userId, info.lChannel, info.dwStreamType));
        return okHandle(id);
    }

    public int NET_DVR_RealPlaySurfaceChanged(int handle, int regionNum, SurfaceHolder holder) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!realPlays.containsKey(handle) && !users.containsKey(handle)) return failHandle(NET_DVR_PARAMETER_ERROR);
        return okHandle(0);
    }

    public boolean NET_DVR_StopRealPlay(int realHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        RealPlay play = realPlays.remove(realHandle);
        if (play == null) return fail(NET_DVR_PARAMETER_ERROR);
        closeQuietly(play.record);
        return ok();
    }

    public boolean NET_DVR_StopSaveRealData(int realHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        RealPlay play = realPlays.get(realHandle);
        if (play == null) return fail(NET_DVR_PARAMETER_ERROR);
        if (play.record == null) return fail(NET_DVR_ORDER_ERROR);
        closeQuietly(play.record);
        play.record = null;
        return ok();
    }

    public boolean NET_DVR_CaptureJPEGPicture(int userId, int channel, NET_DVR_JPEGPARA para, String file) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return fail(NET_DVR_USERNOTEXIST);
        if (channel < 1) return fail(NET_DVR_CHANNEL_ERROR);
        if (para == null || file == null) return fail(NET_DVR_PARAMETER_ERROR);
        // The channel and the JPEG parameters do not change the grey placeholder written here; the
        // SDK saves a snapshot taken by the device.
        return writePicture(file, 1920, 1080) ? ok() : fail(NET_DVR_CREATEFILE_ERROR);
    }

    // ---- PTZ ----

    public boolean NET_DVR_PTZControlWithSpeed(int realHandle, int command, int stop, int speed) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!realPlays.containsKey(realHandle)) return fail(NET_DVR_PARAMETER_ERROR);
        if (command < 2 || command > 29 || (stop != 0 && stop != 1) || speed < 1 || speed > 7) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        // Only the arguments are checked here and the camera does not move; the SDK sends the
        // command to the device.
        return ok();
    }

    public boolean NET_DVR_PTZPreset_Other(int userId, int channel, int presetCommand, int presetIndex) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return fail(NET_DVR_USERNOTEXIST);
        if (channel < 1) return fail(NET_DVR_CHANNEL_ERROR);
        boolean known = presetCommand == 8 || presetCommand == 9 || presetCommand == 39;
        if (!known || presetIndex < 1 || presetIndex > 300) return fail(NET_DVR_PARAMETER_ERROR);
        return ok();
    }

    // ---- record search and playback ----

    public int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND cond) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return failHandle(NET_DVR_USERNOTEXIST);
        if (cond == null) return failHandle(NET_DVR_PARAMETER_ERROR);
        if (cond.lChannel < 1) return failHandle(NET_DVR_CHANNEL_ERROR);
        long now = System.currentTimeMillis();
        long from = Math.max(toMillis(cond.struStartTime), now - TimeUnit.DAYS.toMillis(RECORD_DAYS));
        long to = Math.min(toMillis(cond.struStopTime), now);
        Deque<long[]> files = new ArrayDeque<>();
        long hour = TimeUnit.HOURS.toMillis(1);
        for (long s = from; s < to; ) {
            long next = Math.min(to, (s / hour + 1) * hour);
            files.add(new long[]{s, next});
            s = next;
        }
        int id = handles.getAndIncrement();
        finds.put(id, files);
        return okHandle(id);
    }

    public int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 data) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        Deque<long[]> files = finds.get(findHandle);
        if (files == null || data == null) return failHandle(NET_DVR_PARAMETER_ERROR);
        // Every call answers at once here and never with the SDK's still-searching result; the SDK
        // returns that result while the device is searching, and callers poll until it passes.
        lastError.set(NET_DVR_NOERROR);
        if (files.isEmpty()) {
            // An empty search says "not found" once, then "no more files".
            files.add(new long[0]);
            return NET_DVR_FILE_NOFIND;
        }
        long[] file = files.poll();
        if (file.length == 0) {
            return NET_DVR_NOMOREFILE;
        }
        toTime(file[0], data.struStartTime);
        toTime(file[1], data.struStopTime);
        data.sFileName = "ch" + file[0];
        data.dwFileSize = (int) ((file[1] - file[0]) / 1000);
        if (files.isEmpty()) files.add(new long[0]);
        return NET_DVR_FILE_SUCCESS;
    }

    public boolean NET_DVR_FindClose_V30(int findHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        return finds.remove(findHandle) != null ? ok() : fail(NET_DVR_PARAMETER_ERROR);
    }

    public int NET_DVR_PlayBackByTime_V40(int userId, NET_DVR_VOD_PARA para) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return failHandle(NET_DVR_USERNOTEXIST);
        if (para == null || para.hWnd == null) return failHandle(NET_DVR_PARAMETER_ERROR);
        if (para.struIDInfo.dwChannel < 1) return failHandle(NET_DVR_CHANNEL_ERROR);
        // Nothing is drawn into hWnd here; the playback is only a clock, read by the OSD time and
        // moved by NET_DVR_PlayBackControl_V40, while the SDK plays the recording into the window.
        return openPlayBack(toMillis(para.struBeginTime), toMillis(para.struEndTime), null);
    }

    public int NET_DVR_GetFileByTime(int userId, int channel, NET_DVR_TIME start, NET_DVR_TIME stop, String file) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return failHandle(NET_DVR_USERNOTEXIST);
        if (channel < 1) return failHandle(NET_DVR_CHANNEL_ERROR);
        if (start == null || stop == null || file == null) return failHandle(NET_DVR_PARAMETER_ERROR);
        // This download writes only one grey frame, and only once NET_DVR_PLAYSTART is sent; the
        // SDK saves the recorded video of the span to the file.
        return openPlayBack(toMillis(start), toMillis(stop), file);
    }

    private int openPlayBack(long begin, long end, String downloadFile) {
        long now = System.currentTimeMillis();
        if (begin >= end) return failHandle(NET_DVR_PARAMETER_ERROR);
        if (begin > now || begin < now - TimeUnit.DAYS.toMillis(RECORD_DAYS)) return failHandle(NET_DVR_NOSPECFILE);
        int id = handles.getAndIncrement();
        playBacks.put(id, new PlayBack(begin, Math.min(end, now), downloadFile));
        return okHandle(id);
    }

    public boolean NET_DVR_PlayBackControl_V40(int playHandle, int command, byte[] inBuffer, int inLength, NET_DVR_PLAYBACK_INFO out) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.get(playHandle);
        if (play == null) return fail(NET_DVR_PARAMETER_ERROR);
        synchronized (play) {
            play.osd();
            switch (command) {
                case NET_DVR_PLAYSTART:
                    if (play.downloadFile != null) {
                        OutputStream file = openRecord(play.downloadFile);
                        if (file == null) return fail(NET_DVR_CREATEFILE_ERROR);
                        closeQuietly(file);
                    }
                    play.started = true;
                    play.paused = false;
                    return ok();
                case NET_DVR_PLAYPAUSE:
                    if (!play.started) return fail(NET_DVR_ORDER_ERROR);
                    play.paused = true;
                    return ok();
                case NET_DVR_PLAYRESTART:
                    if (!play.started) return fail(NET_DVR_ORDER_ERROR);
                    play.paused = false;
                    return ok();
                case NET_DVR_PLAYFAST:
                    if (!play.started || play.speed >= 16f) return fail(NET_DVR_ORDER_ERROR);
                    play.speed *= 2f;
                    return ok();
                case NET_DVR_PLAYSLOW:
                    if (!play.started || play.speed <= 1f / 16f) return fail(NET_DVR_ORDER_ERROR);
                    play.speed /= 2f;
                    return ok();
                case NET_DVR_PLAYNORMAL:
                    if (!play.started) return fail(NET_DVR_ORDER_ERROR);
                    play.speed = 1f;
                    play.paused = false;
                    return ok();
                default:
                    return fail(NET_DVR_PARAMETER_ERROR);
            }
        }
    }

    public boolean NET_DVR_StopPlayBack(int playHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.remove(playHandle);
        if (play == null) return fail(NET_DVR_PARAMETER_ERROR);
        closeQuietly(play.record);
        return ok();
    }

    public boolean NET_DVR_PlayBackSaveData(int playHandle, String file) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.get(playHandle);
        if (play == null || file == null) return fail(NET_DVR_PARAMETER_ERROR);
        if (play.record != null) return fail(NET_DVR_ORDER_ERROR);
        play.record = openRecord(file);
        return play.record != null ? ok() : fail(NET_DVR_CREATEFILE_ERROR);
    }

    public boolean NET_DVR_StopPlayBackSave(int playHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        PlayBack play = playBacks.get(playHandle);
        if (play == null) return fail(NET_DVR_PARAMETER_ERROR);
        if (play.record == null) return fail(NET_DVR_ORDER_ERROR);
        closeQuietly(play.record);
        play.record = null;
        return ok();
    }

    // ---- state and voice talk ----

    public boolean NET_DVR_GetDVRWorkState_V30(int userId, NET_DVR_WORKSTATE_V30 state) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return fail(NET_DVR_USERNOTEXIST);
        if (state == null) return fail(NET_DVR_PARAMETER_ERROR);
        // The device status and each listed channel's signal status are set to 0 whatever the
        // device's state; the SDK reads them from the device.
        state.dwDeviceStatic = 0;
        for (NET_DVR_CHANNELSTATE_V30 channel : state.struChanStatic) {
            channel.bySignalStatic = 0;
        }
        return ok();
    }

    public boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO compress) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return fail(NET_DVR_USERNOTEXIST);
        if (compress == null) return fail(NET_DVR_PARAMETER_ERROR);
        // The encoding is fixed here whatever the device uses; the SDK reads the device's current
        // talk encoding.
        compress.byAudioEncType = 1;
        return ok();
    }

    public int NET_DVR_StartVoiceCom_MR_V30(int userId, int voiceChannel, VoiceDataCallBack callBack) {
        if (!init) return failHandle(NET_DVR_NOINIT);
        if (!users.containsKey(userId)) return failHandle(NET_DVR_USERNOTEXIST);
        if (voiceChannel < 1) return failHandle(NET_DVR_CHANNEL_ERROR);
        // The callback is never called here, so no device audio arrives, and
        // NET_DVR_VoiceComSendData keeps nothing it gets; in the SDK the callback receives the
        // device's audio and the sent data reaches the device.
        int id = handles.getAndIncrement();
        voices.put(id, userId);
        return okHandle(id);
    }

    public boolean NET_DVR_VoiceComSendData(int voiceHandle, byte[] buffer, int length) {
        if (!init) return fail(NET_DVR_NOINIT);
        if (!voices.containsKey(voiceHandle) || buffer == null || length < 0 || length > buffer.length) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        return ok();
    }

    public boolean NET_DVR_StopVoiceCom(int voiceHandle) {
        if (!init) return fail(NET_DVR_NOINIT);
        return voices.remove(voiceHandle) != null ? ok() : fail(NET_DVR_PARAMETER_ERROR);
    }

    // ---- helpers ----

    static long toMillis(NET_DVR_TIME t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t.dwYear, t.dwMonth - 1, t.dwDay, t.dwHour, t.dwMinute, t.dwSecond);
        return c.getTimeInMillis();
    }

    static void toTime(long millis, NET_DVR_TIME t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        t.dwYear = c.get(Calendar.YEAR);
        t.dwMonth = c.get(Calendar.MONTH) + 1;
        t.dwDay = c.get(Calendar.DAY_OF_MONTH);
        t.dwHour = c.get(Calendar.HOUR_OF_DAY);
        t.dwMinute = c.get(Calendar.MINUTE);
        t.dwSecond = c.get(Calendar.SECOND);
    }

    /** A placeholder picture: a grey frame of the stream's size. */
    private static boolean writePicture(String path, int width, int height) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /** A small recording: one grey frame as a Motion-JPEG stream (which ffmpeg reads); it stays open until it stops. */
    private static OutputStream openRecord(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return null;
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try {
            OutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            frame.recycle();
        }
    }

    private static void closeQuietly(OutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignore) {
        }
    }
}

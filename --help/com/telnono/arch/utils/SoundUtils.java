package com.telnono.arch.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.RawRes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Short sounds (ring-back, prompts) held in one {@link SoundPool} under a key of the caller's choice.
 * A sound is loaded once by {@link #preload}; {@link #play} before the load has finished plays it as soon
 * as it is ready.
 */
public final class SoundUtils {

    private static volatile SoundUtils instance;

    private final SoundPool soundPool;
    /** key -> SoundPool sample id */
    private final Map<String, Integer> samples = new HashMap<>();
    /** key -> stream id of the sound now playing */
    private final Map<String, Integer> streams = new HashMap<>();
    private final Set<Integer> loaded = new HashSet<>();
    /** sample id -> loop flag of a play asked for before the sample was loaded */
    private final Map<Integer, Boolean> pending = new HashMap<>();

    private SoundUtils() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            synchronized (SoundUtils.this) {
                if (status != 0) {
                    pending.remove(sampleId);
                    return;
                }
                loaded.add(sampleId);
                Boolean loop = pending.remove(sampleId);
                if (loop != null) {
                    for (Map.Entry<String, Integer> e : samples.entrySet()) {
                        if (e.getValue() == sampleId) {
                            startStream(e.getKey(), sampleId, loop);
                        }
                    }
                }
            }
        });
    }

    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    /** Loads the raw resource under {@code key}; a key already loaded is kept. */
    public synchronized void preload(String key, @RawRes int resId) {
        if (!samples.containsKey(key)) {
            samples.put(key, soundPool.load(Utils.getApp(), resId, 1));
        }
    }

    /** Plays the sound of {@code key} (once, or until {@link #stop} with {@code loop}); an unknown key is ignored. */
    public synchronized void play(String key, boolean loop) {
        Integer sampleId = samples.get(key);
        if (sampleId == null) {
            return;
        }
        stop(key);
        if (loaded.contains(sampleId)) {
            startStream(key, sampleId, loop);
        } else {
            pending.put(sampleId, loop);
        }
    }

    /** Stops the sound of {@code key}, also one still waiting for its load. */
    public synchronized void stop(String key) {
        Integer sampleId = samples.get(key);
        if (sampleId != null) {
            pending.remove(sampleId);
        }
        Integer streamId = streams.remove(key);
        if (streamId != null) {
            soundPool.stop(streamId);
        }
    }

    private void startStream(String key, int sampleId, boolean loop) {
        int streamId = soundPool.play(sampleId, 1f, 1f, 1, loop ? -1 : 0, 1f);
        if (streamId != 0) {
            streams.put(key, streamId);
        }
    }
}

/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * Its SMS sender: no message leaves the machine; every code it "sends" is written to System.out and kept in
 * sent(), where a developer or a test reads it. A code is bound to a phone and a mode, expires, and stops
 * working after too many wrong tries.
 */
package com.android.xg.elab.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmsSender {
    /** The client's VerificationCodeMode values. */
    public static final int REGISTER = 0;
    public static final int LOGIN = 1;
    public static final int FORGET_PASSWORD = 2;

    private static final int MAX_WRONG_TRIES = 5;

    /** One message as it was "sent". */
    public static final class Sms {
        public final String phone;
        public final int mode;
        public final String code;
        public final long sentAt;

        Sms(String phone, int mode, String code, long sentAt) {
            this.phone = phone;
            this.mode = mode;
            this.code = code;
            this.sentAt = sentAt;
        }

        @Override
        public String toString() {
            return "SMS to " + phone + " (mode " + mode + "): code " + code;
        }
    }

    private static final class Pending {
        final Sms sms;
        int wrongTries;

        Pending(Sms sms) {
            this.sms = sms;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Pending> pending = new HashMap<>();
    private final List<Sms> sent = new ArrayList<>();
    private final long ttlMillis;

    SmsSender(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    synchronized Sms send(String phone, int mode) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Sms sms = new Sms(phone, mode, code, System.currentTimeMillis());
        pending.put(key(phone, mode), new Pending(sms));
        sent.add(sms);
        System.out.println("[elab-backend] " + sms);
        return sms;
    }

    /** Every message sent so far, oldest first. */
    public synchronized List<Sms> sent() {
        return Collections.unmodifiableList(new ArrayList<>(sent));
    }

    /** The code of the last message sent to this phone in this mode, or null. */
    public synchronized String lastCode(String phone, int mode) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            Sms sms = sent.get(i);
            if (sms.phone.equals(phone) && sms.mode == mode) return sms.code;
        }
        return null;
    }

    /** True when code is the live code of phone in mode; consume makes it unusable afterwards. */
    synchronized boolean check(String phone, int mode, String code, boolean consume) {
        String key = key(phone, mode);
        Pending p = pending.get(key);
        if (p == null) return false;
        if (System.currentTimeMillis() - p.sms.sentAt > ttlMillis || p.wrongTries >= MAX_WRONG_TRIES) {
            pending.remove(key);
            return false;
        }
        if (code == null || !p.sms.code.equals(code.trim())) {
            p.wrongTries++;
            return false;
        }
        if (consume) pending.remove(key);
        return true;
    }

    private static String key(String phone, int mode) {
        return mode + ":" + phone;
    }
}

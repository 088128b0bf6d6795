package com.dravivan.myadslibrary.adsmanager;

import android.app.Activity;
import android.content.Intent;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Shared callback object; the constructor used decides the kind and thus the behaviour.
public final class TaskCallbackWrapper implements
        com.google.android.ump.c.b,
        com.applovin.exoplayer2.l.p.a,
        com.applovin.exoplayer2.l.p.b,
        com.google.android.datatransport.runtime.synchronization.a.a_2,
        OnCompleteListener
{
    /**
     * Set by the constructor chosen and never changed; each method assumes a matching kind, else
     * its casts fail.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallbackWrapper(ConsentAdManager first, Activity second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.applovin.exoplayer2.a.b.a first, an.a second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.applovin.exoplayer2.a.b.a first, com.applovin.exoplayer2.c.e second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.applovin.exoplayer2.a.a first, an second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.applovin.exoplayer2.a.b.a first, am second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.google.android.datatransport.runtime.scheduling.jobscheduling.h first,
            com.google.android.datatransport.runtime.r second) {
        kind = 5;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.google.android.datatransport.runtime.scheduling.jobscheduling.h first, Map second) {
        kind = 6;
        this.first = first;
        this.second = second;
    }

    public TaskCallbackWrapper(com.google.firebase.messaging.i first, Intent second) {
        kind = 7;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object t) {
        // Kinds 1 and 2 are routed explicitly; every other kind, including 0, 3, 5, 6 and 7, is
        // treated as kind 4 and fails its casts unless it really is kind 4.
        switch(kind) {
            case 1:
                com.applovin.exoplayer2.a.a.u((com.applovin.exoplayer2.a.b.a) first, (an.a) second, (com.applovin.exoplayer2.a.b) t);
                return;
            case 2:
                com.applovin.exoplayer2.a.a.s((com.applovin.exoplayer2.a.b.a) first, (com.applovin.exoplayer2.c.e) second, (com.applovin.exoplayer2.a.b) t);
                return;
            default:
                com.applovin.exoplayer2.a.a.k((com.applovin.exoplayer2.a.b.a) first, (am) second,(com.applovin.exoplayer2.a.b) t);
        }
    }

    @Override
    public void onComplete(Task task) {
        com.google.firebase.messaging.i handler = (com.google.firebase.messaging.i) first;
        Intent intent = (Intent) second;
        int classConstant = com.google.firebase.messaging.i.h;
        handler.a(intent);
    }

    @Override
    public Object e() {
        // Kind 5 forwards the transport context; any other kind is treated as kind 6 and needs a
        // map of counts.
        switch(kind) {
            case 5: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.h scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.h) first;
                com.google.android.datatransport.runtime.r transportContext = (com.google.android.datatransport.runtime.r) second;
                return scheduler.c.Z(transportContext);
            }
            default: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.h scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.h) first;
                Map counts = (Map) second;
                Objects.requireNonNull(scheduler);
                // Each entry logs its integer value as an invalid-payload count under its string
                // key; a null value throws while unboxing.
                for (Map.Entry entry :
                        (Set<Map.Entry>) counts.entrySet()) {
                    scheduler.i.f(((Integer) entry.getValue()).intValue(),
                            com.google.android.datatransport.runtime.firebase.transport.c.a.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                // Returns null once every count has been logged.
                return null;
            }
        }
    }
    /**
     * Assumes kind 3; passes the event together with its flags.
     */
    @Override
    public void invoke(Object t, com.applovin.exoplayer2.l.m flags) {
        com.applovin.exoplayer2.a.a.M((com.applovin.exoplayer2.a.a) first, (an) second, (com.applovin.exoplayer2.a.b) t, flags);
    }
}

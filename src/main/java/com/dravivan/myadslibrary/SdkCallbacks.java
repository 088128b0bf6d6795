package com.dravivan.myadslibrary;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.q0;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.b0;
import com.google.firebase.crashlytics.internal.model.q;
import com.google.firebase.messaging.w;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

// Shared callback object; each instance serves one role, selected by kind.
public final class SdkCallbacks implements AppLovinSdk.SdkInitializationListener, g_2.a, com.applovin.exoplayer2.e.l,
        com.google.android.datatransport.runtime.scheduling.persistence.l.b,
        com.google.firebase.crashlytics.internal.model.serialization.a.a_2, com.google.android.datatransport.e {
    /**
     * Instances are shared singletons; kind 3 makes apply throw, every other kind makes apply
     * encode a messaging report.
     */
    public static final SdkCallbacks protoEncoder = new SdkCallbacks(0);
    public static final SdkCallbacks protoEncoderAlt = new SdkCallbacks(1);
    public static final SdkCallbacks jsonReaderParser = new SdkCallbacks(2);
    public static final SdkCallbacks timeoutErrorMapper = new SdkCallbacks(3);
    public static final SdkCallbacks extractorFactory = new SdkCallbacks(4);
    public static final SdkCallbacks defaultExtractor = new SdkCallbacks(5) ;
    public final int kind;

    public SdkCallbacks(int kind) {
        this.kind = kind;
    }
    @Override
    public h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0.a(this, uri, map);
    }

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d.e();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return ax.c(bundle);
    }
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("MyAds","Applovin sdk initialized");
    }
    @Override
    public Object apply(Object t) {
        // Only kind 3 differs; any other kind, including 0, 1 and 2, falls through to the report
        // encoder.
        switch(kind) {
            case 3:
                Throwable ex = (Throwable) t;
                com.google.android.datatransport.b logger = com.google.android.datatransport.runtime.scheduling.persistence.l.h;
                // Always throws, so this case never returns a value and never falls through.
                throw new SynchronizationException("Timed out while trying to open db.", ex);
            default:
                // The cast fails with ClassCastException if a non-report object reaches a kind
                // other than 3.
                com.google.firebase.messaging.reporting.b reportNew = (com.google.firebase.messaging.reporting.b) t;
                Objects.requireNonNull(reportNew);
                com.google.firebase.encoders.proto.h jsonDataEncoderAlt = w.a_4;
                Objects.requireNonNull(jsonDataEncoderAlt);
                ByteArrayOutputStream outputStreamAlt = new ByteArrayOutputStream();
                // An IOException leaves whatever bytes were already written, so a partial or empty
                // array can be returned.
                try {
                    jsonDataEncoderAlt.a(reportNew, outputStreamAlt);
                } catch (IOException e_3) {
                    // encoding failures are ignored
                }

                return outputStreamAlt.toByteArray();

        }
    }



    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.a objectEncoderContext = com.google.firebase.crashlytics.internal.model.serialization.a.a_4;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        b0 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    // A JSON null for name makes nextString throw before this check runs.
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                case "frames":
                    frames = com.google.firebase.crashlytics.internal.model.serialization.a.c(jsonReader, q0.j);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Missing keys are collected in order, e.g. no importance and no frames gives " importance
        // frames".
        String missingProperties = "";
        if (name == null) {
            missingProperties = " name";
        }
        if (importance == null) {
            missingProperties = androidx.activity.j.a(missingProperties, " importance");
        }
        if (frames == null) {
            missingProperties = androidx.activity.j.a(missingProperties, " frames");
        }
        if (missingProperties.isEmpty()) {
            // The fourth argument is always null here.
            return new q(name, importance, frames, null);
        } else {
            // The message lists every absent key at once, e.g. "Missing required properties: name
            // frames".
            throw new IllegalStateException(androidx.activity.j.a("Missing required properties:", missingProperties));
        }

    }

}

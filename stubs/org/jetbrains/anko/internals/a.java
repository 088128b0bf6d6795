// Stand-in for Anko's internals (not served here, shrunk name): starts an activity with pairs as extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

public final class a {
    public static void a(Context ctx, Class<? extends Activity> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, cls);
        for (Pair<String, ?> p : params) {
            String k = p.getFirst();
            Object v = p.getSecond();
            if (v == null) intent.putExtra(k, (Serializable) null);
            else if (v instanceof Integer) intent.putExtra(k, (int) (Integer) v);
            else if (v instanceof Long) intent.putExtra(k, (long) (Long) v);
            else if (v instanceof Boolean) intent.putExtra(k, (boolean) (Boolean) v);
            else if (v instanceof String) intent.putExtra(k, (String) v);
            else if (v instanceof Parcelable) intent.putExtra(k, (Parcelable) v);
            else if (v instanceof Serializable) intent.putExtra(k, (Serializable) v);
            else throw new IllegalArgumentException("Unsupported extra " + k + ": " + v.getClass());
        }
        ctx.startActivity(intent);
    }
}

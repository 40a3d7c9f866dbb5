// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push message, read from
// the extras that deliver it ("from" is the sender or "/topics/<name>", the other strings are data).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.equals("from") && value instanceof String) data.put(key, (String) value);
        }
    }

    public String getFrom() { return from; }

    public Map<String, String> getData() { return data; }
}

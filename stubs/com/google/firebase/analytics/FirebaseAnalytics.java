// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a service not
// served here. Plain: it sends nothing, keeps the logged events in order and prints each (as its
// debug log does).
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    /** The process-wide instance. */
    public static synchronized FirebaseAnalytics getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event `name` with its parameters. */
    public void a(Bundle params, String name) {
        synchronized (events) {
            events.add(new Event(name, params == null ? null : new Bundle(params)));
            System.out.println("analytics: " + name + " " + params);
        }
    }

    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
